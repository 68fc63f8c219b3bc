package app.datasource;

import coroutines.Continuation;

import flow.Flow;

/**
 * A boolean consent value, observed as a Flow, refreshed or saved.
 */
public interface UseCompanySettingDbRepository {
    Flow observeConsent();
    Object refreshConsent(Continuation $completion);
    Object saveConsent(boolean consent, Continuation $completion);
}
