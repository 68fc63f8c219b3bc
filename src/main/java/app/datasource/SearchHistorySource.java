package app.datasource;

import app.fcm.FcmTokenModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * 検索履歴データソースインタフェース。
 */
public interface SearchHistorySource {
    Object clearHistory(Continuation continuation);

    Flow observeHistory();

    Object saveQuery(String query, Continuation continuation);

    /**
     * Takes an FcmTokenModel rather than the saved query string.
     */
    Object searchPlaces(FcmTokenModel fcmTokenModel, Continuation continuation);
}
