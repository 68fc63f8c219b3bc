/*
 * Shows a confirmation screen after a premium join, which closes when either the action button or
 * the surrounding frame is tapped. Opening and closing both use the POP animation, and finish is
 * overridden so that every way of closing gets the closing animation.
 */
package jp.soldario.userapp.view.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.R
import app.databinding.FrameButtonBinding
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.viewmodel.premium.PremiumJoinSuccessfulActivityViewModel
import premiumview.PremiumJoinSuccessfulBaseActivity
import app.binding.util.setDebouncedClickListener

class PremiumJoinSuccessfulActivity : PremiumJoinSuccessfulBaseActivity(R.layout.frame_button) {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, PremiumJoinSuccessfulActivity::class.java)
        }
    }

    /**
     * Putting the animation in finish rather than in the click handlers also covers back presses
     * and any other caller of finish.
     */
    override fun finish() {
        super.finish()
        overrideAnim(ActivityAnimType.POP, isClosing = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideAnim(ActivityAnimType.POP, isClosing = false)

        binding.actionButton.setDebouncedClickListener {
            finish()
        }
        // Taps on the frame close the screen the same way the button does.
        binding.frameLayout.setDebouncedClickListener {
            finish()
        }

        viewModel = ViewModelProvider(this).get(PremiumJoinSuccessfulActivityViewModel::class.java)
    }

    private val binding: FrameButtonBinding by dataBinding()
    private lateinit var viewModel: PremiumJoinSuccessfulActivityViewModel
}
