/*
 * Base fragment that runs dependency injection for SuggestPlaceFragment through Hilt's fragment
 * component. When first attached it builds one Hilt context wrapper around the host context, then
 * injects through the generated component, guarded by a flag. Both getContext and
 * onGetLayoutInflater expose wrapped contexts, so inflated views resolve through this fragment's
 * component. Because inject casts this instance, the fragment actually created must be a
 * SuggestPlaceFragment.
 */
package jp.soldario.userapp.view.edit_area;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.permission.LocationPermissionFragment;

import app.editarea.inject.SuggestPlaceFragmentInjector;

import fragment.flags.ActivityStateCheck;

import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SuggestPlaceBaseFragment extends LocationPermissionFragment {
    public ContextWrapper hiltContext;
    public boolean hasParentContext;
    public boolean injected = false;

    public SuggestPlaceBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // A reattach must come from the same activity the saved wrapper was made for, or
        // checkState fails.
        if (this.hiltContext != null && FragmentComponentManager.findActivity(this.hiltContext) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a Hilt wrapper makes views inflated by this fragment see its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag. Later calls reuse both.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = ActivityStateCheck.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached this returns null, unless the flag saved at first setup was set, which
        // keeps returning the cached wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Setting the flag first means repeated attaches inject only once.
            this.injected = true;
            ((SuggestPlaceFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSuggestPlaceFragment((SuggestPlaceFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
