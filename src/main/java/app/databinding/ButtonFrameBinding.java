/*
 * Wraps a layout whose root FrameLayout holds an image, a title, a message and a button, found by
 * view id rather than by binding tags. It declares no variables and observes nothing, so
 * executeBindings only clears the dirty flag and never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.ResourceIds3;

public class ButtonFrameBinding extends ButtonBinding { 
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 stays free for the root,
        // which is why five slots are requested from mapBindings.
        sViewsWithIds.put(ResourceIds3.dialogImage, 1);
        sViewsWithIds.put(ResourceIds3.dialogTitle, 2);
        sViewsWithIds.put(ResourceIds3.dialogMessage, 3);
        sViewsWithIds.put(ResourceIds3.dialogButton, 4);
    }


        public ButtonFrameBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }

        public ButtonFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot order here must match the id map above: 4 is the button, 3 the message, 1 the
            // image and 2 the title.
            super(bindingComponent, root, 0, (MaterialButton) bindings[4], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1],
                    (AppCompatTextView) bindings[2]);

        this.rootLayout = (FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            // 0x1 is the only dirty bit. invalidateAll sets it, so hasPendingBindings reports true
            // until the first pass clears it.
            invalidateAll();
        }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set while storing nothing.
        return true;
    }
}
