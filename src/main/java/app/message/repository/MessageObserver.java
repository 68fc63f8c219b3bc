/*
 * Contract exposing a shared update flow of MessageTelephoneCallFragmentDomainModel values, plus a
 * suspending observe call that takes a Continuation.
 */
package app.message.repository;

import kotlinx.coroutines.flow.SharedFlow;

import jp.soldario.userapp.domain.usecase.message.MessageTelephoneCallFragmentDomainModel;

public interface MessageObserver {
    SharedFlow<MessageTelephoneCallFragmentDomainModel> getUpdateFlow();

    Object observe(kotlin.coroutines.Continuation continuation);
}
