/*
 * Wraps a push type string with an id defaulting to 0; fromPushType sets only the type.
 */
package app.entity

data class PushDataEntity(
    val id: Int = 0,
    val pushType: String,
) {
    companion object Factory {
        fun fromPushType(pushType: String): PushDataEntity {
            return PushDataEntity(
                pushType = pushType
            )
        }
    }
}
