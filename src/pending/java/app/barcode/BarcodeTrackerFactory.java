package app.barcode;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;

/**
 * Creates one tracker per detected barcode, all reporting to the same listener.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<X4.a_2> {
    public BarcodeTracker.BarcodeListener listener;

    public BarcodeTrackerFactory(BarcodeTracker.BarcodeListener barcodeListener) {
        this.listener = barcodeListener;
    }

    public Tracker<X4.a_2> createTracker(X4.a_2 barcode) {
        return new BarcodeTracker(this.listener);
    }

    @Override
    public Tracker<X4.a_2> create(X4.a_2 item) {
        return createTracker(item);
    }
}
