/*
 * Stores the reservable area sections fetched for a reservation time and serves them grouped by
 * prefecture. insert replaces the whole table, and observe regroups each emission into an
 * AreaSectionMap. findIsUpdate compares a reservation time with the stored update time to decide
 * whether a refresh is needed.
 */
package jp.soldario.userapp.data.db.repository

import app.booking.AreaSectionMap
import app.booking.PrefectureAddress
import app.dao.FavoritePlaceDao
import app.datasource.ReserveAreaSectionDbRepository
import app.entity.ReserveAreaSectionEntity
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ReserveAreaSectionDbRepositoryImpl constructor(
    private val dao: FavoritePlaceDao,
) : ReserveAreaSectionDbRepository {

    override suspend fun insert(list: List<PrefectureAddress>, dateTime: ReserveDateTimeString) {
        val reserveAreaSectionList = list.map { ReserveAreaSectionEntity.fromAreaSection(it, dateTime) }

        // Clearing the table before inserting makes each call a full replacement, so sections
        // missing from the new list do not linger.
        dao.deleteAll()
        dao.insertAll(reserveAreaSectionList)
    }

    override fun observe(): Flow<AreaSectionMap> {
        return dao.observeAll().map { v ->
            AreaSectionMap(
                v
                    .groupBy { it.prefecture }
                    .mapValues {
                        // Within each prefecture, rows are rebuilt as PrefectureAddress and then
                        // ordered by LengthComparator, longest string form first.
                        it.value
                            .map { d ->
                                PrefectureAddress(
                                    AreaSectionId(d.reserveAreaSectionId),
                                    d.prefecture,
                                    d.city,
                                    d.address,
                                )
                            }
                            .sortedWith(LengthComparator())
                    }
            )
        }
    }

    override suspend fun findIsUpdate(reserveDateTime: ReserveDateTimeString): Boolean {
        // A null result from getAll means nothing is stored yet, so the method returns true to
        // request an update.
        val lastUpdatedAtDateTime = (dao.getAll()?.lastUpdatedAt ?: return true)
            .let { it.dateTime }
        // isAfter is strict, so a reservation time equal to the stored update time returns false
        // and no update is made.
        return reserveDateTime.dateTime.isAfter(lastUpdatedAtDateTime)
    }

    /**
     * For string lengths 12 and 8, compareValues(8, 12) is negative, so the 12-length address
     * sorts first. Equal lengths compare as 0, and sortedWith is stable, so those keep the DAO's
     * order.
     */
    class LengthComparator : Comparator<PrefectureAddress> {
        override fun compare(
            o1: PrefectureAddress,
            o2: PrefectureAddress
        ): Int {
            // 文字列の長さの降順
            return compareValues(
                o2.toString().length,
                o1.toString().length
            )
        }
    }
}
