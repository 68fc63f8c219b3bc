/*
 * Binds a card layout that has no binding expressions or variables. Its constructor collects the
 * root FrameLayout and ten id-mapped views and passes all but the root to the superclass;
 * rebinding only clears the dirty flag, because nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ButtonGridLayoutBinding extends PaymentMethodCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 come from these resource ids, and the constructor casts each slot to the
        // view type the superclass expects in that position.
        sViewsWithIds.put(ResourceIds3.titleText, 1);
        sViewsWithIds.put(ResourceIds3.messageText, 2);
        sViewsWithIds.put(ResourceIds3.firstSectionLayout, 3);
        sViewsWithIds.put(ResourceIds3.firstSectionTitle, 4);
        sViewsWithIds.put(ResourceIds3.firstSectionDetail, 5);
        sViewsWithIds.put(ResourceIds3.secondSectionLayout, 6);
        sViewsWithIds.put(ResourceIds3.secondSectionTitle, 7);
        sViewsWithIds.put(ResourceIds3.secondSectionDetail, 8);
        sViewsWithIds.put(ResourceIds3.bottomDivider, 9);
        sViewsWithIds.put(ResourceIds3.actionButton, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    // dirty flag: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ButtonGridLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at index 0 plus the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ButtonGridLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange is
        // never given a slot to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is kept in this class, not the superclass, and its tag is cleared after
        // mapping.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it makes hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Checks whether there are any pending bindings.
     *
     * @return {@code true} if there are pending bindings, otherwise {@code false}.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does, which turns hasPendingBindings false again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
