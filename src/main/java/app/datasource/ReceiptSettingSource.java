/*
 * A single boolean flag that can only be fetched or saved by suspending calls.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

/**
 * 領収書設定データソースインタフェース。
 */
public interface ReceiptSettingSource {
    Object fetchSetting(Continuation<? super Boolean> continuation);

    Object saveSetting(boolean enabled, Continuation<? super kotlin.Unit> continuation);
}
