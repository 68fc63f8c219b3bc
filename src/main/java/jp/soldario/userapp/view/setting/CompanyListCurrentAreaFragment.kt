/*
 * Builds a settings screen listing one prefecture's companies, grouped under area labels, each
 * with its own switch, plus one switch for the whole prefecture. newInstance stores the prefecture
 * in the arguments. onViewCreated subscribes to the shared view model first, then wires the two
 * fixed controls, then loads the label. Each emission of canSaveFlow throws away and rebuilds
 * every row, and the prefecture switch later walks areaBindings, the list that rebuild fills. The
 * settings view model is scoped to the parent fragment, so the selection state lives there rather
 * than in this fragment.
 */
package jp.soldario.userapp.view.setting

import base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.booking.Company
import com.wada811.databinding.dataBinding
import app.binding.adapter.isJapaneseLocale
import app.binding.adapter.setTransitionAnim
import app.binding.adapter.setupToolbarWithTitle
import jp.soldario.userapp.R
import app.databinding.SwitchSettingsBindingImpl as CompanyListFragmentBinding
import app.databinding.SwitchItemBinding3
import app.databinding.TextBinding
import jp.soldario.userapp.model.datastore.local.config.LanguageCode
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.view.custom_view.SafeSwitch
import jp.soldario.userapp.view.setting.view_model.CompanyListCurrentAreaFragmentViewModel
import jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.binding.util.ClickAction
import app.binding.util.setDebouncedClickListener
import app.item.ItemModel

/** 事業者設定画面の中から特定都道府県の事業者一覧とスイッチ表示を行う画面。 */
class CompanyListCurrentAreaFragment : CompanyListCurrentAreaFragmentBase(R.layout.company_list_fragment){

    companion object {
        /**
         * Puts the prefecture into the arguments under the key that the prefecture property later
         * reads back.
         */
        fun newInstance(prefecture: String) : Fragment{
           return CompanyListCurrentAreaFragment().apply {
                arguments = bundleOf(
                    "prefecture" to prefecture
                )
            }
        }
    }

    /**
     * Holds the root layout's binding, which hosts the prefecture switch, the action row and the
     * container the rows are added to.
     */
    private val binding: CompanyListFragmentBinding by dataBinding()

    private val settingViewModel: CompanySettingViewModel by viewModels(ownerProducer = {requireParentFragment()})

    /**
     * Scoped to this fragment; it is used only to look up the label for the prefecture.
     */
    private val areaViewModel: CompanyListCurrentAreaFragmentViewModel by viewModels()

    /**
     * Holds the label and company bindings in display order; it is cleared on every rebuild and
     * read by the prefecture switch listener.
     */
    private val areaBindings = mutableListOf<ViewDataBinding>()

    //対象の都道府県
    private val prefecture by lazy {
        // Throws if the argument is missing, so the fragment must be created with a "prefecture"
        // string, as newInstance does.
        requireNotNull(requireArguments().getString("prefecture"))
    }

    /**　エリアと事業者情報をまとめたクラス  */
    data class AreaCompany(val legalArea: String, val area: String, val sortKey: Int, val company: Company)


    init {
        /**
         * Needed so the fragment gets onPrepareOptionsMenu, where the toolbar is set up.
         */
        setHasOptionsMenu(true)
    }

