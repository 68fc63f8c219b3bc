package settinglist

import androidx.recyclerview.selection.ItemKeyProvider

/** Keys the ride share setting's rows by their item; the list holds each item once, in its declared order. */
class RideShareSettingKeyProvider : ItemKeyProvider<RideShareSettingItem>(SCOPE_MAPPED) {

    override fun getKey(position: Int): RideShareSettingItem = RideShareSettingItem.values()[position]

    override fun getPosition(key: RideShareSettingItem): Int = key.ordinal
}
