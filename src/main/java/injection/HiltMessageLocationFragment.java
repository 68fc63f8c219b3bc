/*
 * Base fragment that injects MessageEnterLocationFragment through Hilt. On attach it wraps the
 * attached context once with FragmentComponentManager.createContextWrapper, and getContext and the
 * layout inflater hand that wrapper out. It then injects once through the component of a lazily
 * created FragmentComponentManager, cast to MessageLocationFragmentInjector. The two onAttach
 * overloads may both run for one attach, so every step is guarded to do its work only the first
 * time.
 */
package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.message.MessageEnterLocationFragment;

public abstract class HiltMessageLocationFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Wrapper around the first attached context; once set it is kept, and getContext returns it.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix at the moment the wrapper is created and never changed
     * afterwards.
     */
    public boolean disableGetContext;
    /**
     * Created on first use under componentLock; volatile so the unlocked read sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection, so the second onAttach overload, or a later re-attach, does not inject
     * again.
     */
    public boolean injected = false;

    public HiltMessageLocationFragment(int contentLayoutId) {
        // The layout id goes to Fragment, which inflates it as this fragment's view.
        super(contentLayoutId);
    }

    @Override
    public void onAttach(final Context context) {
        // Both onAttach overloads run the same two steps; the null check in initComponentContext
        // and the injected flag make whichever runs second do nothing.
        super.onAttach(context);
        initComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // On a later attach the wrapper from the first attach is kept, so the activity it leads to
        // must be the new activity; checkState rejects a mismatch with the message given.
        preconditions.Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectIfNecessary();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() for the raw attached context, because the overridden
            // getContext calls back into this method.
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when not attached, unless dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled reported getContext should keep working
        // then.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // After the null case, the caller gets the component wrapper built here on demand, not the
        // raw attached context.
        initComponentContext();
        return componentContext;
    }

    /**
     * Overridable hook that getComponentManager calls at most once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // DefaultViewModelFactories.getFragmentFactory receives the Fragment's default factory and
        // its result is used in its place.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check, made while holding the lock, keeps a racing thread from
                // building a second manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // The generated component must implement MessageLocationFragmentInjector, or this cast
            // throws ClassCastException.
            MessageLocationFragmentInjector injector = (MessageLocationFragmentInjector) generatedComponent();
            MessageEnterLocationFragment unsafeFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectLocationFragment(unsafeFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context from FragmentComponentManager.createContextWrapper so inflated views see this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
