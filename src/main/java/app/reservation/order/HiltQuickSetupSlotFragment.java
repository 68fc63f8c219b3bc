/*
 * Base bottom-sheet dialog for the quick-setup slot picker that connects the fragment to a
 * dependency-injection component. On attach it builds one context wrapper, then injects through
 * QuickSetupSlotInjector, guarded by a flag so this happens at most once. obtainComponentManager
 * creates the FragmentComponentManager lazily under componentManagerLock. The wrapped context is
 * what getContext returns and what onGetLayoutInflater clones into. View models are supplied by
 * the injecting factory.
 */
package app.reservation.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotDialogFragment;

public abstract class HiltQuickSetupSlotFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Kept from the first attach onward. onAttach(Activity) compares its activity with this
     * wrapper's to reject a different host.
     */
    public ContextWrapper componentContext;

    /**
     * Captured with the wrapper. When true, getContext returns the wrapper even when the base
     * context is null.
     */
    public boolean disableGetContextFix;

    /**
     * volatile so that a thread passing the unlocked check in obtainComponentManager sees a
     * completely built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector call, so a second attach, such as the base onAttach(Context)
     * calling onAttach(Activity), does not inject twice.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes when no wrapper exists yet. Otherwise the wrapper's activity must be
        // this same activity, or checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment has no base context, so null is returned instead of a wrapper
        // pointing at the old host, unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager obtainComponentManager() {
        if (this.componentManager == null) {
            // The lock plus a second null check ensure only one manager is ever assigned, even if
            // threads race here.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into the wrapped context so views inflated for this dialog see the
        // component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((QuickSetupSlotInjector) generatedComponent()).injectQuickSetupSlot((ReserveOrderQuickSetupSlotDialogFragment) UnsafeCasts.unsafeCast(this));
    }
}
