/*
 * Adapts an ML Kit barcode scanner to the Vision Detector API, so that frame-based Vision
 * pipelines receive ML Kit barcodes. initialize must run before detect, because detect reads the
 * scanner field and throws IllegalArgumentException while it is still null. Each detect call wraps
 * the frame's grayscale bytes in an InputImage, blocks until the scan finishes and returns the
 * barcodes keyed by the hash of their raw value.
 */
package app.barcode;

import android.util.SparseArray;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeDetector extends Detector<Barcode> {
    /**
     * Null until initialize runs, and detect refuses to scan without it.
     */
    public BarcodeScanner scanner;

    public final void initialize(BarcodeScannerOptions options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.scanner = BarcodeScanning.getClient(options);
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        Intrinsics.checkNotNullParameter(frame, "p0");
        BarcodeScanner barcodeScanner = this.scanner;
        if (barcodeScanner != null) {
            ByteBuffer grayscaleImageData = frame.getGrayscaleImageData();
            if (grayscaleImageData == null) {
                // A frame with no grayscale data gives an empty result rather than an error.
                return new SparseArray<>();
            }
            // Frame rotation counts quarter turns, so it is turned into degrees, for example 3 *
            // 90 = 270, and % 360 keeps the result below 360.
            InputImage image = InputImage.fromByteBuffer(grayscaleImageData, frame.getMetadata().getWidth(), frame.getMetadata().getHeight(), ((frame.getMetadata().getRotation() * 90) % 360), 17);
            Intrinsics.checkNotNullExpressionValue(image, "fromByteBuffer(\n        …AGE_FORMAT_NV21\n        )");
            SparseArray<Barcode> sparseArray = new SparseArray<>();
            Task<List<Barcode>> task = barcodeScanner.process(image);
            Intrinsics.checkNotNullExpressionValue(task, "scanner.process(image)");
            try {
                // Blocks the calling thread until the scan task completes.
                Tasks.await(task);
            } catch (ExecutionException | InterruptedException e) {
                // rethrow throws the original ExecutionException or InterruptedException
                // unchanged, although detect declares neither.
                throw BarcodeDetector.<RuntimeException>rethrow(e);
            }
            List<Barcode> result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "barcodes");
            for (Barcode barcode : result) {
                String value = barcode.getRawValue();
                // Barcodes without a raw value are dropped.
                if (value != null) {
                    // Barcodes whose raw values hash alike share a key, so the later one replaces
                    // the earlier.
                    sparseArray.append(value.hashCode(), barcode);
                }
            }
            return sparseArray;
        }
        // Reached only when initialize was never called.
        throw new IllegalArgumentException("No scanner initialized.");
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
