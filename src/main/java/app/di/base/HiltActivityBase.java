/*
 * Base activity that injects an InAppWebViewActivity through a lazily created Hilt
 * ActivityComponentManager. The constructor registers a context-available listener that calls
 * injectActivity. injectActivity gets the component from generatedComponent, casts it to
 * ActivityInjector and passes this activity. The default ViewModel factory is routed through
 * Hilt's activity factory.
 */
package app.di.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jp.soldario.userapp.view.browser.InAppWebViewActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * InAppWebViewActivity のベースクラス
 */
public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager {

	public HiltActivityBase(int layoutId) {
		super(layoutId);
		// Registering in the constructor, before any context exists, makes injection run as soon
		// as the context becomes available.
		setupInjectionListener();
	}

	private void setupInjectionListener() {
		addOnContextAvailableListener(
				new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						injectActivity();
					}
				}
		);
	}

	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	// Track if the Activity has been injected.
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}

	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			// Double-checked locking: the volatile field is read first without the lock, and the
			// second check inside it stops two threads from each creating a manager.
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
	 * By default, returns a {@link ActivityComponentManager}.
	 */
	public ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public void injectActivity() {
		if (!injected) {
			// The flag is set before injecting, so a repeated listener callback or direct call
			// skips injection.
			injected = true;
			((ActivityInjector) generatedComponent()).injectActivity(
					(InAppWebViewActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
