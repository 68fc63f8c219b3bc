/*
 * Binds a ProfileBusinessAccountListItem to a two-text row: the item's group name goes into
 * subtitleText, while the title view is located by id but receives no value here. setItem and
 * invalidateAll set bits in dirtyFlags under the lock and request a rebind; executeBindings takes
 * and clears the bits and writes the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.business.ProfileBusinessAccountListItem;
import app.resources2.Ids;

public class TextItemBinding extends TwoTextViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is found by id into slot 2; slots 0 and 1 come from tags.
        sViewsWithIds.put(Ids.titleText, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // state
    public long dirtyFlags = -1L;

    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the subtitle, 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed (count 0); the two text views are passed by position.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // marks every binding dirty and schedules a rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings includes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject,
            int _internalCallbackFieldId) {
        // Nothing is observed, so no change notice ever needs a rebind.
        return false;
    }




    @Override
    public void setItem(@Nullable ProfileBusinessAccountListItem Item) {
        // The value is stored before the bit is set, so the rebind reads the new item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so a change during this pass is kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        ProfileBusinessAccountListItem item = this.item;
        String itemGroupName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the group name null, which clears the subtitle text.
                if (item != null) {
                    // read item.groupName
                    itemGroupName = item.getGroupName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a new item or a full refresh, so a reused row always shows the current
            // item's group.
            TextViewBindingAdapter.setText(this.subtitleText, itemGroupName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning false for any other id tells the caller that this layout has no such variable.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((ProfileBusinessAccountListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