    /**
     * ツールバーのオーバーライド
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The title joins the two string resources with " : ".
        setupToolbarWithTitle(
            isDarkMode = false,
            elevation = true,
            title = getString(R.string.SUGGEST_COMPANY_LIST_NOTE) + " : " + getString(R.string.Regulated_area),
            R.drawable.ic_arrow_back,
            null,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        bindListeners()
        // Suspends on the company lookup and passes its result to the layout's label variable.
        lifecycleScope.launch {
            binding.setLabel(areaViewModel.findCompaniesByPrefecture(prefecture))
        }
    }


    private fun bindListeners() {
        binding.settingSwitch.setOnSafeCheckedListener(object : SafeSwitch.OnSafeCheckedListener {
            override fun onSafeCheckedChanged(button: CompoundButton?, isChecked: Boolean) {}
            // Records the prefecture-wide choice, then sets every company switch to match;
            // filterIsInstance skips the area label bindings.
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                // 都道府県単位の選択状態を更新する
                settingViewModel.companyListViewModel.selectPrefecture(isChecked, prefecture)
                // 事業者一覧のすべてのスイッチの状態を変更する
                areaBindings.filterIsInstance<SwitchItemBinding3>().forEach {
                    it.switchControl.setCheckedSafely(isChecked, 0)
                }
            }
        })

        binding.mActionRow.setDebouncedClickListener(action = object: ClickAction {
            override fun perform() {
                // Replaces this screen in the parent's container with the all-areas list, and adds
                // it to the back stack so Back returns here.
                parentFragmentManager.commit {
                    this.setTransitionAnim(TransitionAnim.PUSH)
                    this.replace(
                        R.id.fragment_container, CompanyListAllAreasFragment()
                    )
                    addToBackStack(null)
                }
            }
        })
    }

    /**
     * データバインディング
     */
    private fun initViewModel() {

        // The locale is read once here, so the display names of rows built later follow the locale
        // at setup time.
        val japanese = requireContext().isJapaneseLocale
        settingViewModel.companyListViewModel.canSaveFlow
            .onEach {
                // The old rows are dropped before the rebuild, so repeated emissions never add
                // duplicate rows.
                areaBindings.clear()
                binding.topContainer.removeAllViews()

                // The prefecture argument is compared with each company's Japanese prefecture
                // name.
                val companies = settingViewModel.companyListViewModel.companies.asSequence()
                    .filter { company ->
                        company.prefecture.ja == prefecture
                    }

                // 法的エリアの並び順を取得する
                val legalAreas = settingViewModel.companyListViewModel.getLegalAreas(prefecture)

                // 企業とそのエリアを含めた一次元の情報に変換する。
                val areaCompanies = companies.flatMap { company ->
                    company.serviceAreas.map { area ->
                        AreaCompany(
                            area.name, area.displayName.getText(if (japanese) { LanguageCode.JAPANESE } else { LanguageCode.ENGLISH }),
                            area.sortKey, company
                        )
                    }
                }

                // 法的エリア順、エリア名順、ソートキー順に並べる。
                val comparator = compareBy<AreaCompany> { legalAreas.indexOf(it.legalArea) }
                    .thenComparator { a, b -> compareValues(a.area, b.area)
                }.thenComparator { a, b -> compareValues(a.sortKey, b.sortKey) }

                // ソートを行う
                val sortedAreaCompanies = areaCompanies.sortedWith(comparator)

                // Tracks the last area label shown; a new label is added only when the area name
                // changes between sorted entries.
                var currentArea = ""
                val companyBindings =
                    mutableListOf<SwitchItemBinding3>()
                var textBinding: TextBinding
                // A company with several service areas gives one entry per area, so it can appear
                // under several labels with several switches.
                for (areaPrefecture in sortedAreaCompanies) {
                    // スイッチを初期化し生成する
                    var bindingView =
                        SwitchItemBinding3.inflate(LayoutInflater.from(context))
                    // スイッチのリスナーを登録する
                    bindingView.switchControl.setOnSafeCheckedListener(object : SafeSwitch.OnSafeCheckedListener
                    {
                        override fun onSafeCheckedChanged(
                            button: CompoundButton?,
                            isChecked: Boolean
                        ) {
                        }

                        override fun onCheckedChanged(
                            button: CompoundButton,
                            isChecked: Boolean
                        ) {
                            // The filter skips switches that are already in the requested state,
                            // so syncing the same company's other rows stops after one pass.
                            settingViewModel.companyListViewModel.selectCompany(
                                company = areaPrefecture.company,
                                isSelected = isChecked,
                                prefecture = areaPrefecture.company.prefecture.ja
                            )
                            // 同じ事業者の他のスイッチの状態を揃える
                            companyBindings
                                .filter { it-> it.item?.companyCode == areaPrefecture.company.code && it.switchControl.isChecked != isChecked }
                                .forEach {
                                    it.switchControl.isChecked = isChecked
                            }
                        }
                    })

                    // 領域を表示する。
                    if (areaPrefecture.area != currentArea) {
                        // 領域ラベルが違ったら更新して表示する
                        currentArea = areaPrefecture.area
                        // Labels are added to areaBindings only, not companyBindings, so the sync
                        // loops never touch them.
                        textBinding =
                            TextBinding.inflate(LayoutInflater.from(context))
                        // An empty area name is shown as the "area not specified" string.
                        textBinding.setText(currentArea.ifEmpty { getString(R.string.area_not_specified) })
                        // 領域
                        areaBindings.add(textBinding)
                    }
                    bindingView.item = ItemModel.fromCompany(areaPrefecture.company)
                    // 企業
                    areaBindings.add(bindingView)
                    companyBindings.add(bindingView)
                }
                // The layout's checked variable is true only when no rows were built.
                binding.setChecked(areaBindings.isEmpty())
                if (areaBindings.isEmpty()) {
                    // With no rows, the container stays empty after the clear above.
                    return@onEach
                }
                areaBindings.forEach {
                    // Rows were inflated without a parent, so each is added to the container in
                    // the sorted order of areaBindings.
                    binding.topContainer.addView(it.root.rootView)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 都道府県全体の選択状態をスイッチに反映する。
        settingViewModel.companyListViewModel.canSaveLiveData.observe(viewLifecycleOwner) { flag ->
            binding.settingSwitch.visibility = View.VISIBLE
            // Runs each time the shared flag changes, making the prefecture switch visible and
            // setting it to that value.
            binding.settingSwitch.setCheckedSafely(flag, 0)
        }
        //特定都道府県の事業者を表示する
        settingViewModel.companyListViewModel.updateCanSave(prefecture)
    }


}
