/*
 * Shows a screen for choosing between a predetermined fare and a meter fare, driven by
 * FareInfoActivityViewModel. onCreate inflates the binding and subscribes to every view model flow
 * so the view follows its state. It then wires the buttons that send choices back to the view
 * model. An alert opens the agreement screen, a started search closes this screen, and onResume
 * rechecks the predetermined area each time the screen returns to the front.
 */
package jp.soldario.userapp.view.fareinfo

import io.karte.android.visualtracking.internal.VTHook
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.view.BaseActivity
import common.FareInfoFragment
import databinding.ActivityFareInfoBinding
import jp.soldario.userapp.model.datastore.local.config.FareType
import jp.soldario.userapp.view.predetermined.PredeterminedAgreementActivity
import jp.soldario.userapp.viewmodel.faretype.FareInfoActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.IdResources
import jp.soldario.userapp.util.extentions.visibilityOrGone

/**
 * 運賃種別を選択するACTIVITY
 */
class FareInfoActivity : BaseActivity() {

    /**
     * Assigned only in observeViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FareInfoActivityViewModel

    /** バインディングオブジェクト */
    private lateinit var binding: ActivityFareInfoBinding

    init {
        // Runs at construction, so the slide animation type is already set when onCreate starts.
        setAnimationType(ActivityAnimType.SLIDE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFareInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // ステータスバーの色を白にする
        window.statusBarColor = Color.WHITE

        // Must come before setClickListeners, which calls viewModel.resetFareTypes and would fail
        // on the unassigned lateinit field.
        observeViewModel()

        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, such as after PredeterminedAgreementActivity
        // closes, so the area check is repeated each time.
        viewModel.checkPredeterminedArea()
    }

    /**
     * 戻るボタンタップ時の処理
     */
    override fun onBackPressed() {
        // Tracking is recorded before the default back handling, so it still happens as the
        // activity finishes.
        viewModel.trackFareTypeSetting()

        super.onBackPressed()
    }

    /**
     * メニューアイテムが選択された場合の処理
     * @param item
     * @return true：メニューアイテム選択の処理を行わない false：メニューアイテム選択の処理を行う
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // 「戻る」ボタン
            android.R.id.home -> {
                // Sends the toolbar up arrow through onBackPressed so it gets the same tracking;
                // returning true marks the item as handled.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * VIEWMODELの監視を行う
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(FareInfoActivityViewModel::class.java)

        // Each collector is launched in lifecycleScope, so it keeps writing into the binding until
        // the activity is destroyed.
        viewModel.selectedRouteFlow.onEach {
            // 選択中の路線
            binding.setSelectedRoute(it)
        }.launchIn(lifecycleScope)

        viewModel.routeDataFlow.onEach {
            // 路線データ
            binding.predeterminedButton.isSelected = it.fareType.isPredetermined()
            binding.normalButton.isSelected = it.fareType.isNormal()
        }.launchIn(lifecycleScope)

        viewModel.fareInfoFlow.onEach {
            // 運賃情報
            binding.setPredeterminedFare(it.predeterminedFare()?.displayFare())
            binding.setNormalFare(it.normalFare()?.displayFare())
        }.launchIn(lifecycleScope)

        viewModel.predeterminedFlow.onEach {
            // 定額区間か判定
            binding.setPredetermined(it)
        }.launchIn(lifecycleScope)

        viewModel.beforeSearchFlow.onEach {
            // 乗車日事前設定フラグ
            binding.setBeforeSearch(it)
        }.launchIn(lifecycleScope)

        viewModel.routeSelectedFlow.onEach {
            // 路線選択済フラグ
            binding.setRouteSelectedVisibility(visibilityOrGone(it))
        }.launchIn(lifecycleScope)

        viewModel.alertEventsFlow.onEach {
            // アラート発生
            if (it) {
                // Opens the agreement screen without the key_show_only extra, unlike the info
                // button.
                startActivity(Intent(this@FareInfoActivity, PredeterminedAgreementActivity::class.java))
            }
        }.launchIn(lifecycleScope)

        viewModel.outOfServiceAreaFlow.onEach {
            // サービス提供エリア外からのリクエスト
            binding.setOutOfServiceArea(it)
        }.launchIn(lifecycleScope)

        viewModel.outOfServiceDateFlow.onEach {
            // 提供開始前からのリクエスト
            binding.setOutOfServiceDate(it)
        }.launchIn(lifecycleScope)

        viewModel.serviceAvailableFlow.onEach {
            // サービス提供フラグ
            binding.setServiceAvailable(it)
        }.launchIn(lifecycleScope)

        // Only a true emission closes the screen once a search is under way; false emissions do
        // nothing.
        viewModel.searchingFlow.onEach {
            // 配車要求中
            if (it) {
                // 運賃種別選択画面を閉じる
                finish()
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * クリック処理を設定する
     */
    private fun setClickListeners() {
        // The reset runs before the fragment is added and before any button can be tapped.
        viewModel.resetFareTypes()

        // フラグメントの追加
        supportFragmentManager.q()
            .q(IdResources.fragmentContainer, FareInfoFragment())
            .i()

        // 定額対象について ボタン
        binding.predeterminedInfoButton.setOnClickListener { view ->
            VTHook.a("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
            // Passes key_show_only as true, which the alert-driven launch leaves out.
            startActivity(Intent(this@FareInfoActivity, PredeterminedAgreementActivity::class.java)
                .putExtra("key_show_only", true))

            viewModel.trackPredeterminedHelp()
        }

        // 定額を選択する ボタン
        binding.predeterminedButton.setOnClickListener { view ->
            VTHook.a("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
            // Only tells the view model; the highlight updates later through routeDataFlow.
            viewModel.selectFareType(FareType.Predetermined)
        }

        // メーター運賃を選択する ボタン
        binding.normalButton.setOnClickListener { view ->
            VTHook.a("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
            viewModel.selectFareType(FareType.Normal)
        }
    }
}
