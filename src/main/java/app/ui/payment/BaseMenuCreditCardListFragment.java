/*
 * Provides Hilt injection for a fragment. The first attach wraps the host context and calls
 * inject. inject builds or reuses a single FragmentComponentManager, casts its component to
 * MenuCreditCardListInjector and passes this object as a MenuCreditCardListFragment. getContext,
 * ensureContext and the onAttach(Activity) check all use the shared wrapper. The injected flag
 * limits member injection to one pass per instance.
 */
package app.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import jp.soldario.userapp.view.payment.MenuCreditCardListFragment;

public abstract class BaseMenuCreditCardListFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Made lazily by ensureContext. The onAttach(Activity) check uses it to see the first
     * activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured once with the wrapper. When true, getContext returns the wrapper even without a
     * host.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile to pair with the double-checked locking in getComponentManager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Lets both attach overloads call inject with one effective injection.
     */
    public boolean injected = false;

    /**
     * Passed to Fragment, which inflates this layout as the default view.
     */
    public BaseMenuCreditCardListFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Context context) {
        // Attach the parent first so ensureContext has a context to wrap.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // Passes while no wrapper exists, or while the wrapper still points to this activity. A
        // new activity fails it.
        preconditions.Preconditions.checkState(wrappedActivity == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private void ensureContext() {
        // Wrapper and flag are set once; later calls skip this block.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: detached and flag false gives null; detached and flag true gives the previously
        // built wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The standard factory is wrapped by Hilt for this fragment's view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); 
    }

    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // The outer check avoids locking after setup; the inner one keeps racing threads from
        // building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * getComponentManager calls this under its lock.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    // Member injection runs only once per instance.
    public void inject() {
        if (!injected) {
            // Marking before injecting keeps reentrant calls out. A failed injection is not
            // retried, because the flag is already true.
            injected = true;
            ((MenuCreditCardListInjector) generatedComponent()).inject((MenuCreditCardListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)); 
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that wraps the inflater's context together with this
        // fragment.
        return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
}
