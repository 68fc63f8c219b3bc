/*
 * Base fragment that adds Dagger Hilt injection and a component-aware context to the top screen
 * fragment. Both onAttach overloads build the context wrapper on the first attach and then inject,
 * and the navigated flag keeps injection to a single pass. getContext returns the cached wrapper,
 * while onGetLayoutInflater clones the inflater into a fresh wrapper built around that inflater.
 */
package jp.soldario.userapp.view.top;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ride.map.MapViewFragmentInjector;

import jp.soldario.userapp.view.permission.LocationPermissionFragment;

import fragment.flags.ActivityStateCheck;

import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseTopFragment extends LocationPermissionFragment {

    public boolean navigated = false;
    public boolean usesFallbackContext;
    public ContextWrapper contextWrapper2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper2;
        // A repeated attach is allowed only when the wrapper built earlier belongs to this same
        // activity; attaching to a different activity fails the state check instead of reusing the
        // old wrapper.
        Preconditions.checkState(
                contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained."
        );
        initializeContextWrapper();
        inject();
    }

    public BaseTopFragment(int layoutId) {
        super(layoutId);
    }

    // コンポーネント用の ContextWrapper は初回のみ生成する
    private void initializeContextWrapper() {
        if (contextWrapper2 == null) {
            contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fallback flag is read once, together with the wrapper, and later decides whether
            // getContext still returns the wrapper when the host context is null.
            usesFallbackContext = ActivityStateCheck.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context the result is null unless the fallback flag is set; in every other
        // case the wrapper is built if needed and returned.
        if (super.getContext() == null && !usesFallbackContext) {
            return null;
        } else {
            initializeContextWrapper();
            return contextWrapper2;
        }
    }

    @Override
    public void inject() {
        if (!navigated) {
            navigated = true;
            ((MapViewFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent(

            )).injectFragment(
                    (MapViewFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
