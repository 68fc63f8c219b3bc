/*
 * Holds the typed views of the cancel-order confirmation dialog layout, plus a ui model field that
 * the concrete subclass fills through setUiModel. The constructor stores each view once in a final
 * field. inflate and inflateInternal load ResourceIds4.layoutCancelNormalOrderConfirmDialog
 * without a parent, so the caller attaches the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.ResourceIds4;
import jp.soldario.userapp.domain.usecase.message.dialog.CancelNormalOrderConfirmDialogFragmentUiModel;

public abstract class CancelNormalOrderConfirmDialogBinding extends ViewDataBinding {
    public final MaterialButton negativeButton;

    public final androidx.appcompat.widget.AppCompatTextView negativeText;

    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    public final MaterialButton positiveButton;

    public final androidx.appcompat.widget.AppCompatTextView positiveText;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Not assigned by the constructor, so it holds null until a subclass stores a model.
     */
    public CancelNormalOrderConfirmDialogFragmentUiModel uiModel;

    /**
     * The positive and negative texts and buttons arrive as pairs of the same types. Swapping a
     * positive argument with its negative counterpart still compiles but binds the wrong view.
     */
    public CancelNormalOrderConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatImageView iconImage, androidx.appcompat.widget.AppCompatTextView positiveText, androidx.appcompat.widget.AppCompatTextView negativeText, MaterialButton positiveButton, MaterialButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    /**
     * Abstract, so the concrete binding decides how storing a model leads to a rebind.
     */
    public abstract void setUiModel(CancelNormalOrderConfirmDialogFragmentUiModel uiModel);

    public static CancelNormalOrderConfirmDialogBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, null);
    }

    public static CancelNormalOrderConfirmDialogBinding inflateInternal(LayoutInflater inflater,
            Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, ResourceIds4.layoutCancelNormalOrderConfirmDialog, null, false, bindingComponent);
    }
}
