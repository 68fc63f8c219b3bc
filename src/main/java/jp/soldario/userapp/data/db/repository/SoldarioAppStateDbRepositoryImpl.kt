package jp.soldario.userapp.data.db.repository

import app.dao.ReceiptRequestDao
import datasource.SrideAppStateDbRepository
import app.entity.SoldarioAppStateEntity as SoldarioAppState

class SoldarioAppStateDbRepositoryImpl(
    val dao: ReceiptRequestDao,
) : SrideAppStateDbRepository {
    /**
     * Falls back to a default SoldarioAppState when no row is stored yet, so the flag getters never
     * see null.
     */
    private suspend fun get(): SoldarioAppState =
        dao.loadRequests() ?: SoldarioAppState()

    override suspend fun isReservationDisclaimerNeverAsk() =
        get().isReservationDisclaimerNeverAsk

    override suspend fun isQRIntroNeverAsk() =
        get().isQRIntroNeverAsk

    /**
     * Copies the current state before saving so the QR intro flag is kept.
     */
    override suspend fun setReservationDisclaimerNeverAsk(value: Boolean) {
        val state = get()
        val newState = state.copy(isReservationDisclaimerNeverAsk = value)
        dao.saveRequest(newState)
    }

    override suspend fun migrationQRIntro(value: Boolean) {
        // Only migrate when no state has been stored yet
        val state = dao.loadRequests()
        // Any earlier save, from either setter, stores a row, so after that migration does
        // nothing.
        if (state != null) {
            return
        }
        setQRIntroNeverAsk(value)
    }

    override suspend fun setQRIntroNeverAsk(value: Boolean) {
        val state = get()
        val newState = state.copy(isQRIntroNeverAsk = value)
        dao.saveRequest(newState)
    }
}
