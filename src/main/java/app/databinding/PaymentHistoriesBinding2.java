/*
 * Binds a payment-history list screen to its ViewModel. A new ViewModel (bit 0x2) or a full
 * refresh (0x4) gives the RecyclerView the adapter from createConcatAdapter; changes to the
 * loading LiveData (0x1) drive the swipe-refresh spinner. A pull-to-refresh gesture reaches the
 * ViewModel's refresh through refreshListener and onRefresh. executeBindings takes and clears the
 * flags under the lock and writes only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.soldario.userapp.viewmodel.history.PaymentHistoriesViewModel;
import app.callback.RefreshListener;

public class PaymentHistoriesBinding2 extends PaymentHistoriesBinding implements RefreshListener.RefreshCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No views are located by id; both views come from their tags.
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    // state
    public long dirtyFlags = -1L;

    public PaymentHistoriesBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the SwipeRefreshLayout root and index 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PaymentHistoriesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, index 0, which executeBindings registers for the loading LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.historyList.setTag(null);
        this.refreshLayout.setTag(null);
        // Attaches this binding to the root view so it can later be found from the view.
        setRootTag(root);
        // listeners
        this.refreshListener = new RefreshListener(this, 1);
        // marks every binding dirty and schedules a rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit; it is the only bit that attaches the refresh listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject,
            int _internalCallbackFieldId) {
        // Slot 0 is the loading LiveData; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData<Boolean>) _internalCallbackOtherObject, _internalCallbackFieldId);
        }
        return false;
    }
    public final boolean onDataChanged(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // A field id of 0 means the LiveData changed; returning true makes the base binding
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable PaymentHistoriesViewModel ViewModel) {
        // The value is stored before the bit is set, so the rebind reads the new ViewModel.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a change during this pass is kept for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> data = null;
        boolean dataJavaLangObjectNull = false;
        PaymentHistoriesViewModel viewModel = this.viewModel;
        RecyclerView.Adapter viewCreateConcatAdapter = null;
        Boolean dataGetValue = null;

        // 0x7 covers a loading change, a new ViewModel and a full refresh, since each can change
        // the spinner state.
        if ((dirtyFlags & 0x7L) != 0) {



                // Without a ViewModel, data stays null, the registration below drops any old
                // LiveData, and the spinner gets false.
                if (viewModel != null) {
                    // read viewModel.loading
                    data = viewModel.getLoading();
                }
                // read viewModel.loading
                updateLiveDataRegistration(0, data);


                // getValue may be null before the LiveData has a value, which safeUnbox treats as
                // false.
                if (data != null) {
                    // read viewModel.loading.getValue()
                    dataGetValue = data.getValue();
                }


                // unbox viewModel.loading.getValue(), null counts as false
                dataJavaLangObjectNull = ViewDataBinding.safeUnbox(dataGetValue);
        }
        // 0x6 leaves out the loading bit, so a loading change never calls createConcatAdapter and
        // never replaces the adapter.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.createConcatAdapter()
                    viewCreateConcatAdapter = viewModel.createConcatAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // With no ViewModel the list gets a null adapter.
            this.historyList.setAdapter(viewCreateConcatAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is set only on a full refresh.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loading true shows the spinner, while false or null hides it; the variable
            // holds the unboxed loading value despite its name.
            this.refreshLayout.setRefreshing(dataJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PaymentHistoriesViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no ViewModel set, a pull gesture calls nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning false for any other id tells the caller that this layout has no such variable.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PaymentHistoriesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
