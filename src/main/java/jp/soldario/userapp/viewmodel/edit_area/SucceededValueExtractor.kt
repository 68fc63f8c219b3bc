/*
 * Collects the present values from a list of options, dropping the empty ones and keeping the
 * order of the rest.
 */
package jp.soldario.userapp.viewmodel.edit_area

import app.editarea.inject.FavoriteAreaRecyclerAdapterData
import function.ThrowingFunction
import jp.soldario.userapp.util.Option

object SucceededValueExtractor : ThrowingFunction<List<Option<FavoriteAreaRecyclerAdapterData>>, List<FavoriteAreaRecyclerAdapterData>> {

    override fun apply(t: List<Option<FavoriteAreaRecyclerAdapterData>>): List<FavoriteAreaRecyclerAdapterData> {
        return extractSucceeded(t)
    }


    fun extractSucceeded(orderList: List<Option<FavoriteAreaRecyclerAdapterData>>): List<FavoriteAreaRecyclerAdapterData> {
        // Filtering on isSome first means unwrap never meets an empty option; for example
        // [Some(a), None, Some(b)] gives [a, b].
        return orderList.filter { it.isSome() }
            .map { it.unwrap() }
    }
}
