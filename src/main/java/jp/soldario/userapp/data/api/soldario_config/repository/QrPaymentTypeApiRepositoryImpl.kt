/*
 * Backs QrPaymentSource by fetching qrPaymentType.json through SoldarioConfigApiService. The
 * request runs inside the config package's retryIO, so callers see either the parsed response or
 * the exception that retryIO lets through.
 */
package jp.soldario.userapp.data.api.soldario_config.repository

import api.QrPaymentSource
import jp.soldario.userapp.data.api.soldario_config.SoldarioConfigApiService
import jp.soldario.userapp.data.api.soldario_config.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse

class QrPaymentTypeApiRepositoryImpl(
    private val soldarioConfigApiService: SoldarioConfigApiService
) : QrPaymentSource {
    override suspend fun qrPaymentType(): QrPaymentTypeResponse {
        return retryIO {
            soldarioConfigApiService.qrPaymentType()
        }
    }
}
