/*
 * Base for EditFavoriteDataFragment that hooks Hilt injection into the fragment lifecycle. Each
 * onAttach overload first builds a Hilt context wrapper around the host context and then injects.
 * The injected flag stops the second attach call from injecting twice. The fragment component
 * manager is created lazily, once, under a lock. getContext, the layout inflater and the default
 * ViewModel factory all go through Hilt wrappers, so code in the fragment works against its
 * component rather than the bare host.
 */
package app.favorite.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.favorite.EditFavoriteDataFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditFavoriteDataFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initContext runs; after that, every getContext call returns this same wrapper.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean baseContextAvailable;

    public EditFavoriteDataFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A null wrapper means this is the first attach, and the check passes. Otherwise the
        // wrapper must still belong to this activity, which fails for a fragment retained across
        // activity recreation.
        boolean attachedToSameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(attachedToSameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Returns null before attach or after detach unless the fix flag set baseContextAvailable;
        // otherwise it returns the wrapper, not the raw host context.
        if (super.getContext() == null && !baseContextAvailable) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Requires the component to implement EditFavoriteDataFragmentInjector and this instance to be
     * an EditFavoriteDataFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EditFavoriteDataFragmentInjector)this.generatedComponent()).injectEditFavoriteDataFragment(UnsafeCasts.<EditFavoriteDataFragment>unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
