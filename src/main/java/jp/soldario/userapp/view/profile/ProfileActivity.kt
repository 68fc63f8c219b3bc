/*
 * Hosts the profile screens in one fragment container and lets the view model's viewType LiveData
 * decide what to show. Each new type either adds or replaces a fragment, reloads user info, or
 * starts another activity. Launchers pass the target type by name in an extra. On a first launch,
 * PROFILE is set first and the requested type is posted after it. On recreation, the restored
 * fragments are kept and the first redelivery is skipped. API errors for the user fetch close the
 * page, and a duplicate email on update gets its own dialog.
 */
package jp.soldario.userapp.view.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.binding.adapter.openUrl
import app.binding.adapter.setLightStatusBar
import app.databinding.FrameLayoutBinding
import app.map.state.DialogData
import jp.soldario.userapp.R
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.index.ApiId
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.FragmentTransaction
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.commitFragment
import jp.soldario.userapp.util.extentions.showCustomDialog
import jp.soldario.userapp.view.external_link.ExternalServiceLinkActivity
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel.ViewType

/**
 * プロフィールページを表示するActivity
 */
class ProfileActivity : ProfileBaseActivity() {

    /**
     * Set in the initializer so the value is already POP before any lifecycle callback of the base
     * class runs.
     */
    init {
        animType = ActivityAnimType.POP
    }

    private lateinit var binding: FrameLayoutBinding

    private val viewModel: ProfileActivityViewModel by viewModels()

