/*
 * Binds an action-sheet layout that has no variables or expressions, so it only locates views and
 * hands them to the superclass. Eleven id-mapped views are placed in array slots 1 to 11 and the
 * root in slot 0. The dirty-flag calls still follow the usual binding cycle, but executeBindings
 * writes nothing to the views. setVariable accepts any id without storing anything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlanListBinding extends ActionSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child here is found by id, not by tag, so each one must appear in this map to
        // reach its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.di2.ResourceIds3.sheetTitle, 1);
        sViewsWithIds.put(app.di2.ResourceIds3.sheetMessage, 2);
        sViewsWithIds.put(app.di2.ResourceIds3.sheetIcon, 3);
        sViewsWithIds.put(app.di2.ResourceIds3.sheetLabel, 4);
        sViewsWithIds.put(app.di2.ResourceIds3.sheetNote, 5);
        sViewsWithIds.put(app.di2.ResourceIds3.thirdDivider, 6);
        sViewsWithIds.put(app.di2.ResourceIds3.thirdButton, 7);
        sViewsWithIds.put(app.di2.ResourceIds3.secondDivider, 8);
        sViewsWithIds.put(app.di2.ResourceIds3.secondButton, 9);
        sViewsWithIds.put(app.di2.ResourceIds3.firstDivider, 10);
        sViewsWithIds.put(app.di2.ResourceIds3.firstButton, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public PlanListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root at index 0 plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PlanListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order; for example, the
        // icon from slot 3 comes first and the title from slot 1 comes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single full-rebind bit; with no expressions the following executeBindings just
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the executeBindings that clears it.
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
        // Nothing is read or written, but the flags must still be reset or hasPendingBindings
        // would keep returning true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, even though nothing is stored, so callers cannot use the
        // result to detect a mismatched variable.
        return true;
    }
}
