/*
 * Exposes the views of a layout with a title, subtitle, detail text, icon and confirm and cancel
 * buttons. It inflates that layout without a parent through ViewDataBinding.inflateInternal, which
 * creates the concrete binding that is then cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class TwoButtonLayoutBinding extends ViewDataBinding {

    public TwoButtonLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, Button confirmButton, Button cancelButton, ImageView iconImage,
            TextView titleText, TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public final LinearLayout container;
    public final Button confirmButton;
    public final Button cancelButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    /**
     * Because no parent is given and attachToRoot is false, the returned root is detached and gets
     * no layout parameters from a parent. The caller has to place it in a view hierarchy. This
     * overload passes a null binding component.
     */
    public static TwoButtonLayoutBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static TwoButtonLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast holds only if the layout resource is bound to a subclass of this type.
        return (TwoButtonLayoutBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds4.layoutTwoButton, null, false, bindingComponent);
    }
}
