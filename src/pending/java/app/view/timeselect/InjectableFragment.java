package app.view.timeselect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragment;

import v5.c_2;

/**
 * Fragment base that sets up dependency injection on attach and gives a context wrapper tied to
 * its component.
 */
public abstract class InjectableFragment extends Fragment implements c_2 {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes the manager safely
     * across threads.
     */
    public volatile f_2 componentManager;
    public final Object lock;
    public boolean injected;
    /**
     * Stops injection from running twice when both onAttach overloads are called.
     */
    public boolean isInjected;

    public InjectableFragment(int i) {
        super(i);
        this.lock = new Object();
        this.isInjected = false;
    }

    /**
     * Runs only once; later calls keep the first wrapper.
     */
    private void initializeInjection() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.c(super.getContext(), this);
            this.injected = q5.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public Context getContext() {
        // Before attach there is no context, and null is returned rather than creating a wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeInjection();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can receive injected dependencies.
        return t5.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final f_2 getComponentManager() {
        // Double-checked locking so the manager is built once, even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Only the first call injects; the cast means the subclass must be a
     * ReserveBeforeOrderTimeSelectFragment.
     */
    public void inject() {
        if (!this.isInjected) {
            this.isInjected = true;
            ((TimeSelectFragmentInjector) a()).injectFragment((ReserveBeforeOrderTimeSelectFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeInjection();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails here, because the stored wrapper is bound to
        // the first one.
        preconditions.Preconditions.checkState(this.contextWrapper == null || f_2.e(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjection();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context so they can be injected as well.
        return layoutInflater.cloneInContext(f_2.d(layoutInflater, this));
    }
}
