/*
 * Sets dispatch mode, payment and an enabled flag in Continuation form, and exposes the resulting
 * DefaultDispatchSettings as a StateFlow.
 */
package jp.soldario.userapp.data.repository;

public interface DispatchModeRepository {
    /**
     * Takes the NormalDispatchMode together with a NormalDispatchOrder, the same pair
     * DispatchModeSwitchRepository.switchDispatchMode takes.
     */
    Object updateDispatchMode(jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode appMode, app.dispatch2.NormalDispatchOrder driveDispatch, kotlin.coroutines.Continuation continuation);
    Object selectDispatchPayment(jp.soldario.userapp.domain.model.PaymentMethod paymentMethod, kotlin.coroutines.Continuation continuation);
    Object setDispatchEnabled(boolean enabled, kotlin.coroutines.Continuation continuation);
    kotlinx.coroutines.flow.StateFlow<app.booking.data.DefaultDispatchSettings> dispatchStateFlow();
}
