package jp.soldario.userapp.domain.model.ui

/**
 * The badge shown beside a car-type icon; no badge when its image is null.
 */
data class BadgeIcon(val image: ImageSource?) {
    companion object Factory {
        @JvmField
        val factory: Factory = this

        fun of(badge: ImageSource?): BadgeIcon = BadgeIcon(badge)
    }
}
