/*
 * Shows every company as a switch row, grouped under prefecture headers, plus one master switch
 * that selects or clears them all. It uses the CompanySettingViewModel owned by the parent
 * fragment. Each emission of canSaveFlow throws away the rows and rebuilds them from companies.
 * The master switch's listener then walks itemBindings, so that list must always mirror what the
 * container shows. Row toggles go to selectCompany and the master toggle goes to selectAll, while
 * canSaveLiveData pushes the stored state back onto the master switch silently; the final
 * updateCanSave call starts the first build.
 */
package jp.soldario.userapp.view.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SettingsSwitchBinding
import app.databinding.SwitchItemBinding3
import app.databinding.TextBinding
import app.binding.adapter.isJapaneseLocale
import app.binding.adapter.setupToolbarWithTitle
import jp.soldario.userapp.view.custom_view.SafeSwitch
import jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.item.ItemModel
import resources.Drawables
import resources.Strings

class CompanyListAllAreasFragment: Fragment() {

    /**
     * Headers and company rows in display order; the master switch skips headers by casting each
     * entry to SwitchItemBinding3.
     */
    val itemBindings = mutableListOf<ViewDataBinding>()

    /**
     * Scoped to the parent fragment, so the selection state is shared with it rather than held
     * here.
     */
    private val viewModelDelegate = viewModels<CompanySettingViewModel>(ownerProducer = { requireParentFragment() })
    private val viewModel: CompanySettingViewModel get() = viewModelDelegate.value

    init {
        // Needed for onPrepareOptionsMenu to run, which is where the toolbar title is set.
        setHasOptionsMenu(true)
    }
    /**
     * Assigned in onCreateView; both setup methods read it, so they must run after that.
     */
    lateinit var binding: SettingsSwitchBinding

    private fun setupSafeSwitch() {
        binding.settingSwitch.setOnSafeCheckedListener(object : SafeSwitch.OnSafeCheckedListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                viewModel.companyListViewModel.selectAll(isChecked)
                itemBindings.forEach { item ->
                    val binding = item as? SwitchItemBinding3 ?: return@forEach
                    // Each row is updated with setCheckedSafely after selectAll, the same call
                    // used elsewhere to set a switch without triggering its listener.
                    binding.switchControl.setCheckedSafely(isChecked, 0)
                }
            }

            override fun onSafeCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

            }
        })
    }

    private fun initViewModel() {
        val isJapanese = requireContext().isJapaneseLocale
        viewModel.companyListViewModel.canSaveFlow.onEach { _ ->
            itemBindings.clear()
            binding.topContainer.removeAllViews()
            val rangeItemIndexes = mutableListOf<Int>()
            var lastPrefecture = ""
            val items = viewModel.companyListViewModel.companies.map { company ->
                val item = SwitchItemBinding3.inflate(LayoutInflater.from(context))
                item.switchControl.setOnSafeCheckedListener(object : SafeSwitch.OnSafeCheckedListener {
                    override fun onCheckedChanged(
                        buttonView: CompoundButton,
                        isChecked: Boolean
                    ) {
                        viewModel.companyListViewModel.selectCompany(company, isChecked, "")
                    }

                    override fun onSafeCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

                    }
                })
                // A header is inserted whenever the Japanese prefecture name changes, so companies
                // are grouped only if they arrive ordered by prefecture.
                if (company.prefecture.ja != lastPrefecture) {
                    lastPrefecture = company.prefecture.ja

                    val textItem = TextBinding.inflate(LayoutInflater.from(context))
                    textItem.setText(when {
                        lastPrefecture.isEmpty() -> getString(Strings.noPrefecture)
                        isJapanese -> company.prefecture.ja
                        else -> company.prefecture.en
                    })
                    itemBindings.add(textItem)

                    // position within items of the last company of the previous prefecture
                    val index = itemBindings.count { it is SwitchItemBinding3 } - 1
                    rangeItemIndexes.add(index)
                }

                item.item = ItemModel.fromCompany(company)
                itemBindings.add(item)
                return@map item
            }.toList()
            // The checked variable is true only when there are no companies; with none, the method
            // stops after the container has already been emptied.
            binding.setChecked(items.isEmpty())
            if (items.isEmpty()) return@onEach

            rangeItemIndexes.add(items.size - 1)

            rangeItemIndexes.forEach { index ->
                if (index < 0 || index >= items.size) return@forEach
                val item = items[index]
                // Gives the last row of each prefecture group a bottom divider in place of a top
                // one.
                item.topDivider.visibility = View.GONE
                item.bottomDivider.visibility = View.VISIBLE
            }

            itemBindings.forEach { item -> binding.topContainer.addView(item.root.rootView) }
        }.launchIn(lifecycleScope)
        viewModel.companyListViewModel.canSaveLiveData.observe(viewLifecycleOwner) { isAllEnabled ->

            binding.settingSwitch.visibility = View.VISIBLE
            // Set silently so reflecting the stored state does not call back into selectAll.
            binding.settingSwitch.setCheckedSafely(isAllEnabled, 0)

        }
        // An empty prefecture checks the whole list for the all-areas switch.
        viewModel.companyListViewModel.updateCanSave("")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsSwitchBinding.inflate(inflater, container, false)
        binding.setLabel("")
        // Only the switch area and the list container are used on this screen.
        binding.bottomContainer.visibility = View.GONE
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        setupToolbarWithTitle(false,true, getString(Strings.companySettingTitle) + " : " + getString(Strings.allAreas),
            Drawables.toolbarIcon, null, null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        setupSafeSwitch()
    }
}
