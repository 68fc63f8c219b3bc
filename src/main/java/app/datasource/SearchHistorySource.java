package app.datasource;

import app.fcm.FcmTokenModel;
import jp.soldario.userapp.util.Option;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * 検索履歴データソースインタフェース。
 */
public interface SearchHistorySource {
    Object get(Continuation<? super FcmTokenModel> continuation);

    Flow<Option<FcmTokenModel>> observe();

    Object updateCurrentToken(String query, Continuation<? super Unit> continuation);

    /**
     * Takes an FcmTokenModel rather than the saved query string.
     */
    Object searchPlaces(FcmTokenModel fcmTokenModel, Continuation<? super Unit> continuation);
}
