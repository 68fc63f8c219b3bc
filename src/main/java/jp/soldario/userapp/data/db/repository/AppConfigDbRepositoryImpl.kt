/*
 * Connects the stored app configuration to the domain layer. Reads go through the DAO and become
 * AppConfigModel via AppConfigModel.create, either once or as a Flow that maps every DAO emission.
 * Writes take an API response, convert its main record and five child lists to entities
 * concurrently on the IO dispatcher, and pass them together to the DAO in one insert. Every read
 * and write is logged through ErrorLogger before conversion.
 */
package jp.soldario.userapp.data.db.repository

import app.datasource.AppConfigDbRepository
import app.entity.AppConfigEntity
import app.entity.AppConfigFeatureRestrictionPrefectureEntity
import app.entity.AppConfigMenuBannerEntity
import app.entity.AppConfigStringResourcesEntity
import app.entity.AppConfigTargetServiceAreaEntity
import app.entity.AppConfigWrappingCarEntity
import logging.ErrorLogger
import app.data.AppConfigWithRelations
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse
import jp.soldario.userapp.data.db.dao.AppConfigDao
import jp.soldario.userapp.domain.model.AppConfigModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AppConfigDbRepositoryImpl(
        private val dao: AppConfigDao
) : AppConfigDbRepository {

    /**
     * Returns null when the DAO finds no row; the raw result is logged before the null check, so
     * an empty read is logged too.
     */
    override suspend fun loadSettings(): AppConfigModel? {
        return dao.get()
                .also { ErrorLogger.log("Room AppConfig get:$it") }
                ?.let { AppConfigModel.create(it) }
    }

    /**
     * Emits null when no config row exists, so collectors can tell "no config yet" apart from a
     * stream that has not emitted.
     */
    override fun settingsFlow(): Flow<AppConfigModel?> {
        return dao.observeConfigs().map {
            ErrorLogger.log("Room AppConfig observe:$it")
            if(it != null) {
                AppConfigModel.create(it)
            }else {
                null
            }
        }
    }

    /**
     * The six async blocks are children of the withContext scope, so if one conversion throws, the
     * others are cancelled and the exception reaches the caller with nothing inserted.
     */
    override suspend fun saveSettings(res: AppConfigResponse) {

        // 非同期にする。
        return withContext(Dispatchers.IO) {
            ErrorLogger.log("Room AppConfig insert:$res")
            val appConfigDeferred = async {
                AppConfigEntity.toEntity(res)
            }
            val prefectureDeferred = async {
                res.featureRestrictions.prefectures.map {
                    AppConfigFeatureRestrictionPrefectureEntity.toEntity(it)
                }
            }
            val wrappingCarDeferred = async {
                res.wrappingCars.map {
                    AppConfigWrappingCarEntity.create(it)
                }
            }
            val stringResourceDeferred = async {
                // A missing string resource list becomes an empty list, so the insert always
                // receives a non-null list.
                res.stringResources?.map {
                    AppConfigStringResourcesEntity.toEntity(it)
                } ?: listOf()
            }
            val menuBannerDeferred = async {
                res.menuBanners.map {
                    AppConfigMenuBannerEntity.toEntity(it)
                }
            }
            val targetServiceAreaDeferred = async {
                res.featureSettings.legalServiceArea.map {
                    AppConfigTargetServiceAreaEntity.create(it)
                }
            }

            val appConfigEntity = appConfigDeferred.await()
            val featureRestrictionPrefectures = prefectureDeferred.await()
            val wrappingCars = wrappingCarDeferred.await()
            val stringResources = stringResourceDeferred.await()
            val menuBanners = menuBannerDeferred.await()
            val targetServiceAreas = targetServiceAreaDeferred.await()

            // Runs only after all six awaits succeed, handing the main entity and its child lists
            // to the DAO in a single call.
            dao.insert(AppConfigWithRelations(
                    appConfigEntity,
                    featureRestrictionPrefectures,
                    wrappingCars,
                    stringResources,
                    menuBanners,
                    targetServiceAreas
            ))
        }
    }
}
