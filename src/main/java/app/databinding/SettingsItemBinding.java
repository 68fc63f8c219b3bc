/*
 * Binding over a layout with several root views, built from a View array. mapBindings scans every
 * root into 12 slots, and the first root becomes the binding's root. The views are held in
 * ItemCardBinding fields assigned through the superclass constructor. No variables are bound:
 * invalidateAll sets one bit and executeBindings clears it, so the flags only drive
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public class SettingsItemBinding extends ItemCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        SparseIntArray iViewsWithIds = viewIds;
        // Three views found by id take slots 9 to 11. Slots 0 to 8 hold the nine views located by
        // tag, whose tags the constructor clears.
        iViewsWithIds.put(ViewIds.itemIcon, 9);
        iViewsWithIds.put(ViewIds.itemIconBackground, 10);
        iViewsWithIds.put(ViewIds.itemLabel, 11);
    }
    /**
     * Starts at -1 and becomes 0x1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public SettingsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 12, includes, viewIds));
    }
    public SettingsItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. For example, slot 1
        // is passed before slot 0, and slot 7 comes before slot 9.
        super(bindingComponent, roots[0], 0
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (View) bindings[10]
            , (MaterialTextView) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (Group) bindings[5]
            , (MaterialTextView) bindings[6]
            , (Space) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[2]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.badgeIcon.setTag(null);
        this.detailGroup.setTag(null);
        this.dateView.setTag(null);
        this.spacer.setTag(null);
        this.arrowIcon.setTag(null);
        this.bottomDivider.setTag(null);
        // Tags every root in the array, not only roots[0], so each root leads back to this
        // binding.
        setRootTag(roots);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is registered for observation, so no field change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are bound; clearing the bit only makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
