/*
 * Binds a dialog layout with a title, a message and two buttons inside their own layouts, but
 * declares no variables. All six child views are found by id and handed to the superclass, and the
 * binding carries no data. invalidateAll sets a single bit, executeBindings only clears it, and
 * setVariable returns true for any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class DialogButtonsBinding4 extends DialogActionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The six ids map to slots 1 to 6; slot 0 is the root FrameLayout.
        sViewsWithIds.put(ResourceIds3.dialogTitleText, 1);
        sViewsWithIds.put(ResourceIds3.dialogMessageText, 2);
        sViewsWithIds.put(ResourceIds3.dialogPrimaryButtonLayout, 3);
        sViewsWithIds.put(ResourceIds3.dialogSecondaryButtonLayout, 4);
        sViewsWithIds.put(ResourceIds3.dialogPrimaryButton, 5);
        sViewsWithIds.put(ResourceIds3.dialogSecondaryButton, 6);
    }

    @NonNull
    public final FrameLayout mRootLayout;
    public long mDirtyFlags = -1L;

    public DialogButtonsBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DialogButtonsBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The arguments are passed in the superclass parameter order, not the slot order: primary
        // button 5, message 2, secondary button 6, primary layout 3, secondary layout 4, title 1.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[6]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        mRootLayout = (FrameLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true until the first executeBindings clears this bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views depend on data, so the pass only clears the flags, which makes
        // hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing the value.
        return true;
    }
}
