/*
 * Base fragment for the news screen that performs dependency injection when attached and wraps its
 * context for Hilt. The first attach creates the context wrapper and the usesBaseContext flag,
 * then injects once through the lazily built FragmentComponentManager, casting this fragment to
 * AppInfoNewsFragment. getContext, the default ViewModel factory and the layout inflater all route
 * through the wrapper or through Hilt's factories.
 */
package app.appinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import jp.soldario.userapp.view.appinfo.AppInfoNewsFragment;

public abstract class AppInfoNewsFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public AppInfoNewsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        // When the host is an activity, this super call already dispatches to onAttach(Activity)
        // below. The guards in initializeContext and inject turn the repeated steps into no-ops.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


        // Rejects reattaching to a different activity because the wrapper, built once, would keep
        // the first one.
        preconditions.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    public ContextWrapper contextWrapper;
    public boolean usesBaseContext;

    private void initializeContext() {
        // The wrapper is built from the raw context of the first attach and is not rebuilt
        // afterwards.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null after detach unless usesBaseContext is true, in which case the stored
        // wrapper is still returned.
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

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field so that concurrent callers share a single
        // manager.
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

    public boolean injected = false;

    public void inject() {
        if (!injected) {
            // Marked first so that a second onAttach callback skips injection.
            injected = true;
            ((AppInfoNewsFragmentComponent) generatedComponent()).inject((AppInfoNewsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
