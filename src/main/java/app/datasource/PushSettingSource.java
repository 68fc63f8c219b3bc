/*
 * One boolean setting with only a suspending fetch and save, and no Flow.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

/**
 * プッシュ通知設定データソースインタフェース。
 */
public interface PushSettingSource {
    Object fetchSetting(Continuation<? super Boolean> continuation);

    Object saveSetting(boolean enabled, Continuation<? super kotlin.Unit> continuation);
}
