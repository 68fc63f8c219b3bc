/*
 * Hilt base for ExternalServiceLinkFragment that supplies a wrapped context, creates the fragment
 * component lazily and performs injection once the fragment attaches. Both onAttach overloads run
 * initContext before inject. getContext, onGetLayoutInflater and the default view-model factory
 * all route through Hilt. The injected flag and the double-checked component manager keep repeated
 * attach calls cheap.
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

import jp.soldario.userapp.view.external_link.ExternalServiceLinkFragment;

public abstract class ExternalServiceLinkFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Read without the lock on the fast path in getComponentManager, hence volatile.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Hilt flag captured with the wrapper; when true, getContext returns the wrapper even with no
     * framework context.
     */
    public boolean isHiltContext;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ExternalServiceLinkFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // Skipped once a wrapper exists, so the wrapper always reflects the first host context
            // seen.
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
        // Null only while the framework has no context and the flag is off. Otherwise the wrapper
        // is created if missing and returned.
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
     * Called at most once per fragment, under the lock in getComponentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Marked before injecting, so the second onAttach overload skips it. The cast requires
            // this instance to be an ExternalServiceLinkFragment.
            this.injected = true;
            ((ExternalServiceLinkFragmentInjector) generatedComponent()).inject((ExternalServiceLinkFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on first attach, when the wrapper is null, and fails if the fragment is
        // attached to another activity later.
        preconditions.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper so that the views it inflates get this
        // fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
