/*
 * Binds one MessageTemplateListItem variable to a layout with a constraint root, an image view
 * handed to the superclass, and a text view that shows the item's message. Setting the variable
 * ORs bit 1 into mDirtyFlags and requests a rebind, while invalidateAll overwrites the flags with
 * bit 2. executeBindings copies and clears the flags under the lock, then rewrites the text when
 * either bit (mask 3) is set. mDirtyFlags is the only state shared between setters and the rebind
 * pass, and it is always guarded by synchronizing on the binding.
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

import app.chat.ui.MessageTemplateListItem;
import app.di2.ResourceIds3;

public class IconTextBinding extends ImageSelectBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with this id lands at index 2 of the bindings array, which the second
        // constructor casts to the image view passed to the superclass.
        sViewsWithIds.put(ResourceIds3.selectImage, 2);
    }
    public final ConstraintLayout root;
    public final AppCompatTextView titleView;
    public long mDirtyFlags = -1L;
    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views (indices 0 to 2) from the root into the array that the
        // second constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // rebind dirty notifications
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops a pending variable bit, but bit 2 alone still
                // passes mask 3, so the text is still recomputed from the current variable.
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
    public void setImageSelection(MessageTemplateListItem ImageSelection) {
        this.mImageSelection = ImageSelection;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageTemplateListItem imageSelection = this.mImageSelection;
        String imageSelectionMessage = null;

        // Example: right after construction dirtyFlags is 2, and 2 & 3 = 2, so the message is
        // read; with a null item the text view is set to null.
        if ((dirtyFlags & 3L) != 0 && imageSelection != null) {
            imageSelectionMessage = imageSelection.getMessage();
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, imageSelectionMessage);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the imageSelection id is handled; any other id returns false so the caller can tell
        // the variable was not applied.
        if (jp.soldario.userapp.BR.imageSelection == variableId) {
            setImageSelection((MessageTemplateListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
