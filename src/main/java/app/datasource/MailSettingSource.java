/*
 * Suspending read and write of a single boolean setting, with no observable stream.
 */
package app.datasource;

import kotlin.coroutines.Continuation;

/**
 * メール通知データソースインタフェース。
 */
public interface MailSettingSource {
    Object fetchSetting(Continuation<? super Boolean> continuation);

    Object saveSetting(boolean enabled, Continuation<? super kotlin.Unit> continuation);
}
