/*
 * Hilt base class for AddCABCardFragment that supplies a context wrapper, a lazily built component
 * and one-time member injection. On attach, initializeContext creates the wrapper once. Then
 * injectIfNeeded casts the generated component to AddCABCardFragmentInjector and injects this
 * fragment, so the concrete instance must be an AddCABCardFragment. getContext, the layout
 * inflater and the default view-model factory all go through the wrapper or Hilt's factories, so
 * views and view models see this fragment's component.
 */
package app.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.payment.AddCABCardFragment;

import fragment.flags.ActivityStateCheck;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAddCABCardFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching again to a different activity fails here, because the kept wrapper was built
        // for the first context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    public HiltAddCABCardFragment(int layoutResId) {
        super(layoutResId);
    }

    private void initializeContext() {
        // The wrapper and the flag are set only once, and later attaches keep the first values.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = ActivityStateCheck.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, or whenever the base context is null and the flag is off, this returns
        // null instead of the kept wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field builds at most one manager even when
        // threads race on the first call.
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

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach or a re-entrant call skips
            // injection.
            injected = true;
            ((AddCABCardFragmentInjector) generatedComponent()).inject((AddCABCardFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this inflater get a context wrapped for this fragment, tying them to
        // its component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
