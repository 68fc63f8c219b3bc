/*
 * Persists the name of one banner the user has already read.
 */
package jp.soldario.userapp.domain.model.persist

data class ReadBanner(
    /**
     * 既読済のバナー名
     */
    val readBannerName: String
)
