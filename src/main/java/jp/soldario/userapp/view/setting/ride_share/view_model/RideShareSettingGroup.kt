package jp.soldario.userapp.view.setting.ride_share.view_model

import settinglist.RideShareSettingItem

/** The setting list's one selection group, as the view model holds it: the key of its selected row. */
data class RideShareSettingGroup(val key: RideShareSettingItem)
