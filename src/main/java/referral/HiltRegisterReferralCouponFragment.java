/*
 * Hilt base for RegisterFriendReferralCouponFragment. Attaching creates a context wrapper once,
 * lazily builds a FragmentComponentManager, and injects the fragment a single time through
 * RegisterCouponInjector. After that, getContext, onGetLayoutInflater and the default ViewModel
 * factory all return component-aware objects. The state shared across calls is the cached wrapper,
 * the manager guarded by componentLock, and the injectStarted flag.
 */
package referral;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.friend_referral.RegisterFriendReferralCouponFragment;

import fragment.flags.ActivityStateCheck;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltRegisterReferralCouponFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Stores the ActivityStateCheck.isFragmentGetContextFixDisabled result for the first attached
     * context. Despite its name, getContext reads it and it does not record injection.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so repeated onAttach calls, including both overloads within one
     * attach, inject at most once.
     */
    public boolean injectStarted = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching passes only if the activity behind the cached wrapper is the same instance
        // as the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    public HiltRegisterReferralCouponFragment(int i) {
        super(i);
    }

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = ActivityStateCheck.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile read skips synchronization once the manager is set,
        // and the inner recheck prevents two threads from creating separate managers.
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
        // The component is cast to RegisterCouponInjector and this fragment to
        // RegisterFriendReferralCouponFragment, so the concrete subclass must be that fragment.
        if (!this.injectStarted) {
            this.injectStarted = true;
            ((RegisterCouponInjector) generatedComponent()).injectRegisterCouponFragment((RegisterFriendReferralCouponFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context wrapper bound to this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
