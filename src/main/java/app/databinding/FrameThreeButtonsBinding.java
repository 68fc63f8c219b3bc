/*
 * Concrete binding for a framed layout with a status text, icon, message text, divider and three
 * buttons, which it passes to ThreeButtonsBinding as public fields. It has no variables and no
 * observed fields, so mDirtyFlags holds only the invalidation bit 0x1, and executeBindings just
 * resets it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class FrameThreeButtonsBinding extends ThreeButtonsBinding {

    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Seven view ids map to slots 1 to 7; slot 0 holds the root FrameLayout.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ResourceIds3.status_text, 1);


        sViewsWithIds.put(ResourceIds3.icon_image, 2);


        sViewsWithIds.put(ResourceIds3.dialog_message, 3);


        sViewsWithIds.put(ResourceIds3.dialog_divider, 4);


        sViewsWithIds.put(ResourceIds3.first_button, 5);


        sViewsWithIds.put(ResourceIds3.second_button, 6);


        sViewsWithIds.put(ResourceIds3.last_button, 7);

    }

    public FrameThreeButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots in total: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, // bindingComponent,
                root, // root
                8,
                sIncludes, // includes
                sViewsWithIds // views with IDs
        ));

    }

    public FrameThreeButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than the slots: iconImage comes
        // from slot 2, titleText from slot 3 (dialog_message) and thirdButton from slot 7
        // (last_button), so a changed slot needs a matching edit here.
        super(bindingComponent,  // bindingComponent
                root, // root
                0,   // localFieldCount
                (View) bindings[4], // divider
                (AppCompatImageView) bindings[2], // iconImage
                (AppCompatTextView) bindings[3], // titleText
                (AppCompatButton) bindings[5], // firstButton
                (AppCompatButton) bindings[6], // secondButton
                (AppCompatButton) bindings[7], // thirdButton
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
            // Setting 0x1 makes hasPendingBindings report true until the next executeBindings
            // clears it.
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
