/*
 * Hilt base for ExternalServiceLinkConcurSettingsFragment: it wraps the host context, creates the
 * fragment's dependency component on demand and injects the concrete fragment when it attaches.
 * Either onAttach overload builds the context wrapper first and then injects. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and view-model creation goes through Hilt's
 * factory. The injected flag and the locked component manager stop repeated attach calls from
 * doing the work twice.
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

import jp.soldario.userapp.view.external_link.ExternalServiceLinkConcurSettingsFragment;

public abstract class ExternalServiceLinkConcurSettingsFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a manager published under componentManagerLock is visible to readers that
     * skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the framework context has
     * become null.
     */
    public boolean isHiltContext;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public ExternalServiceLinkConcurSettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // Only the first call builds the wrapper, so it stays tied to the first host.
        // onAttach(Activity) relies on this when it checks the activity.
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
        // Returns null when the framework has no context and the flag is off, as before the first
        // attach. Otherwise it builds the wrapper if needed and returns it.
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
            // The flag is set before the call, so a second onAttach does not inject again. This
            // object must be an ExternalServiceLinkConcurSettingsFragment, or the cast throws.
            this.injected = true;
            ((ExternalServiceLinkConcurSettingsFragmentInjector) generatedComponent()).inject((ExternalServiceLinkConcurSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet. A later attach whose wrapper
        // resolves to a different activity throws.
        preconditions.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Runs the same steps as the Activity overload but without the activity check. The two
        // guards make it harmless if both overloads run.
        super.onAttach(context);
        initContext();
        inject();
    }
}
