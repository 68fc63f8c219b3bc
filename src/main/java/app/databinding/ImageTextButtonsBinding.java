/*
 * Captures a frame-container layout holding an image, a text and two buttons, and passes them to
 * the PlaceDialogBinding superclass. No variables are declared, so the single dirty bit only
 * records the initial invalidateAll. executeBindings clears that bit without touching any view.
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

public class ImageTextButtonsBinding extends PlaceDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids mapped to indices 1 to 4 become the image, text, primary and secondary button,
        // passed to the superclass in that order; index 0 is the container root.
        sViewsWithIds.put(ResourceIds3.imageButtonsImage, 1);
        sViewsWithIds.put(ResourceIds3.imageButtonsText, 2);
        sViewsWithIds.put(ResourceIds3.imageButtonsPrimaryButton, 3);
        sViewsWithIds.put(ResourceIds3.imageButtonsSecondaryButton, 4);
    }
    public final FrameLayout container;
    public long mDirtyFlags = -1L;
    public ImageTextButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ImageTextButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // rebind dirty notifications
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used; hasPendingBindings reports true until
                // executeBindings resets it to 0.
                mDirtyFlags = 1L;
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
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag under the lock is the entire
        // rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id and ignores the value, because this binding has no setters
        // to forward to.
        return true;
    }
}
