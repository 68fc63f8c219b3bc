package jp.soldario.userapp.view.help;

import app.help.ui.HelpActivityInjector;

import jp.soldario.userapp.view.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for HelpActivity: injects it through HelpActivityInjector once its context becomes
 * available (BaseActivity's listener calls injectOnce).
 */
public abstract class HelpBaseActivity extends BaseActivity {

    public HelpBaseActivity() {
        super();
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((HelpActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHelpActivity(
                    (HelpActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
