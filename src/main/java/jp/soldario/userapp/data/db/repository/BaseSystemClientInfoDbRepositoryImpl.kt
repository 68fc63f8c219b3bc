/*
 * Saves and reads one client id and secret pair through the DAO. saveRoute builds a single entity
 * from both values and writes it. getClientId and getClientSecret each load the stored row and
 * wrap one of its fields, returning null when no row exists.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.BaseSystemClientInfoDao
import app.datasource.BaseSystemClientInfoDbRepository
import app.entity.BaseSystemClientInfoEntity
import app.model.value.CarTypeCode2
import app.model.value.PaymentMethodCode

/**
 * 業務システムのクライアント情報をDBで保存・取得するリポジトリ
 */
internal class BaseSystemClientInfoDbRepositoryImpl(
    private val baseSystemClientInfoDao: BaseSystemClientInfoDao
): BaseSystemClientInfoDbRepository {

    override suspend fun getClientSecret(): PaymentMethodCode?
        = baseSystemClientInfoDao.loadBaseSystemClientInfo()?.let {PaymentMethodCode(it.clientSecret) }

    /**
     * Both values go into one entity, so the id and the secret are always written together.
     */
    override suspend fun saveRoute(clientId: CarTypeCode2, clientSecret: PaymentMethodCode) {
        val entity = BaseSystemClientInfoEntity.Factory.create(
            clientId, clientSecret
        )
        baseSystemClientInfoDao.saveBaseSystemClientInfo(entity)
    }

    /**
     * This loads the row separately from getClientSecret, so a save between the two calls can give
     * an id and a secret from different writes.
     */
    override suspend fun getClientId(): CarTypeCode2? =
        baseSystemClientInfoDao.loadBaseSystemClientInfo()?.let{CarTypeCode2(it.clientId)}

}
