/*
 * Hosts the normal payment method list fragment for a dispatch mode passed in the launching
 * intent, with slide transitions on open and close. createIntent stores the mode under the extra
 * key that dispatchMode later reads, and onCreate adds the fragment only on first creation.
 * Between onResume and onPause it follows a shared boolean stream, showing a dialog through
 * DialogPresenter on true and dismissing it on false.
 */
package jp.soldario.userapp.view.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.ui.payment.BaseNormalPaymentMethodListActivity
import com.wada811.databinding.dataBinding
import app.core.StreamHolder
import app.databinding.ContainerToolbarBinding
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.binding.adapter.requireParcelableExtra
import app.binding.adapter.hideKeyboardFromActivity
import app.binding.adapter.setTransitionAnim
import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.infra.autoDisposeObservable
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.R

class NormalPaymentMethodListActivity :
    BaseNormalPaymentMethodListActivity(R.layout.normal_payment_method_list_activity), DialogShower {

    /**
     * Holds the dialog that the stream subscription in onResume shows and dismisses.
     */
    private val lifecycleDelegate = DialogPresenter()

    /**
     * Lazy, so the extra is read only when the fragment is first built. The key must match the one
     * createIntent writes.
     */
    private val dispatchMode: AppMode.NormalDispatchMode by lazy {
        intent.requireParcelableExtra("intent-dispatch-mode") as AppMode.NormalDispatchMode
    }

    val binding: ContainerToolbarBinding by dataBinding()

    override fun showDialog(activity: Activity) {
        lifecycleDelegate.showDialog(activity)
    }

    override fun finish() {
        super.finish()

        hideKeyboardFromActivity()

        overrideAnim(ActivityAnimType.SLIDE, isClosing = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideAnim(ActivityAnimType.SLIDE, isClosing = false)

        // Skipped after recreation, when the fragment manager already holds the restored list
        // fragment, so the fragment is not added twice.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                setTransitionAnim(TransitionAnim.PUSH)
                replace(
                    R.id.fragment_container,
                    NormalPaymentMethodListFragment.newInstance(dispatchMode),
                    NormalPaymentMethodListFragment::class.java.simpleName
                )
            }.commit()
        }

        setSupportActionBar(binding.toolbar)
    }

    override fun onResume() {
        super.onResume()

        // Subscribed anew on each resume and disposed at ON_PAUSE, so values emitted while paused
        // never reach the dialog logic here.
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
                }
            )
    }

    private fun detach() {
        lifecycleDelegate.dismissDialog()
    }

    companion object {
        /**
         * Puts the mode under "intent-dispatch-mode", the key that dispatchMode reads back.
         */
        fun createIntent(
            context: Context,
            dispatchMode: AppMode.NormalDispatchMode,
        ): Intent = Intent(
            context,
            NormalPaymentMethodListActivity::class.java,
        ).apply {
            putExtra(
                "intent-dispatch-mode",
                dispatchMode,
            )
        }
    }
}
