/*
 * Binds one car-type row: an icon and a label, filled from the CarTypeItem held in the superclass
 * field mCarTypeItem. The overlay image comes from an id slot and goes to CarTypeBinding, while
 * the root, icon and label are taken from slots 0 to 2. A rebind request sets dirty bits, and
 * executeBindings then reads the item's image source and text. It passes them to
 * ImageBinding.loadImage and TextViewExtKt.applyText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.top.CarTypeItem;

import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;

public class CarTypeItemBinding extends CarTypeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the overlay image is looked up by id, in slot 3; slots 1 and 2 (icon and label)
        // have no entry here.
        sViewsWithIds.put(ResourceIds3.overlayImage, 3);
    }

    public final RelativeLayout rootLayout;

    public final ImageView iconView;

    public final TextView labelView;

    public long mDirtyFlags = -1L;

    public CarTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,  ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CarTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the superclass as the overlay view; the remaining slots are cast in the
        // order 0, 1, 2 below.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so an invalidate
                // always repaints the icon and label.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            CarTypeItem carTypeItem = mCarTypeItem;
            Text carTypeItemText = null;
            ImageSource carTypeItemImageSource = null;
        // If the item is null, the text and image source stay null and are still passed on below.
        // For example, with flags 0x2 and no item, 0x2 & 0x3 is nonzero, so both setters run with
        // null.
        if ((dirtyFlags & 0x3L) != 0 && carTypeItem != null) {
                    carTypeItemText = carTypeItem.getText();
                    carTypeItemImageSource = carTypeItem.getImageSource();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinding.loadImage(this.iconView, carTypeItemImageSource);
            TextViewExtKt.applyText(this.labelView, carTypeItemText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
