/*
 * Shows a rating review as a bottom sheet and hands the chosen rating back to the caller through
 * the fragment result API. newInstance stores a starting rating and a request key in the
 * arguments. An injected factory builds the view model from that rating, and the inflated layout
 * binds to it. When the view model emits SendReview, the fragment saves the rating in a result
 * bundle and dismisses itself. onDismiss then posts that bundle under the request key, and callers
 * read it with getReview.
 */
package jp.soldario.userapp.view.history.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.RatingReviewDialogBinding
import javax.inject.Inject
import jp.soldario.userapp.viewmodel.history.RideHistoryRatingReviewDialogViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import jp.soldario.userapp.R

class RideHistoryRatingReviewDialogFragment : RideHistoryRatingReviewDialogFragmentBase() {

    companion object {
        fun newInstance(rating: Float, requestKey: String): DialogFragment =
            RideHistoryRatingReviewDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_RATING to rating,
                    ARGS_REQUEST_KEY to requestKey
                )
            }

        private const val RESULT_KEY_REVIEW = "RESULT_KEY_REVIEW"

        /**
         * Bundle.getFloat returns 0f when the key is absent, so a result from a dismissal without
         * a sent review reads as 0f.
         */
        fun getReview(result: Bundle): Float {
            return result.getFloat(RESULT_KEY_REVIEW)
        }

        private const val ARGS_RATING = "ARGS_RATING"
        private const val ARGS_REQUEST_KEY = "ARGS_REQUEST_KEY"
    }

    @Inject
    lateinit var viewModelFactory: RideHistoryRatingReviewDialogViewModel.Factory
    private val viewModel: RideHistoryRatingReviewDialogViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                require(modelClass == RideHistoryRatingReviewDialogViewModel::class.java)
                // The cast is unchecked, but the require above limits it to the one view model
                // class. Because rating is read lazily here, the arguments must be set before
                // viewModel is first used.
                return viewModelFactory.create(rating) as T
            }
        }
    }
    private val requestKey: String by lazy {
        // Throws IllegalStateException if the fragment was created without the request key that
        // newInstance supplies.
        checkNotNull(requireArguments().getString(ARGS_REQUEST_KEY))
    }
    private val rating: Float by lazy {
        requireArguments().getFloat(ARGS_RATING)
    }

    private var binding: RatingReviewDialogBinding? = null
    /**
     * Starts empty, so a dismissal by back press or an outside tap still posts a result, just
     * without the review key.
     */
    private var result = bundleOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<RatingReviewDialogBinding>(
            inflater,
            R.layout.ride_history_rating_review_dialog_fragment,
            container,
            false
        ).also {
            binding = it
        }?.root
    }

    override fun onDestroyView() {
        // Cleared so the binding holds no views after the view is destroyed. onViewCreated relies
        // on onCreateView having set it.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, posting whatever result holds at that moment.
        setFragmentResult(requestKey, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = requireDialog() as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior
        // Once the content has been measured, show the whole sheet at its peek height
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Early layout passes with zero size are skipped, and the listener is removed only
                // once a real size exists, so peekHeight is set once.
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    behavior.peekHeight = view.height
                }
            }
        })

        checkNotNull(binding).run {
            this.viewModel = this@RideHistoryRatingReviewDialogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            lifecycleScope.launch {
                // Collection runs only while the fragment is at least STARTED and restarts on each
                // return to that state.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    this@RideHistoryRatingReviewDialogFragment.viewModel.eventFlow.onEach { event ->
                        when (event) {
                            is RideHistoryRatingReviewDialogViewModel.Event.SendReview -> {
                                // The result is replaced before dismiss(), so onDismiss posts the
                                // sent rating.
                                result = bundleOf(
                                    RESULT_KEY_REVIEW to event.rating
                                )
                                dismiss()
                            }
                        }
                    }.launchIn(this)
                }
            }
        }
    }
}
