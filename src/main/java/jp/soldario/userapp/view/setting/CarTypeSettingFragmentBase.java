/*
 * Connects CarTypeSettingFragment to its Hilt fragment component. Both attach callbacks run the
 * same two steps in order: they keep one context wrapper, then inject through the component. A
 * null check and the injected flag make any repeat of these steps do nothing. The component
 * manager is built on first need and then shared. getContext, the layout inflater and the default
 * view model factory all hand out Hilt-backed objects instead of the plain host ones.
 */
package jp.soldario.userapp.view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for CarTypeSettingFragment, in the shape of the other fragments' Hilt bases: wraps the context, injects once on attach
 * (through CarTypeSettingFragmentInjector), and routes view models through the component's factory.
 */
public abstract class CarTypeSettingFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Made once, on the first attach, and kept after detach. getContext and the check in
     * onAttach(Activity) both read it.
     */
    public ContextWrapper componentContext;

    /**
     * Read only when the wrapper is made. When true, getContext keeps returning the wrapper after
     * the fragment detaches.
     */
    public boolean contextGuarded;

    /**
     * Volatile, so a thread that skips the lock in getComponentManager still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so only the first attach injects.
     */
    public boolean injected = false;

    public CarTypeSettingFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) also calls the Activity overload when the host is
        // an activity, so these steps can run twice in one attach; the second run adds nothing.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because the wrapper is still null. A later attach to another
        // activity fails, because findActivity on the kept wrapper yields the earlier activity.
        preconditions.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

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
        // After detach, super.getContext() is null. If contextGuarded is false, the result is
        // null; if it is true, the wrapper kept from the attach is returned.
        if (super.getContext() == null && !contextGuarded) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one. The viewModels() call in CarTypeSettingFragment
        // takes its CarTypeSettingViewModel through this factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The lock is taken only while the manager is missing. The second null check stops two
            // threads that both saw null from building two managers.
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
            // The component is cast to the injector interface and this object to the subclass; any
            // subclass other than CarTypeSettingFragment fails the second cast.
            CarTypeSettingFragmentInjector injector = (CarTypeSettingFragmentInjector) generatedComponent();
            CarTypeSettingFragment fragment = (CarTypeSettingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the host inflater's settings, but views inflated for this fragment get a
        // wrapper tied to it as their context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

}
