package app.appinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import jp.soldario.userapp.view.appinfo.AppInfoNewsFragment;

/**
 * Wraps the fragment's context, builds the component manager lazily, and injects
 * AppInfoNewsFragment once on attach.
 */
public abstract class AppInfoNewsFragmentBase extends Fragment implements v5.c_2 {

    public AppInfoNewsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs again from the Activity overload, but the null check and injected flag keep it to
        // one effect.
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


        // The wrapper from the first attach is reused, so a later attach with a different activity
        // must fail here rather than keep a stale context.
        preconditions.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    public ContextWrapper contextWrapper;
    public boolean usesBaseContext;

    private void initializeContext() {
        // Created only once, together with usesBaseContext, from the first base context seen.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.c(super.getContext(), this);
            usesBaseContext = q5.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Null before attach unless usesBaseContext is set. Otherwise always the wrapper.
        if (super.getContext() == null && !usesBaseContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return t5.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        // Double-checked locking with a volatile field, so exactly one manager is created and
        // visible to all threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    public boolean injected = false;

    public void inject() {
        // Injection happens at most once per fragment instance.
        if (!injected) {
            injected = true;
            ((AppInfoNewsFragmentComponent) a()).inject((AppInfoNewsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so views inflated by this fragment get the wrapped context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.d(layoutInflater, this));
    }
}
