/*
 * Binds a five-view error panel (icon, title, subtitle, content frame and action button) under a
 * ConstraintLayout root. The layout has no variables or expressions, so a rebind only clears its
 * dirty flag. The static id table tells mapBindings which array slot each view fills. The
 * three-argument constructor hands those slots to ErrorStateBinding, and invalidateAll then
 * schedules one rebind that does no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import res.ViewIds;

public class ButtonPanelBinding2 extends ErrorStateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers decide which bindings-array index each view fills; slot 0 is the
        // root, so the array needs six entries.
        sparseIntArray.put(ViewIds.errorIcon, 1);
        sparseIntArray.put(ViewIds.errorSubtitle, 2);
        sparseIntArray.put(ViewIds.errorTitle, 3);
        sparseIntArray.put(ViewIds.errorContent, 4);
        sparseIntArray.put(ViewIds.errorActionButton, 5);
    }

    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
            // report true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views because the layout binds no expressions; clearing the
            // flag is what ends the pending state.
            this.dirtyFlags = 0L;
        }
    }

    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts depend on the id table: slot 3 is the title, 4 the content frame, 1 the icon,
        // 5 the button and 2 the subtitle. The 0 means no observed fields.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[3], (FrameLayout) bindings[4], (AppCompatImageView) bindings[1], (MaterialButton) bindings[5], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the data-binding layout put on the root; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, since the layout declares none.
        return true;
    }
}
