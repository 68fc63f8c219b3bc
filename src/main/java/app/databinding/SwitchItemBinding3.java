/*
 * Abstract binding for a switch row with top and bottom dividers, holding an ItemModel that
 * subclasses set through setItem and that getItem returns. The static inflate methods inflate the
 * switch item layout without a parent and cast the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.item.ItemModel;

public abstract class SwitchItemBinding3 extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final jp.soldario.userapp.view.custom_view.SafeSwitch switchControl;
    public app.item.ItemModel item;
    /**
     * Parameter order differs from field order: switchControl comes second, before the two
     * dividers, which must be passed top first, then bottom.
     */
    public SwitchItemBinding3(Object localBinding, View root , int localFieldCount, android.widget.LinearLayout rootLayout, jp.soldario.userapp.view.custom_view.SafeSwitch switchControl, View topDivider, View bottomDivider) {
        super(localBinding, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.switchControl = switchControl;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    public abstract void setItem(app.item.ItemModel item);
    public ItemModel getItem() {
        return this.item;
    }
    public static SwitchItemBinding3 inflate(android.view.LayoutInflater inflater) {
        // The default component is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return SwitchItemBinding3.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SwitchItemBinding3 inflateWithComponent(android.view.LayoutInflater inflater, Object component) {
        // The returned root is detached, since there is no parent and attachToParent is false.
        return (SwitchItemBinding3)ViewDataBinding.inflateInternal(inflater, ResourceIds4.switchItemLayout, null, false, component);
    }
}
