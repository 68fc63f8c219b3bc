/*
 * Implements dismiss by calling EmptyActions.noop and then the KARTE in-app messaging companion
 * object; that object's a() runs only when its d() call returns true.
 */
package app.event;

import app.rx.EmptyActions;
import io.karte.android.inappmessaging.InAppMessaging;

public final class KarteInAppMessageController implements InAppMessageController {

    @Override
    public void dismiss() {
        EmptyActions.noop();
        InAppMessaging.a_2 companion = InAppMessaging.A;
        if (companion.d()) {
            companion.a();
        }
    }
}
