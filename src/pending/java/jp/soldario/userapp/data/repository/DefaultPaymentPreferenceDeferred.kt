/*
 * Fetches the default payment preference and catches any thrown error, so the caller always
 * receives a DefaultPaymentResponse.
 */
package jp.soldario.userapp.data.repository

import api.DefaultPaymentPreferenceApiRepository
import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse
import logging.ErrorLogger

// Falls back to direct payment when the preference cannot be fetched.
internal suspend fun defaultPaymentPreferenceDeferred(
    defaultPaymentPreferenceApiRepository: DefaultPaymentPreferenceApiRepository
): DefaultPaymentResponse =
    runCatching {
        defaultPaymentPreferenceApiRepository.fetchPaymentPreference()
    }.fold({
        // A successful fetch is returned unchanged.
        it
    }, {
        // Each failure is logged before the fallback is built.
        ErrorLogger.d(it)
        DefaultPaymentResponse("directPayment", null)
    })
