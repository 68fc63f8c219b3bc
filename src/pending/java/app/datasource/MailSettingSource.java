package app.datasource;

import coroutines.Continuation;

/**
 * メール通知データソースインタフェース。
 */
public interface MailSettingSource {
    Object fetchSetting(Continuation continuation);

    Object saveSetting(boolean enabled, Continuation continuation);
}
