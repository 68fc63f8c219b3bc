/*
 * Screen where the user types a short location detail and hands it back to the caller as an
 * activity result. On create it sets up the toolbar, the white status bar and the entry animation,
 * binds the view model, filters the input with a limit of 30, and focuses the field with the
 * keyboard shown. While the screen is started it collects the view model's effects. A Close effect
 * returns the detail under "RESULT_KEY_LOCATION_DETAIL" with RESULT_OK. The toolbar home button
 * finishes with no result set, so the caller gets RESULT_CANCELED.
 */
package jp.soldario.userapp.view.message

import injection.HiltMessageLocationDetailsActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import jp.soldario.userapp.R
import app.binding.adapter.setLightStatusBar
import app.databinding.EnterLocationDetailsBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.util.extentions.setEmojiAndLengthFilter
import jp.soldario.userapp.viewmodel.message.MessageEnterLocationDetailsActivityViewModel

class MessageEnterLocationDetailsActivity:
    HiltMessageLocationDetailsActivity(R.layout.message_enter_location_details_activity) {

    companion object {
        /**
         * Callers should start this for a result and read the detail from the returned extra.
         */
        fun createIntent(context: Context) =
            Intent(context, MessageEnterLocationDetailsActivity::class.java)
    }

    private val binding by dataBinding<EnterLocationDetailsBinding>()
    private val viewModel by viewModels<MessageEnterLocationDetailsActivityViewModel>()

    private fun focusInputAndShowKeyboard() {
        // Focus comes first because the input method manager shows the keyboard for the view that
        // holds focus.
        binding.input.requestFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.input,
            0
        )
    }

    override fun finish() {
        super.finish()
        overrideAnim(ActivityAnimType.POP, true) // for exit anim
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        window.statusBarColor = Color.WHITE
        this.setLightStatusBar(true)
        overrideAnim(ActivityAnimType.POP, false) // for entry anim
        binding.setViewModel(viewModel)
        binding.input.setEmojiAndLengthFilter(30)

        focusInputAndShowKeyboard()

        // Collection stops when the screen drops below STARTED and restarts on return, so no
        // effect is handled while the screen is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects
                    .onEach {
                        when (it) {
                            is MessageEnterLocationDetailsActivityViewModel.Effect.Close -> {
                                Intent().apply {
                                    putExtra(
                                        "RESULT_KEY_LOCATION_DETAIL",
                                        it.locationDetail
                                    )
                                }.also {
                                    // The result must be set before finish so that it reaches the
                                    // caller.
                                    setResult(Activity.RESULT_OK, it)
                                    finish()
                                }
                            }
                        }
                    }.launchIn(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Here no result is set, so leaving through the home button reads as a cancel.
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
