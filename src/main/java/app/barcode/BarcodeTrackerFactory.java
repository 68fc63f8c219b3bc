/*
 * MultiProcessor factory that gives each detected barcode its own BarcodeTracker. All of these
 * trackers share the one listener passed to the constructor.
 */
package app.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;

public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    public BarcodeTracker.BarcodeListener listener;

    public BarcodeTrackerFactory(BarcodeTracker.BarcodeListener barcodeListener) {
        this.listener = barcodeListener;
    }

    /**
     * The barcode argument is not used, and each call returns a new tracker.
     */
    public Tracker<Barcode> createTracker(Barcode barcode) {
        return new BarcodeTracker(this.listener);
    }

    @Override
    public Tracker<Barcode> create(Barcode item) {
        return createTracker(item);
    }
}
