/*
 * Shows a ride receipt bound to a view model, lets the user rate the driver and dial a listed
 * number, and returns the rating to the caller. The view model is built by an injected factory
 * that is given the package name. Its event flow hides the content while loading and offers a
 * retry dialog when the receipt is empty. Submitting stores the rating in the view model, puts it
 * into the result intent, resets the receipt and finishes.
 */
package jp.soldario.userapp.view.ride_receipt

import app.binding.adapter.setFullscreenLayout
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import jp.soldario.userapp.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.wada811.databinding.dataBinding
import app.databinding.RideReceiptActivityBinding
import javax.inject.Inject
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.ride_receipt.view_model.RideReceiptActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jp.soldario.userapp.view.BaseActivity

class RideReceiptActivity : RideReceiptBaseActivity(R.layout.activity_ride_receipt) {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RideReceiptActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelFactory: RideReceiptActivityViewModel.Factory
    /**
     * The inline factory accepts only the receipt view model class. viewModelFactory must be
     * injected before viewModel is first read in onCreate.
     */
    private val viewModel: RideReceiptActivityViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                require(modelClass == RideReceiptActivityViewModel::class.java)
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(packageName) as T
            }
        }
    }
    private val binding by dataBinding<RideReceiptActivityBinding>()

    /**
     * A rating of 0 set by the user is raised to 1.0, so a user cannot leave zero stars. Changes
     * made by code pass through unchanged.
     */
    private object RatingChangeListener : SimpleRatingBar.OnRatingBarChangeListener {
        override fun onRatingChanged(
            simpleRatingBar: SimpleRatingBar,
            rating: Float,
            fromUser: Boolean
        ) {
            if (fromUser) {
                simpleRatingBar.rating = if (rating > 0) rating else 1.0f
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout()

        // The flow is collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        viewModel.events.onEach {
            when (it) {
                // frameLayout is the layout's root: the receipt shows once it is loaded.
                is RideReceiptState.Loading -> binding.frameLayout.isVisible = !it.isLoading
                is RideReceiptState.Empty -> showCustomDialog(
                    title = getString(R.string.TEXT_COMMON_ERROR),
                    message = getString(R.string.CAUTION_CONNECT_FAILED_TWO_LINE),
                    positiveText = getString(R.string.TEXT_COMMON_RETRY),
                    onPositive = { viewModel.load() }
                )
            }
        }.launchIn(lifecycleScope)
        binding.setViewModel(viewModel)
        // The number is read from the text view, and an empty text does nothing. Confirming opens
        // the dialer with a tel: URI via ACTION_DIAL rather than placing the call.
        binding.sixthTextView.setOnClickListener {
            val number = binding.sixthTextView.text.toString()
            if (number.isNotEmpty()) {
                showCustomDialog(
                    title = "",
                    message = getString(R.string.MSG_MESSAGE_CALL_NUMBER, number),
                    positiveText = getString(R.string.TEXT_MESSAGE_CALL),
                    button2Text = getString(R.string.TEXT_CANCEL),
                    onPositive = {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$number")
                        startActivity(intent)
                    },
                    onButton2Click = {}
                )
            }
        }
        binding.actionButton.setOnClickListener {
            // toInt truncates, so 3.5 stars becomes 3.
            val rating = binding.ratingBar.rating.toInt()
            viewModel.setDriverRate(rating)
            // The launching intent is reused as the result, so its existing extras go back
            // together with key_driver_rating.
            val intent = intent
            intent.putExtra("key_driver_rating", rating)
            setResult(RESULT_OK, intent)
            viewModel.resetRideReceipt()
            finish()
        }
        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first start.
        viewModel.cancelNotification()
    }
}
