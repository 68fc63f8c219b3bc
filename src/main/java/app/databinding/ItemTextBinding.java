/*
 * Binds a message row. The MessageItem.UserMessage item supplies the message text for primaryText
 * and the send date for secondaryText; both views are held by EntryItemBinding. setItem marks bit
 * 0x1 and invalidateAll marks 0x2, and executeBindings reads the item and writes both texts when
 * either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.ui.MessageItem;

public class ItemTextBinding extends EntryItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup: mapBindings fills its 3 slots with the root and the two text
        // views.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setItem(@Nullable MessageItem.UserMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Reassigning the item, even to the same object, marks bit 0x1. Changes inside the
            // item are not observed, because onFieldChange handles no field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageItem.UserMessage item = mItem;
        java.lang.String itemSendDate = null;
        java.lang.String itemMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, so both texts are cleared rather than keeping
            // the previous item's values.
            if (item != null) {
                    // read item.getSendDate()
                    itemSendDate = item.getSendDate();
                    // read item.getMessage()
                    itemMessage = item.getMessage();
            }
        }
        // Mask 0x3 covers both setItem and a full rebind, so the two texts are always written
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, itemMessage);
            TextViewBindingAdapter.setText(this.secondaryText, itemSendDate);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. Passing an object that isn't a UserMessage throws
        // ClassCastException in the cast.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((MessageItem.UserMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
