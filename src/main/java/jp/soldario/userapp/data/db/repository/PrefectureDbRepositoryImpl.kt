package jp.soldario.userapp.data.db.repository

import app.booking.PrefectureData
import app.dao.PrefectureDao
import app.datasource.PrefectureDbRepository
import app.entity.PrefectureEntity
import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.domain.model.persist.api.soldario.config.PrefectureListResponse

class PrefectureDbRepositoryImpl(
    private val dao: PrefectureDao,
) : PrefectureDbRepository {

    override suspend fun fetchPrefecture(prefecture: String): PrefectureData? {
        // Returns null when no row matches the name; otherwise keeps only the Japanese and English
        // names.
        return (dao.findByName(prefecture) as PrefectureEntity?)?.let {
            PrefectureData(
                name = MultilingualString(
                    ja = it.nameJa,
                    en = it.nameEn
                )
            )
        }
    }

    override suspend fun savePrefectures(prefectureList: PrefectureListResponse) {
        // Entity fields are passed by position: name, sort key, then localized display name, so
        // the order must match PrefectureEntity's constructor.
        val entities = prefectureList.prefectureList.map {
            PrefectureEntity(
                it.name,
                it.prefectureSortKey,
                it.displayName.en,
            )
        }

        // All prefectures from the response are written in one insertAll call.
        dao.insertAll(entities)
    }
}
