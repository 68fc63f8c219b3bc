package jp.soldario.userapp.viewmodel.edit_area

import app.editarea.inject.FavoriteAreaData
import function.ThrowingFunction
import jp.soldario.userapp.util.Option

/**
 * Collapses a list of optional cells into only the ones that are present.
 */
object SucceededValueExtractor : ThrowingFunction<List<Option<FavoriteAreaData>>, List<FavoriteAreaData>> {

    override fun apply(t: List<Option<FavoriteAreaData>>): List<FavoriteAreaData> {
        return extractSucceeded(t)
    }


    /**
     * Input order is kept and empty entries are dropped, so [Some(a), None, Some(b)] becomes [a,
     * b].
     */
    fun extractSucceeded(orderList: List<Option<FavoriteAreaData>>): List<FavoriteAreaData> {
        return orderList.filter { it.isSome() }
            .map { it.unwrap() }
    }
}
