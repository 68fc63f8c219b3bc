/*
 * Loads the ride history through the activity-wide HelpActivityViewModel and turns its results
 * into flags on the binding: a loading state while the request runs, the latest order's row when
 * there is one, and a subtitle when loading fails. The two rows then call
 * HelpActivity.showContact, with the latest order or with null. The binding must exist before
 * initViewModel runs, because the observers and the loading flag both write to it.
 */
package jp.soldario.userapp.view.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.ServiceStatusBinding
import app.help.ui.HelpTopFragmentBase
import jp.soldario.userapp.R
import jp.soldario.userapp.util.extentions.setSafeClickListener
import jp.soldario.userapp.viewmodel.help.HelpActivityViewModel

/**
 * お問い合わせTop: 最新の乗車履歴を読み込み、その注文についての問い合わせか一般の問い合わせへ進む.
 */
class HelpTopFragment : HelpTopFragmentBase() {
    /**
     * Scoped to the host activity, so the click listener later reads the same historyOrderData
     * that the observer showed.
     */
    private val viewModel by activityViewModels<HelpActivityViewModel>()
    private lateinit var binding: ServiceStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.help_top_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        initViewModel()
        initBinding()
        return binding.root
    }

    /**
     * 最新の履歴を読み込み、結果を画面に反映する.
     */
    private fun initViewModel() {
        viewModel.apply {
            historyOrderData.observe(viewLifecycleOwner) { data ->
                binding.setShowValue(false)
                // Without a latest order, neither the order row nor the error shows, and the
                // binding shows its no-history text.
                binding.setShowIcon(data.getOrNull() != null)
                binding.setText(historyOrderAddress)
            }

            // A null error is skipped, so it neither clears the loading state nor shows the
            // subtitle.
            historyErrorData.observe(viewLifecycleOwner) { error ->
                error ?: return@observe
                binding.setShowValue(false)
                binding.setShowSubtitle(true)
            }

            // This is the loading state until a result or an error arrives, and each observer sets
            // it back to false.
            binding.setShowValue(true)
            getHistoryList()
        }
    }

    private fun initBinding() {
        // Both rows cast the activity to HelpActivity. The order row opens nothing while
        // historyOrderData is unset or holds no order, but it still calls completion.
        binding.apply {
            // The latest order's row: an inquiry about that order.
            mboundView3.setSafeClickListener { _, completion ->
                viewModel.historyOrderData.value?.getOrNull()?.also {
                    (activity as HelpActivity).showContact(it.order)
                }
                completion()
            }
            // A general inquiry, with no order.
            mValueView.setSafeClickListener { _, completion ->
                (activity as HelpActivity).showContact(null)
                completion()
            }
        }
    }
}
