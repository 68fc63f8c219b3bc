/*
 * Gives AirportFlatRateDestinationOutOfAreaInfoDialogFragment Hilt injection. Each onAttach
 * overload first creates a wrapper around the host context, then injects once through the
 * component from componentManager, cast to OutOfAreaInfoDialogInjector. getContext and
 * onGetLayoutInflater return or use that wrapper, so everything the fragment looks up or inflates
 * sees its component. A single FragmentComponentManager is created lazily, guarded by
 * componentLock.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import fragment.flags.ActivityStateCheck;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationOutOfAreaInfoDialogFragment;

public abstract class OutOfAreaInfoDialogFragmentBase extends DialogFragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Attaching the same instance to another activity would leave the wrapper bound to the
        // previous one, so that case is rejected with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNecessary();
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // If this flag is true, getContext still returns the wrapper once super.getContext()
            // is null; if it is false, getContext returns null then.
            contextChecked = ActivityStateCheck.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        // Builds the wrapper lazily when getContext is called before either onAttach path has
        // created it.
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt create view models for this fragment, falling back to the fragment's own
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        // Overridable hook, called at most once per instance because of the recheck under the lock
        // in componentManager.
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment, so they resolve the
        // fragment's component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNecessary() {
        if (!injected) {
            // Both onAttach overloads run during one attach, since Fragment.onAttach(Context)
            // calls the Activity overload; setting the flag first prevents a second injection.
            injected = true;
            ((OutOfAreaInfoDialogInjector) generatedComponent()).injectFragment((AirportFlatRateDestinationOutOfAreaInfoDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection so the component sees the wrapped context.
        ensureContext();
        injectIfNecessary();
    }
}
