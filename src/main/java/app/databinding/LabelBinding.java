/*
 * Setting the item through setItem or setVariable sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock, then
 * rewrites the text if either was set. The item is read once into a local, so the whole pass uses
 * one reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editarea.inject.FavoriteAreaRecyclerAdapterData;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows a FavoriteAreaRecyclerAdapterData's section text in a single TextView under a RelativeLayout root.
 */
public class LabelBinding extends ListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null because the two bound views are found by their layout tags, so mapBindings places
     * the root at slot 0 and the text view at slot 1.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 0x1, so a full refresh stays distinct from an item change,
            // although executeBindings treats both alike through the 0x3 mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void setItem(FavoriteAreaRecyclerAdapterData Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's property with the given id before the rebind is
        // scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteAreaRecyclerAdapterData item = this.item;
        String itemSectionText = null;

        // Mask 0x3 covers both the item bit and the refresh bit; after setItem alone the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so the text is reloaded.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item the text stays null, so the view's text is cleared rather than left
            // over from the previous item.
            if (item != null) {
                itemSectionText = item.getSectionText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemSectionText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable id is accepted; any other id returns false, so the caller knows
        // nothing was set.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((FavoriteAreaRecyclerAdapterData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
