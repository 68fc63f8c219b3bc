/*
 * Shows a business-account registration screen for a token that the caller passes in the launching
 * Intent. createIntent stores the token as an extra, the lazy token property reads it back, and
 * the custom factory hands it to the injected viewModelFactory, so the ViewModel is built around
 * that token. onCreate binds the ViewModel to the layout and, while the activity is at least
 * STARTED, collects its effects to show dialogs or open the FAQ link. Every way of closing goes
 * through finish, which plays the slide animation in reverse.
 */
package jp.soldario.userapp.view.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.wada811.databinding.dataBinding
import app.binding.adapter.openUrl
import app.binding.adapter.setLightStatusBar
import app.databinding.RegisterBusinessAccountBinding
import app.injection.profile.RegisterBusinessAccountActivityBase
import jp.soldario.userapp.R
import javax.inject.Inject
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.viewmodel.profile.RegisterBusinessAccountActivityViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Extra key shared by createIntent, which writes the token, and businessAccountToken, which reads
 * it back.
 */
private const val INTENT_BUSINESS_ACCOUNT_TOKEN = "intent-business-account-token"
/**
 * Each dialog is shown under its own fragment tag; the invalid-token dialog uses
 * DIALOG_TAG_CONNECT_FAILED and the network-error dialog uses DIALOG_TAG_REGISTER_FAILURE.
 */
private const val DIALOG_TAG_REGISTER_SUCCESS = "DIALOG_TAG_REGISTER_SUCCESS"
private const val DIALOG_TAG_REGISTER_FAILURE = "DIALOG_TAG_REGISTER_FAILURE"
private const val DIALOG_TAG_CONNECT_FAILED = "DIALOG_TAG_CONNECT_FAILED"

class RegisterBusinessAccountActivity :
    RegisterBusinessAccountActivityBase(R.layout.register_business_account_activity) {

    companion object {

        /**
         * Starting this activity with an Intent that lacks this extra makes the token read below
         * throw, so callers should build the Intent here.
         */
        fun createIntent(context: Context, businessAccountToken: String): Intent =
            Intent(context, RegisterBusinessAccountActivity::class.java).apply {
                putExtra(INTENT_BUSINESS_ACCOUNT_TOKEN, businessAccountToken)
            }
    }

    /**
     * Lazy, so the extra is read only when the ViewModel factory first needs it; checkNotNull
     * throws IllegalStateException if the extra is missing.
     */
    private val businessAccountToken: String by lazy {
        checkNotNull(intent.getStringExtra(INTENT_BUSINESS_ACCOUNT_TOKEN))
    }

    private val binding by dataBinding<RegisterBusinessAccountBinding>()

    /**
     * viewModels keeps the instance in this activity's ViewModelStore, so the factory runs only
     * when no instance exists yet, and the token is read then.
     */
    private val viewModel: RegisterBusinessAccountActivityViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any other requested class fails with IllegalArgumentException instead of being
                // cast wrongly.
                require(modelClass == RegisterBusinessAccountActivityViewModel::class.java)
                return viewModelFactory.create(businessAccountToken) as T
            }
        }
    }

    /**
     * Must be set before viewModel is first read in onCreate, otherwise accessing this lateinit
     * property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: RegisterBusinessAccountActivityViewModel.ViewModelFactory

    private val animType: ActivityAnimType = ActivityAnimType.SLIDE

    /**
     * Both the toolbar home button and the success dialog's OK button close through here, so the
     * closing animation always follows super.finish.
     */
    override fun finish() {
        super.finish()
        overrideAnim(type = animType, isClosing = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup Toolbar
        setSupportActionBar(binding.toolbar)

        // Setup StatusBar
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)

        // Setup window transition
        overrideAnim(type = animType, isClosing = false)

        // Setup Data Binding
        binding.setViewModel(viewModel)

        // Setup Events
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and started again each time the activity returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) uses the repeatOnLifecycle scope, so this collector is cancelled
                // along with it.
                viewModel.effects.onEach { event ->
                    when (event) {
                        RegisterBusinessAccountActivityViewModel.Effect.ShowToast -> {
                            binding.secondDivider.visibility = View.VISIBLE
                        }
                        RegisterBusinessAccountActivityViewModel.Effect.ShowLoading -> {
                            binding.secondDivider.visibility = View.GONE
                        }
                        is RegisterBusinessAccountActivityViewModel.Effect.DialogEffect -> when (event) {
                            // The OK button on the success dialog closes the screen, while the
                            // other dialogs just dismiss.
                            RegisterBusinessAccountActivityViewModel.Effect.DialogEffect.ShowSuccessDialog -> {
                                SimpleDialogFragment.newBuilder(this@RegisterBusinessAccountActivity)
                                    .setTitleRes(R.string.register_business_account_success_title)
                                    .setMessageRes(R.string.register_business_account_success_message)
                                    .setPositiveButton(R.string.ok) { finish() }
                                    .build()
                                    .show(supportFragmentManager, DIALOG_TAG_REGISTER_SUCCESS)
                            }
                            RegisterBusinessAccountActivityViewModel.Effect.DialogEffect.ShowNetworkErrorDialog -> {
                                SimpleDialogFragment.newBuilder(this@RegisterBusinessAccountActivity)
                                    .setTitleRes(R.string.register_business_account_failure_title)
                                    .setMessageRes(R.string.register_business_account_failure_message)
                                    .setPositiveButton(R.string.ok)
                                    .build()
                                    .show(supportFragmentManager, DIALOG_TAG_REGISTER_FAILURE)
                            }
                            RegisterBusinessAccountActivityViewModel.Effect.DialogEffect.ShowInvalidTokenDialog -> {
                                SimpleDialogFragment.newBuilder(this@RegisterBusinessAccountActivity)
                                    .setMessageRes(R.string.business_register_failure_invalid_token)
                                    .setPositiveButton(R.string.retry)
                                    .build()
                                    .show(supportFragmentManager, DIALOG_TAG_CONNECT_FAILED)
                            }
                        }
                        is RegisterBusinessAccountActivityViewModel.Effect.Navigation -> when (event) {
                            // The FAQ address comes from a string resource and is handed to
                            // openUrl.
                            RegisterBusinessAccountActivityViewModel.Effect.Navigation.NavigateToFaq -> {
                                openUrl(getString(R.string.register_business_account_faq_link))
                            }
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's home/up item finishes the screen and returns true to mark the event
            // as handled; any other item falls back to the superclass.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
