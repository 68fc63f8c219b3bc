package jp.soldario.userapp.domain.model

/**
 * MirairoLinkStatus
 *
 * 0 連携前					before_link
 * 1 連携有効					valid
 * 2 期限切れ					expired
 */
enum class MirairoLinkStatus(val value: Int) {
    BEFORE_LINK(0),
    VALID(1), // 連携済み
    EXPIRED(2);

    companion object {
        fun fromValue(value: Int): MirairoLinkStatus {
            // Unknown numbers fall back to BEFORE_LINK rather than throwing.
            return values().find { it.value == value } ?: BEFORE_LINK
        }
    }
}
