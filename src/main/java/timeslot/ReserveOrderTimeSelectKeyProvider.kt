package timeslot

import androidx.recyclerview.selection.ItemKeyProvider

/**
 * The time-select list selects rows by position: a row's key is its position.
 */
class ReserveOrderTimeSelectKeyProvider : ItemKeyProvider<Long>(SCOPE_MAPPED) {

    override fun getKey(position: Int): Long = position.toLong()

    override fun getPosition(key: Long): Int = key.toInt()
}
