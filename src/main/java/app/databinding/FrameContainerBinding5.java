/*
 * Binds a layout that consists of one FrameLayout with no variables or expressions, so binding
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * FrameLayout のみのコンテナレイアウト用 DataBinding 実装。
 */
public class FrameContainerBinding5 extends FrameContainerBinding4 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 marks a pending full rebind. executeBindings has nothing to apply and simply resets
     * the field to 0.
     */
    public long mDirtyFlags = -1L;

    public FrameContainerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 holds only the root FrameLayout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FrameContainerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.frameContainer.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that hasPendingBindings reports true until the first executeBindings runs.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id without storing anything; executeBindings reads no
        // variables.
        return true;
    }
}
