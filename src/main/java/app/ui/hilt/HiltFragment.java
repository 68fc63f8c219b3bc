/*
 * Base fragment that wires dependency injection into a fragment. On attach it wraps the host
 * context in a component context, then injects once through the generated component. The component
 * manager is built lazily and only once, even across threads. Layout inflation and view model
 * creation are routed through the same component. Injection casts the generated component to
 * NormalBeforeOrderFragmentInjector and casts this fragment to NormalBeforeOrderFragment, so a
 * subclass that is not that fragment fails the cast.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapped context, created on first need and then reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * Records whether the context-fix flag is disabled; this decides what getContext returns once
     * the fragment is detached.
     */
    public boolean componentContextChecked;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFragment(int layoutId) {
        super(layoutId);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built only while it is still null, so later attaches reuse the first
            // wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null when there is no base context and the fix flag is not disabled; otherwise
        // it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.componentContextChecked) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so that view models can be created through the
        // component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: it locks only when the manager is still missing, and checks again
     * inside the lock so only one manager is built.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a component wrapper, so views inflated for this fragment see
        // the component context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching to a different activity fails this state check, because the existing
        // wrapper is bound to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    /**
     * Both onAttach overloads call this method; the flag makes injection run only on the first
     * call.
     */
    public void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((NormalBeforeOrderFragmentInjector) generatedComponent()).inject((NormalBeforeOrderFragment) UnsafeCasts.unsafeCast(this));
    }
}
