/*
 * Binds an ItemInfo to a summary row whose label, title, subtitle and caption come from the item's
 * detail, with the whole root as a debounced click target. setItemInfo ORs bit 1 and invalidateAll
 * sets bit 2. executeBindings reads the detail under mask 3 and sets the click listener only under
 * bit 2. A click goes through ClickCallback to onClick, which passes the detail's id back to the
 * current item's onItemClick.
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

import app.binding.adapter.TextViewExtensions;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.binding.callback.ClickCallback;
import app.di2.ResourceIds3;
import app.branemex.ui.ItemInfo;
import app.branemex.ui.ItemInfoDetail;
import jp.soldario.userapp.domain.model.MultilingualString;

public class ProductSummaryBinding extends ItemInfoBinding implements ClickCallback.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill indices 5 and 6; indices 1 to 4 are the four text views bound by
        // expressions and index 0 is the root.
        sViewsWithIds.put(ResourceIds3.itemInfoImage, 5);
        sViewsWithIds.put(ResourceIds3.divider, 6);
    }
    public final ConstraintLayout root;
    public final ClickAction clickListener;
    public long mDirtyFlags = -1L;
    public ProductSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ProductSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.labelView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty notifications
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes mask 3 and bit 2, so a full invalidation refreshes the texts
                // and sets the click listener.
                mDirtyFlags = 2L;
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
    public void setItemInfo(ItemInfo ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInfo itemInfo = this.mItemInfo;
        String label = null;
        String subtitle = null;
        int labelVisibility = 0;
        MultilingualString title = null;
        String caption = null;

        // Example: after setItemInfo(null) dirtyFlags is 1, and 1 & 3 = 1, so this block runs, the
        // detail stays null and every text is cleared with labelVisibility 0 (View.VISIBLE).
        if ((dirtyFlags & 3L) != 0) {
            ItemInfoDetail detail = null;
            if(itemInfo != null) {
                    detail = itemInfo.getDetail();
            }
            // A non-null item whose detail is null gives the same cleared result as a null item.
            if(detail != null) {
                caption = detail.getCaption();
                subtitle = detail.getSubtitle();
                labelVisibility = detail.getLabelVisibility();
                title = detail.getTitle();
                label = detail.getLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(labelVisibility);
            TextViewExtensions.setLocalizedText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            TextViewBindingAdapter.setText(this.captionView, caption);
        }
        // The listener is set once per full invalidation because onClick reads mItemInfo when the
        // click happens.
        if ((dirtyFlags & 2L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.root, clickListener);
        }
    }
    @Override
    public final void onClick(int callbackArg_0) {
        // A null item or a null detail drops the click; otherwise the detail's id goes back to the
        // same item that holds it.
        ItemInfo itemInfo = mItemInfo;
        if (itemInfo != null) {
            ItemInfoDetail detail = itemInfo.getDetail();
            if(detail != null) {
                        itemInfo.onItemClick(detail.getId());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the itemInfo id is handled; any other id returns false.
        if (jp.soldario.userapp.BR.itemInfo == variableId) {
            setItemInfo((ItemInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
