/*
 * Suspending read and write of one boolean setting, plus a Flow of that boolean for observers.
 */
package app.datasource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * ロケーション設定データソースインタフェース。
 */
public interface LocationSettingSource {
    Object fetchSetting(Continuation<? super Boolean> continuation);

    Flow<Boolean> observeSetting();

    Object saveSetting(boolean enabled, Continuation<? super kotlin.Unit> continuation);
}
