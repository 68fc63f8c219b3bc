/*
 * Base class that performs dependency injection for RideHistoryReceiptFragment. On attach it lets
 * Fragment set the host, wraps that context once, checks that the activity matches any earlier
 * attach, and injects once through a fragment component built on first use. The wrapper backs
 * getContext and the cloned layout inflater, and view model creation goes through Hilt's default
 * fragment factory.
 */
package app.hilt.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.history.RideHistoryReceiptFragment;

public abstract class HiltRideHistoryReceiptFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set once and kept across detach, so it doubles as the record of the first activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * False until the first attach, so an unattached fragment reports no context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltRideHistoryReceiptFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Does nothing once the wrapper exists; must come after super.onAttach so super.getContext()
     * is not null.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached, null unless the flag is true, in which case the earlier wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the volatile field makes the finished manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable factory for the manager; componentManager calls it at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach has no wrapper and passes; a re-attach must resolve to this same
        // activity.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Runs last, once the context wrapper exists and the activity check has passed.
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // May repeat onAttach(Activity), which androidx's onAttach(Context) calls when an activity
        // hosts the fragment; the wrapper and injected guards make the repeat a no-op.
        injectFragment();
    }

    public void injectFragment() {
        // Marked before injecting, so a second call or a thrown injection never injects again.
        if (!this.injected) {
            this.injected = true;
            ((RideHistoryReceiptFragmentInjector) generatedComponent()).injectRideHistoryReceiptFragment((RideHistoryReceiptFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
