/*
 * Concrete binding for a ConstraintLayout dialog layout; it binds no variables and observes
 * nothing. mapBindings fills an eight-slot array, with slot 0 the root and slots 1 to 7 the views
 * listed by resource id. The constructor passes those views to DialogActionBinding in its
 * parameter order. invalidateAll sets one dirty bit that executeBindings only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class DialogActionBindingImpl extends DialogActionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 1 to 7 of the eight-slot array; slot 0 is taken by the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    static {
        sViewsWithIds.put(ResourceIds3.messageText, 1);
        sViewsWithIds.put(ResourceIds3.icon, 2);
        sViewsWithIds.put(ResourceIds3.titleText, 3);
        sViewsWithIds.put(ResourceIds3.spacer, 4);
        sViewsWithIds.put(ResourceIds3.negativeButton, 5);
        sViewsWithIds.put(ResourceIds3.divider, 6);
        sViewsWithIds.put(ResourceIds3.positiveButton, 7);
    }

    public DialogActionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public DialogActionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed in superclass parameter order: 7 positive, 5 negative, 2 icon, 6
        // divider, 4 spacer, 3 title and 1 message.
        super(bindingComponent, view, 0, (AppCompatButton) objArr[7], (AppCompatButton) objArr[5], (AppCompatImageView) objArr[2], (View) objArr[6], (View) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; executeBindings just clears it because the layout has no
            // bound values.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every field change is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set although nothing is stored.
        return true;
    }
}
