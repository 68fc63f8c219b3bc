/*
 * Base fragment that injects MessageQuickChatFragment with Hilt. The first attach builds a context
 * wrapper from FragmentComponentManager.createContextWrapper, and getContext and the inflater both
 * use it. The fragment is then injected once through a lazily built FragmentComponentManager whose
 * component is cast to MessageQuickChatFragmentInjector. One attach may pass through both onAttach
 * overloads, so each step runs only on its first call.
 */
package injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.message.MessageQuickChatFragment;

public abstract class HiltMessageQuickChatFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Context wrapper made at first attach and reused afterwards; getContext returns it rather
     * than the raw context.
     */
    public ContextWrapper componentContext;
    /**
     * Captured alongside the wrapper from FragmentGetContextFix and left unchanged afterwards.
     */
    public boolean disableGetContext;
    /**
     * Lazily initialised under componentLock; volatile so the fast path outside the lock reads a
     * complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marked before injecting, so repeated onAttach calls inject only once.
     */
    public boolean injected = false;

    public HiltMessageQuickChatFragment(int contentLayoutId) {
        // Fragment inflates this layout id as the fragment's view.
        super(contentLayoutId);
    }

    @Override
    public void onAttach(final Context context) {
        // Whichever onAttach overload runs first does the work; the second finds componentContext
        // set and injected true and changes nothing.
        super.onAttach(context);
        initComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A re-attach keeps the first wrapper, so the activity found from it has to match the new
        // activity, or checkState fails with this message.
        preconditions.Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectIfNecessary();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // super.getContext() supplies the unwrapped context; calling the overridden getContext
            // here would re-enter this method.
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null when detached, except when dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled marked getContext as allowed without an
        // attached context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // When attached, the wrapper is created on demand if needed and returned in place of the
        // raw context.
        initComponentContext();
        return componentContext;
    }

    /**
     * Hook that subclasses can override; getComponentManager invokes it once at most.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The fragment's default factory is passed to
        // DefaultViewModelFactories.getFragmentFactory, and its result replaces it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, since another thread may have set the manager
                // while this one was blocked.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the generated component implements
            // MessageQuickChatFragmentInjector.
            MessageQuickChatFragmentInjector injector = (MessageQuickChatFragmentInjector) generatedComponent();
            MessageQuickChatFragment unsafeFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectQuickChatFragment(unsafeFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with FragmentComponentManager.createContextWrapper's context gives inflated views access to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
