/*
 * Injects UnregisterFragment when it attaches. The first attach builds a context wrapper. The
 * component manager is created lazily under a lock. The component is cast to
 * UnregisterFragmentInjector and injects the fragment once, guarded by injected. That wrapper and
 * component then back getContext, the layout inflater and the default view-model factory.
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
import jp.soldario.userapp.view.profile.UnregisterFragment;

public abstract class UnregisterFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextGuarded;
    /**
     * Volatile so the double-checked creation below is seen fully built by every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads fire during one attach.
     */
    public boolean injected = false;

    public UnregisterFragmentBase() {
        super();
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
        // An existing wrapper must belong to this activity, so a fragment retained across
        // activities is rejected.
        preconditions.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    private void ensureComponentContext() {
        // Wrapper created once; contextGuarded is recorded from the same base context.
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
        // Without a host context and with contextGuarded false, the result is null; otherwise it
        // is the cached wrapper.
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
        // The locked second check ensures a single manager even when two threads race here.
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
            // The cast succeeds only if the component implements UnregisterFragmentInjector.
            UnregisterFragmentInjector injector = (UnregisterFragmentInjector) generatedComponent();
            UnregisterFragment fragment = (UnregisterFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps this fragment, letting inflated views reach its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
