/*
 * Consumer that pushes the first flag into newNewsRelay, then passes both flags, in order, to
 * updateNewsBadge.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Consumer as f_2

internal class NewsAndRideApplier(private val model: TopViewActivityModel) : f_2<Pair<Boolean, Boolean>> {
    override fun accept(t: Pair<Boolean, Boolean>) {
        model.newNewsRelay().c(t.first)
        model.updateNewsBadge(t.first, t.second)
    }
}
