/*
 * Hilt base for ExternalServiceLinkMirairoFragment. It keeps one wrapped context, creates the
 * fragment's component lazily and injects the concrete fragment on attach. The onAttach overloads
 * both call initContext and then inject. getContext and onGetLayoutInflater return wrapped
 * contexts, and view models are created through Hilt's factory. A once-only injected flag and a
 * lock-guarded component manager mean repeated attaches do no extra work.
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

import jp.soldario.userapp.view.external_link.ExternalServiceLinkMirairoFragment;

public abstract class ExternalServiceLinkMirairoFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile because getComponentManager reads it before taking componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * If the Hilt flag is true, getContext returns the wrapper even after the framework context
     * has become null.
     */
    public boolean isHiltContext;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ExternalServiceLinkMirairoFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // The wrapper is created only on the first call, so it stays bound to the first host
            // context.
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
        // Gives null when there is no framework context and the flag is off, for example before
        // attach. In any other case it returns the wrapper, building it first if absent.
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

    /**
     * Invoked once per fragment from the locked section of getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Setting the flag first stops a second onAttach from injecting twice. The explicit
            // cast throws unless this is an ExternalServiceLinkMirairoFragment.
            this.injected = true;
            ((ExternalServiceLinkMirairoFragmentInjector) generatedComponent()).inject((ExternalServiceLinkMirairoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null wrapper on first attach lets it pass; a second attach whose wrapper resolves to
        // another activity fails here.
        preconditions.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a Hilt wrapper gives inflated views this fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
