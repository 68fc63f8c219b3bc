package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Consumer as f_2

internal class NewsStateApplier(
    private val model: TopViewActivityModel
) : f_2<Pair<Boolean, Boolean>> {
    /**
     * The ride program ticket flag is applied before the news badge, which also takes it as its
     * second argument.
     */
    override fun accept(t: Pair<Boolean, Boolean>) {
        // first: ride program ticket received, second: new news available
        model.updateRideProgramTicket(t.first)
        model.updateNewsBadge(
            t.second,
            t.first
        )
    }
}
