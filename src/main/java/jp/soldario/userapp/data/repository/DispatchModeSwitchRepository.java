/*
 * Declares one suspending operation that takes a NormalDispatchMode and a NormalDispatchOrder, in
 * Continuation form.
 */
package jp.soldario.userapp.data.repository;

public interface DispatchModeSwitchRepository {
    Object switchDispatchMode(jp.soldario.userapp.domain.model.AppMode.NormalDispatchMode appMode, app.dispatch2.NormalDispatchOrder driveDispatch, kotlin.coroutines.Continuation continuation);
}
