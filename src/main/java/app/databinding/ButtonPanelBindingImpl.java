/*
 * Concrete binding for a panel of three texts and three buttons that binds no variables. The
 * static ID table maps each view ID to a slot in the array that mapBindings fills, and the second
 * constructor casts those slots into the parent's fields. The dirty flag is set and cleared but
 * drives no view writes, because executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ButtonPanelBindingImpl extends ThreeButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to binding slots. Slot 0 is the root, and slots 1 to 6 are filled by the
     * static block below. That block runs at class load, so the table is complete before any
     * constructor calls mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Seven slots: index 0 for the root plus the six views that have IDs.
     */
    public ButtonPanelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ButtonPanelBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            @NonNull Object[] bindings
    ) {
        // Zero observable fields, since onFieldChange never reacts to anything. The slot order
        // passed here (6, 5, 4, then 2, 3, 1) must match the parent constructor's parameters. For
        // example, bindings[6], the thirdButton view, goes into the first button parameter.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the view's tag; setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ResourceIds3.firstText, 1);
        sViewsWithIds.put(ResourceIds3.secondText, 2);
        sViewsWithIds.put(ResourceIds3.thirdText, 3);
        sViewsWithIds.put(ResourceIds3.firstButton, 4);
        sViewsWithIds.put(ResourceIds3.secondButton, 5);
        sViewsWithIds.put(ResourceIds3.thirdButton, 6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; bit 1 is the only bit this binding
            // sets.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
