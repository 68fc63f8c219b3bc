/*
 * Injects EditUserInfoFragment during attach. The first attach wraps the host context, and a
 * lazily built component manager supplies the component. That component is cast to
 * EditUserInfoFragmentInjector and fills the fragment exactly once. The wrapped context then
 * serves getContext and layout inflation, and the component also backs the default view-model
 * factory.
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
import jp.soldario.userapp.view.profile.EditUserInfoFragment;

public abstract class EditUserInfoFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextGuarded;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully
     * constructed manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against double injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    public EditUserInfoFragmentBase() {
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
        // If a wrapper already exists, it must point at this activity. Re-attaching the fragment
        // to another activity breaks this rule.
        preconditions.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    private void ensureComponentContext() {
        // Lazily builds the wrapper; contextGuarded is set from the base context at the same
        // moment.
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
        // Returns null only when the fragment has no host context and contextGuarded is false. In
        // every other case it returns the lazily built wrapper.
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
        // Unlocked first read for speed; the locked re-read ensures only one manager is ever
        // stored.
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
            // Fails with ClassCastException if the component does not implement
            // EditUserInfoFragmentInjector.
            EditUserInfoFragmentInjector injector = (EditUserInfoFragmentInjector) generatedComponent();
            EditUserInfoFragment fragment = (EditUserInfoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapping this fragment, so inflated views resolve
        // fragment-level dependencies.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
