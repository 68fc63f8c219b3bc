/*
 * Hilt base for ExternalServiceLinkMoneyforwardSettingsFragment: it wraps the host context,
 * creates the dependency component once on demand and injects the concrete fragment during attach.
 * Each onAttach overload first builds the wrapper and then injects. getContext and
 * onGetLayoutInflater supply wrapped contexts, and the default view-model factory is obtained from
 * Hilt. The injected flag and the double-checked componentManager make a second attach call a
 * no-op for injection.
 */
package externallink;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.external_link.ExternalServiceLinkMoneyforwardSettingsFragment;

public abstract class ExternalServiceLinkMoneyforwardSettingsFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the value written inside componentManagerLock is seen by unlocked reads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Captured from a Hilt flag. When true, getContext returns the wrapper even once the framework
     * context is null.
     */
    public boolean isHiltContext;
    /**
     * Both onAttach overloads call inject, and this flag lets only the first of them do it.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ExternalServiceLinkMoneyforwardSettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // Only the first call creates the wrapper, and it is never replaced, so it always wraps
        // the first host.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null when the framework context is absent and the flag is off. Otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Double-checked locking so the component manager is created only once.
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    public void inject() {
        if (!this.injected) {
            // The flag is flipped before injecting, so repeat calls skip it. The instance must be
            // an ExternalServiceLinkMoneyforwardSettingsFragment for the cast to succeed.
            this.injected = true;
            ((ExternalServiceLinkMoneyforwardSettingsFragmentInjector) generatedComponent()).inject((ExternalServiceLinkMoneyforwardSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, and throws when the fragment is
        // attached to a different activity than its wrapper.
        preconditions.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a Hilt-wrapped context built around this inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
