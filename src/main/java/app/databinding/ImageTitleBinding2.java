/*
 * Concrete binding for a selectable item row that shows a CabCardItem's display name in labelText.
 * setItem stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings clears the bits under the lock. When either bit was set, it pushes the name to
 * the label, or null when there is no item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;

public class ImageTitleBinding2 extends SelectableItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The action layout and the card image have ids but no expressions, so mapBindings puts them
     * in slots 2 and 3 of its four-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds3.actionLayout, 2);
        sViewsWithIds.put(ResourceIds3.cardImage, 3);
    }
    public long dirtyFlags = -1L;

    public ImageTitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImageTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        // Runs after the tags are cleared, so the first pass binds the label; while item is still
        // null, that gives null text.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so a full refresh rebinds the label even when no item
            // is set.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(app.payment.ui.PaymentCardItem.CabCardItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.payment.ui.PaymentCardItem.CabCardItem item = this.item;
        java.lang.String itemCardDisplayName = null;

        // Example: a null item leaves itemCardDisplayName null, and setText then leaves the label
        // empty.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemCardDisplayName = item.getCardDisplayName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, itemCardDisplayName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false; a non-null value that is not a CabCardItem throws
        // ClassCastException.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((app.payment.ui.PaymentCardItem.CabCardItem) variable);
            return true;
        }
        return false;
    }
}
