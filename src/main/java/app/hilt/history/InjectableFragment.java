/*
 * Base fragment that runs Hilt member injection for UsageHistoriesFragment. Both onAttach
 * overloads build a context wrapper once, then inject once through the lazily created component.
 * getContext returns that wrapper, and onGetLayoutInflater clones the host inflater with a
 * wrapper, so views and callers see the Hilt context rather than the raw host context.
 */
package app.hilt.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import jp.soldario.userapp.view.history.UsageHistoriesFragment;

public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built once, from the first attached context. It is kept for the fragment's lifetime and
     * never rebuilt.
     */
    public ContextWrapper baseContext;

    /**
     * Read from a Hilt flag when the wrapper is built. When false, getContext returns null while
     * detached. When true, getContext returns the stored wrapper even after detach.
     */
    public boolean disableGetContext;
    /**
     * Set before the injector call, so inject's body runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before injection. Both steps are guarded, so repeated attach calls
        // redo neither.
        initializeContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity than the one the kept wrapper was built from,
        // since that wrapper is never replaced.
        preconditions.Preconditions.checkState(
                baseContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }


    public InjectableFragment(int layout) {
        super(layout);
    }

    // Creates the context wrapper once the base context is available.
    private void initializeContext() {
        if (baseContext == null) {
            // This must call super.getContext(): the overridden getContext calls
            // initializeContext, so calling it here would recurse.
            baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager for this Fragment, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // The check is repeated under componentLock, so two threads that both saw null still
        // create only one manager. volatile publishes the result.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager for this Fragment.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Member injection to injectUsageHistoriesFragment
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((UsageHistoriesFragmentInjector) generatedComponent()).injectUsageHistoriesFragment((UsageHistoriesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Views inflated by this fragment get the context from FragmentComponentManager.createContextWrapper instead of the host inflater's
     * context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, so the host's own inflater keeps its original
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
