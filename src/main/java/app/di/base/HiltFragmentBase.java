package app.di.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragment.flags.ActivityStateCheck;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jp.soldario.userapp.view.browser.InAppWebViewFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import preconditions.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * {@link InAppWebViewFragment} のベースクラス
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {

	public HiltFragmentBase(int layoutId) {
		super(layoutId);
	}

	// Holds a reference to the ComponentManager.
	public volatile FragmentComponentManager componentManager;

	// Used to ensure thread safety of componentManager.
	public final Object componentLock = new Object();

	// ContextWrapper attached to the component manager; it wraps the base context.
	public ContextWrapper contextWrapper;

	// Whether getContext() returns the wrapper even when the base context is null.
	public boolean usesFallbackContext;

	// Track if the Fragment has been injected.
	public boolean injected = false;

	/**
	 * Called when a fragment is first attached to its context.
	 * Sets up the ContextWrapper and injects the fragment if needed.
	 */
	@Override
	public void onAttach(Context context) {
		// super.onAttach runs first so super.getContext() is set before initContext wraps it.
		super.onAttach(context);
		initContext();
		injectFragment();
	}

	/**
	 * Called when a fragment is first attached to its activity.
	 * Checks that the fragment is not re-attached to a different activity, then sets up the
	 * ContextWrapper and injects the fragment if needed.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The wrapper is built only once, so a fragment attached again to another activity would
		// keep the old one; this check fails in that case.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be"
						+ " retained.");
		// Both onAttach overloads may run for one attach; initContext and injectFragment do
		// nothing the second time.
		initContext();
		injectFragment();
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	/**
	 * Returns the wrapped context, or {@code null} when the fragment has no context and no fallback
	 * is used.
	 */
	@Override
	public Context getContext() {
		// After detach this returns null unless usesFallbackContext was set at the first
		// initContext; otherwise it always returns the same wrapper, never the raw context.
		if (super.getContext() == null && !usesFallbackContext) {
			return null;
		}
		initContext();
		return this.contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory instead of replacing it.
		return DefaultViewModelFactories.getFragmentFactory(
				this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
		// Get cloned inflater to set the factory since it cannot be done to a shared inflater.
		return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
	}

	/**
	 * Creates the ContextWrapper around the base context on first use.
	 */
	private void initContext() {
		// Wrapper and fallback flag are both fixed at the first call and never rebuilt.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			usesFallbackContext = ActivityStateCheck.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	// Returns the cached component manager or creates a new one by calling createComponentManager.
	public final FragmentComponentManager getComponentManager() {
		// volatile field plus the lock make sure only one manager is ever created and published.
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
	 * Creates a new component manager. Subclasses can override this to create customized component
	 * managers.
	 *
	 * By default, returns a {@link FragmentComponentManager}.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/**
	 * Injects the fragment once; later calls do nothing.
	 */
	public void injectFragment() {
		if (!injected) {
			// The flag is set before injecting, so a repeated or reentrant call does nothing. The
			// component must implement FragmentInjector and this must be an InAppWebViewFragment,
			// or the casts throw.
			injected = true;
			((FragmentInjector) generatedComponent()).injectFragment((InAppWebViewFragment) UnsafeCasts.unsafeCast(this));
		}
	}
}
