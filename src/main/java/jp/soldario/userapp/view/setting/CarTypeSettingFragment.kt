package jp.soldario.userapp.view.setting

import adapter.NormalCarTypeListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ListScreenBinding
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.persist.CarType
import jp.soldario.userapp.viewmodel.car_type.CarTypeItem2
import jp.soldario.userapp.viewmodel.setting.CarTypeSettingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The page of [CarTypeSettingActivity] (`car_type_setting_fragment`): the car types of the user's car type preference
 * in the rows of the car type lists (`car_type_setting_view_holder`), the stored one marked; a tapped row is stored
 * through the view model, and the stored one comes back through its `carTypeFlow`. The rows stand for the preference's
 * car types as the launch maps them to the order's car type filters: none chosen (all taxis), the tall type (JPN taxi)
 * and the wagon (mini-van).
 */
class CarTypeSettingFragment : CarTypeSettingFragmentBase(R.layout.car_type_setting_fragment) {

    private val binding: ListScreenBinding by dataBinding()
    private val viewModel by viewModels<CarTypeSettingViewModel>()

    companion object {
        fun newInstance(): Fragment = CarTypeSettingFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listAdapter = NormalCarTypeListAdapter()
        listAdapter.action = { action ->
            when (action) {
                is NormalCarTypeListAdapter.UiAction.ClickCarTypeItem -> viewModel.selectCarType(
                    when (action.item) {
                        is CarTypeItem2.JapanTaxiItem -> CarType.TALL_TYPE
                        is CarTypeItem2.MiniBanItem -> CarType.WAGON
                        else -> CarType.NOT_SELECTED
                    }
                )
            }
        }
        binding.recyclerView.adapter = listAdapter
        viewModel.carTypeFlow.onEach { carType ->
            listAdapter.submitList(
                listOf(
                    CarTypeItem2.AllTaxiItem(carType == CarType.NOT_SELECTED),
                    CarTypeItem2.JapanTaxiItem(carType == CarType.TALL_TYPE),
                    CarTypeItem2.MiniBanItem(CarTypeItem2.AvailabilityState.AvailableState.INSTANCE, carType == CarType.WAGON),
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
