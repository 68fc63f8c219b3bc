/*
 * Shows the message of an EmptyMessage item in one text view. setItem stores the item, sets dirty
 * bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and rewrites the text when either bit is set. Both views are
 * held here rather than passed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.ui.MessageItem.EmptyMessage;

public class TitleTextBinding extends SingleItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by their layout tags: the root goes to slot 0 and the
     * title view to slot 1 of a two-slot array.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setItem(EmptyMessage Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's property with the given id before the rebind is
        // requested.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps a setItem made during the pass from losing its
            // bit, and its own requestRebind brings a fresh pass.
            mDirtyFlags = 0;
        }
        EmptyMessage item = this.item;
        String itemMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the message null, which clears the text instead of keeping the
            // previous one.
            if (item != null) {
                itemMessage = item.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemMessage);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable id is handled; other ids return false.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((EmptyMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
