/*
 * Vision tracker that forwards each newly seen barcode to a BarcodeListener and ignores updates,
 * misses and completion. onNewItem goes through onNewBarcode to the listener given at
 * construction.
 */
package app.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;

public class BarcodeTracker extends Tracker<Barcode> {
    /**
     * Holds the listener from the constructor, and onNewBarcode calls it with no null check.
     */
    public BarcodeListener detector;

    public interface BarcodeListener {
        void onBarcode(Barcode barcode);
    }

    public BarcodeTracker(BarcodeListener barcodeListener) {
        this.detector = barcodeListener;
    }

    public void onNewBarcode(int i, Barcode barcode) {
        this.detector.onBarcode(barcode);
    }

    /**
     * Left empty, so updates to a barcode already seen are not forwarded.
     */
    public void onBarcodeUpdated(Detector.Detections<Barcode> detections, Barcode barcode) {
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
    }

    @Override
    public void onNewItem(int i, Barcode item) {
        onNewBarcode(i, item);
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        onBarcodeUpdated(detections, item);
    }
}
