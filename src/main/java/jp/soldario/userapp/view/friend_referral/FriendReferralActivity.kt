/*
 * Hosts the friend referral coupon list fragment and mirrors, in shareSheetShownView, the
 * share-sheet flag that the fragment returns as a fragment result. The listener is keyed by the
 * fragment class's simple name and is bound to this activity's lifecycle. The POP transition is
 * applied both on entry and in finish.
 */
package jp.soldario.userapp.view.friend_referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import jp.soldario.userapp.util.ActivityAnimType
import databinding.FriendReferralBinding
import com.wada811.databinding.dataBinding
import jp.soldario.userapp.view.BaseActivity
import jp.soldario.userapp.R
import util.Navigator
import jp.soldario.userapp.view.friend_referral.FriendReferralCouponListFragment as FriendReferralFragment

class FriendReferralActivity : BaseActivity(R.layout.friend_referral) {

    override fun finish() {
        super.finish()
        Navigator.overrideTransition(this, ActivityAnimType.POP, isFinished = true)
    }


    private val binding: FriendReferralBinding by dataBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Navigator.overrideTransition(this, ActivityAnimType.POP, isFinished = false)
        setSupportActionBar(binding.toolbar)

        val requestKey = FriendReferralFragment::class.java.simpleName
        val manager = supportFragmentManager
        // Drops any result already stored under the key, so a stale flag is not delivered to the
        // newly registered listener.
        manager.clearFragmentResult(requestKey)
        // The fragment reports whether the share sheet has been shown.
        manager.setFragmentResultListener(requestKey, this@FriendReferralActivity) { resultKey, result ->
            if (resultKey == requestKey) {
                // A result without the flag counts as false and hides the view.
                binding.shareSheetShownView.isVisible =
                    result.getBoolean("jp.soldario.userapp.view.friend_referral.SHARE_SHEET_SHOWN", false)
            }
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        savedInstanceState ?: run {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, FriendReferralFragment.newInstance())
                .commit()
        }
    }

    companion object {

        fun newIntent(context: Context) = Intent(context, FriendReferralActivity::class.java)
    }
}
