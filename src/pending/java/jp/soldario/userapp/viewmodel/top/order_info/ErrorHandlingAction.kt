/*
 * Turns an ErrorType into one of the view model's events and then, on most paths, calls
 * onOrderCheckFinished. Each area or company error emits Unit to its matching event and falls
 * through to the final call. AVAILABLE branches on isOrdered, shouldWarnBeforeOrder and
 * setupState's isWayEditable. Any type caught by else returns at once, so no event is emitted and
 * the check is not finished there. The action runs by calling the instance as a function through
 * its invoke operator.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import entity.ErrorType
import ordering.ShowPolicy

internal class ErrorHandlingAction(private val errorType: ErrorType, private val model: OrderInfoSetupTopPremiumFragmentViewModel){
    suspend operator fun invoke() {
        when(errorType) {
            ErrorType.OUT_OF_LEGAL_SERVICE_AREA -> {
                model.outOfServiceAreaEvent.apply {
                    emit(Unit)
                }
                Unit
            }
            ErrorType.NOT_EXISTS_IN_AREA_FOR_CREDIT_CARD -> {
                model.creditCardOutOfAreaEvent.apply {
                    emit(Unit)
                }
                Unit
            }
            ErrorType.NOT_EXISTS_IN_AREA_FOR_CAB_CARD -> {
                model.cabCardOutOfAreaEvent.apply {
                    emit(Unit)
                }
                Unit
            }
            ErrorType.NOT_EXISTS_IN_AREA_FOR_BILLING -> {
                model.billingOutOfAreaEvent.apply {
                    emit(Unit)
                }
                Unit
            }
            ErrorType.NOT_EXISTS_IN_URL_SCHEME_COMPANY,
            ErrorType.NOT_EXISTS_IN_FAVORITE_COMPANY -> {
                model.companyNotFoundEvent.apply {
                    emit(Unit)
                }
                Unit
            }
            ErrorType.NOT_EXISTS_IN_URL_SCHEME_COMPANY_FOR_BILLING,
            ErrorType.NOT_EXISTS_IN_FAVORITE_COMPANY_FOR_BILLING -> {
                model.billingCompanyNotFoundEvent.apply {
                    emit(Unit)
                }
                Unit
            }
            ErrorType.AVAILABLE -> {
                // Not being ordered emits notOrderedEvent and still reaches onOrderCheckFinished
                // at the end.
                when(model.isOrdered()) {
                    false -> {
                        model.notOrderedEvent.apply {
                            emit(Unit)
                        }
                    }
                    true -> {
                        when(model.shouldWarnBeforeOrder) {
                            true -> {
                                model.orderWarningEvent.apply {
                                    emit(Unit)
                                }
                            }
                            false -> {
                                when(model.setupState.value.isWayEditable) {
                                    // An editable way emits nothing here; control falls through to
                                    // the final onOrderCheckFinished call.
                                    true -> {
                                    }
                                    false -> {
                                        model.showOrderConfirmation(ShowPolicy.NORMAL){
                                            model.onOrderCheckFinished()
                                        }
                                        // Returning here leaves onOrderCheckFinished to the
                                        // callback passed to showOrderConfirmation, so it is not
                                        // also called at the end.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> return
        }
        // Reached by every listed error type and every AVAILABLE path except the confirmation one,
        // which returned above.
        model.onOrderCheckFinished()
    }
}
