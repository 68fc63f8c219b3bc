/*
 * Runs the intro and sign-up flow in one container, swapping fragments whenever the view model's
 * viewStatement changes and reacting to its flows with dialogs, retries or a restart into
 * TopViewActivity. onCreate calls initialize, which sets up the layout, then the observers, then
 * the first IntroFragment, and only then starts the base authorization. It then registers a
 * receiver for locale changes and SMS Retriever results, and passes a received SMS text to
 * viewModel.extractSmsCode. The back-stack listener and the back handlers both look at the
 * fragment now on screen: the listener rewinds the state, and the handlers pop, exit or ask before
 * exiting.
 */
package jp.soldario.userapp.view.intro

import logging.ErrorLogger
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.adapter.hideKeyboardFromActivity
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.databinding.FrameContainerBinding5 as IntroActivityBinding
import app.map.state.DialogData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import jp.soldario.userapp.R
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import jp.soldario.userapp.util.extentions.FragmentTransaction
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.commitFragment
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.dialog.SimpleDialogFragment
import jp.soldario.userapp.view.top.TopViewActivity
import jp.soldario.userapp.viewmodel.intro.IntroViewModel
import jp.soldario.userapp.viewmodel.intro.IntroViewStatement
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class IntroActivity : IntroBaseActivity(), DialogShower {

    private val viewModel: IntroViewModel by viewModels()

    private val dialogPresenter = DialogPresenter()

    private lateinit var binding: IntroActivityBinding

    private lateinit var globalBroadcastReceiver: BroadcastReceiver

    /**
     * Hides only the error that pairs GET_USER_PREFERENCE with NO_RELEVANT_DATA; every other error
     * goes to the base dialog.
     */
    override fun showErrorDialog(data: DialogData) {
        if(data.apiId == ApiId.GET_USER_PREFERENCE && data.messageId == APIErrorCode.NO_RELEVANT_DATA.errorMessageId){
            // ignore
        }else {
            super.showErrorDialog(data)
        }
    }

    /**
     * Dismisses the dialog that showDialog opens when taskDoneFlow emits, so an error dialog does
     * not appear over a loading one.
     */
    fun hideLoading() {
        dialogPresenter.dismissDialog()
    }

    private fun setupBinding() {
        // The root is made focusable in touch mode so its key listener gets events. Every BACK
        // key-up is consumed, but it is passed on to onBackPressed only on the screens
        // isRegistrationFragmentShown names; on other screens that key-up does nothing here.
        // Key-downs return false.
        binding = DataBindingUtil.setContentView<IntroActivityBinding>(this, R.layout.intro_activity).apply {
            this.root.apply {
                isFocusableInTouchMode = true
                setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        if (isRegistrationFragmentShown) {
                            onBackPressed()
                        }
                        return@OnKeyListener true
                    }
                    return@OnKeyListener false
                })
            }
        }
    }

    private fun fetchData(){
        // Its failures come back on authFailureFlow, whose dialog can call this again.
        viewModel.executeBaseSystemAuthorization()
    }

    private fun setupFragments() {
        this@IntroActivity.commitFragment(IntroFragment(), R.id.container)
        // Runs on every back-stack change. If the last fragment in the manager is exactly
        // RegisterTelephoneNumberFragment, the statement is rewound to the matching telephone step
        // so the next transition starts from it. Example: in UPDATE_SMS_AUTH_CODE, popping back to
        // the phone screen sets UPDATE_TELEPHONE_NUMBER.
        supportFragmentManager.addOnBackStackChangedListener OnBackStackChangedListener@{
            val fragments = supportFragmentManager.fragments
            // fragments.last() would throw on an empty list, so an empty manager ends the check
            // here.
            if (fragments.isEmpty()) {
                return@OnBackStackChangedListener
            }
            val fragment = fragments.last()
            if (fragment::class == RegisterTelephoneNumberFragment::class) {
                when (viewModel.viewStatement.value) {
                    IntroViewStatement.REGISTER_SELECT_COUNTRY, IntroViewStatement.REGISTER_SMS_AUTH_CODE -> {
                        // The observer's commitFragment skips a RegisterTelephoneNumberFragment
                        // already in the container, so the one shown again stays.
                        viewModel.viewStatement.value = IntroViewStatement.REGISTER_TELEPHONE_NUMBER
                    }
                    IntroViewStatement.UPDATE_SELECT_COUNTRY, IntroViewStatement.UPDATE_SMS_AUTH_CODE -> {
                        viewModel.viewStatement.value = IntroViewStatement.UPDATE_TELEPHONE_NUMBER
                    }
                    // NOP
                    else -> {
                    }
                }
            }
        }
    }

    private fun observeViewModel() {

        // 画面遷移設定
        viewModel.viewStatement.observe(this) {
            // The keyboard is hidden before every screen change, whichever state arrives.
            this.hideKeyboardFromActivity()

            when (it) {
                IntroViewStatement.INTRO -> {
                    this@IntroActivity.commitFragment(IntroFragment(), R.id.container, true)
                }
                IntroViewStatement.LOGIN -> {
                    this@IntroActivity.commitFragment(LoginFragment(), R.id.container, true, FragmentTransaction.REPLACE, TransitionAnim.PUSH)
                }
                // The REGISTER and UPDATE variants open the same fragment here; only viewStatement
                // tells them apart.
                IntroViewStatement.REGISTER_TELEPHONE_NUMBER, IntroViewStatement.UPDATE_TELEPHONE_NUMBER -> {
                    this@IntroActivity.commitFragment(RegisterTelephoneNumberFragment(), R.id.container, true, FragmentTransaction.REPLACE, TransitionAnim.PUSH)
                }
                IntroViewStatement.REGISTER_SELECT_COUNTRY, IntroViewStatement.UPDATE_SELECT_COUNTRY -> {
                    // Country selection is added on top instead of replacing, so the phone-number
                    // fragment stays beneath it and is shown again on pop.
                    this@IntroActivity.commitFragment(SelectCountryCodeFragment(), R.id.container, true, FragmentTransaction.ADD, TransitionAnim.PUSH)
                }
                IntroViewStatement.REGISTER_SMS_AUTH_CODE, IntroViewStatement.UPDATE_SMS_AUTH_CODE -> {
                    this@IntroActivity.commitFragment(SmsNumberFragment(), R.id.container, true, FragmentTransaction.REPLACE, TransitionAnim.PUSH)
                }
                IntroViewStatement.REGISTER_PROFILE -> {
                    this@IntroActivity.commitFragment(RegisterProfileFragment(), R.id.container, true, FragmentTransaction.REPLACE, TransitionAnim.PUSH)
                }
                IntroViewStatement.REGISTER_PAYMENT -> {
                    this@IntroActivity.commitFragment(RegisterCreditCardFragment(), R.id.container, true, FragmentTransaction.REPLACE, TransitionAnim.PUSH)
                }
                IntroViewStatement.INTRO_COMPLETE -> {
                    // Completion opens no screen: launchTask starts the work, and its results
                    // arrive on taskDoneFlow, errorCodeFlow or resetFlow.
                    viewModel.launchTask()
                }
                else -> ErrorLogger.log("intro view state:$it")
            }
        }

        // Collected in lifecycleScope until destroy, even while stopped, unlike the authorization
        // failures below.
        viewModel.taskDoneFlow.onEach {
            showDialog(this@IntroActivity)
        }.launchIn(lifecycleScope)

        viewModel.resetFlow.onEach {
            // The intro flow is left for good: TopViewActivity starts and this activity finishes.
            startActivity(Intent(this@IntroActivity, TopViewActivity::class.java))
            finish()
        }.launchIn(lifecycleScope)


        // Any stored loading dialog is closed first. OK reruns launchTask, so each retry can end
        // in this same dialog again.
        viewModel.errorCodeFlow.onEach { code ->
            hideLoading()
            this@IntroActivity.showCustomDialog(
                "",
                getString(code.errorMessageId),
                positiveText = getString(R.string.TEXT_COMMON_OK),
                onPositive = { // リトライ
                    viewModel.launchTask()
                }
            )
        }.launchIn(lifecycleScope)

        // Shows the message as text, with a close button that does nothing more.
        viewModel.errorMessage.observe(this@IntroActivity) { message ->
            this@IntroActivity.showCustomDialog(
                "",
                message.toString(),
                positiveText = getString(R.string.TEXT_COMMON_CLOSE),
                onPositive = {}
            )
        }

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on start, so the
            // retry dialog fragment is only shown while started. Failed is the only event handled.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.authFailureFlow.onEach {
                    when (it) {
                        IntroViewModel.AuthorizationEvent.Failed -> {
                            val dialog = SimpleDialogFragment.newBuilder(this@IntroActivity)
                                .setTitleRes(R.string.text_alert)
                                .setMessageRes(R.string.error_retryable_undefined)
                                .setPositiveButton(R.string.error_dialog_retry_ok) {
                                    // A retry runs the whole authorization again; a new failure
                                    // shows a new dialog.
                                    viewModel.executeBaseSystemAuthorization()
                                }
                                .setNegativeButton(R.string.TEXT_COMMON_CLOSE)
                                .build()
                            dialog.show(supportFragmentManager, INTRO_ACTIVITY_FETCH_RETRY_DIALOG_TAG_ERROR)
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    private fun initialize() {
        // The content view must exist before fragments go into R.id.container, and the observers
        // are set up before fetchData starts the authorization, so its results already have
        // collectors.
        setupBinding()
        observeViewModel()
        setupFragments()
        fetchData()
    }

    override fun showDialog(activity: Activity) {
        // Delegates to the presenter, which keeps the dialog that hideLoading later dismisses.
        dialogPresenter.showDialog(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()

        // One receiver handles both actions; each branch checks the action itself.
        globalBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
                    // A locale change relaunches the app's launch intent and closes this screen;
                    // if the package has no launch intent, nothing happens.
                    packageManager.getLaunchIntentForPackage(packageName)?.also {
                        startActivity(it)
                        finish()
                    }
                }
                // SMSが届いた際に実行される
                if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                    intent.extras?.let {
                        val status: Status? = it[SmsRetriever.EXTRA_STATUS] as Status
                        // Only a SUCCESS status passes the message on; any other status code is
                        // ignored.
                        when (status?.statusCode) {
                            CommonStatusCodes.SUCCESS -> {
                                // Get SMS message contents
                                val message: String? = it[SmsRetriever.EXTRA_SMS_MESSAGE]?.toString()
                                message?.let {
                                    // The whole SMS text is given to the view model, which pulls
                                    // the code out of it.
                                    viewModel.extractSmsCode(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_LOCALE_CHANGED)
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The receiver is registered
        // here and unregistered in onDestroy, so the two must stay in those callbacks.
        registerReceiver(globalBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)

        // On the screens isRegistrationFragmentShown names, back asks before closing the app: OK
        // finishes and the back button only closes the dialog. On other screens it pops one
        // back-stack entry, or finishes when none are left.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    if (this@IntroActivity.isRegistrationFragmentShown) {
                        this@IntroActivity.showCustomDialog(
                            "",
                            getString(R.string.MSG_APPINFO_CONFIRM_EXIT_APP),
                            positiveText = getString(R.string.TEXT_COMMON_OK),
                            onPositive = {
                                this@IntroActivity.finish()
                            },
                            button2Text = getString(R.string.back),
                            onButton2Click = {}
                        )
                        return
                    } else {
                        // バックスタックにfragmentが表示されている
                        if(supportFragmentManager.backStackEntryCount > 0){
                            supportFragmentManager.popBackStack()
                        } else {
                            finish()

                        }
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(globalBroadcastReceiver)
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the activity leaves the screen, so it does not stay open.
        hideKeyboardFromActivity()
    }

    /**
     * True only when the fragment now in the container is an IntroFragment,
     * RegisterProfileFragment or RegisterCreditCardFragment. On those screens back asks to exit
     * instead of popping.
     */
    private val isRegistrationFragmentShown: Boolean
        get() {
            return when (supportFragmentManager.findFragmentById(R.id.container)) {
                is IntroFragment -> {
                    true
                }
                is RegisterProfileFragment -> {
                    true
                }
                is RegisterCreditCardFragment -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

    companion object {
        /**
         * Tag under which the authorization retry dialog is shown in supportFragmentManager.
         */
        private const val INTRO_ACTIVITY_FETCH_RETRY_DIALOG_TAG_ERROR = "INTRO_ACTIVITY_FETCH_RETRY_DIALOG_TAG_ERROR"
    }
}
