/*
 * Keeps the FCM token in FcmTokenDao and hands it out as FcmTokenModel. Writes go through
 * dao.upsert: updateCurrentToken changes only currentToken on the stored row, and searchPlaces
 * replaces the row with a converted model. Reads come back as a nullable one-shot value from get,
 * or as an Option stream from observe. Every operation logs its entity or model through
 * ErrorLogger.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.FcmTokenDao
import app.datasource.SearchHistorySource
import app.entity.FcmTokenEntity
import app.fcm.FcmTokenModel
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.ErrorLogger

class FcmTokenDbRepositoryImpl(
    private val dao: FcmTokenDao,
) : SearchHistorySource {
    /**
     * Keeps the stored sentToken when a row exists; with no row yet, sentToken starts as
     * an empty string.
     */
    override suspend fun updateCurrentToken(query: String) {
        // copy keeps every other column of the stored row as it is.
        val current = dao.getToken()?.copy(currentToken = query)
            ?: FcmTokenEntity(currentToken = query, sentToken = "")
        ErrorLogger.log("Room FcmToken update:$current")
        dao.upsert(current)
    }

    override fun observe(): Flow<Option<FcmTokenModel>> {
        return dao.observeToken().map {
            ErrorLogger.log("Room FcmToken observe:$it")
            // Each DAO emission is mapped on its own, so an absent row becomes Option.None instead
            // of being dropped.
            it?.let { Optionals.fromNullable(FcmTokenModel.fromEntity(it)) } ?: Option.None
        }
    }

    override suspend fun get(): FcmTokenModel? {
        val result = dao.getToken()
        ErrorLogger.log("Room FcmToken get:$result")
        return result?.let { FcmTokenModel.fromEntity(it) }
    }

    override suspend fun searchPlaces(token: FcmTokenModel) {
        ErrorLogger.log("Room FcmToken insert:$token")
        dao.upsert(FcmTokenEntity.fromModel(token))
    }
}
