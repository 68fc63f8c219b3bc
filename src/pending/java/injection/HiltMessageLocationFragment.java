package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

import jp.soldario.userapp.view.message.MessageEnterLocationFragment;

/**
 * Base fragment that wraps its context for the component and injects MessageEnterLocationFragment
 * on attach.
 */
public abstract class HiltMessageLocationFragment extends Fragment implements v5.c_2 {
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltMessageLocationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The fragment must not be reattached to a different activity once its component context
        // is bound; otherwise this check fails.
        preconditions.Preconditions.checkState(componentContext == null
                        || f_2.e(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectIfNecessary();
    }

    private void initComponentContext() {
        // Created once per fragment; later attaches reuse the same wrapper.
        if (componentContext == null) {
            componentContext =
                    f_2.c(super.getContext(), this);
            disableGetContext = q5.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when not attached, unless q5.a_2.a reported getContext should keep working
        // then.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return t5.a_2.b(this, defaultFactory);
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    public final f_2 getComponentManager() {
        // Double-checked locking; the volatile field makes the single created manager visible to
        // all threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectIfNecessary() {
        // Both onAttach overloads call this, so the flag prevents double injection.
        if (!injected) {
            injected = true;
            MessageLocationFragmentInjector injector = (MessageLocationFragmentInjector) a();
            MessageEnterLocationFragment unsafeFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectLocationFragment(unsafeFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a context from f_2.d so inflated views see this fragment's
        // component.
        return inflater.cloneInContext(f_2.d(inflater, this));
    }
}
