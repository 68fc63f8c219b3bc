/*
 * Adds Hilt field injection to a plain Fragment for SelectCountryCodeFragment. On attach it wraps
 * the host context in a wrapper tied to this fragment, then injects once through the generated
 * component. That component is reached through a lazily built FragmentComponentManager and cast to
 * SelectCountryCodeFragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so lookups and inflated views resolve through this fragment's component. The default ViewModel
 * factory is routed through Hilt's fragment factory, and both attach paths set up the context
 * before injecting.
 */
package app.intro.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.intro.SelectCountryCodeFragment;

public abstract class BaseCountryCodeFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built once by ensureContext from the host context; stays null until the first attach, or the
     * first getContext call made while a host exists.
     */
    public ContextWrapper componentContext;

    /**
     * Holds the result of the get-context-fix flag check; when true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean hasBaseContext;

    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) calls the Activity overload when the host is an activity, so
        // these two steps may already have run; both skip work they have done before.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, the new activity must be the one it wraps, so reattaching to a
        // different activity fails here.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // returns the wrapper, building it now if it is still missing.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so repeated attaches inject at most once.
            injected = true;
            ((SelectCountryCodeFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper of itself, so views inflated for this fragment see
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
