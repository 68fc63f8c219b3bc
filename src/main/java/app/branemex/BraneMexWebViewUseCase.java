package app.branemex;

import android.net.Uri;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;

import jp.soldario.userapp.domain.usecase.branemex.ExchangeResult;

/**
 * onError and openUri return at once and do not suspend, unlike loadPrizedUrlIfNeeded and reloadPage.
 */
public interface BraneMexWebViewUseCase {
    StateFlow<ExchangeResult> getState();

    Object loadPrizedUrlIfNeeded(Continuation<? super kotlin.Unit> continuation);

    Object reloadPage(Continuation<? super Boolean> continuation);

    void onError(Throwable throwable);

    void openUri(Uri uri);
}
