/*
 * Declares the order's radio messaging as suspending operations in Continuation form: sending,
 * cancelling and reading messages, plus fetching lists and logs. It also exposes a flow of
 * incoming NewMessage values.
 */
package jp.soldario.userapp.data.repository;

public interface RadioRepository {
    /**
     * A message is addressed by OrderNo, CompanyCode, RadioNo and MessageId, with the body as a
     * plain String.
     */
    Object sendRadioMessage(jp.soldario.userapp.domain.model.OrderNo orderNo, jp.soldario.userapp.domain.model.CompanyCode companyCode, jp.soldario.userapp.domain.model.RadioNo radioNo, jp.soldario.userapp.domain.model.MessageId messageId, java.lang.String text, kotlin.coroutines.Continuation continuation);
    Object cancelRadioRequest(jp.soldario.userapp.domain.model.OrderNo orderNo, kotlin.coroutines.Continuation continuation);
    /**
     * Completes with the base-system GetMessageListResponse as received, not with mapped domain
     * models.
     */
    Object fetchRadioMessages(kotlin.coroutines.Continuation<? super jp.soldario.userapp.data.api.base_system.response.GetMessageListResponse> continuation);
    Object fetchRadioLog(kotlin.coroutines.Continuation continuation);
    /**
     * Keyed by OrderNo and completes with a list of MessageText.
     */
    Object fetchDispatchStatus(jp.soldario.userapp.domain.model.OrderNo orderNo, kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.message.MessageText>> continuation);
    Object readRadioMessages(kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.Flow<message.NewMessage> radioMessageFlow();
}
