/*
 * Binds a list row made of an image, a title text and a switch inside a constraint layout. Two
 * variables drive it: an int index passed to loadResource with the image view, and a Text item
 * applied to the title. setIndex and setItem each set their own dirty bit and request a rebind.
 * executeBindings then updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public class ImageSwitchItemBinding extends SwitchItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the switch is looked up by id, in slot 3. The image, title and root come from slots
        // 1, 2 and 0, so 4 slots are needed.
        sViewsWithIds.put(ResourceIds3.resIdD9, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageSwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImageSwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (SafeSwitch) bindings[3]
            );
        this.imageView.setTag(null);
        this.titleTextView.setTag(null);
        this.constraintLayout.setTag(null);
        setRootTag(root);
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
                // 0x4 marks a full refresh. It falls inside both masks in executeBindings, so the
                // image and the title are both rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        // The value is stored before the bit is set, so the executeBindings this triggers reads
        // the new mIndex.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setItem(Text Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = mIndex;
        Text item = mItem;

        // The mask 0x5 is the index bit 0x1 plus the full-refresh bit 0x4, so a call to setItem
        // alone (0x2) leaves the image untouched. Likewise 0x6 covers only item changes and full
        // refreshes. For example, flags of 0x3 run both blocks.
        if ((dirtyFlags & 0x5L) != 0) {
                ImageViewKt.loadResource(this.imageView, index);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewExtKt.applyText(this.titleTextView, item);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((Text) variable);
        } else if (jp.soldario.userapp.BR.index == variableId) {
            // The cast from Object to int unboxes an Integer, so a null value here throws a
            // NullPointerException.
            setIndex((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
