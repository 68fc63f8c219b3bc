package app.karte

/**
 * The user id sent to the marketing SDK as user_id: the program's user id as text, empty when no user is signed in.
 */
class KarteUserId(private val rawValue: String) : CharSequence by rawValue {
    override fun equals(other: Any?): Boolean = other is KarteUserId && rawValue == other.rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String = rawValue
}
