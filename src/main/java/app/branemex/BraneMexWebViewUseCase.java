package app.branemex;

import android.net.Uri;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

/**
 * onError and openUri return at once and do not suspend, unlike execute and reloadPage.
 */
public interface BraneMexWebViewUseCase {
    StateFlow getState();

    Object execute(Continuation continuation);

    Object reloadPage(Continuation continuation);

    void onError(Throwable throwable);

    void openUri(Uri uri);
}
