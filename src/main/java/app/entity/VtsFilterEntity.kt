/*
 * Holds one maximum transit time in minutes, built through a factory that fixes id at 0.
 */
package app.entity

data class VtsFilterEntity(
    val id: Int = 0,
    val maxTransitMinutes: Int,
) {
    companion object Factory {
        fun create(maxTransitMinutes: Int): VtsFilterEntity {
            return VtsFilterEntity(
                id = 0,
                maxTransitMinutes = maxTransitMinutes,
            )
        }
    }
}
