/*
 * setItem stores a PointHistoryItem2.Header and sets bit 0x1. The next executeBindings pass reads
 * the label and the year-month text, which is formatted with the root view's Context, and writes
 * them to mLabelView and mValueView. The caption text and the divider are found by id and are
 * never bound. Nothing is observed and onFieldChange always returns false, so a change inside an
 * item shows only after setItem is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;
import app.branemex.ui.PointHistoryItem2;

/**
 * Binds a Header's label and formatted year-month to two text views. Dirty bits: 0x1 item, 0x2
 * full invalidation.
 */
public class ServiceItemBinding extends ExternalLinkItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    static {
        // These ids fill slots 3 and 4 of the five-slot array; slots 1 and 2 are the tagged text
        // views and slot 0 is the root.
        sViewsWithIds.put(ResourceIds3.itemCaptionText, 3);
        sViewsWithIds.put(ResourceIds3.itemDivider, 4);
    }

    public ServiceItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mLabelView.setTag(null);
        this.mValueView.setTag(null);
        setRootTag(root);
        // Starts with 0x2 so the first pass binds even if setItem was never called, in which case
        // it writes null to both views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable PointHistoryItem2.Header Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointHistoryItem2.Header item = mItem;
        // 0x3 covers a new item (0x1) and full invalidation (0x2).
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String itemLabel;
        String itemYearMonth;

        // When a flag is dirty but the item is null, both texts become null, so the views are
        // cleared rather than keeping text from an earlier item.
        if (itemDirtyFlags != 0L && item != null) {
            // read item.label
            itemLabel = item.getLabel();
            // read item.formatYearMonth(context)
            itemYearMonth = item.formatYearMonth(getRoot().getContext());
        } else {
            itemLabel = null;
            itemYearMonth = null;
        }
        // Both views are written together, because the flags cannot tell whether the label or the
        // year-month changed.
        if (itemDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mLabelView, itemLabel);
            TextViewBindingAdapter.setText(this.mValueView, itemYearMonth);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((PointHistoryItem2.Header) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
