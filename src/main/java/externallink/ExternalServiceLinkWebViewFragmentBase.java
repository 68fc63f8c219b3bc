/*
 * Hilt base for ExternalServiceLinkWebViewFragment. It keeps a single wrapped context, creates the
 * fragment's component lazily and injects the concrete fragment once it attaches. Both onAttach
 * overloads run initContext and then inject. getContext and onGetLayoutInflater expose wrapped
 * contexts, and view models come from Hilt's factory. The once-only injected flag and the
 * lock-guarded component manager stop repeated attaches from redoing work.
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

import jp.soldario.userapp.view.external_link.ExternalServiceLinkWebViewFragment;

public abstract class ExternalServiceLinkWebViewFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile because the fast path of getComponentManager reads it without holding
     * componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set with the wrapper from a Hilt flag. When true, getContext still returns the wrapper if
     * the framework context is null.
     */
    public boolean isHiltContext;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ExternalServiceLinkWebViewFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // A wrapper is built only once and then kept, so it remains tied to the first host
        // context.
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
        // Before attach, or whenever the framework context is null with the flag off, this returns
        // null. Otherwise it returns the wrapper, creating it first if needed.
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
     * Reached once per fragment, inside the locked block of getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Marked first so the second onAttach overload does not inject again. The cast throws
            // unless this is an ExternalServiceLinkWebViewFragment.
            this.injected = true;
            ((ExternalServiceLinkWebViewFragmentInjector) generatedComponent()).inject((ExternalServiceLinkWebViewFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes with a null wrapper. Attaching the same instance to another
        // activity fails this check.
        preconditions.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries a Hilt wrapper, so views it inflates see this fragment's
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
