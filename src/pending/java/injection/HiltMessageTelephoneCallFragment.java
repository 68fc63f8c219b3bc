package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

import jp.soldario.userapp.view.message.MessageTelephoneCallFragment;

/**
 * Base fragment that wraps its context for the component and injects MessageTelephoneCallFragment
 * on attach.
 */
public abstract class HiltMessageTelephoneCallFragment extends Fragment implements v5.c_2 {
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltMessageTelephoneCallFragment(int contentLayoutId) {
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
        // Reattaching to a different activity after the component context is bound fails this
        // check.
        preconditions.Preconditions.checkState(componentContext == null
                        || f_2.e(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectIfNecessary();
    }

    private void initComponentContext() {
        // Created the first time only; every later attach reuses that wrapper.
        if (componentContext == null) {
            componentContext =
                    f_2.c(super.getContext(), this);
            disableGetContext = q5.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless q5.a_2.a allowed getContext to keep returning the
        // wrapper.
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
        // Double-checked locking on the volatile field ensures one manager instance across
        // threads.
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
        // Guards against the two onAttach overloads both injecting.
        if (!injected) {
            injected = true;
            MessageTelephoneCallFragmentInjector injector = (MessageTelephoneCallFragmentInjector) a();
            MessageTelephoneCallFragment unsafeFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectTelephoneCallFragment(unsafeFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater clone uses f_2.d's context so views inflated here resolve this fragment's
        // component.
        return inflater.cloneInContext(f_2.d(inflater, this));
    }
}
