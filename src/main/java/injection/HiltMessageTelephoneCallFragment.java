/*
 * Base fragment that injects MessageTelephoneCallFragment using Hilt. It wraps the first attached
 * context through FragmentComponentManager.createContextWrapper and returns that wrapper from
 * getContext and through the cloned inflater. Injection happens once, through the component of a
 * FragmentComponentManager built lazily and cast to MessageTelephoneCallFragmentInjector. Since
 * both onAttach overloads can fire for a single attach, each step is guarded so only its first run
 * has an effect.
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

import jp.soldario.userapp.view.message.MessageTelephoneCallFragment;

public abstract class HiltMessageTelephoneCallFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built from the first attached context and kept across later attaches; getContext hands this
     * wrapper out.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built, and not updated later.
     */
    public boolean disableGetContext;
    /**
     * Lazily created while holding componentLock; volatile so readers outside the lock see it
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set ahead of the injection call, making later calls to injectIfNecessary no-ops.
     */
    public boolean injected = false;

    public HiltMessageTelephoneCallFragment(int contentLayoutId) {
        // The layout id is handed to Fragment, which inflates it for this fragment.
        super(contentLayoutId);
    }

    @Override
    public void onAttach(final Context context) {
        // The same two steps run in both onAttach overloads, and the guards inside them leave the
        // later call with nothing to do.
        super.onAttach(context);
        initComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Because the first wrapper survives a re-attach, its activity must equal the activity now
        // attaching; otherwise checkState fails with the message below.
        preconditions.Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectIfNecessary();
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Reads the raw context through super.getContext(), avoiding recursion through the
            // overridden getContext that calls this method.
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled allowed getContext to keep returning the
        // wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // Once attached, the wrapper is built if still missing and returned instead of the raw
        // context.
        initComponentContext();
        return componentContext;
    }

    /**
     * Overridable factory method, called by getComponentManager no more than once.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // getFragmentFactory from DefaultViewModelFactories wraps the fragment's default factory,
        // and that result is used instead.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecking under the lock prevents two threads that both read null from each
                // creating a manager.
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
            // A ClassCastException results if the generated component does not implement
            // MessageTelephoneCallFragmentInjector.
            MessageTelephoneCallFragmentInjector injector = (MessageTelephoneCallFragmentInjector) generatedComponent();
            MessageTelephoneCallFragment unsafeFragment = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectTelephoneCallFragment(unsafeFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater clone uses FragmentComponentManager.createContextWrapper's context so views inflated here resolve this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
