/*
 * Plays a promotion video whose URL comes from the arguments Bundle set by newInstance. The URL is
 * read lazily when onViewCreated loads it into the player. onStart calls playIfReady and onPause
 * pauses, so playback follows the fragment's started state. When the view model's endEventFlow
 * emits, the fragment pops the parent back stack; that collection runs in the view lifecycle scope
 * and ends with the view.
 */
package jp.soldario.userapp.view.top.wrapping_car

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.databinding.PromotionVideoBinding
import jp.soldario.userapp.viewmodel.top.wrapping_car.WrappingCarPromotionVideoFragmentViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.di2.ResourceIds4
import viewbinding.viewBinding

/**
 * ラッピングカープロモーション動画画面を表すFragment
 */
class WrappingCarPromotionVideoFragment : BaseFragment(
    ResourceIds4.wrappingCarPromotionVideoFragment
) {

    /**
     * Scoped to this fragment by viewModels(); the binding receives it so the layout can reach it.
     */
    private val viewModel: WrappingCarPromotionVideoFragmentViewModel by viewModels()

    private val bindingDelegate = viewBinding<PromotionVideoBinding>()

    /**
     * Only valid while the view exists; onViewCreated, onStart and onPause all reach the player
     * through it.
     */
    private val binding: PromotionVideoBinding by bindingDelegate

    // 動画URL
    private val promotionVideoUrlDelegate = lazy {
        // Throws if arguments are absent or carry no URL, as when the fragment is built without
        // newInstance.
        requireNotNull(requireArguments().getString(ARGS_PROMOTION_VIDEO_URL))
    }
    private val promotionVideoUrl: String by promotionVideoUrlDelegate

    /**
     * 一時停止時の処理
     */
    override fun onPause() {

        // Viewのライフサイクル
        super.onPause()

        // プレイヤー
        val playerView = binding.playerView

        // 一時停止
        playerView.pause()
    }

    /**
     * Viewの再開
     */
    override fun onStart() {

        // Viewのライフサイクル
        super.onStart()

        // プレイヤー
        val playerView = binding.playerView

        // 再生
        playerView.playIfReady()
    }

    /**
     * ViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Viewのライフサイクル
        super.onViewCreated(view, savedInstanceState)

        // バインド
        binding.viewModel = viewModel

        // プレイヤー
        val playerView = binding.playerView

        // 動画のセットアップ
        playerView.loadUrl(promotionVideoUrl)

        // 終了イベントを監視
        viewModel.endEventFlow
                .onEach {
                    // 画面をpop
                    parentFragmentManager.popBackStack()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        /**
         * インスタンスを生成する
         *
         * @param promotionVideoUrl 動画URL
         */
        fun newInstance(promotionVideoUrl: String) = WrappingCarPromotionVideoFragment().apply {
            // The Bundle keeps the URL across fragment recreation, unlike a constructor parameter.
            arguments = Bundle().apply {
                putString(ARGS_PROMOTION_VIDEO_URL, promotionVideoUrl)
            }
        }

        // Argument動画URL
        private const val ARGS_PROMOTION_VIDEO_URL = "ARGS_PROMOTION_VIDEO_URL"
    }
}
