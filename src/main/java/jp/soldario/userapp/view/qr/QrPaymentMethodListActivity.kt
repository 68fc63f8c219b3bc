/*
 * Hosts a fragment that lists QR payment methods and hands the chosen method back to the caller as
 * an activity result. A caller launches it with the intent built by createIntent, which carries
 * the currently selected key. On first creation, onCreate passes that key into the fragment. It
 * also registers a listener for the fragment's result under a fixed request key. When the fragment
 * posts a result, the listener stores the chosen method as RESULT_OK data, which the caller reads
 * back with getSelectedPaymentMethod.
 */
package jp.soldario.userapp.view.qr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import app.payment.list.BaseQrPaymentMethodListActivity
import com.wada811.databinding.dataBinding
import app.core.StreamHolder
import app.databinding.ToolbarFragmentBinding2
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.binding.adapter.getExtra
import app.binding.adapter.hideKeyboardFromActivity
import app.binding.adapter.setTransitionAnim
import io.reactivex.rxjava3.functions.Consumer
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.infra.autoDisposeObservable
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.overrideAnim
import res.LayoutIds
import res.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers

class QrPaymentMethodListActivity : BaseQrPaymentMethodListActivity(LayoutIds.activityQrPaymentMethodList), DialogShower {
    /**
     * Single presenter behind both showDialog and dismissProgress, so the dialog a stream update
     * opens is the same one a later update closes.
     */
    private val navigator = DialogPresenter()

    override fun showDialog(activity: Activity) {
        navigator.showDialog(activity)
    }

    fun dismissProgress() {
        navigator.dismissDialog()
    }

    private val binding: ToolbarFragmentBinding2 by dataBinding()

    /**
     * Hides the keyboard and sets the slide animation after super.finish, passing true where
     * onCreate passes false.
     */
    override fun finish() {
        super.finish()
        this.hideKeyboardFromActivity()
        overrideAnim(ActivityAnimType.SLIDE, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideAnim(ActivityAnimType.SLIDE, false)
        // The listener is bound to this activity's lifecycle, and this key must match the one the
        // fragment sends and the one checked in resultListener.
        supportFragmentManager.setFragmentResultListener(
            "jp.soldario.userapp.fragment.result.RESULT_KEY_QR_PAYMENT_METHOD_LIST",
            this,
            resultListener
        )
        // Null when the launching intent has no such extra; the fragment receives it as is.
        val selectedPaymentMethodUniqueKey = intent.getExtra<PaymentMethodUniqueKey?>(
            "SELECTED_PAYMENT_METHOD_UNIQUE_KEY"
        )
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransitionAnim(TransitionAnim.PUSH)
            // Added only on first creation; after recreation the fragment manager restores the
            // shown screen and back stack itself.
            transaction.replace(
                ViewIds.fragmentContainer,
                QrPaymentMethodListFragment.newInstance(selectedPaymentMethodUniqueKey),
                QrPaymentMethodListFragment::class.java.name
            )
            transaction.commit()
        }

        setSupportActionBar(binding.mToolbar)
    }

    override fun onResume() {
        super.onResume()
        // Shows or hides the progress dialog while the screen is resumed
        StreamHolder.instance.observable.observeOn(
            AndroidSchedulers.mainThread()
        ).autoDisposeObservable(
            this,
            Lifecycle.Event.ON_PAUSE
        ).subscribe(Consumer<Boolean> { loading: Boolean? ->
            if (loading!!) {
                this.showDialog(this)
            } else {
                // The subscription is disposed at ON_PAUSE, so no updates arrive while paused and
                // each onResume subscribes afresh.
                dismissProgress()
            }
        })
    }

    private val resultListener: FragmentResultListener = object : FragmentResultListener {
        override fun onFragmentResult(requestKey: String, result: Bundle) {
            // Only records the result and leaves the activity open, so the caller gets the method
            // once the user finishes this screen.
            if ("jp.soldario.userapp.fragment.result.RESULT_KEY_QR_PAYMENT_METHOD_LIST" == requestKey) {
                val method = QrPaymentMethodListFragment.getSelectedPaymentMethod(result)
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("jp.soldario.userapp.fragment.result.KEY_SELECTED_PAYMENT_METHOD", method)
                )
            }
        }
    }

    companion object IntentFactory {
        /**
         * Returns null when no result was set, for example when the user leaves without choosing.
         */
        fun getSelectedPaymentMethod(intent: Intent): PaymentMethod? =
            intent.getParcelableExtra<PaymentMethod?>(
                "jp.soldario.userapp.fragment.result.KEY_SELECTED_PAYMENT_METHOD"
            )

        /**
         * Requires a non-null key, while onCreate still reads the extra as nullable.
         */
        fun createIntent(
            context: Context,
            selectedPaymentMethodUniqueKey: PaymentMethodUniqueKey
        ): Intent {
            val i = Intent(context, QrPaymentMethodListActivity::class.java)
            i.putExtra("SELECTED_PAYMENT_METHOD_UNIQUE_KEY", selectedPaymentMethodUniqueKey)
            return i
        }
    }
}
