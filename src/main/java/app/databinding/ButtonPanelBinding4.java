/*
 * Binds a constraint-layout panel of three buttons and two text views that has no data variables.
 * The views are found by id and handed to ButtonBarBinding2, and the root is tagged so the binding
 * can be found from it. executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ButtonPanelBinding4 extends ButtonBarBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5; slot 0 is the root, which is why six slots are requested below.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootLayout;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds3.resIdEa, 1);
        sViewsWithIds.put(ResourceIds3.resIdDa, 2);
        sViewsWithIds.put(ResourceIds3.resIdLowerX0, 3);
        sViewsWithIds.put(ResourceIds3.resIdLowerU0, 4);
        sViewsWithIds.put(ResourceIds3.resIdLowerR0, 5);
    }

    public ButtonPanelBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ButtonPanelBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to ButtonBarBinding2 in reverse order: slots 5, 4 and 3 as buttons, then slots
        // 2 and 1 as text views; the type of each view found for an id must match its cast here.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[5], (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings sets it back to 0.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since this binding keeps no variables.
        return true;
    }
}
