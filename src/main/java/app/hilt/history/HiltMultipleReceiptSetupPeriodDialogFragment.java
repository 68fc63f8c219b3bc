/*
 * On attach, the fragment wraps its host context in a Hilt component context, then casts the
 * generated component to the injector interface and injects itself. The component manager is
 * created lazily and shared through the volatile field and its lock, so every generatedComponent
 * call reads one manager. getContext and onGetLayoutInflater both hand out wrapped contexts, so
 * lookups and views made from this fragment resolve through the component. View models are created
 * through Hilt's fragment factory.
 */
package app.hilt.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.history.dialog.MultipleReceiptSetupPeriodDialogFragment;

/**
 * Hilt base for the multiple-receipts period dialog (a bottom sheet), in the shape of
 * HiltQuickSetupSlotFragment: wraps the context, builds the component once and injects on attach.
 */
public abstract class HiltMultipleReceiptSetupPeriodDialogFragment extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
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
        // The activity behind an already-built wrapper must be the one now attaching; a fragment
        // reattached to a different activity fails here rather than keep a wrapper bound to the
        // old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    private void initializeComponentContext() {
        // The wrapper is built only once, and later calls, including those from getContext, reuse
        // it; the fix flag is read from the same host context at that moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and null is returned instead of the old
        // wrapper; only when the fix is disabled is the wrapper still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a wrapper around the inflater's context, so they
        // see the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectFragment() {
        // Both onAttach overloads can run, so the flag keeps injection to a single pass.
        if (!this.injected) {
            // The flag is set before the inject call, so a second onAttach does not inject again
            // even if this call has not returned.
            this.injected = true;
            ((MultipleReceiptSetupPeriodDialogFragmentInjector) generatedComponent())
                    .injectMultipleReceiptSetupPeriodDialogFragment((MultipleReceiptSetupPeriodDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
