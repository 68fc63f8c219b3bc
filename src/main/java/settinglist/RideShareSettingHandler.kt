package settinglist

import jp.soldario.userapp.view.setting.ride_share.view_model.RideShareSettingActivityViewModel

/** The ride share setting screen's click handler (the binding's `handler`): the detail link. */
class RideShareSettingHandler {

    fun onClickDetailLink(viewModel: RideShareSettingActivityViewModel) {
        viewModel.onDetailLinkClicked()
    }
}
