/*
 * Links orders and app settings to the wrapping-car content stored through wrappingCarRepository.
 * Given an order, it returns a content id only when the stored content belongs to that order and
 * passes the version check. Given a content id, it finds the matching config entry and either
 * activates the stored content or downloads the package first. The private activation helper
 * removes other contents before it marks the id current.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppConfigModel
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.model.repository.wrappingcar.WrappingCarRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MiveRiaRepositoryImpl(
    private val appConfigRepository: AppSettingsRepository,
    private val wrappingCarRepository: WrappingCarRepository
) : WrappingCarRepository2 {

    /**
     * Returns null when there is no order info, when the info has a different order number, or
     * when isVersionAtLeast fails for the info's own contents id and version. Car types are passed
     * as strings, and the list is empty when the order has no search condition.
     */
    override fun createWrappingCarContent(order: OrderModel): WrappingCarContentId? {
        val carTypeCodes = order.searchCondition?.carTypes.orEmpty().map { it.toString() }
        val orderInfo = wrappingCarRepository.getOrderInfo(order.orderNo, carTypeCodes) ?: return null
        if (orderInfo.orderNo != order.orderNo || !wrappingCarRepository.isVersionAtLeast(orderInfo.contentsId, orderInfo.version)) {
            return null
        }
        return orderInfo.contentsId
    }

    /**
     * A matching id becomes current and the other stored contents are kept; with no match, every
     * stored content is deleted.
     */
    override fun deleteWrappingCarContents(carTypeCodes: List<String>) {
        val currentId = wrappingCarRepository.findContentIdByCarTypeCodes(carTypeCodes)
        if (currentId != null) {
            wrappingCarRepository.setCurrentContentId(currentId)
        } else {
            wrappingCarRepository.deleteAllContents()
        }
    }

    /**
     * Returns quietly when no config entry has this raw id. When stored content already meets the
     * configured version, it is activated without a download; otherwise the package URL is
     * downloaded.
     */
    override suspend fun fetchWrappingCarContent(contentId: WrappingCarContentId) {
        val target = (appConfigRepository.resetSettings() as List<AppConfigModel.WrappingCar>)
            .find { it.wrappingCarContentId == contentId.rawValue } ?: return
        val url = target.contentsPackageUrl
        val version = target.version
        if (wrappingCarRepository.isVersionAtLeast(contentId, version)) {
            deleteContent(contentId)
            return
        }
        downloadContents(contentId, url)
    }

    /**
     * Suspends until a callback runs, so the caller resumes only once the download has finished or
     * failed. Failure also resumes normally, so the caller sees no error.
     */
    private suspend fun downloadContents(contentId: WrappingCarContentId, url: String?) {
        suspendCoroutine { continuation ->
            wrappingCarRepository.downloadContents(contentId, url.toString(),
                success = {
                    if (wrappingCarRepository.hasContents(contentId)) {
                        // On success, contents that are present are activated; if none are found,
                        // deleteContents clears this id instead.
                        deleteContent(contentId)
                    } else {
                        wrappingCarRepository.deleteContents(contentId)
                    }
                    continuation.resume(Unit)
                },
                failure = {
                    continuation.resume(Unit)
                }
            )
        }
    }

    /**
     * Order matters here: other contents are removed first, and only then is this id made current.
     */
    private fun deleteContent(wrappingCarContentId: WrappingCarContentId) {
        wrappingCarRepository.run {
            deleteOtherContents(wrappingCarContentId)
            setCurrentContentId(wrappingCarContentId)
        }
    }
}
