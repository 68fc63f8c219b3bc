/*
 * Gives a fragment Hilt member injection. On attach it wraps the host context in a component-aware
 * ContextWrapper, then injects once through the generated component cast to
 * AlertBarFragmentInjector. getContext returns this wrapper instead of the raw context.
 * onGetLayoutInflater clones the inflater with a wrapper so inflated views can reach the
 * fragment's component. Both onAttach overloads run the same set-up steps, and the Activity
 * overload also checks that a repeated attach uses the same activity.
 */
package app.ride.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings("unchecked")
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once on first attach or getContext call, then reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * Holds whether FragmentGetContextFix is disabled; when true, getContext keeps returning the
     * wrapper even after the fragment is detached.
     */
    public boolean componentReady;
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    public HiltBaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public @Nullable Context getContext() {
        // Detached with the fix enabled (super context null, componentReady false) gives null; in
        // any other case the wrapper is returned, created on demand.
        if (super.getContext() == null && !componentReady) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A second attach is allowed only if the stored wrapper resolves to the same activity;
        // otherwise an IllegalStateException is thrown.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both steps are no-ops on repeat, so running both onAttach overloads in one attach
        // injects once.
        initComponentContext();
        inject();
    }

    @Override
    public @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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

    /**
     * The flag is set first, so only the first call injects.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            AlertBarFragmentInjector injector = ((AlertBarFragmentInjector) generatedComponent());
            injector.injectAlertBarFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public @NonNull LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component wrapper around the inflater, so views inflated by this
        // fragment see the fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
