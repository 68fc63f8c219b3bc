/*
 * Binds an overlay layout made of a status text, three Lottie animation views, two buttons and a
 * ripple effect view, none of which has binding expressions. The constructor hands every view,
 * root included, to the superclass, and a binding pass only clears the single dirty flag.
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
 * Unlike most bindings here it keeps no fields of its own; the root is stored by
 * ProcessingOverlayBinding as rootLayout.
 */
public class LottieAnimationLayoutBinding extends ProcessingOverlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Resource ids map to slots 1 to 7; the constructor's cast order decides which superclass
        // field gets each slot.
        sViewsWithIds.put(ResourceIds3.statusText, 1);
        sViewsWithIds.put(ResourceIds3.mainAnimation, 2);
        sViewsWithIds.put(ResourceIds3.firstEffectAnimation, 3);
        sViewsWithIds.put(ResourceIds3.secondEffectAnimation, 4);
        sViewsWithIds.put(ResourceIds3.primaryActionButton, 5);
        sViewsWithIds.put(ResourceIds3.secondaryActionButton, 6);
        sViewsWithIds.put(ResourceIds3.rippleEffect, 7);
    }

    // dirty flag: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public LottieAnimationLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 and the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LottieAnimationLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 0, the root, is passed to the superclass, which is why the next statement can reach
        // it through the inherited rootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (jp.soldario.userapp.view.custom_view.FullScreenRippleEffectView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        // Clears the root's tag; the other views were located by id and need no tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so hasPendingBindings reports true until the next pass.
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
            // Reading and clearing the flags is the whole pass, since nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
