/*
 * Routes analytics calls to a fixed list of clients built from the two constructor arguments.
 * dispatch sends each event only to the clients whose type appears in that event type's allowed
 * set. Adding a client therefore means listing it here and also naming its type in the relevant
 * event types. setUserId pushes one string form of the ID to every client.
 */
package analytics;

import kotlin.collections.CollectionsKt;

import attribution.SessionStore;

import java.util.List;

import jp.soldario.userapp.analytics.firebase.FirebaseAnalyticsLibWrapper;
import jp.soldario.userapp.domain.model.UserId;

/**
 * 登録されている解析クライアントへの各種解析データ送信命令を一本化するクラス.
 *
 * @param firebaseClient FirebaseAnalyticsクライアント
 * @param appsFlyerClient AppsFlyerLibクライアント
 */
public final class AnalyticsDispatcher {
    public final List<AnalyticsClient> clients;

    public AnalyticsDispatcher(
            FirebaseAnalyticsLibWrapper firebaseClient,
            SessionStore appsFlyerClient
    ) {


        // The order here is the order in which dispatch and setUserId reach the clients, and the
        // list does not change after construction.
        this.clients = CollectionsKt.listOf(
                firebaseClient,
                appsFlyerClient
        );
    }

    /**
     * イベントを送信する.
     *
     * <p>解析イベント毎に送信対象の解析クライアントが設定されており、対象の解析クライアントにデータを送信する.
     * どのイベントをどのクライアントに送信するかはイベント種別毎のメタ情報として管理されている.</p>
     *
     * @param analyticsData 解析イベントデータ
     */
    public final void dispatch(AnalyticsData analyticsData
    ) {


        for (AnalyticsClient client : clients) {
            // The event type decides the recipients, so an event whose allowed set is empty
            // reaches no client at all.
            if (analyticsData.getEventType().getAllowedClientTypes().contains(
                    client.getClientType()
            )) {
                client.sendEvent(analyticsData);
            }
        }
    }

    /**
     * ユーザーIDを設定する.
     *
     * <p>解析クライアント共通でユーザーIDを設定する.
     * ユーザーIDがない場合は、空文字を設定する.</p>
     *
     * @param userId ユーザーID
     */
    public final void setUserId(UserId userId) {

        // A zero ID reaches every client as "" instead of its encoded form.
        final String userIdStr = userId.getIsZero() ? "" : userId.encode();

        for (AnalyticsClient client : clients) {
            client.setUserId(userIdStr);
        }
    }
}
