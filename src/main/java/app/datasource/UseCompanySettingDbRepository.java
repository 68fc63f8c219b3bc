package app.datasource;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * A boolean consent value, observed as a Flow, refreshed or saved.
 */
public interface UseCompanySettingDbRepository {
    Flow<Boolean> observeConsent();
    Object refreshConsent(Continuation $completion);
    Object saveConsent(boolean consent, Continuation $completion);
}
