/*
 * Binds one row made of an icon, a title, a details block with a value, and a switch whose checked
 * state comes from the item. setItem stores the item, sets bit 2 in dirtyFlags and requests a
 * rebind, while invalidateAll sets bit 4. executeBindings copies the item's icon, title, details
 * visibility, value and checked state into the views when either bit is set. Slots 1 to 5 are
 * bound views, slots 6 to 8 are found by ID only, and slot 0 is the relative layout root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.map.state.TextViewExtKt;
import app.item.ItemModel;
import app.di2.ResourceIds3;

import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public class ToggleRowBinding extends SwitchItemBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.content, 6);
        sViewsWithIds.put(ResourceIds3.topDivider, 7);
        sViewsWithIds.put(ResourceIds3.bottomDivider, 8);
    }

    public final RelativeLayout rootLayout2;
    public final ImageView iconView;
    public final TextView titleView;
    public final LinearLayout detailsLayout;
    public final TextView valueView;
    public long dirtyFlags;

    public ToggleRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the content layout, the switch from slot 5 and the two dividers;
        // the icon, title, details layout and value view are kept as fields here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (SafeSwitch) bindings[5], (View) bindings[7], (View) bindings[8]);
        this.dirtyFlags = -1;
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.valueView = (TextView) bindings[4];
        this.valueView.setTag(null);
        this.switchControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit and bit 2 is the item bit, so mask 6 in executeBindings
            // catches either one.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(ItemModel item2) {
        this.item = item2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2 = 0;
        Text titleText = null;
        int visibility = 0;
        Text valueText = null;
        ImageSource iconImage = null;
        boolean isOn = false;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemModel itemModel = this.item;


        // With a null item the title and value are null, the details visibility is 0
        // (View.VISIBLE), and the switch is set unchecked.
        if ((dirtyFlags2 & 6) != 0) {
            if (itemModel != null) {
                iconImage = itemModel.getIcon();
                titleText = itemModel.getTitle();
                visibility = itemModel.getDetailsVisibility();
                isOn = itemModel.isChecked();
                valueText = itemModel.getValue();
            }


        }

        if ((dirtyFlags2 & 6) != 0) {
            ImageBinding.loadImage(this.iconView, iconImage);
            // Title and value are Text objects applied through TextViewExtKt.applyText rather than
            // set as plain strings.
            TextViewExtKt.applyText(this.titleView, titleText);
            this.detailsLayout.setVisibility(visibility);
            TextViewExtKt.applyText(this.valueView, valueText);
            // The checked state is pushed one way only; nothing here feeds a user's toggle back
            // into the item.
            CompoundButtonBindingAdapter.setChecked(this.switchControl, isOn);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; other ids return false and a wrong type fails the cast.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((ItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
