package analytics;

import jp.soldario.userapp.analytics.AnalyticsClientType;

/**
 * 解析クライアント共通インタフェース.
 */
public interface AnalyticsClient {
    /**
     * クライアント種別を取得する.
     *
     * @return クライアント種別
     */
    AnalyticsClientType getClientType();

    /**
     * ユーザーIDを設定する.
     *
     * <p>IDが未設定の場合は空文字を利用する.</p>
     *
     * @param userId ユーザーID
     */
    void setUserId(String userId);

    /**
     * イベントを送信する.
     *
     * @param data 解析イベントデータ
     */
    void sendEvent(AnalyticsData data);
}
