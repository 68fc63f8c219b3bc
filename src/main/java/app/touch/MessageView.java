/*
 * Contract for a view that shows message items and can refresh, reset, dismiss itself or open a
 * URL. The nested helper fills in the default for openUrl.
 */
package app.touch;

import android.net.Uri;

import java.util.List;

public interface MessageView {

    void setItems(List items);

    void refresh();

    void reset();

    void openUrl(Uri url, boolean withTransition);

    void dismiss();

    public static abstract class MessageViewDefaults {
        // Bit 1 of the mask selects the default value (true) for withTransition.
        public static void openUrl$default(MessageView messageView, Uri uri, boolean z, int i, Object obj) {
            // A non-null final argument marks a super call, which this helper refuses.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openUrl");
            }
            if ((i & 2) != 0) {
                z = true;
            }
            messageView.openUrl(uri, z);
        }
    }
}
