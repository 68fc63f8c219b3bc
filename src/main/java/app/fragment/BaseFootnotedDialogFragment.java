/*
 * Base dialog fragment that lazily builds a Hilt fragment component manager and injects the
 * fragment through it once, on the first attach. Both onAttach overloads set up a component-aware
 * context wrapper before injecting. getContext, the layout inflater and the default view-model
 * factory all go through that wrapper or the component, so lookups from this dialog resolve
 * against the fragment's component.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.dialog.FootnotedDialogFragment;

public abstract class BaseFootnotedDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    // Created lazily by componentManager().
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor for the double-checked creation in componentManager().
     */
    public final Object componentLock = new Object();

    public ContextWrapper componentContext;
    /**
     * Set from the Hilt flag when the wrapper is first made; getContext reads it to decide whether
     * to hand out the wrapper while the base context is null.
     */
    public boolean hasBaseContext;

    /**
     * Guards injectIfNeeded so repeated attaches inject at most once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must be to the same activity the existing wrapper belongs to, because the
        // wrapper and the injected state are reused rather than rebuilt.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    private void ensureContext() {
        if (componentContext == null) {
            // Built once; later attaches keep the existing wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a base context the wrapper is only handed out when the flag allows it.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment go through Hilt's
        // fragment-level factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the recheck inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterLocal = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-wrapped context so views inflated for this
        // dialog resolve through the fragment's component.
        return layoutInflaterLocal.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        layoutInflaterLocal, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the call, so an attach that re-enters during injection does
            // not inject again. The generated component must implement FootnoteDialogListener, or
            // the cast throws ClassCastException.
            injected = true;
            ((FootnoteDialogListener) generatedComponent()).onFootnoteDialogAction(
                    UnsafeCasts.<FootnotedDialogFragment>unsafeCast(this));
        }
    }
}
