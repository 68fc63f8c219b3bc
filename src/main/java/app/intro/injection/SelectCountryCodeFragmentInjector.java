/*
 * BaseCountryCodeFragment casts its generated component to this to inject
 * SelectCountryCodeFragment.
 */
package app.intro.injection;

import jp.soldario.userapp.view.intro.SelectCountryCodeFragment;

public interface SelectCountryCodeFragmentInjector {
    void inject(SelectCountryCodeFragment selectCountryCodeFragment);
}
