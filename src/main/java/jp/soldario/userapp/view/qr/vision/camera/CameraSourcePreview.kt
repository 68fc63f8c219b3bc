/*
 * Runs a QR-only camera scan inside a FrameLayout that holds one full-size SurfaceView, and hands
 * the first detected code to a listener on the main thread before stopping the camera. The camera
 * starts only when two flags are both set: a start request, set by start or setListener, and a
 * live surface, set by the surface callback. startIfReady checks both flags and clears the request
 * after one attempt. Surface creation runs its setup on a background thread under the view's
 * monitor, which is the same lock the @Synchronized methods take. Once started, the surface is
 * resized on the main thread to the preview's aspect ratio.
 */
package jp.soldario.userapp.view.qr.vision.camera

import android.content.Context
import android.hardware.Camera.Parameters
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import app.barcode.BarcodeDetector
import app.barcode.BarcodeTracker
import app.barcode.BarcodeTrackerFactory
import com.google.android.gms.vision.MultiProcessor
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import java.util.concurrent.Executors
import logging.ErrorLogger
import com.google.mlkit.vision.barcode.common.Barcode

class CameraSourcePreview(context: Context, attrs : AttributeSet) : FrameLayout(context, attrs) {
    private var cameraSource: CameraSource? = null

    private val surfaceView: SurfaceView = SurfaceView(context)
    private var listener: BarcodeTracker.BarcodeListener? = null

    /**
     * Detections arrive off the main thread, so each one is posted to the main looper. There the
     * listener is called and then stop() clears it, so later queued detections find a null
     * listener and do nothing.
     */
    private val detectionForwarder = object : BarcodeTracker.BarcodeListener {
        override fun onBarcode(barcode: Barcode) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    listener?.onBarcode(barcode)
                    stop()
                }
            })
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            ErrorLogger.log("surfaceChanged width:$width height:$height")
        }

        override fun surfaceCreated(p0: SurfaceHolder) {
            ErrorLogger.log("surfaceCreated width:${this@CameraSourcePreview.width} height:${this@CameraSourcePreview.height}")
            // A new single-thread executor is made for each surface creation. The camera is set up
            // off the UI thread while holding the view's lock.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(object : kotlinx.coroutines.Runnable {
                override fun run() {
                    synchronized(this@CameraSourcePreview) {
                        surfaceAvailable = true
                        // This only builds a source if none exists. If start() already built one
                        // with another flash mode, that source is kept.
                        startCamera(Parameters.FLASH_MODE_OFF)
                        startIfReady()
                    }
                }
            })
        }

        override fun surfaceDestroyed(p0: SurfaceHolder) {
            ErrorLogger.log("surfaceDestroyed width:${this@CameraSourcePreview.width} height:${this@CameraSourcePreview.height}")
            // Clearing this flag only blocks future starts. It does not stop a source that is
            // already running.
            surfaceAvailable = false
        }

    }

    init {
        surfaceView.holder.addCallback(SurfaceCallback())
        this.addView(surfaceView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    // Resizes the surface to the preview's aspect ratio and centres the overflow on the view.
    private fun setPreviewSize(size: com.google.android.gms.common.images.Size?) {
        if (size == null) {
            return
        }
        val previewHeight = size.height.toFloat()
        val previewWidth = size.width.toFloat()
        val previewRatio = previewWidth / previewHeight
        // viewRatio is height over width, while previewRatio is width over height. For example, a
        // 1080x2160 view gives 2.0 and a 1920x1080 preview gives 1.778.
        val viewRatio = height.toFloat() / width.toFloat()
        ErrorLogger.log("view w:$width h:$height ratio:${viewRatio}")
        ErrorLogger.log("preview w:$previewHeight h:$previewWidth ratio:${previewRatio}")
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // Example: a 1080x1920 view (ratio 1.778) with a 1600x800 preview (ratio 2.0)
                // gives height 2160 and y = -120. Otherwise, with a 1080x2160 view and a 1920x1080
                // preview, width is 1215 and x = -67.5, which centres the overflow.
                if (viewRatio < previewRatio) {
                    ErrorLogger.log("Vertically expanded")
                    val calculatedHeight = (width * previewRatio).toInt()
                    surfaceView.layoutParams = FrameLayout.LayoutParams(width, calculatedHeight)
                    surfaceView.y = (calculatedHeight - height) / -2f
                } else {
                    ErrorLogger.log("Horizontally expanded")
                    val calculatedWidth = (height / previewRatio).toInt()
                    surfaceView.layoutParams = FrameLayout.LayoutParams(calculatedWidth, height)
                    surfaceView.x = (calculatedWidth - width) / -2f
                }
            }
        })
    }

    /**
     * Builds a detector and camera source only when none exists, so changing the flash mode needs
     * release() first. The requested preview size is the view's current width and height.
     */
    @Synchronized
    fun startCamera(flashMode: String? = Parameters.FLASH_MODE_OFF) {
        if (cameraSource == null) {
            val detector = BarcodeDetector()
            // format flag 256 (QR code)
            detector.initialize(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
            detector.setProcessor(MultiProcessor.Builder(BarcodeTrackerFactory(detectionForwarder)).build())

            cameraSource = CameraSource.Builder(context, detector)
                .setRequestedPreviewSize(width, height)
                .setFlashMode(flashMode)
                .build()
        }
    }

    private var startRequested = false
    private var surfaceAvailable = false

    /**
     * Releasing first forces a rebuild with the new flash mode. The start then waits for the
     * surface if it is not yet available.
     */
    @Synchronized
    fun start(flashMode: String) {
        release()
        startCamera(flashMode)
        startRequested = true
        startIfReady()
    }

    @Synchronized
    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    /**
     * Attaching a listener also requests a start, so scanning resumes as soon as the surface
     * exists.
     */
    @Synchronized
    fun setListener(l: BarcodeTracker.BarcodeListener) {
        listener = l
        startRequested = true
        startIfReady()
    }

    /**
     * Callers hold the lock. Failures are logged and swallowed, and the request is cleared either
     * way, so a failed start is not retried until start or setListener is called again.
     */
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            try {
                cameraSource?.start(surfaceView.holder)
                setPreviewSize(cameraSource?.previewSize)
            } catch (e: SecurityException) {
                ErrorLogger.logException(e)
            } catch (e: java.lang.Exception) {
                ErrorLogger.logException(e)
            }
            startRequested = false
        }
    }

    /**
     * This is not synchronized. It keeps the source, so a later startIfReady reuses it.
     */
    fun stop() {
        listener = null
        cameraSource?.stop()
    }
}
