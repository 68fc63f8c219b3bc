/*
 * Holds the views of a QR scanner screen bound to PaymentData. They include a CameraSourcePreview,
 * an AppCompatToggleButton, a ConstraintLayout and an overlay View, plus several text and image
 * views, among them zoomIn and zoomOut. The constructor receives twelve views and stores each in
 * its matching final field. The payment data is supplied through the abstract setPayment, which a
 * generated subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.domain.model.ui.PaymentData;
import jp.soldario.userapp.view.qr.vision.camera.CameraSourcePreview;

public abstract class QrScannerBinding extends ViewDataBinding {

    @NonNull
    public final CameraSourcePreview cameraPreview;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatToggleButton torchToggle;

    @Bindable
    public PaymentData payment;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final View overlay;

    @NonNull
    public final ConstraintLayout scannerLayout;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView flashIcon;

    @NonNull
    public final AppCompatImageView zoomIn;

    @NonNull
    public final AppCompatImageView zoomOut;

    @NonNull
    public final AppCompatImageView qrImage;

    /**
     * The four AppCompatImageView parameters (qrImage, flashIcon, zoomIn, zoomOut) share one type,
     * and so do the text views. Their positions, not their types, decide which field each view
     * lands in.
     */
    public QrScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView nameText, AppCompatTextView amountText, AppCompatImageView qrImage, ConstraintLayout scannerLayout, AppCompatTextView statusText, AppCompatImageView flashIcon, View overlay, AppCompatImageView zoomIn, AppCompatImageView zoomOut, AppCompatTextView hintText, CameraSourcePreview cameraPreview2, AppCompatToggleButton torchToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.amountText = amountText;
        this.qrImage = qrImage;
        this.scannerLayout = scannerLayout;
        this.statusText = statusText;
        this.flashIcon = flashIcon;
        this.overlay = overlay;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
        this.hintText = hintText;
        this.cameraPreview = cameraPreview2;
        this.torchToggle = torchToggle;
    }

    /**
     * Accepts null.
     */
    public abstract void setPayment(@Nullable PaymentData paymentData);
}
