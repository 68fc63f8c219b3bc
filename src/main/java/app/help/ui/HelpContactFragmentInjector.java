package app.help.ui;

import jp.soldario.userapp.view.help.HelpContactFragment;

/**
 * Implemented by the component that injects HelpContactFragment.
 */
public interface HelpContactFragmentInjector {
    /** Injects the dependencies of the given fragment. */
    void injectHelpContactFragment(final HelpContactFragment fragment);}
