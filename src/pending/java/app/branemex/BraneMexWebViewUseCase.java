package app.branemex;

import android.net.Uri;
import Kc.r_2;
import lc.a_2;

/**
 * onError and openUri return at once and do not suspend, unlike execute and reloadPage.
 */
public interface BraneMexWebViewUseCase {
    r_2 getState();

    Object execute(a_2 continuation);

    Object reloadPage(a_2 continuation);

    void onError(Throwable throwable);

    void openUri(Uri uri);
}
