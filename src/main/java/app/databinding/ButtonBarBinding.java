/*
 * Binds a dialog layout of a title, an image, a message and two buttons that declares no
 * variables, so binding only resets its dirty state. The static id table tells mapBindings which
 * slot of the six-element array each view fills, with slot 0 left for the root. The second
 * constructor casts those slots into the superclass view fields. Every invalidate marks the
 * binding dirty and asks for a rebind, and executeBindings clears the mark without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.ResourceIds3;

public class ButtonBarBinding extends DualButtonDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 1 to 5 are used here,
     * so the count of 6 passed below must stay one above the highest slot.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.dialogTitle, 1);
        sViewsWithIds.put(ResourceIds3.dialogImage, 2);
        sViewsWithIds.put(ResourceIds3.dialogMessage, 3);
        sViewsWithIds.put(ResourceIds3.firstButton, 4);
        sViewsWithIds.put(ResourceIds3.secondButton, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, which
     * executeBindings later clears to 0.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, so the view no longer
        // carries it once the binding owns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true while this bit is set, which lasts until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 1L;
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
