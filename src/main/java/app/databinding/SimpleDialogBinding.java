/*
 * Declares a simple dialog's close button and three text views and inflates them from
 * LayoutIds.simpleDialog. Both inflate methods pass a null parent and false for attachToParent, so
 * the returned root is never attached here and the caller must add it to a dialog or window.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class SimpleDialogBinding extends ViewDataBinding {

    public final Button closeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView cancelText;

    public SimpleDialogBinding(Object bindingComponent, View root, int localFieldCount,
                               Button closeButton,
                               TextView titleText,
                               TextView messageText,
                               TextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
    }

    /**
     * Delegates to the two-argument overload with a null binding component.
     */
    public static SimpleDialogBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static SimpleDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Throws ClassCastException if the layout's binding is not a SimpleDialogBinding.
        return (SimpleDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.simpleDialog, null, false, bindingComponent);
    }
}
