/*
 * Each invoke runs the view model's useCase, suspending until execute returns.
 */
package jp.soldario.userapp.viewmodel.top.order_info

class UseCaseRunner(
        private val model: ReserveOrderQuickSetupTopViewModel
) {

    suspend operator fun invoke(): Any = model.useCase.execute()
}