    // The view type kept by the view model is delivered again to a recreated activity, whose
    // fragments are already restored, so that first delivery is ignored.
    private var skipRestoredViewType = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.profile_activity)
        // After rotation on the edit page, savedInstanceState is non-null and viewType holds
        // EDIT_USER_INFO, so this is true and the fragment is not committed a second time.
        skipRestoredViewType = savedInstanceState != null && viewModel.viewType.value != null
        setupViewModel()
        // Only on a fresh launch: PROFILE is set before initIntent so the profile page becomes the
        // base under any requested page.
        if (savedInstanceState == null) {
            viewModel.changeViewType(ViewType.PROFILE)
            initIntent()
        }
        // Runs on every creation, including recreation.
        viewModel.initData()
    }

    private fun setupViewModel() {
        viewModel.viewType.observe(this, Observer {
            // A null type is ignored and does not use up the skip flag.
            it ?: return@Observer
            if (skipRestoredViewType) {
                skipRestoredViewType = false
                return@Observer
            }
            when (it) {
                ViewType.PROFILE -> {
                    setLightStatusBar(false)
                    commitFragment(ProfileFragment(), R.id.fragment_container, false, FragmentTransaction.ADD)
                }
                ViewType.EDIT_LOGIN_INFO -> {
                    openEditLoginInfo()
                }
                ViewType.EDIT_USER_INFO -> {
                    openEditUserInfo()
                }
                ViewType.UNREGISTER_ACCOUNT -> {
                    openUnregister()
                }
                ViewType.LINK_CONCUR -> {
                    // Only reloads user info; nothing is opened.
                    viewModel.loadUserInfo()
                }
                ViewType.REGISTER_BUSINESS_ACCOUNT -> {
                    // A missing token is passed on as an empty string.
                    val businessAccountToken = intent.getStringExtra("key_business_account_token")
                    val intent = RegisterBusinessAccountActivity.createIntent(this@ProfileActivity, businessAccountToken ?: "")
                    startActivity(intent)
                }
                ViewType.LINK_MIRAIRO -> {
                    ExternalServiceLinkActivity.startMirairo(this@ProfileActivity, ActivityAnimType.SLIDE)
                }
                else -> {}
            }
        })
    }

    companion object Launcher {

        fun startProfile(activity: Activity?) {
            // All launchers use request code 0 and build the Intent from the application context
            // rather than the caller.
            activity?.startActivityForResult(Intent(TaxiApplication.applicationContext,ProfileActivity::class.java), 0)
        }

        fun startEditLoginInfo(activity: Activity?) {
            activity?.startActivityForResult(
                Intent(TaxiApplication.applicationContext, ProfileActivity::class.java).apply {
                    putExtra("key_launch_view_type", ViewType.EDIT_LOGIN_INFO.name)
                },
                0
            )
        }

        fun startLinkMirairo(activity: Activity?) {
            activity?.startActivityForResult(
                Intent(TaxiApplication.applicationContext, ProfileActivity::class.java).apply {
                    putExtra("key_launch_view_type", ViewType.LINK_MIRAIRO.name)
                },
                0
            )
        }

        /**
         * Returns the Intent instead of starting it, so the caller chooses how to launch.
         */
        fun createBusinessAccountIntent(context: Context, businessAccountToken: String): Intent =
            Intent(context, ProfileActivity::class.java).apply {
                putExtra("key_launch_view_type", ViewType.REGISTER_BUSINESS_ACCOUNT.name)
                putExtra("key_business_account_token", businessAccountToken)
            }
    }

    override fun onApiError(apiId: ApiId) {
        when (apiId) {
            // A failed user fetch closes the page; other API errors are not handled here.
            ApiId.GET_USER -> onBackPressed()
            else -> {}
        }
    }

    override fun showErrorDialog(data: DialogData) {
        when (data.apiId) {
            ApiId.UPDATE_USER -> {
                // Only this error code on UPDATE_USER gets the custom dialog; every other case
                // falls through to the base dialog.
                if (data.messageId == APIErrorCode.EMAIL_DUPLICATION_ERROR.errorMessageId) {
                    val title = ""
                    val message =
                        getString(R.string.profile_edit_error_mail_duplication_message).format(getString(R.string.profile_edit_error_mail_duplication_inquiry_link))
                    // Declared before the call so the link action can dismiss the dialog that the
                    // call returns.
                    var dialog: Dialog? = null
                    dialog = showCustomDialog(
                        title,
                        message,
                        true,
                        keyFuncMap = mapOf(
                            getString(R.string.profile_edit_error_mail_duplication_inquiry_link) to {
                                openUrl(
                                    getString(R.string.re_login_faq_link)
                                )
                                dialog?.dismiss()
                                dialog = null
                            }
                        ),
                        positiveText = getString(R.string.TEXT_COMMON_OK),
                        onPositive = { }
                    )
                    // Returning here keeps the base class from showing a second dialog.
                    return
                }
            }
            else -> {}
        }
        super.showErrorDialog(data)
    }

    private fun initIntent() {
        val intent = intent
        intent.getStringExtra("key_launch_view_type")?.let {
            // valueOf throws IllegalArgumentException when the extra is not the name of a
            // ViewType.
            val viewType = ViewType.valueOf(it)
            // 指定された画面への切り替えは次のメッセージループで行う
            Handler().post {
                viewModel.changeViewType(viewType)
            }
        }
    }

    fun openEditUserInfo() {
        // Each open method reloads user info before its page appears, so the page shows fresh
        // data.
        viewModel.loadUserInfo()

        setLightStatusBar(true)
        // REPLACE with the PUSH animation, in contrast to the ADD used for the profile page.
        commitFragment(
            EditUserInfoFragment(),
            R.id.fragment_container,
            true,
            FragmentTransaction.REPLACE,
            TransitionAnim.PUSH
        )
    }

    fun openEditLoginInfo() {
        viewModel.loadUserInfo()

        setLightStatusBar(true)
        commitFragment(
            EditLoginInfoFragment(),
            R.id.fragment_container,
            true,
            FragmentTransaction.REPLACE,
            TransitionAnim.PUSH
        )
    }

    fun openUnregister() {
        viewModel.loadUserInfo()

        setLightStatusBar(true)
        commitFragment(
            UnregisterFragment(),
            R.id.fragment_container,
            true,
            FragmentTransaction.REPLACE,
            TransitionAnim.PUSH
        )
    }

    fun openExternalLink() {
        // Reloads user info, then leaves for ExternalServiceLinkActivity instead of committing a
        // fragment.
        viewModel.loadUserInfo()

        ExternalServiceLinkActivity.startActivity(this, ActivityAnimType.SLIDE)
    }
}
