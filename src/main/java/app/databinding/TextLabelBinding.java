/*
 * Concrete binding for a summary row that shows a PaymentAccountListItem.Business model's group
 * name in a text view. Setting the model marks a dirty bit and requests a rebind. executeBindings
 * then writes the group name, or null when no model is set, into itemValue. The icon and label
 * views are only located by ID and are never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;
import app.payment.ui.PaymentAccountListItem;

public class TextLabelBinding extends ItemSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 means a new model and bit 2 means a full invalidation; either one rewrites the text.
     */
    public long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds3.iconImage, 2);
        // Slots 2 and 3 are ID-only; the tagged text view in slot 1 is the one that gets bound,
        // and slot 0 is the root.
        viewsWithIds.put(ResourceIds3.labelText, 3);
    }

    public TextLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public TextLabelBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (AppCompatImageView) objs[2], (AppCompatTextView) objs[3], (AppCompatTextView) objs[1]);
        this.dirtyFlags = -1;
        this.itemValue.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2, so the first pass writes the text even before a model is set,
            // leaving it null.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so a new group name reaches the view only
        // through another setModel or invalidateAll.
        return false;
    }

    @Override
    public void setModel(PaymentAccountListItem.Business model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String summary;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a setModel during binding
            // schedules a fresh pass.
            this.dirtyFlags = 0;
        }
        PaymentAccountListItem.Business model = this.model;
        // For example, dirtyFlags 1 after setModel(item) writes item's group name, while
        // dirtyFlags 2 with no model writes null.
        if ((dirtyFlags & 3) != 0) {
            if (!(dirtyFlags == 0 || model == null)) {
                summary = model.getGroupName();
            } else {
                summary = null;
            }
            if (dirtyFlags != 0) {
                TextViewBindingAdapter.setText(this.itemValue, summary);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is handled; any other id returns false.
        if (jp.soldario.userapp.BR.model == variableId) {
            setModel((PaymentAccountListItem.Business) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
