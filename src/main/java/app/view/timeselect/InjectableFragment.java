/*
 * Base fragment that builds a component-aware context wrapper and injects the concrete
 * ReserveBeforeOrderTimeSelectFragment when attached. Both onAttach overloads first build the
 * wrapper and then inject, and injection runs at most once. getContext and the layout inflater
 * hand out the wrapped context instead of the plain host context. The component manager is created
 * lazily under a lock. Subclasses pass their layout resource id through the constructor.
 */
package app.view.timeselect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    /**
     * Set from the getContext-fix flag; when true, getContext still returns the wrapper after
     * detach, when super.getContext() is null.
     */
    public boolean injected;
    /**
     * Guards inject so member injection runs at most once per instance, even if both onAttach
     * overloads run.
     */
    public boolean isInjected;

    public InjectableFragment(int i) {
        super(i);
        this.lock = new Object();
        this.isInjected = false;
    }

    private void initializeInjection() {
        // The wrapper is built only once and later calls keep the first one, which is why
        // onAttach(Activity) checks that a reattach uses the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, so null is returned; after detach the same
        // happens unless the injected flag is set.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeInjection();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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

    public void inject() {
        // The flag is set before injecting, so a reentrant call does nothing. The cast requires
        // this instance to be a ReserveBeforeOrderTimeSelectFragment and otherwise fails with
        // ClassCastException.
        if (!this.isInjected) {
            this.isInjected = true;
            ((TimeSelectFragmentInjector) generatedComponent()).injectFragment((ReserveBeforeOrderTimeSelectFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeInjection();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Refuses a second attach to a different activity, because the wrapper made at the first
        // attach would still point at the old one.
        preconditions.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjection();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapper, so views inflated for this fragment get the
        // component-aware context too.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
