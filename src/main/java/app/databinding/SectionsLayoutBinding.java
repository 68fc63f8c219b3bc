/*
 * Binds a two-column layout: a start section and an end section, each a LinearLayout, split by a
 * separator view under a FrameLayout root. The children are located by resource id and passed to
 * TwoColumnLayoutBinding; the root is kept here, and binding only clears the dirty flag.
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
 * Supplies the superclass with the separator and both sections, in the order its constructor
 * expects.
 */
public class SectionsLayoutBinding extends TwoColumnLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids; the constructor passes them as separator (2), end (3)
        // and start (1).
        sViewsWithIds.put(ResourceIds3.startSection, 1);
        sViewsWithIds.put(ResourceIds3.separatorView, 2);
        sViewsWithIds.put(ResourceIds3.endSection, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    // dirty flag: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public SectionsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three sections.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SectionsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root must be a FrameLayout or this cast fails when the binding is built.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag keeps hasPendingBindings true until the next pass.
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
        // With no observed fields, nothing triggers a rebind except invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is all the pass does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
