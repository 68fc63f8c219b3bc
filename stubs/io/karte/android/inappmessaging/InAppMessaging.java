// Stand-in for the marketing SDK's in-app messaging (io.karte, not served by the registry).
// Written from its callers: the companion says whether a message shows and dismisses it; the instance is told
// before the app leaves for a picker. The stand-in has no SDK set up, so no message ever shows.
package io.karte.android.inappmessaging;

import android.app.Activity;

public final class InAppMessaging {
    public static final a_2 A = new a_2();

    private static InAppMessaging instance;

    public static InAppMessaging c() {
        return instance;
    }

    public void y(Activity activity) {
    }

    public static final class a_2 {
        /** Whether an in-app message is showing. */
        public boolean d() {
            return false;
        }

        /** Dismisses the message that shows. */
        public void a() {
        }
    }
}
