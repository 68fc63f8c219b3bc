/*
 * Ties the fragment to Hilt's fragment component. On attach it builds a context wrapper once and
 * injects once through RideHistoryRatingReviewDialogFragmentInjector, taken from the lazily
 * created component manager. After that, getContext, layout inflation and the default view model
 * factory all go through that component. The component manager is built under a double-checked
 * lock.
 */
package jp.soldario.userapp.view.history.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import preconditions.Preconditions;

/**
 * Hilt base for RideHistoryRatingReviewDialogFragment, in the shape of the other bottom sheets' Hilt bases
 * (app.vts.injection.BaseDialogFragment): wraps the context, injects once on attach (through
 * RideHistoryRatingReviewDialogFragmentInjector), and routes view models through the component's factory.
 */
public abstract class RideHistoryRatingReviewDialogFragmentBase extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager {

    /**
     * Built once in ensureContext and returned by getContext from then on, so it stays bound to
     * the first activity the fragment was attached to.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() has gone
     * null.
     */
    public boolean hasBaseContext;

    /**
     * Volatile so the double-checked read in getComponentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * AndroidX's onAttach(Context) also calls onAttach(Activity), so inject runs twice per attach,
     * and this flag makes the second call a no-op.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to another activity fails here, since componentContext would still wrap
        // the first one.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (componentContext == null) {
            // This reads super.getContext() because the overridden getContext calls ensureContext
            // and would recurse.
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
        // Before attach, unless the fix flag set hasBaseContext, this returns null like a plain
        // fragment.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Any view model requested without an explicit factory goes through Hilt's factory, which
        // falls back to the default one.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that can resolve the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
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
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so any re-entry during injection does
            // nothing.
            injected = true;
            ((RideHistoryRatingReviewDialogFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
