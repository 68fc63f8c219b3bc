/*
 * Binds a menu item layout whose left, center and right images, frame container and button are all
 * found by ID and passed to the superclass, with no variables to bind. mapBindings fills six
 * slots, and slot 0 is the constraint layout root kept here. dirtyFlags only tracks whether a
 * rebind was requested: invalidateAll sets it to 1, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class MenuItemBinding extends FrameButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.leftImage, 1);
        sViewsWithIds.put(ResourceIds3.centerImage, 2);
        sViewsWithIds.put(ResourceIds3.rightImage, 3);
        sViewsWithIds.put(ResourceIds3.frameContainer, 4);
        sViewsWithIds.put(ResourceIds3.menuButton, 5);
    }

    public final ConstraintLayout root;
    public long dirtyFlags;

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the frame and the button before the three images, so the argument
        // order differs from the slot order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (Button) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        this.dirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
