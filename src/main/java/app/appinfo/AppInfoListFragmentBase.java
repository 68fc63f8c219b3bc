/*
 * Fragment base that injects its dependencies on attach and exposes a Hilt context wrapper in
 * place of the host context. Both onAttach overloads build the wrapper once and then inject once
 * through the lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out
 * that wrapper, so lookups and inflated views see the wrapped context.
 */
package app.appinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import jp.soldario.userapp.view.appinfo.AppInfoListFragment;

public abstract class AppInfoListFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public AppInfoListFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper contextWrapper;

    /**
     * Set from the base context when the wrapper is made. When true, getContext keeps returning
     * the wrapper after the fragment is detached.
     */
    public boolean usesBaseContext;

    @Override
    public void onAttach(Context context) {
        // When the host is an activity, the superclass's onAttach(Context) calls
        // onAttach(Activity), so the override below usually runs first. The next two calls then
        // find the wrapper and the injected flag already set and do nothing.
        super.onAttach(context);

        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        // A second attach must resolve to the same activity as the existing wrapper; otherwise the
        // check fails, because the cached wrapper would still point at the old activity.
        preconditions.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and usesBaseContext is false, null is returned, as a plain
        // Fragment would return.
        if (super.getContext() == null && !usesBaseContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            ((AppInfoListFragmentComponent) generatedComponent()).inject(((AppInfoListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper so that views inflated for this fragment receive
        // the Hilt-wrapped context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
