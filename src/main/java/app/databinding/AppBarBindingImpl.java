/*
 * Concrete binding for a coordinator layout that holds an app bar, a toolbar and a fragment
 * container. It binds no variables and observes nothing. mapBindings fills a four-slot array, with
 * slot 0 the root and slots 1 to 3 the views listed in sViewsWithIds, and the constructor hands
 * those views to AppBarBinding3. executeBindings only clears the single dirty bit that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import app.di2.ResourceIds3;

public class AppBarBindingImpl extends AppBarBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout root;

    static {
        sViewsWithIds.put(ResourceIds3.appBar, 1);
        sViewsWithIds.put(ResourceIds3.toolbar, 2);
        sViewsWithIds.put(ResourceIds3.fragmentContainer, 3);
    }

    public AppBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public AppBarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 goes to appBar, slot 3 to fragmentContainer and slot 2 to toolbar, following the
        // superclass parameter order rather than slot order.
        super(bindingComponent, view, 0, (AppBarLayout) objArr[1], (FragmentContainerView) objArr[3], (Toolbar) objArr[2]);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.root = coordinatorLayout;
        coordinatorLayout.setTag(null);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change is handled here.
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
        // Every variable id is reported as set even though nothing is stored, so a caller never
        // sees a rejection.
        return true;
    }
}
