/*
 * Hosts the coupon screens in one fragment container and shows or dismisses a dialog from a shared
 * stream of connectivity values. On first creation it adds CouponReferralFragment, and when the
 * launch intent asks for it, pushes FriendReferralCouponListFragment on top with a back-stack
 * entry. Dialog work goes to a DialogPresenter, and the stream subscription lives from each
 * onResume until the next ON_PAUSE. createIntent is the way to set the flag that controls the
 * second fragment.
 */
package jp.soldario.userapp.view.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.coupon.ui.InjectableCouponActivity
import com.wada811.databinding.dataBinding
import app.core.StreamHolder
import app.databinding.AppBarBinding2 as ActivityCouponBinding
import app.binding.util.DialogPresenter
import app.binding.util.DialogShower
import app.binding.adapter.observeOnMain
import app.binding.adapter.setTransitionAnim
import app.binding.adapter.subscribeOnIo
import jp.soldario.userapp.R
import jp.soldario.userapp.infra.autoDisposeObservable
import jp.soldario.userapp.util.ActivityAnimType
import jp.soldario.userapp.util.extentions.TransitionAnim
import jp.soldario.userapp.util.extentions.overrideAnim
import jp.soldario.userapp.view.friend_referral.FriendReferralCouponListFragment

class CouponActivity : InjectableCouponActivity(R.layout.coupon_activity), DialogShower {
    /**
     * Dialog showing and dismissal are both done through this one presenter.
     */
    private val helper = DialogPresenter()
    override fun showDialog(activity: Activity) = helper.showDialog(activity)

    private val binding: ActivityCouponBinding by dataBinding()
    /**
     * Read lazily from the intent, and false when the extra is absent.
     */
    private val isFriendReferralCouponListStarted by lazy { intent.getBooleanExtra(IS_FRIEND_REFERRAL_COUPON_LIST_STARTED, false) }

    override fun finish() {
        super.finish()
        // The pop animation is applied after super.finish so that it replaces the close
        // transition.
        overrideAnim(ActivityAnimType.POP, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideAnim(ActivityAnimType.POP, false)
        setSupportActionBar(binding.toolbar)

        // On recreation the fragment manager restores its fragments, so adding them again here
        // would duplicate them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(
                            R.id.fragment_container,
                            CouponReferralFragment.newInstance(),
                            CouponReferralFragment::class.java.name
                    ).commit()

            if (isFriendReferralCouponListStarted) {
                // The list replaces the referral fragment with a back-stack entry, so pressing
                // back returns to CouponReferralFragment.
                supportFragmentManager.beginTransaction()
                        .apply { setTransitionAnim(TransitionAnim.PUSH) }
                        .addToBackStack(null)
                        .replace(
                                R.id.fragment_container,
                                FriendReferralCouponListFragment.newInstance(),
                                FriendReferralCouponListFragment::class.java.name
                        )
                        .commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The subscription is disposed on ON_PAUSE and rebuilt on each resume, so values are
        // handled only while the screen is in the foreground.
        StreamHolder.instance.observable
                .subscribeOnIo()
                .observeOnMain()
                .autoDisposeObservable(this, Lifecycle.Event.ON_PAUSE)
                .subscribe { isNetConnected ->
                    if (isNetConnected) {
                        // A true value shows the dialog and a false one dismisses it through
                        // detach.
                        showDialog(this)
                    } else {
                        detach()
                    }
                }
    }

    fun detach() {
        helper.dismissDialog()
    }

    companion object Launcher {
        private const val IS_FRIEND_REFERRAL_COUPON_LIST_STARTED = "IS_FRIEND_REFERRAL_COUPON_LIST_STARTED"

        /**
         * With the default false, only CouponReferralFragment is shown at start.
         */
        fun createIntent(context: Context, isFriendReferralCouponListStarted: Boolean = false): Intent =
                Intent(context, CouponActivity::class.java)
                        .putExtra(IS_FRIEND_REFERRAL_COUPON_LIST_STARTED, isFriendReferralCouponListStarted)
    }
}
