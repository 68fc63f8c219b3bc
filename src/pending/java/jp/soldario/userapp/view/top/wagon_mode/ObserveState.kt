/*
 * Turns each ErrorEvent from the wagon-mode view model into a modal dialog on the fragment's
 * activity, picked by a when over the event type. Each branch builds a SimpleDialog, ActionDialog
 * or CancelFeeDialog, fills it with fixed strings or with the message carried by the event, and
 * shows it through the activity's supportFragmentManager under that case's ErrorDialogTag. Buttons
 * are wired to small action objects, each built around the same fragment and sometimes the event.
 * Nothing is shown while the fragment reports hasErrorDialog, so an event that arrives while
 * another error dialog is up is dropped, not queued.
 */
package jp.soldario.userapp.view.top.wagon_mode

import app.resources2.Drawables
import app.resources2.Strings
import dialog.SimpleDialog
import dialog.ActionDialog
import cancelfee.CancelFeeDialog
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode
import jp.soldario.userapp.viewmodel.top.wagon_mode.WagonModeViewModel.ErrorEvent

/**
 * Holds only the fragment; every branch calls requireActivity on it, which throws
 * IllegalStateException if the fragment is not attached to an activity when an event is handled.
 */
internal class ObserveState(
    private val fragment: WagonModeFragment,
) {

    suspend fun runSuspend(state: ErrorEvent) {

        // The check reads the fragment's state at call time and returns without remembering the
        // event, so a later call will not replay it once the first dialog closes.
        if (fragment.hasErrorDialog) {
            // 既にエラーダイアログがある場合はそれ以上の処理は行わない
            return
        }

        // The three CautionCompany cases build the same one-button dialog and differ only in the
        // message string and in the tag they register under.
        when (state) {
            is ErrorEvent.CautionCompanyCannotBillingOrder -> {
                // 配車するエリアでの営業注意文言が既に返却されて来ている場合は営業注意ダイアログ
                SimpleDialog.builder(fragment.requireActivity())
                    .message(Strings.cautionCompanyCannotBillingOrderMessage)
                    .positiveButton(Strings.ok)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.CAUTION_COMPANY_CANNOT_BILLING_ORDER.tag
                        )
                    }
            }
            is ErrorEvent.CautionCompanyCannotOrder -> {
                // 配車するエリアでの営業注意文言が既に返却されて来ている場合は営業注意ダイアログ
                SimpleDialog.builder(fragment.requireActivity())
                    .message(Strings.cautionCompanyCannotOrderMessage)
                    .positiveButton(Strings.ok)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.CAUTION_COMPANY_CANNOT_ORDER.tag
                        )
                    }
            }
            is ErrorEvent.CautionCompanyCannotPredetermined -> {
                // 配車するエリアでの営業注意文言が既に返却されて来ている場合は営業注意ダイアログ
                SimpleDialog.builder(fragment.requireActivity())
                    .message(Strings.cautionCompanyCannotPredeterminedMessage)
                    .positiveButton(Strings.ok)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.CAUTION_COMPANY_CANNOT_PREDETERMINED.tag
                        )
                    }
            }
            is ErrorEvent.NotExistsInAreaForBilling -> {
                // 配車対象外の為予約不可
                ActionDialog.builder(fragment.requireActivity())
                    .message(Strings.notExistsInAreaForBillingMessage)
                    .negativeButton(Strings.ok)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.NOT_EXISTS_IN_AREA_FOR_BILLING.tag
                        )
                    }
            }
            is ErrorEvent.CabMobileReserveAreaError -> {
                // 配車対象タクシー会社が存在しない場合
                ActionDialog.builder(fragment.requireActivity())
                    .title(Strings.cabMobileReserveAreaErrorTitle)
                    .message(Strings.cabMobileReserveAreaErrorMessage)
                    .link(Strings.supportedCompanies, false) {
                        // どのタクシー会社に対応しているのかを表示する
                        OpenSupportedCompanies(fragment).invoke()
                    }
                    .positiveButton(Strings.changePaymentMethod) {
                        // 支払い方法設定
                        OpenPaymentSetting(fragment).invoke()
                    }
                    .negativeButton(Strings.close)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.CAB_MOBILE_RESERVE_AREA_ERROR.tag
                        )
                    }
            }
            is ErrorEvent.CreditCardExpiredError -> {
                // クレジットカードの有効期限切れ
                ActionDialog.builder(fragment.requireActivity())
                    .title(Strings.creditCardExpiredTitle)
                    .image(Drawables.creditCardExpired)
                    .message(Strings.creditCardExpiredMessage)
                    .positiveButton(Strings.reset) {
                        // Positive resets through ResetWagonView and neutral opens payment
                        // settings through OpenPaymentSettingAction; the close button is given no
                        // handler.
                        ResetWagonView(fragment).invoke()
                    }
                    .neutralButton(Strings.paymentSetting) {
                        OpenPaymentSettingAction(fragment).invoke()
                    }
                    .negativeButton(Strings.close)
                    .build()
                    .let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.CREDIT_CARD_EXPIRED_ERROR.tag
                        )
                    }
            }
            is ErrorEvent.CreditCardAuthRetryError -> {
                // The retry variant of the card authorization error restarts loading through
                // StartWagonModelLoad, with cancel given no handler; it uses the same
                // CREDIT_CARD_AUTH_ERROR tag as the CreditCardAuthError case below, so a lookup by
                // that tag cannot tell the two dialogs apart.
                ActionDialog.builder(fragment.requireActivity())
                    .title(Strings.creditCardAuthTitle)
                    .image(Drawables.creditCardAuth)
                    .message(Strings.creditCardAuthMessage)
                    .positiveButton(Strings.retry) {
                        // Wagon再度再取得
                        StartWagonModelLoad(fragment).invoke()
                    }
                    .negativeButton(Strings.cancel)
                    .build()
                    .let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.CREDIT_CARD_AUTH_ERROR.tag
                        )
                    }
            }
            is ErrorEvent.CreditCardAuthError -> {
                // Unlike the retry case, the text comes from the event's own message, and changing
                // the payment method goes through OpenPaymentSettingRetry instead of the
                // OpenPaymentSetting used for the reserve-area error.
                SimpleDialog.builder(fragment.requireActivity())
                    .message(state.message)
                    .positiveButton(Strings.changePaymentMethod) {
                        OpenPaymentSettingRetry(fragment).invoke()
                    }
                    .negativeButton(Strings.close).build()
                    .let {
                        it.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.CREDIT_CARD_AUTH_ERROR.tag
                        )
                    }
            }
            is ErrorEvent.NotExistsInAreaForCreditCard -> {
                // クレジットカードで配車できる会社がエリアに存在しない場合
                val des = Strings.notExistsInAreaForCreditCardMessage
                // All three buttons carry handlers here: reset runs RefreshWagonState, the neutral
                // button runs OpenPaymentSettingAfterReset, and even cancel runs ReloadWagon,
                // where most other dialogs in this method leave their negative button without one.
                ActionDialog.builder(fragment.requireActivity())
                    .message(des)
                    .positiveButton(Strings.reset) { RefreshWagonState(fragment).invoke() }
                    .neutralButton(Strings.paymentSetting) {
                        OpenPaymentSettingAfterReset(fragment)
                            .invoke()
                    }
                    .negativeButton(Strings.cancel) { ReloadWagon(fragment).invoke() }
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.NOT_EXISTS_IN_AREA_FOR_CREDIT_CARD.tag
                        )
                    }
            }
            is ErrorEvent.GeneralRouteError -> {
                // Wagon時のgeneralRouteのエラー
                SimpleDialog.builder(fragment.requireActivity())
                    .message(state.message)
                    .positiveButton(Strings.ok)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.GENERAL_ROUTE_ERROR.tag
                        )
                    }
            }
            is ErrorEvent.SystemError -> {
                // Fallback case that shows a fixed system error text and ignores any detail the
                // event might hold.
                SimpleDialog.builder(fragment.requireActivity())
                    .message(Strings.systemErrorMessage)
                    .positiveButton(Strings.ok)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.SYSTEM_ERROR.tag
                        )
                    }
            }
            is ErrorEvent.PredeterminedRouteNotAvailableError -> {
                // PredeterminedRouteが存在しないエラー
                ActionDialog.builder(fragment.requireActivity())
                    .message(state.message)
                    .positiveButton(Strings.retryRoute) {
                        // Both buttons act on the screen: retrying the route runs
                        // RefreshAfterUpdate, while closing runs RefreshPayment instead of simply
                        // dismissing.
                        RefreshAfterUpdate(fragment).invoke()
                    }
                    .negativeButton(Strings.close) {
                        RefreshPayment(fragment).invoke()
                    }
                    .build()
                    .let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.PREDETERMINED_ROUTE_NOT_AVAILABLE_ERROR.tag
                        )
                    }
            }
            is ErrorEvent.OrderDispatchLocked -> {
                // Only BEFORE counts as a fee still to be paid; it selects the unpaid title and,
                // further down, the builder branch with a pay action. COLLECTING, or any other
                // value, gets the plain cancel-fee title.
                val feeReserved = state.cancelFee.collected == CollectedCancelFee.BEFORE
                val des = if (feeReserved) {
                    Strings.cancelFeeUnpaidTitle
                } else {
                    Strings.cancelFeeTitle
                }

                // The message depends on the collection state first: COLLECTING has its own text,
                // BEFORE is refined by error code and then payment method, and any other value
                // reaches error(), which throws IllegalStateException out of runSuspend before any
                // dialog is built.
                val message = when (state.cancelFee.collected) {
                    CollectedCancelFee.COLLECTING -> Strings.cancelFeeCollectingMessage
                    CollectedCancelFee.BEFORE -> {

                        // The two listed error codes take precedence over the payment method, so
                        // an unpaid fee with G00043 shows its code-specific text whatever method
                        // was used.
                        when (state.cancelFee.errorCode) {
                            BaseSystemErrorCode.G00043 -> Strings.cancelFeeG00043Message
                            BaseSystemErrorCode.G00044 -> Strings.cancelFeeG00044Message
                            else -> {
                                // CASH gets the cash text, while CREDIT_CARD, APPLE_PAY, CAB_PAY
                                // and BILLING all share the cashless text. For example collected
                                // BEFORE, another error code and CAB_PAY give the unpaid title,
                                // the cashless message and a payable dialog.
                                when (state.cancelFee.paymentMethod) {
                                    CancelFeePaymentMethod.CASH -> Strings.cancelFeeCashMessage
                                    CancelFeePaymentMethod.CREDIT_CARD -> Strings.cancelFeeCashlessMessage
                                    CancelFeePaymentMethod.APPLE_PAY, CancelFeePaymentMethod.CAB_PAY, CancelFeePaymentMethod.BILLING -> Strings.cancelFeeCashlessMessage
                                    // Listing null together with the remaining enum values makes
                                    // this when exhaustive over the nullable type; any of these
                                    // values throws IllegalStateException.
                                    CancelFeePaymentMethod.RECEIVING_AGENT, CancelFeePaymentMethod.NO_AGENT, CancelFeePaymentMethod.UNKNOWN, null -> error(
                                        "Must not be reached here."
                                    )
                                }
                            }
                        }

                    }
                    else -> error("Must not be reached here.")
                }
                // Title and message are set once on a shared builder; the two branches below add
                // only the callbacks and action text that differ, and both register under
                // ORDER_DISPATCH_LOCKED.
                val builder = CancelFeeDialog
                    .builder(fragment.requireActivity())
                    .title(des)
                    .message(message)

                // For an unpaid fee the dialog gains a pay action that opens
                // OpenPayCancellationFee with the event, help opens OpenCancelFeeFaq, and
                // confirming runs ConfirmCancelFee with the event.
                if (feeReserved) {
                    builder
                        .actionText(Strings.payCancelFee)
                        .onAction {
                            // 料金支払い画面へ
                            OpenPayCancellationFee(fragment, state).invoke()
                        }
                        .onHelp {
                            OpenCancelFeeFaq(fragment).invoke()
                        }
                        .onConfirm {
                            // キャンセル料金を確認しました
                            ConfirmCancelFee(fragment, state).invoke()
                        }
                        .build().let { dialog ->
                            dialog.showDialog(
                                fragment.requireActivity().supportFragmentManager,
                                ErrorDialogTag.ORDER_DISPATCH_LOCKED.tag
                            )
                        }
                } else {
                    // Without an unpaid fee there is no action text or onAction; confirming runs
                    // ConfirmCancelFeeRetry and help goes through OpenCancelFeeFaqLink rather than
                    // OpenCancelFeeFaq.
                    builder
                        .onConfirm {
                            // キャンセル料金を確認しました
                            ConfirmCancelFeeRetry(fragment, state).invoke()
                        }

                        .onHelp { OpenCancelFeeFaqLink(fragment).invoke() }
                        .build().let { dialog ->
                            dialog.showDialog(
                                fragment.requireActivity().supportFragmentManager,
                                ErrorDialogTag.ORDER_DISPATCH_LOCKED.tag
                            )
                        }
                }
            }
            is ErrorEvent.OutOfLegalServiceArea -> {
                // 行ける場所を表示のエラー
                SimpleDialog.builder(fragment.requireActivity())
                    .message(Strings.outOfLegalServiceAreaMessage)
                    .positiveButton(Strings.ok)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.OUT_OF_LEGAL_SERVICE_AREA.tag
                        )
                    }
            }
            is ErrorEvent.OrderDispatchError -> {
                // The only SimpleDialog in this method given a title; its text comes from the
                // event, and its single button is labelled close with no handler attached.
                SimpleDialog.builder(fragment.requireActivity())
                    .title(Strings.orderDispatchErrorTitle)
                    .message(state.message)
                    .positiveButton(Strings.close)
                    .build().let { dialog ->
                        dialog.showDialog(
                            fragment.requireActivity().supportFragmentManager,
                            ErrorDialogTag.ORDER_DISPATCH_ERROR.tag
                        )
                    }
            }
        }
    }
}
