/*
 * Stores and reads one app configuration aggregate in Room: an app_config row plus five lists of
 * related rows. Reads come as a Flow that re-emits after table changes or as a one-shot suspend
 * call. insert upserts the parent and every list in one transaction, so a failure in any step
 * rolls back the whole write.
 */
package jp.soldario.userapp.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import app.entity.AppConfigEntity
import app.entity.AppConfigFeatureRestrictionPrefectureEntity
import app.entity.AppConfigMenuBannerEntity
import app.entity.AppConfigStringResourcesEntity
import app.entity.AppConfigTargetServiceAreaEntity
import app.entity.AppConfigWrappingCarEntity
import app.data.AppConfigWithRelations
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AppConfigDao {
    /**
     * Emits null while app_config holds no row, and emits again after writes to the tables the
     * query observes.
     */
    @Query("SELECT * FROM app_config")
    abstract fun observeConfigs(): Flow<AppConfigWithRelations?>

    /**
     * One-shot read of the config row with its related rows; null when none is stored.
     */
    @Query("SELECT * FROM app_config")
    abstract suspend fun get(): AppConfigWithRelations?

    @Upsert
    abstract suspend fun insertEntity(entity: AppConfigEntity)

    @Upsert
    abstract suspend fun insertSettings(settings: Array<AppConfigFeatureRestrictionPrefectureEntity>)

    @Upsert
    abstract suspend fun insertOptions(options: Array<AppConfigWrappingCarEntity>)

    @Upsert
    abstract suspend fun insertFlags(flags: Array<AppConfigStringResourcesEntity>)

    @Upsert
    abstract suspend fun insertRules(rules: Array<AppConfigMenuBannerEntity>)

    @Upsert
    abstract suspend fun insertTags(tags: Array<AppConfigTargetServiceAreaEntity>)

    @Query("DELETE FROM app_config")
    abstract suspend fun deleteAll()

    // Writes the config row first, then each of its related tables.
    @Transaction
    open suspend fun insert(config: AppConfigWithRelations) {
        // Upsert only touches the rows passed in, so related rows missing from the new lists stay
        // stored, and an empty list writes nothing.
        insertEntity(config.appConfig)
        insertSettings(config.featureRestrictionPrefectureList.toTypedArray())
        insertOptions(config.wrappingCarList.toTypedArray())
        insertFlags(config.stringResourceList.toTypedArray())
        insertRules(config.menuBannerList.toTypedArray())
        insertTags(config.targetServiceAreaList.toTypedArray())
    }
}
