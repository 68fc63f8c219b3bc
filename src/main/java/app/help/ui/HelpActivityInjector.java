package app.help.ui;

import jp.soldario.userapp.view.help.HelpActivity;

/**
 * Implemented by the component that injects HelpActivity.
 */
public interface HelpActivityInjector {
    /** Injects the dependencies of the given activity. */
    void injectHelpActivity(final HelpActivity activity);}
