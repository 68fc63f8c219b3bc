/*
 * Adds Hilt field injection to a bottom-sheet dialog fragment for VtsFilterDialogFragment.
 * Attaching wraps the host context in a fragment-bound wrapper and then injects once. Injection
 * goes through the generated component of a lazily built FragmentComponentManager, cast to
 * VtsFilterDialogFragmentInjector. getContext returns that wrapper, and onGetLayoutInflater clones
 * the inflater onto a similar one, so the dialog's views and lookups resolve through this
 * fragment's component. ViewModel creation goes through Hilt's fragment factory layered over the
 * default one.
 */
package app.vts.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.vts.dialog.VtsFilterDialogFragment;

public abstract class BaseDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Created lazily by ensureContext and kept for the fragment's lifetime; null before the first
     * attach.
     */
    public ContextWrapper componentContext;

    /**
     * Holds the get-context-fix flag check; when true, getContext still hands back the wrapper
     * once the host context is null.
     */
    public boolean hasBaseContext;

    /**
     * Volatile so the double-checked lock in getComponentManager sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) also runs the Activity overload when an activity hosts the
        // dialog, so both steps must tolerate a second call.
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment holding a wrapper for one activity may not be attached to a different
        // activity; checkState throws in that case.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Mirrors the base Fragment by returning null without a host, unless the flag keeps the
        // wrapper available.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the cloned inflater lets the bottom sheet's views resolve dependencies
        // from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The locked recheck keeps concurrent callers from each building a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so later attaches skip injection.
            injected = true;
            ((VtsFilterDialogFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
