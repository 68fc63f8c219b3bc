/*
 * Binds the 3-D Secure dialog's toolbar and web view to its view model. The view model's UiState
 * flow sits in local field slot 0; a new value sets a dirty bit, and executeBindings then copies
 * the state's web view visibility onto webView. The toolbar's navigation click goes through a
 * CreditCardDialogClickListener to _internalCallbackOnClick and on to the view model current at
 * that moment. Dirty flags are read and written only while holding the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.binding.callback.CreditCardDialogClickListener;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.browser.TextEditableWebView;
import jp.soldario.userapp.viewmodel.payment.CreditCard3dSecureAuthenticationDialogViewModel;

/**
 * Implements the click handler interface so the listener built in the constructor can call back
 * into this binding.
 */
public class CreditCard3dSecureAuthenticationDialogFragmentBinding extends CreditCard3dSecureAuthenticationDialogBinding implements CreditCardDialogClickListener.CreditCardDialogClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // contentContainer has no expressions and is found by id into slot 3; the toolbar and web
        // view fill slots 1 and 2 through their binding tags.
        sViewsWithIds.put(ResourceIds3.contentContainer, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // click callbacks
    @Nullable
    public final View.OnClickListener navigationClickListener;

    // dirty flags: 0x1 visibility state value, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public CreditCard3dSecureAuthenticationDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayoutCompat at 0 and the three views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CreditCard3dSecureAuthenticationDialogFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the UiState flow.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (TextEditableWebView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Tags are cleared after mapping on every view that mapBindings located by tag.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        this.navigationClickListener = new app.binding.callback.CreditCardDialogClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, since the full-rebind bit satisfies every mask in
                // executeBindings.
                mDirtyFlags = 4;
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
        // Only slot 0 is observed; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onValueChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a new flow value and sets bit 0x1 so the next pass re-reads visibility.
     */
    private boolean onValueChanged(kotlinx.coroutines.flow.StateFlow ViewModelUiState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CreditCard3dSecureAuthenticationDialogViewModel ViewModel) {
        // Stores the view model and sets bit 0x2; its flow is fetched and registered only on the
        // next binding pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @NonNull android.view.View callbackArg_0 ) {
        // localize variables for thread safety
        // viewModel
        CreditCard3dSecureAuthenticationDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model turns the navigation click into a no-op; the single read into a local
        // keeps the null check and the call on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onNavigationClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so updates made during the pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CreditCard3dSecureAuthenticationDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.visibilityState
        kotlinx.coroutines.flow.StateFlow viewModelVisibilityState = null;
        // viewModel.visibilityState.value.visibility
        int viewModelVisibilityStateValueVisibility = 0;
        // viewModel.visibilityState.value
        CreditCard3dSecureAuthenticationDialogViewModel.UiState viewModelVisibilityStateValue = null;

        // Any of the state, view model or full-rebind bits re-reads the flow and its value.
        if ((dirtyFlags & 0x7L) != 0) {



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.visibilityState
                viewModelVisibilityState = viewModel.getUiState();
            }

            // Passing null when there is no view model removes the observation of any earlier
            // flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelVisibilityState);


            // With no view model or a null state, visibility stays 0, the value of View.VISIBLE,
            // so the web view is shown.
            if (viewModelVisibilityState != null) {
                // read viewModel.visibilityState.value
                viewModelVisibilityStateValue = (CreditCard3dSecureAuthenticationDialogViewModel.UiState) viewModelVisibilityState.getValue();
            }


            if (viewModelVisibilityStateValue != null) {
                // read viewModel.visibilityState.value.visibility
                viewModelVisibilityStateValueVisibility = viewModelVisibilityStateValue.getWebViewVisibility();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The toolbar listener is set once per full rebind; it resolves the view model at
            // click time, so a later setViewModel needs no re-wiring.
            this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied under the same mask as the read above, so the web view always gets the value
            // from this pass.
            this.webView.setVisibility(viewModelVisibilityStateValueVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; other ids return false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((CreditCard3dSecureAuthenticationDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
