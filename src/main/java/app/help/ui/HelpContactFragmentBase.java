/*
 * Base class that wires a fragment into Hilt injection. On attach it wraps the host context in a
 * component context, then injects the HelpContactFragment subclass once through the
 * HelpContactFragmentInjector view of the fragment component. getContext, the layout inflater and
 * the view model factory all go through that same wrapper or component, and the component manager
 * is built lazily under a lock.
 */
package app.help.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.soldario.userapp.view.help.HelpContactFragment;

public abstract class HelpContactFragmentBase extends
Fragment                implements
dagger.hilt.internal.GeneratedComponentManager {
  // Wraps the host context once so the Hilt component can be resolved from it.
  private void ensureComponentContext() {
    // Runs only until the wrapper exists, so later attaches reuse the first wrapper and the flag
    // read alongside it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), /* fragment= */
          this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Passes when nothing is wrapped yet or the wrapper's activity is this same activity;
    // reattaching to a different activity fails here, before any injection.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(
        componentContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is still false, so a missing host context yields null; once
    // the flag is set, the stored wrapper is returned even without a host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(
        this);
  }

  // Injects this fragment's dependencies on the first attach only.
  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload and any later attach see
      // true and skip injection.
      injected = true;
      ((HelpContactFragmentInjector) generatedComponent()).injectHelpContactFragment((HelpContactFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns an inflater whose context is wrapped for the Hilt component. */
  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    var inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone see the wrapped context, so they can reach the same Hilt
    // component as the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
        this));
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HelpContactFragmentBase() {
    super();
  }
}
