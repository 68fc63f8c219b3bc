/*
 * Concrete binding for a framed layout with edit and register text buttons, voucher, credit card
 * and point sections, a cash radio button, a voucher register button and a cancel button, all
 * handed to DialogButtonsBinding3 as fields. It has no variables and no observed fields, so
 * mDirtyFlags carries only the invalidation bit 0x1, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class RadioOptionsBinding extends DialogButtonsBinding3 {

    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight view ids map to slots 1 to 8; slot 0 holds the root FrameLayout.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ResourceIds3.btn_edit, 1);


        sViewsWithIds.put(ResourceIds3.btn_register, 2);


        sViewsWithIds.put(ResourceIds3.voucher_layout, 3);


        sViewsWithIds.put(ResourceIds3.credit_card_layout, 4);


        sViewsWithIds.put(ResourceIds3.point_layout, 5);


        sViewsWithIds.put(ResourceIds3.cash_radio, 6);


        sViewsWithIds.put(ResourceIds3.voucher_register_button, 7);


        sViewsWithIds.put(ResourceIds3.btn_cancel, 8);

    }

    public RadioOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots in total: the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, // bindingComponent,
                root, // root
                9,
                sIncludes, // includes
                sViewsWithIds // views with IDs
        ));

    }

    public RadioOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slots: btnCancel comes from
        // slot 8, cashRadio from slot 6 and voucherRegisterButton from slot 7, so a changed slot
        // number needs a matching edit here.
        super(bindingComponent,  // bindingComponent
                root, // root
                0,   // localFieldCount
                (AppCompatButton) bindings[8], // btnCancel
                (AppCompatTextView) bindings[1], // btnEdit
                (AppCompatTextView) bindings[2], // btnRegister
                (RadioButton) bindings[6], // cashRadio
                (LinearLayoutCompat) bindings[4], // creditCardLayout
                (LinearLayoutCompat) bindings[5], // pointLayout
                (LinearLayoutCompat) bindings[3], // voucherLayout
                (AppCompatButton) bindings[7] // voucherRegisterButton
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag that was used during mapping; setRootTag then links this binding
        // to the root view.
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
            // Setting 0x1 makes hasPendingBindings true until the next executeBindings.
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
        // Resets the flags without binding anything, because there is no variable to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
