package app.help.ui;

import jp.soldario.userapp.view.help.HelpTopFragment;

/**
 * Implemented by the component that injects HelpTopFragment.
 */
public interface HelpTopFragmentInjector {
    /** Injects the dependencies of the given fragment. */
    void injectHelpTopFragment(final HelpTopFragment fragment);}
