/*
 * Drives the camera for barcode detection. A Builder fixes the requested preview size and flash
 * mode. start opens the camera, picks the supported preview size closest to the request, sets NV21
 * and the flash if it is supported, shows the preview and forwards frames to the detector on a
 * single-thread executor. All state is guarded by cameraLock. stop frees the camera but allows
 * start again, and release also releases the detector.
 */
package jp.soldario.userapp.view.qr.vision.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The back camera's preview for CameraSourcePreview: opens the camera with the requested preview
 * size and flash mode, shows it on the preview's surface and hands each preview frame to the
 * detector. A frame that arrives while the detector still works on the last one is dropped.
 */
public class CameraSource {
    /**
     * Receives frames on frameExecutor's thread and is released only by release.
     */
    private final Detector<?> detector;
    private final int requestedWidth;
    private final int requestedHeight;
    private final String flashMode;
    private final Object cameraLock = new Object();
    private Camera camera;
    private Size previewSize;
    private ExecutorService frameExecutor;
    /**
     * True from the moment a frame is queued until the detector returns, and any preview frame
     * that arrives in between is dropped.
     */
    private boolean processing;
    /**
     * Counts only forwarded frames, so dropped ones take no id, and it wraps to negative after
     * Integer.MAX_VALUE.
     */
    private int frameId;

    private CameraSource(Builder builder) {
        this.detector = builder.detector;
        this.requestedWidth = builder.requestedWidth;
        this.requestedHeight = builder.requestedHeight;
        this.flashMode = builder.flashMode;
    }

    public static class Builder {
        private final Detector<?> detector;
        private int requestedWidth = 1024;
        private int requestedHeight = 768;
        private String flashMode;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        /**
         * For example, 0x0 keeps 1024x768.
         */
        public Builder setRequestedPreviewSize(int width, int height) {
            // A view not yet laid out asks for 0x0; the defaults stand then.
            if (width > 0 && height > 0) {
                requestedWidth = width;
                requestedHeight = height;
            }
            return this;
        }

        public Builder setFlashMode(String mode) {
            flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    /** Opens the camera and starts the preview on the holder's surface; a started source stays as it is. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (cameraLock) {
            // A second start returns here, and its holder is ignored.
            if (camera != null) {
                return this;
            }
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none.
            Camera opened = Camera.open();
            if (opened == null) {
                throw new IOException("No back camera");
            }
            Camera.Parameters parameters = opened.getParameters();
            Camera.Size size = closestPreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            // NV21 matches the format that onPreviewFrame declares to each Frame.
            parameters.setPreviewFormat(ImageFormat.NV21);
            List<String> flashModes = parameters.getSupportedFlashModes();
            // An unsupported or unset mode leaves the camera's flash as it was.
            if (flashMode != null && flashModes != null && flashModes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
            }
            opened.setParameters(parameters);
            // Read back after setParameters so that frames use the size that is actually in
            // effect.
            Camera.Size used = opened.getParameters().getPreviewSize();
            previewSize = used != null ? new Size(used.width, used.height) : null;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            // Degrees become the detector's 0 to 3 steps, for example 90 gives 1 and 270 gives 3.
            final int rotation = (info.orientation / 90) % 4;
            // A new executor is made on each start because stop shuts down the previous one.
            frameExecutor = Executors.newSingleThreadExecutor();
            opened.setPreviewCallback((data, cam) -> onPreviewFrame(data, rotation));
            opened.setPreviewDisplay(holder);
            opened.startPreview();
            camera = opened;
        }
        return this;
    }

    private void onPreviewFrame(byte[] data, int rotation) {
        synchronized (cameraLock) {
            // Drops the frame if the source is stopped, the detector is busy, the size is unknown
            // or there is no data.
            if (camera == null || processing || previewSize == null || data == null) {
                return;
            }
            processing = true;
            // ByteBuffer.wrap does not copy, so the detector reads the callback's own array.
            Frame frame = new Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                    .setId(frameId++)
                    .setTimestampMillis(System.currentTimeMillis())
                    .setRotation(rotation)
                    .build();
            // camera and frameExecutor are set together in start and cleared together in stop, so
            // the executor is non-null here.
            frameExecutor.execute(() -> {
                try {
                    detector.receiveFrame(frame);
                } finally {
                    // Reset in finally, because if the detector threw, every later frame would be
                    // dropped.
                    synchronized (cameraLock) {
                        processing = false;
                    }
                }
            });
        }
    }

    /**
     * Picks the size with the smallest width plus height difference. For a 1024x768 request,
     * 960x720 (64+48=112) beats 1280x720 (256+48=304). The first size wins a tie, and an empty or
     * null list gives null, which leaves the camera's own size.
     */
    private Camera.Size closestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** Stops the preview and frees the camera; start opens it again. */
    public void stop() {
        synchronized (cameraLock) {
            if (frameExecutor != null) {
                // shutdown does not wait, so a queued frame may still reach the detector after
                // stop returns.
                frameExecutor.shutdown();
                frameExecutor = null;
            }
            if (camera != null) {
                camera.stopPreview();
                // Cleared so that no more frames are forwarded once the preview stops.
                camera.setPreviewCallback(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (IOException ignored) {
                    // The camera is released below either way.
                }
                camera.release();
                camera = null;
            }
        }
    }

    /** Stops the camera and releases the detector; the source is not used again. */
    public void release() {
        synchronized (cameraLock) {
            // Java monitors are reentrant, so stop can take cameraLock again inside this block.
            stop();
            detector.release();
        }
    }
}
