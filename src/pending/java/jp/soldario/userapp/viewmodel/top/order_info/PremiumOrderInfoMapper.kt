/*
 * Maps a CombinedState to the SetupInfoState for the order info area, choosing by the kind of
 * order in differ.state. Booking, Immediate, Scheduled and Other give Content, built from a label
 * resource, payment labels from differ.id and a js count. Search gives Navigate to a matching car
 * item's URL, or Hidden when none matches. Unreachable throws. As an RxJava Function it can map a
 * stream of combined states.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import android.net.Uri
import common.CombinedState
import common.RideUtils
import io.reactivex.rxjava3.functions.Function as l_2
import order.OrderKind
import resource.StringIds
import setupinfo.PaymentLabels
import setupinfo.SetupInfoState
import uimodel.Resource

internal object PremiumOrderInfoMapper : l_2<CombinedState, SetupInfoState> {
    private fun mapState(state:CombinedState): SetupInfoState {
        val differ = state.differ
        val flag = state.flag
        val contentId = state.currentContentId
        val carList = state.wrappingCarList

        return when(differ.state.kind) {
            is OrderKind.Booking -> SetupInfoState.Content(
                labelId = Resource.StringResource(
                    when(flag || differ.state.isFree()) {
                        // Booking shows the default label when flag is set or the state is free,
                        // else the unavailable label; its js is fixed at 8.
                        true -> StringIds.labelDefault
                        else -> StringIds.labelUnavailable
                    }),
                paymentLabels = PaymentLabels.of(differ.id),
                js = 8
                )
            is OrderKind.Immediate -> SetupInfoState.Content(
                labelId = Resource.StringResource(
                    when(flag) {
                        // Immediate checks flag only, ignoring isFree, and uses the alternative
                        // label rather than the default one.
                        true -> StringIds.labelAlternative
                        else -> StringIds.labelUnavailable
                    }),
                paymentLabels = PaymentLabels.of(differ.id),
                js = 8
                )
            is OrderKind.Scheduled -> {
                SetupInfoState.Content(
                    labelId = Resource.StringResource(when {
                        flag || differ.state.isFree() -> {
                            when {
                                // Example: flag true with an empty car list gives labelDefault,
                                // and with items gives labelAlternative; js comes from
                                // RideUtils.countOf(differ.ride).
                                differ.cars.list.items.isEmpty() -> StringIds.labelDefault
                                else -> StringIds.labelAlternative
                            }
                        }
                        else -> StringIds.labelUnavailable
                    }),
                    paymentLabels = PaymentLabels.of(differ.id),
                    js = RideUtils.countOf(differ.ride)
                    )
            }
            is OrderKind.Search -> {
                // The first car item whose contentId equals the current one is used, and its url
                // is parsed with Uri.parse.
                when (val carItem = carList.firstOrNull{ it.contentId == contentId }) {
                    null -> SetupInfoState.Hidden
                    else -> SetupInfoState.Navigate(Resource.UriResource(uri=Uri.parse(carItem.url)))
                }
            }
            is OrderKind.Unreachable -> {
                // Reaching the Unreachable kind throws IllegalStateException.
                kotlin.error("Must not be reached here.")
            }
            is OrderKind.Other -> {
                // Other uses the same label rule as Booking but takes js from
                // RideUtils.countOf(differ.ride).
                SetupInfoState.Content(
                    labelId = Resource.StringResource(when {
                        flag || differ.state.isFree() -> StringIds.labelDefault
                        else -> StringIds.labelUnavailable
                    }),
                    paymentLabels = PaymentLabels.of(differ.id),
                    js = RideUtils.countOf(differ.ride)
                    )
            }
        }
    }

    override fun apply(t: CombinedState): SetupInfoState {
        return mapState(t)
    }

}
