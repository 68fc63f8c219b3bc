/*
 * Binds a ride-history list screen made of a SwipeRefreshLayout around a RecyclerView, where a
 * swipe asks the RideHistoriesViewModel to load its first page. The constructor creates one
 * RefreshListener with this binding as its RefreshCallback and source id 1. executeBindings
 * attaches that listener to the refresh layout only on a full refresh. onRefresh reads viewModel
 * at the moment of the swipe, so a later setViewModel applies to the next swipe without
 * reattaching the listener.
 */
package app.databinding;

import android.view.View;

import app.di2.ResourceIds3;

public class RideHistoryListBinding extends RideHistoriesBinding implements app.callback.RefreshListener.RefreshCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no binding expression, so this table maps it to slot 2 of
        // the bindings array.
        sViewsWithIds.put(ResourceIds3.resIdLowerJ5, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * Assigning a RefreshListener to this SwipeRefreshLayout listener type requires
     * RefreshListener to implement that interface. The listener is created once per binding and
     * reused on every full rebind.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mboundView1;

    public RideHistoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RideHistoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView1 = new app.callback.RefreshListener(this, 1);
        // invalidateAll runs after the listener is created, so the first binding pass finds it
        // non-null when attaching it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
            return false;

    }
    @Override
    public void setViewModel(jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model sets only 0x1, which executeBindings ignores. The listener that is
            // already attached reads the field when the user swipes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh attaches the listener, because the view-model bit needs no view
        // update here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.refreshLayout.setOnRefreshListener(mboundView1);
        }
    }
    // Listeners
    @Override
    public final void onRefresh(int sourceId) {
        // sourceId is not read, and when no view model is set the swipe has no effect here.
        jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.loadFirstPage();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; every other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((jp.soldario.userapp.viewmodel.history.RideHistoriesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
