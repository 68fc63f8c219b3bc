/*
 * Concrete binding for a framed layout with a status text, title, message, divider and two
 * buttons, which it hands to ActionsBarBinding as public fields. It declares no variables and
 * observes no fields, so its dirty state is a single invalidation bit, and executeBindings only
 * clears that bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class FrameActionsBinding extends ActionsBarBinding {

    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root FrameLayout.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ResourceIds3.status_text, 1);


        sViewsWithIds.put(ResourceIds3.dialog_title, 2);


        sViewsWithIds.put(ResourceIds3.dialog_message, 3);


        sViewsWithIds.put(ResourceIds3.dialog_divider, 4);


        sViewsWithIds.put(ResourceIds3.first_button, 5);


        sViewsWithIds.put(ResourceIds3.last_button, 6);

    }

    public FrameActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots in total: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, // bindingComponent,
                root, // root
                7,
                sIncludes, // includes
                sViewsWithIds // views with IDs
        ));

    }

    public FrameActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: divider comes from
        // slot 4 (dialog_divider) and statusText from slot 1, so changing a slot number needs a
        // matching edit here.
        super(bindingComponent,  // bindingComponent
                root, // root
                0,   // localFieldCount
                (View) bindings[4], // divider
                (AppCompatTextView) bindings[2], // titleText
                (AppCompatTextView) bindings[3], // subtitleText
                (AppCompatButton) bindings[5], // primaryButton
                (AppCompatButton) bindings[6], // secondaryButton
                (AppCompatTextView) bindings[1] // statusText
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
