/*
 * Base fragment with a content layout id that, when attached, wraps the host context and injects
 * itself as a RegisterCreditCardFragment. Injection goes through generatedComponent, which creates
 * a FragmentComponentManager on first use under a per-instance lock. An injected flag keeps the
 * inject call to one run even though both onAttach overloads request it. getContext,
 * onGetLayoutInflater and the ViewModel factory all hand out Hilt-wrapped objects.
 */
package app.intro.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragment.flags.ActivityStateCheck;

import jp.soldario.userapp.view.intro.RegisterCreditCardFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltRegisterCreditCardFragment extends Fragment implements GeneratedComponentManager {

	public ContextWrapper contextWrapper;

	public boolean isHiltContext;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContext();
		injectRegisterCreditCardFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An existing wrapper must resolve to the activity being attached; a mismatch means the
		// instance was reattached elsewhere and the check fails.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContext();
		injectRegisterCreditCardFragment();
	}

	/**
	 * Passes the layout id to Fragment's constructor, which the default onCreateView inflates.
	 */
	public HiltRegisterCreditCardFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	// Creates the context wrapper on first use.
	private void ensureContext() {
		if (contextWrapper == null) {
			// First call only: later attaches keep this wrapper and the flag value read here.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			isHiltContext = ActivityStateCheck.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Returns the component held by the component manager.
	 */
	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public Context getContext() {
		// Without a base context, return null unless the flag is set.
		if (super.getContext() == null && !isHiltContext) {
			return null;
		}
		// A null base context reaches this line only with isHiltContext true, which ensureContext
		// alone sets, so the stored wrapper is returned unchanged.
		ensureContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this,
				super.getDefaultViewModelProviderFactory());
	}

	public final FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			// Two checks around the lock: the outer one skips locking once the volatile field is
			// set, and the inner one prevents a second manager.
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates the component manager for this fragment.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Injects this fragment once.
	 */
	public void injectRegisterCreditCardFragment() {
		if (!injected) {
			// Set first so that a second onAttach overload call finds it true and returns.
			injected = true;
			((RegisterCreditCardFragmentInjector) generatedComponent()).inject(
					(RegisterCreditCardFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Returns a clone whose context is wrapped for this fragment, so inflated views see that
		// context.
		return layoutInflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}
}
