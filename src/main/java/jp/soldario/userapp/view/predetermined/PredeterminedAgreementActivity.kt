/*
 * Hosts the predetermined-terms agreement screen. It sets up a toolbar layout, creates the
 * activity-scoped PredeterminedAgreementViewModel, and places PredeterminedAgreementFragment in
 * the fragment container. The fragment reports the agree tap through the view model's
 * agreementScreenEnd; the activity observes that value and runs the agreement call in a coroutine.
 * On success it finishes; on failure it shows an error dialog. initBinding runs before anything
 * reads binding.
 */
package jp.soldario.userapp.view.predetermined

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.ToolbarLayoutBinding
import resources.DrawableIds
import resources.LayoutIds
import app.di2.ResourceIds
import resources.ViewIds
import java.io.IOException
import jp.soldario.userapp.domain.error.BaseSystemApiException
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.FragmentTransaction
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.commitFragment
import jp.soldario.userapp.view.BaseActivity
import jp.soldario.userapp.view.dialog.AlertDialogFragment
import jp.soldario.userapp.viewmodel.predetermined.PredeterminedAgreementViewModel
import kotlinx.coroutines.launch

class PredeterminedAgreementActivity : BaseActivity() {

    lateinit var binding: ToolbarLayoutBinding
    lateinit var viewModel: PredeterminedAgreementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        // This is assigned before super.onCreate, so the value is already in place while the base
        // class's onCreate runs.
        animType = ActivityAnimType.POP
        super.onCreate(savedInstanceState)

        setupScreen()
    }

    override fun onBackPressed() {
        // Back always closes the whole activity rather than going through the default back
        // handling.
        finish()
    }

    /**
     * 画面初期化
     */
    private fun setupScreen() {
        initBinding()
        initViewModel()

        commitFragment(
            PredeterminedAgreementFragment(),
            ViewIds.fragmentContainer,
            true,
            FragmentTransaction.REPLACE,
            TransitionAnim.DEFAULT
        )
    }

    /**
     * バインディング初期化
     */
    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, LayoutIds.predeterminedAgreementActivity)

        // Tapping the content layout is treated as back, so it also closes the screen.
        binding.contentLayout.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarTitle.text = getString(ResourceIds.predeterminedAgreementTitle)
        binding.toolbarIcon.setImageResource(DrawableIds.toolbarIcon)
    }

    /**
     * ViewModel初期化
     */
    private fun initViewModel() {
        // The fragment's activityViewModels() resolves to this same instance, which is how its
        // button tap reaches the observer below.
        viewModel = ViewModelProvider(this).get(PredeterminedAgreementViewModel::class.java)

        viewModel.agreementScreenEnd.observe(this, {
            // Null emissions are ignored, so only a non-null value starts the agreement call.
            it ?: return@observe

            // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
            // destroyed. The call returns null on success, or the Throwable describing the
            // failure.
            lifecycleScope.launch {
                val e = viewModel.agreeWithPredeterminedTermsOfUse()
                // 同意処理が成功したら画面を閉じ、失敗時はエラーダイアログを表示する

                when {
                    e == null -> {
                        finish()
                    }
                    // Showing a DialogFragment after state is saved would throw
                    // IllegalStateException, so in that case the error is dropped without a
                    // dialog.
                    supportFragmentManager.isStateSaved -> {}
                    else -> {
                        AlertDialogFragment.createWithPositive(
                            ResourceIds.errorTitle,
                            errorMessageId(e)
                        ).show(supportFragmentManager, null)
                    }
                }

            }

        })

    }


    /**
     * Maps a failure to a message: API errors use their error code's category, I/O failures get
     * the network message, and anything else gets the general message. Branches are tested in
     * order, so the first matching type wins.
     */
    private fun errorMessageId(e: Throwable) =
        when (e) {
            is BaseSystemApiException -> e.errorCode.category
            is IOException -> ResourceIds.networkErrorMessage
            else -> ResourceIds.generalErrorMessage
        }


}
