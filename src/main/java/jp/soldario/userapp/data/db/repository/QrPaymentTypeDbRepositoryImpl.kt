package jp.soldario.userapp.data.db.repository

import app.datasource.QrPaymentTypeDbRepository
import app.dao.QrPaymentTypeDao
import app.entity.QrPaymentTypeEntity
import logging.ErrorLogger
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.persist.api.soldario.config.QrPaymentTypeResponse
import jp.soldario.userapp.domain.model.qr.QrPaymentType

class QrPaymentTypeDbRepositoryImpl constructor(private val dao: QrPaymentTypeDao) :
    QrPaymentTypeDbRepository {
    override suspend fun saveQrPaymentType(response: QrPaymentTypeResponse) {
        val entities = response.qrPaymentType.map { it.toEntity() }

        // An empty response skips the DAO call entirely, so rows that are already stored are left
        // untouched.
        if (entities.isNotEmpty()) {
            dao.insertPaymentTypes(entities)
        }
    }

    override suspend fun fetchQrPaymentTypes(): List<QrPaymentType> {
        val list = dao.loadPaymentTypes()
        ErrorLogger.debug("Room QrPaymentType getAll:$list")
        return list.map { it.toDomain() }
    }

    /**
     * paymentNameJa becomes the Japanese name and paymentNameEn the English one; toEntity must keep
     * the same pairing or names swap languages.
     */
    fun QrPaymentTypeEntity.toDomain(): QrPaymentType {
        return QrPaymentType(
            settlementType = this.settlementType,
            paymentName = MultilingualString(
                ja = this.paymentNameJa,
                en = this.paymentNameEn,
            ),
            iconUrl = this.iconUrl
        )
    }

    /**
     * The arguments are positional, so their order must match the entity constructor: settlement
     * type, Japanese name, English name, then icon URL.
     */
    fun QrPaymentTypeResponse.QrPaymentType.toEntity(): QrPaymentTypeEntity {
        return QrPaymentTypeEntity(
            this.settlementTypeStr,
            this.paymentName.ja,
            this.paymentName.en,
            this.iconUrl,
        )
    }
}
