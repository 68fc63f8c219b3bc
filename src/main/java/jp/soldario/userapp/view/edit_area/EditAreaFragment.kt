package jp.soldario.userapp.view.edit_area

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.viewpager2.widget.ViewPager2
import app.databinding.EditAreaBinding
import app.editarea.inject.EditAreaFragmentBase
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayoutMediator
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.R
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.viewmodel.edit_area.EditAreaActivityViewModel
import jp.soldario.userapp.viewmodel.edit_area.EditAreaRoot
import org.threeten.bp.ZonedDateTime

/**
 * 場所編集画面: the search input over the suggestions, and the pager of favourites, map and (for a
 * destination) airport flat-rate destinations. Shares the activity's view model with its pages.
 */
class EditAreaFragment : EditAreaFragmentBase(R.layout.edit_area_fragment) {

    private val binding: EditAreaBinding by dataBinding()

    private val viewModel: EditAreaActivityViewModel by activityViewModels()

    private val orderType: OrderType by lazy {
        requireArguments().getSerializable(ARGS_ORDER_TYPE) as OrderType
    }

    private val location: LatLng? by lazy {
        requireArguments().getParcelable(ARGS_LOCATION)
    }

    private val dateTime: ZonedDateTime? by lazy {
        requireArguments().getSerializable(ARGS_DATE_TIME) as ZonedDateTime?
    }

    private val departureAreaSectionId: AreaSectionId? by lazy {
        requireArguments().getParcelable(ARGS_DEPARTURE_AREA_SECTION_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // A destination gets the airport flat-rate page as well; departure and favourite editing
        // choose from favourites and the map.
        binding.viewPager.adapter = when (viewModel.editAreaRoot()) {
            EditAreaRoot.DESTINATION -> EditAreaDestinationPagerAdapter(
                this,
                orderType,
                location,
                dateTime,
                departureAreaSectionId
            )
            else -> EditAreaDeparturePagerAdapter(this, orderType, location, dateTime)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        // The page the activity chose (map, or airport flat rate) is kept in the view model, so it
        // survives recreation; the pager follows it and writes the user's swipes back.
        viewModel.pagerPosition().observe(viewLifecycleOwner) { position ->
            if (position != null && binding.viewPager.currentItem != position) {
                binding.viewPager.setCurrentItem(position, false)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (viewModel.pagerPosition().value != position) {
                    viewModel.pagerPosition().value = position
                }
            }
        })

        binding.clearButton.setOnClickListener {
            binding.searchInput.text.clear()
        }

        // The suggestions list for the typed text; added once, the FragmentManager restores it.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                add(R.id.fragmentContainer, SuggestPlaceFragment.create())
            }
        }
    }

    companion object {
        private const val ARGS_ORDER_TYPE = "ARGS_ORDER_TYPE"
        private const val ARGS_LOCATION = "ARGS_LOCATION"
        private const val ARGS_DATE_TIME = "ARGS_DATE_TIME"
        private const val ARGS_DEPARTURE_AREA_SECTION_ID = "ARGS_DEPARTURE_AREA_SECTION_ID"
        private const val ARGS_IS_LATE_DESTINATION_SETTING = "ARGS_IS_LATE_DESTINATION_SETTING"

        fun newInstance(
            orderType: OrderType,
            location: LatLng?,
            dateTime: ZonedDateTime?,
            departureAreaSectionId: AreaSectionId?,
            isLateDestinationSetting: Boolean?,
        ): EditAreaFragment {
            return EditAreaFragment().apply {
                arguments = bundleOf(
                    ARGS_ORDER_TYPE to orderType,
                    ARGS_LOCATION to location,
                    ARGS_DATE_TIME to dateTime,
                    ARGS_DEPARTURE_AREA_SECTION_ID to departureAreaSectionId,
                    ARGS_IS_LATE_DESTINATION_SETTING to isLateDestinationSetting,
                )
            }
        }

        /**
         * Favourite editing starts with no place and no date-time.
         */
        fun newFavoriteInstance(orderType: OrderType): EditAreaFragment {
            return newInstance(
                orderType = orderType,
                location = null,
                dateTime = null,
                departureAreaSectionId = null,
                isLateDestinationSetting = null,
            )
        }
    }
}
