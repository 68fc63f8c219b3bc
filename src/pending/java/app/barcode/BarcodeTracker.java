package app.barcode;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;

/**
 * Forwards only newly seen barcodes to the listener; updates, misses and completion are ignored.
 */
public class BarcodeTracker extends Tracker<X4.a_2> {
    public BarcodeListener detector;

    public interface BarcodeListener {
        void onBarcode(X4.a_2 barcode);
    }

    public BarcodeTracker(BarcodeListener barcodeListener) {
        this.detector = barcodeListener;
    }

    public void onNewBarcode(int i, X4.a_2 barcode) {
        this.detector.onBarcode(barcode);
    }

    public void onBarcodeUpdated(Detector.Detections<X4.a_2> detections, X4.a_2 barcode) {
    }

    @Override
    public void onDone() {
    }

    @Override
    public void onMissing(Detector.Detections<X4.a_2> detections) {
    }

    @Override
    public void onNewItem(int i, X4.a_2 item) {
        onNewBarcode(i, item);
    }

    @Override
    public void onUpdate(Detector.Detections<X4.a_2> detections, X4.a_2 item) {
        onBarcodeUpdated(detections, item);
    }
}
