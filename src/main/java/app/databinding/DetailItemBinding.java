/*
 * Binds one list row to an ItemState. titleText shows the points label of the item's MonthlyItem,
 * and subtitleText shows its year-month formatted for the root Context. setItem marks dirty bit
 * 0x1 and requests a rebind, and executeBindings later takes and clears the bits under the
 * instance lock and writes the views. Clicks bypass executeBindings: callback1 routes back into
 * onClick, which reads the current item at click time and selects its year-month.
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
import app.binding.callback.ClickCallback;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import app.branemex.ui.ItemViewModelHolder.ItemState;
import app.branemex.ui.PointHistoryItem.MonthlyItem;

public class DetailItemBinding extends ItemStateBinding implements ClickCallback.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that carry an id but no expression to slots 3 and 4 of the five-slot
     * bindings array; slots 0 to 2 are the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdJ, 3);
        sViewsWithIds.put(ResourceIds3.resIdLowerP3, 4);
    }
    public final ConstraintLayout rootLayout;
    public final ClickAction callback1;

    public DetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (AppCompatImageView) (bindings[3])
                , (View) (bindings[4])
                , (AppCompatTextView) (bindings[2])
                , (AppCompatTextView) (bindings[1])
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these tagged views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The id 1 comes back to onClick as its argument; with a single callback it is never
        // checked there.
        callback1 = new ClickCallback(this, 1);
        // Starts from a full refresh (bit 0x2), so the first executeBindings installs the click
        // listener and fills both texts.
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 is the full-refresh bit and, through the 0x3
                // masks in executeBindings, already covers the item bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object e, int fieldId) {
        return false;
    }
    @Override
    public void setItem(ItemState variable) {
        this.item = variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackArg_0) {
        ItemState item = this.item;
        if (item != null) {
            // A null item or MonthlyItem makes the click do nothing, so a row bound before its
            // data arrives ignores taps.
            MonthlyItem itemMonthlyItem = item.getMonthlyItem();
            if (itemMonthlyItem != null) {
                item.selectYearMonth(itemMonthlyItem.getYearMonth());
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemState item = this.item;
        java.lang.String itemMonthlyItemPointsLabel = null;
        java.lang.String itemMonthlyItemFormatYearMonth = null;

        if ((dirtyFlags & 0x3L) != 0) {
            MonthlyItem itemMonthlyItem = null;
            if (item != null) {
                // read item.getMonthlyItem()
                itemMonthlyItem = item.getMonthlyItem();
            }
            if (itemMonthlyItem != null) {
                // read item.getMonthlyItem().formatYearMonth(getRoot().getContext())
                itemMonthlyItemFormatYearMonth = itemMonthlyItem.formatYearMonth(getRoot().getContext());
                // read item.getMonthlyItem().getPointsLabel()
                itemMonthlyItemPointsLabel = itemMonthlyItem.getPointsLabel();
            }
        }
        // The listener depends only on callback1, which is final, so it is set on a full refresh
        // and skipped when only the item changed (bit 0x1).
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickKt.setDebouncedClickListener(this.rootLayout, callback1);
        }
        // With a null item or MonthlyItem both strings stay null and both texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemMonthlyItemPointsLabel);
            TextViewBindingAdapter.setText(this.subtitleText, itemMonthlyItemFormatYearMonth);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
