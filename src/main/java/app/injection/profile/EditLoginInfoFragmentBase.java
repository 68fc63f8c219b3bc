/*
 * Injects EditLoginInfoFragment when it attaches. It builds a wrapped context, obtains a component
 * from a lazily created component manager, casts it to EditLoginInfoFragmentInjector and injects
 * the fragment. getContext, the layout inflater and the view-model factory all go through that
 * wrapped context and component. Injection therefore runs in onAttach, before views or view models
 * exist.
 */
package app.injection.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import jp.soldario.userapp.view.profile.EditLoginInfoFragment;

public abstract class EditLoginInfoFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper componentContext;

    public boolean contextGuarded;

    /**
     * Volatile and written only under componentLock, so any thread that reads it as non-null also
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Raised before inject runs, so a second onAttach during the same attach skips injection.
     */
    public boolean injected = false;

    public EditLoginInfoFragmentBase() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper kept from an earlier attach must belong to this same activity. A fragment
        // retained across activity re-creation would fail this check.
        preconditions.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    /**
     * Creates the wrapper only once and reuses it afterwards; contextGuarded is read from the same
     * base context at that moment.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextGuarded = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and contextGuarded false, this returns null as a detached fragment
        // does. Otherwise it returns the cached wrapper.
        if (super.getContext() == null && !contextGuarded) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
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

    public void injectFragment() {
        if (!injected) {
            injected = true;
            EditLoginInfoFragmentInjector injector = (EditLoginInfoFragmentInjector) generatedComponent();
            EditLoginInfoFragment fragment = (EditLoginInfoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the clone get a context wrapping this fragment, so they can reach its
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

}
