/*
 * Copies the domain model, setting braneMexStatus from bannerState and bannerState from topItem,
 * and leaves all other fields unchanged.
 */
package jp.soldario.userapp.domain.usecase.top

class UpdateMenuBannerTransform(private val bannerState: TopState, private val topItem: TopItem) {
    fun transform(it: TopDomainModel): TopDomainModel {
        return it.copy(
            braneMexStatus = bannerState,
            bannerState = topItem
        )
    }
}
