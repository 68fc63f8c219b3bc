/*
 * BaseSmsNumberFragment casts its generated component to this to inject SmsNumberFragment.
 */
package app.intro.injection;

import jp.soldario.userapp.view.intro.SmsNumberFragment;

public interface SmsNumberFragmentInjector {
    void inject(SmsNumberFragment smsNumberFragment);
}
