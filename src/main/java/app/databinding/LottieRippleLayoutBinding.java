/*
 * Binds an animated retry layout: a status text, three Lottie animation views, one MaterialButton
 * and a ripple effect view, all located by resource id. Everything, root included, is handed to
 * AnimatedRetryBinding, and the binding pass only clears the single dirty flag because no values
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

/**
 * Holds no fields of its own; the root and every child view live in the superclass.
 */
public class LottieRippleLayoutBinding extends AnimatedRetryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids, one fewer than the overlay variant because there is
        // only one action button.
        sViewsWithIds.put(ResourceIds3.statusText, 1);
        sViewsWithIds.put(ResourceIds3.mainAnimation, 2);
        sViewsWithIds.put(ResourceIds3.firstEffectAnimation, 3);
        sViewsWithIds.put(ResourceIds3.secondEffectAnimation, 4);
        sViewsWithIds.put(ResourceIds3.primaryActionButton, 5);
        sViewsWithIds.put(ResourceIds3.rippleEffect, 6);
    }

    // dirty flag: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public LottieRippleLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LottieRippleLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The root at slot 0 goes to the superclass, so the constructor reaches it below as the
        // inherited rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (jp.soldario.userapp.view.custom_view.FullScreenRippleEffectView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Clears the root's tag; the id-mapped children carry no tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag makes hasPendingBindings true until executeBindings runs.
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
        // No fields are observed, so change notifications always return false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass consists only of resetting the flags under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
