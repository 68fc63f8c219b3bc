/*
 * Entry activity for payment settings whose content depends on which screen opened it, given as a
 * ComeFromPageType extra. That type sets both the open and close animation and, on first creation,
 * which fragment fills the container. SCHEME_CONCUR also launches an external link screen on top.
 * A fragment result from the premium payment method list becomes this activity's RESULT_OK intent,
 * which callers decode with parseSubscriptionPaymentMethod. While resumed, it follows the same
 * shared boolean stream as the normal list activity to show or dismiss a dialog.
 */
package jp.soldario.userapp.view.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import app.ui.payment.BasePaymentSettingActivity
import com.wada811.databinding.dataBinding
import app.core.StreamHolder
import app.databinding.FragmentToolbarBinding
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.binding.adapter.requireParcelableExtra
import app.binding.adapter.hideKeyboardFromActivity
import app.binding.adapter.setTransitionAnim
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.SubscriptionPaymentMethod
import jp.soldario.userapp.domain.model.ui.ComeFromPageType
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.infra.autoDisposeObservable
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.external_link.ExternalServiceLinkActivity
import jp.soldario.userapp.view.premium.PremiumPaymentMethodListFragment
import jp.soldario.userapp.R

class PaymentSettingActivity :
    BasePaymentSettingActivity(R.layout.payment_setting_activity),
    DialogShower {

    private val lifecycleDelegate = DialogPresenter()

    /**
     * Read once, on first use in onCreate. A missing extra, or one that is not a ComeFromPageType,
     * throws before any fragment is set up.
     */
    private val comeFromPageType: ComeFromPageType by lazy {
        intent.getSerializableExtra("come_from_page_extra_key") as? ComeFromPageType
            ?: throw IllegalArgumentException("COME_FROM_PAGE_EXTRA_KEY is required extra parameter.")
    }

    /**
     * QR_PAYMENT and CANCEL_FEE throw here, and since onCreate reads this first, those types fail
     * at start. RESERVE_CONFIRM gets a slide here but throws later in onCreate.
     */
    private val animationType: ActivityAnimType by lazy {
        with(comeFromPageType) {
            when (this) {
                ComeFromPageType.TOP_PAGE -> ActivityAnimType.SLIDE

                ComeFromPageType.SCHEME_CONCUR -> ActivityAnimType.POP

                ComeFromPageType.SOLDARIO_PREMIUM -> ActivityAnimType.SLIDE

                ComeFromPageType.RESERVE_CONFIRM -> ActivityAnimType.SLIDE

                ComeFromPageType.MENU_PAYMENT -> ActivityAnimType.POP

                ComeFromPageType.QR_PAYMENT -> throw IllegalStateException("Must not be reached here.")

                ComeFromPageType.CANCEL_FEE -> throw IllegalStateException("Must not be reached here.")
            }
        }
    }

    val binding: FragmentToolbarBinding by dataBinding()

    /**
     * Only the premium payment method key is handled. The chosen method is stored as RESULT_OK
     * data under the extra key that parseSubscriptionPaymentMethod reads. This listener does not
     * finish the activity.
     */
    private val resultListener = FragmentResultListener { requestKey, result ->
        when (requestKey) {
            "jp.soldario.userapp.fragment.result.RESULT_KEY_PREMIUM_PAYMENT_METHOD" -> {
                val method = PremiumPaymentMethodListFragment.getSubscriptionPaymentMethod(result)
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra("jp.soldario.userapp.fragment.result.KEY_SELECTED_SUBSCRIPTION_PAYMENT_METHOD", method)
                    },
                )
            }
        }
    }

    override fun showDialog(activity: Activity) {
        lifecycleDelegate.showDialog(activity)
    }

    override fun finish() {
        super.finish()

        hideKeyboardFromActivity()

        overrideAnim(animationType, isClosing = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first access to animationType, and so to comeFromPageType, happens here.
        overrideAnim(animationType, isClosing = false)

        // Registered on every onCreate with this activity as lifecycle owner. Results therefore
        // still arrive after recreation, and the listener is dropped when the activity is
        // destroyed.
        supportFragmentManager.setFragmentResultListener(
            "jp.soldario.userapp.fragment.result.RESULT_KEY_PREMIUM_PAYMENT_METHOD",
            this@PaymentSettingActivity,
            resultListener,
        )

        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment.
        if (savedInstanceState == null) with(comeFromPageType) {
            // Each branch replaces the container with the fragment for that origin, tagged with
            // its fully qualified class name. Look-ups by tag need that name, not the simple name
            // used in NormalPaymentMethodListActivity.
            when (this) {
                // Opening from the top page shows the normal list in Taxi dispatch mode.
                ComeFromPageType.TOP_PAGE -> {
                    supportFragmentManager.beginTransaction().apply {
                        setTransitionAnim(TransitionAnim.PUSH)
                        replace(
                            R.id.fragment_container,
                            NormalPaymentMethodListFragment.newInstance(AppMode.NormalDispatchMode.Taxi),
                            NormalPaymentMethodListFragment::class.java.name,
                        )
                    }.commit()
                }

                ComeFromPageType.RESERVE_CONFIRM -> {
                    throw IllegalStateException("Must not be reached here.")
                }

                ComeFromPageType.SCHEME_CONCUR -> {
                    supportFragmentManager.beginTransaction().apply {
                        setTransitionAnim(TransitionAnim.PUSH)
                        replace(
                            R.id.fragment_container,
                            MenuCreditCardListFragment.newInstance(comeFromPageType),
                            MenuCreditCardListFragment::class.java.name,
                        )
                    }.commit()

                    // Started after the card list transaction is scheduled, so the external link
                    // screen opens above this activity with the list already in place.
                    ExternalServiceLinkActivity.startActivity(this@PaymentSettingActivity, ActivityAnimType.SLIDE)
                }

                // Shows the same card list as SCHEME_CONCUR but opens no extra screen.
                ComeFromPageType.MENU_PAYMENT -> {
                    supportFragmentManager.beginTransaction().apply {
                        setTransitionAnim(TransitionAnim.PUSH)
                        replace(
                            R.id.fragment_container,
                            MenuCreditCardListFragment.newInstance(comeFromPageType),
                            MenuCreditCardListFragment::class.java.name,
                        )
                    }.commit()
                }

                ComeFromPageType.QR_PAYMENT -> {
                    throw IllegalStateException("Must not be reached here.")
                }

                ComeFromPageType.SOLDARIO_PREMIUM -> {
                    // Both intent builders write this key, so the read finds a value whichever
                    // builder was used.
                    val selectedPaymentMethodUniqueKey =
                        intent.requireParcelableExtra("SELECTED_PAYMENT_METHOD_UNIQUE_KEY") as PaymentMethodUniqueKey

                    supportFragmentManager.beginTransaction().apply {
                        setTransitionAnim(TransitionAnim.PUSH)
                        replace(
                            R.id.fragment_container,
                            PremiumPaymentMethodListFragment.newInstance(selectedPaymentMethodUniqueKey),
                            PremiumPaymentMethodListFragment::class.java.name,
                        )
                    }.commit()
                }

                ComeFromPageType.CANCEL_FEE -> {
                    throw IllegalStateException("Must not be reached here.")
                }
            }
        }

        setSupportActionBar(binding.toolbar)
    }

    override fun onResume() {
        super.onResume()

        // Disposed at ON_PAUSE and re-subscribed in each onResume. True shows the dialog through
        // lifecycleDelegate, and false dismisses it.
        StreamHolder.instance.observable
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .autoDisposeObservable(this, Lifecycle.Event.ON_PAUSE)
            .subscribe(
                {
                    if (it) {
                        showDialog(this)
                    } else {
                        detach()
                    }
                },
            )
    }

    private fun detach() {
        lifecycleDelegate.dismissDialog()
    }

    companion object {

        /**
         * Returns null when the result intent lacks the extra, for example when the premium list
         * never reported a selection.
         */
        fun parseSubscriptionPaymentMethod(intent: Intent): SubscriptionPaymentMethod? =
            intent.getParcelableExtra("jp.soldario.userapp.fragment.result.KEY_SELECTED_SUBSCRIPTION_PAYMENT_METHOD")

        /**
         * For origins that need no preselected method. pageType must be one whose onCreate branch
         * does not throw.
         */
        fun createIntent(
            context: Context,
            pageType: ComeFromPageType,
        ): Intent = Intent(
            context,
            PaymentSettingActivity::class.java,
        ).apply {
            putExtra(
                "come_from_page_extra_key",
                pageType,
            )
            // Always writes the unique key extra so the SOLDARIO_PREMIUM branch's required read
            // succeeds even without a selection.
            putExtra(
                "SELECTED_PAYMENT_METHOD_UNIQUE_KEY",
                PaymentMethodUniqueKey.None,
            )
        }

        /**
         * For SOLDARIO_PREMIUM when a method is already selected; the key is passed on to
         * PremiumPaymentMethodListFragment.newInstance.
         */
        fun createIntentWithKey(
            context: Context,
            pageType: ComeFromPageType,
            selectedPaymentMethodUniqueKey: PaymentMethodUniqueKey,
        ): Intent = Intent(
            context,
            PaymentSettingActivity::class.java,
        ).apply {
            putExtra(
                "come_from_page_extra_key",
                pageType,
            )
            putExtra(
                "SELECTED_PAYMENT_METHOD_UNIQUE_KEY",
                selectedPaymentMethodUniqueKey,
            )
        }
    }
}
