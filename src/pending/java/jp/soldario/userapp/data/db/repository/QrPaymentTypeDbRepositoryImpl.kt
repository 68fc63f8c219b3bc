package jp.soldario.userapp.data.db.repository

import app.datasource.QrPaymentTypeDbRepository
import app.dao.QrPaymentTypeDao
import app.entity.QrPaymentTypeEntity
import logging.Logger
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse
import jp.soldario.userapp.domain.model.qr.QrPaymentType

class QrPaymentTypeDbRepositoryImpl constructor(private val dao: QrPaymentTypeDao) :
    QrPaymentTypeDbRepository {
    override suspend fun insert(response: QrPaymentTypeResponse) {
        val entities = response.qrPaymentType.map { it.toEntity() }

        // An empty response skips the DAO call, so nothing is written when the server sends no
        // payment types.
        if (entities.isNotEmpty()) {
            dao.insertPaymentTypes(entities)
        }
    }

    override suspend fun getAll(): List<QrPaymentType> {
        val list = dao.loadPaymentTypes()
        // Logs the full row list on every read.
        Logger.debug("Room QrPaymentType getAll:$list")
        return list.map { it.toDomain() }
    }

    /**
     * text1 becomes the Japanese name and text2 the English one; toEntity must keep the same
     * pairing or names swap languages.
     */
    fun QrPaymentTypeEntity.toDomain(): QrPaymentType {
        return QrPaymentType(
            settlementTypeStr = this.settlementType,
            paymentName = MultilingualString(
                japanese = this.text1,
                english = this.text2,
            ),
            iconUrl = this.iconUrl
        )
    }

    fun QrPaymentTypeResponse.QrPaymentType.toEntity(): QrPaymentTypeEntity {
        return QrPaymentTypeEntity(
            settlementType = this.settlementTypeStr,
            text1 = this.paymentName.text1,
            text2 = this.paymentName.text2,
            iconUrl = this.iconUrl,
        )
    }
}
