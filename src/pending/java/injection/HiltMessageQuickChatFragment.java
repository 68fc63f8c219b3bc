package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

import jp.soldario.userapp.view.message.MessageQuickChatFragment;

/**
 * Base fragment that wraps its context for the component and injects MessageQuickChatFragment on
 * attach.
 */
public abstract class HiltMessageQuickChatFragment extends Fragment implements v5.c_2 {
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltMessageQuickChatFragment(int contentLayoutId) {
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
        // A later attach must be to the same activity the component context was built for;
        // otherwise this check fails.
        preconditions.Preconditions.checkState(componentContext == null
                        || f_2.e(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectIfNecessary();
    }

    private void initComponentContext() {
        // Built only on the first attach; subsequent calls keep the existing wrapper.
        if (componentContext == null) {
            componentContext =
                    f_2.c(super.getContext(), this);
            disableGetContext = q5.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null when detached, except when q5.a_2.a marked getContext as allowed without an
        // attached context.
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
        // Double-checked locking over a volatile field, so one manager is created even under
        // concurrent calls.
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
        // Both onAttach overloads reach here; the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            MessageQuickChatFragmentInjector injector = (MessageQuickChatFragmentInjector) a();
            MessageQuickChatFragment unsafeFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectQuickChatFragment(unsafeFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with f_2.d's context gives inflated views access to this fragment's
        // component.
        return inflater.cloneInContext(f_2.d(inflater, this));
    }
}
