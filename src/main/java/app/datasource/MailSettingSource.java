package app.datasource;

import kotlin.coroutines.Continuation;

/**
 * メール通知データソースインタフェース。
 */
public interface MailSettingSource {
    Object fetchSetting(Continuation continuation);

    Object saveSetting(boolean enabled, Continuation continuation);
}
