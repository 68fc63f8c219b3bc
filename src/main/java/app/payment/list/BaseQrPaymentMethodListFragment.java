/*
 * Hilt injection base for QrPaymentMethodListFragment. When attached, it wraps the host context in
 * a component context and injects the fragment through the generated component, at most once. The
 * component manager is created lazily under componentLock. getContext, the layout inflater and the
 * default ViewModel factory all go through Hilt, so later lookups use the component context.
 */
package app.payment.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import jp.soldario.userapp.view.qr.QrPaymentMethodListFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseQrPaymentMethodListFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Created on the first attach by ensureContext and kept; checked against the new activity
     * whenever onAttach(Activity) runs again.
     */
    public ContextWrapper componentContext;
    /**
     * Stored alongside the wrapper in ensureContext, so a true value implies the wrapper already
     * exists.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so the unsynchronized null check in getComponentManager reads a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseQrPaymentMethodListFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the fix active (flag false), a detached fragment reports null; with it disabled,
        // the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Setting the flag first means a second onAttach, or an exception in inject, never repeats
        // injection; the cast relies on the component implementing
        // QrPaymentMethodListFragmentInjector.
        this.injected = true;
        ((QrPaymentMethodListFragmentInjector) generatedComponent()).inject((QrPaymentMethodListFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Skips the check on the first attach, when no wrapper exists; a later attach to another
        // activity throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper context, so views inflated here see that
        // context instead of the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }
}
