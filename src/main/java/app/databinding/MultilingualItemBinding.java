/*
 * Binds one list row to a CardItemPresenter.WithoutCardItem and its BraneMexItem.Prize. setItem
 * stores the item and sets a dirty bit, and executeBindings later copies the prize's enabled flag,
 * label, name, state-icon visibility and image URL onto the row's views. mDirtyFlags is a bit mask
 * that is read and written under this object's lock: 0x1 marks a new item and 0x2 marks a full
 * invalidation. Taps on the container reach onClick through a ClickCallback, which passes the
 * current prize's id to the item's onPageSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import multilingual.MultilingualTextKt;
import app.branemex.ui.CardItemPresenter;
import app.branemex.ui.BraneMexItem;
import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.util.extentions.ImageViewKt;

public class MultilingualItemBinding extends PaymentMethodItemBinding implements ClickCallback.ClickListener{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id is placed in slot 5 of the bindings array, which the second
        // constructor casts to View for the parent.
        sViewsWithIds.put(ResourceIds3.resIdSeparatorView, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout container;
    // listeners
    public final ClickAction mCallback;

    public MultilingualItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MultilingualItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches onFieldChange, which never reports a field change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // The first executeBindings therefore sees 0x2, which binds the item views and also
        // installs the click listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; that causes no
                // loss because 0x2 alone passes the 0x3 item mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(CardItemPresenter.WithoutCardItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 86 is the property id reported to observers; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId) {
        // The item is read at tap time, so the same listener follows later setItem calls; a null
        // item or prize ignores the tap.
        CardItemPresenter.WithoutCardItem item = this.item;
        if (item != null) {
            BraneMexItem.Prize prizeItem = item.getItem();
            if (prizeItem != null) {
                item.onPageSelected(prizeItem.getId());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so bits that setItem sets during binding
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardItemPresenter.WithoutCardItem item = this.item;
        // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the item views
        // rebind but the 0x2 listener block is skipped.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String imageUrl = null;
        MultilingualString label = null;
        MultilingualString name = null;
        int stateIconVisibility = 0;
        // These defaults are bound when the item or the prize is null: visibility 0
        // (View.VISIBLE), a disabled container, and null text and image.
        boolean enabled = false;

        if (itemDirtyFlags != 0) {
            BraneMexItem.Prize prizeItem = null;
            if (item != null) {
                prizeItem = item.getItem();
            }
            if (prizeItem != null) {
                enabled = prizeItem.isEnabled();
                label = prizeItem.getLabel();
                name = prizeItem.getName();
                stateIconVisibility = prizeItem.getEnabledState();
                imageUrl = prizeItem.getImageUrl();
            }
        }
        if (itemDirtyFlags != 0) {
            this.iconView.setVisibility(stateIconVisibility);
            ImageViewKt.loadUri(this.arrowView, imageUrl);
            this.container.setEnabled(enabled);
            MultilingualTextKt.setMultilingualText(this.titleText, label);
            MultilingualTextKt.setMultilingualText(this.subtitleText, name);
        }
        // mCallback never changes, so the listener is set only on a full invalidation and not on
        // every setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickKt.setDebouncedClickListener(this.container, this.mCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((CardItemPresenter.WithoutCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
