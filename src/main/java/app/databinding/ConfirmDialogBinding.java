/*
 * Binds a confirmation dialog layout that has no variables and no observed fields. The title,
 * message, divider and button go to the ButtonTextBinding2 base, and the root layout goes to this
 * class's own field. Its binding pass only clears the dirty mask. invalidateAll sets one bit and
 * schedules a pass, so hasPendingBindings stays true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ConfirmDialogBinding extends ButtonTextBinding2 {
    public static final ViewDataBinding.IncludedLayouts sparseBindingInfo = null;
    public static final SparseIntArray viewIdToResource;

    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToResource = sparseIntArray;
        // Slots 1 to 4 of the 5-slot bindings array; slot 0 is the root, read in the array
        // constructor.
        sparseIntArray.put(ResourceIds3.dialogTitle, 1);
        sparseIntArray.put(ResourceIds3.dialogMessage, 2);
        sparseIntArray.put(ResourceIds3.dialogDivider, 3);
        sparseIntArray.put(ResourceIds3.dialogButton, 4);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sparseBindingInfo, viewIdToResource));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base takes its arguments in the order button, title, divider, message, which differs
        // from the slot order.
        super(bindingComponent, view, 0, (Button) bindings[4], (TextView) bindings[1], (View) bindings[3], (TextView) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
