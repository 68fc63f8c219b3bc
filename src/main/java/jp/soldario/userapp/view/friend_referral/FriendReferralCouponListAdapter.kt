/*
 * Shows a paged list of friend referral coupons in a RecyclerView, with one extra progress row at
 * the end while hasNextPage is true. Coupons live in a mutable list that addItems appends to and
 * replaceItems swaps out, each sending matching change notifications. Each coupon row's binding
 * gets its own ItemViewModel when the holder is created, and binding pushes the coupon and the
 * current share template into it. That model fills LiveData for code, earned credit, expiry text,
 * colours and visibility, and builds the share message that refresh hands to onShareClick.
 */
package jp.soldario.userapp.view.friend_referral

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.util.BindingViewHolder
import app.databinding.TwoLineButtonBinding
import jp.soldario.userapp.domain.model.FriendReferral
import jp.soldario.userapp.domain.model.FriendReferralExpireStatus
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.ui.TextColor
import org.threeten.bp.format.DateTimeFormatter
import jp.soldario.userapp.R
import app.viewmodel.friendreferral.FriendReferralCouponListViewModel2

class FriendReferralCouponListAdapter(
  private val hasNextPage: LiveData<Boolean>,
  private val lifecycleOwner: LifecycleOwner,
  private val onShareClick: (String) -> Unit,
  private val shareTextObserver: kotlinx.coroutines.flow.StateFlow<Text>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  enum class ViewType {
    FRIEND_REFERRAL_CODE, PROGRESS_BAR;

    companion object ViewTypeFactory {
      /**
       * Maps a view type back by ordinal; an int outside 0..1 throws
       * ArrayIndexOutOfBoundsException.
       */
      fun from(value: Int): ViewType = values()[value]
    }
  }

  private val items: MutableList<FriendReferral> = mutableListOf()

  init {
    // The progress row sits at index items.size while hasNextPage is true; every value of
    // hasNextPage, a repeated one too, lays the rows out again from getItemCount.
    hasNextPage.observe(lifecycleOwner, Observer { _ ->
      notifyDataSetChanged()
    })
  }

  fun addItems(items: List<FriendReferral>) {
    // The old size is where the new rows start, so with 10 items and 5 added, positions 10..14 are
    // reported inserted and the progress row moves after them.
    val range = this.items.size
    this.items.addAll(items)
    notifyItemRangeInserted(range, items.size)
  }

  fun replaceItems(items: List<FriendReferral>) {
    val oldSize = this.items.size
    this.items.clear()
    this.items.addAll(items)
    // Both notifications start at 0: with 20 old and 5 new coupons, rows 0..19 are reported
    // removed and then rows 0..4 inserted.
    notifyItemRangeRemoved(0, oldSize)
    notifyItemRangeInserted(0, items.size)
  }

  override fun getItemCount(): Int {
    // With 12 coupons and a next page, the count is 13 and position 12 is the progress row.
    return items.size + if (hasNextPage.value == true) 1 else 0
  }

  override fun getItemViewType(position: Int): Int {
    // Any position at or past items.size can only be the progress row.
    return if (position < items.size)
      ViewType.FRIEND_REFERRAL_CODE.ordinal
    else
      ViewType.PROGRESS_BAR.ordinal
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (ViewType.from(viewType)) {
      // The ItemViewModel is made once per holder and kept when the holder is recycled for another
      // position; bind only updates its values.
      ViewType.FRIEND_REFERRAL_CODE -> FriendReferralCodeViewHolder(parent).also {
        (it.binding as TwoLineButtonBinding).setLifecycleOwner(lifecycleOwner)
        (it.binding as TwoLineButtonBinding).setItem(ItemViewModel(parent.resources, onShareClick))
      }
      ViewType.PROGRESS_BAR -> ProgressBarViewHolder(parent)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is FriendReferralCodeViewHolder -> {
        // Progress holders carry no data, so they need no binding.
        bind(holder, position)
      }
      else -> Unit
    }
  }

  fun bind(holder: FriendReferralCodeViewHolder, position: Int) {
    // The share template is read when the row is bound, so a later change reaches a row only when
    // it is bound again.
    val item = items[position]
    ((holder.binding as TwoLineButtonBinding).item as ItemViewModel).update(item, shareTextObserver.value)
  }

  class ProgressBarViewHolder(parent: ViewGroup) : BindingViewHolder(parent, R.layout.recycler_progress)

  class FriendReferralCodeViewHolder(parent: ViewGroup) : BindingViewHolder(parent, R.layout.item_friend_referral_code)

  internal class ItemViewModel(private val resources: Resources, private val onShareClick: (String) -> Unit) : FriendReferralCouponListViewModel2 {

    /**
     * The interface getters hand out the private LiveData fields under other names, e.g.
     * getLoading returns the coupon code and getError the row visibility.
     */
    override fun getLoading(): MutableLiveData<Text> = code
    override fun getRegistered(): MutableLiveData<TextColor> = textColor
    override fun getCoupons(): MutableLiveData<TextColor> = statusColor
    override fun getSuccess(): MutableLiveData<Text> = expireDate
    override fun getMessage(): MutableLiveData<Text> = totalPrice
    override fun getError(): MutableLiveData<Int> = visibility

    private val code = MutableLiveData<Text>()
    private val totalPrice = MutableLiveData<Text>()
    private val expireDate = MutableLiveData<Text>()
    private val textColor = MutableLiveData<TextColor>()
    private val statusColor = MutableLiveData<TextColor>()
    private val visibility = MutableLiveData<Int>()
    /**
     * Stays null until the first update, so refresh does nothing before that.
     */
    private var shareMessage: String? = null

    override fun refresh() {
      shareMessage?.also { onShareClick(it) }
    }

    fun update(referral: FriendReferral, sharedText: Text) {
      this.code.value = Text.factory.fromString(referral.code)
      this.totalPrice.value = Text.factory.fromString(resources.getString(R.string.credit_earned_formatted, referral.refereeTotalPrice.toCurrency()))
      // Both branches show the day before the stored expiry, e.g. an expiry stored on the 15th
      // shows the 14th; formatting waits until the Text is resolved with resources.
      this.expireDate.value = if (referral.isExpired()) {
        Text.factory.fromFormatted(referral.expireDateTimeString.dateTime.minusDays(1)) { resources, time -> resources.getString(R.string.expired_format, time.format(DateTimeFormatter.ofPattern(resources.getString(R.string.DATE_FORMAT_MYE_SLASH)))) }
      } else {
        Text.factory.fromFormatted(referral.expireDateTimeString.dateTime.minusDays(1)) { resources, time -> resources.getString(R.string.expire_date_format, time.format(DateTimeFormatter.ofPattern(resources.getString(R.string.DATE_FORMAT_MYE_SLASH)))) }
      }

      // Expired coupons get the disabled colour for their main text.
      this.textColor.value = TextColor.ColorResource(if (referral.isExpired()) R.color.colorDisabled else android.R.color.black)
      this.statusColor.value = when (referral.expireStatus) {
        FriendReferralExpireStatus.NORMAL -> TextColor.ColorResource(R.color.colorEnabled)
        FriendReferralExpireStatus.NEAR_EXPIRE -> TextColor.ColorResource(R.color.colorAlert)
        FriendReferralExpireStatus.UNKNOWN,
        FriendReferralExpireStatus.EXPIRED, -> TextColor.ColorResource(R.color.colorDisabled)

      }
      // Hides the share part of an expired coupon's row.
      this.visibility.value = if (referral.isExpired()) View.GONE else View.VISIBLE
      // Fill the share template's placeholders with this coupon's values
      shareMessage = sharedText.resolve(resources).replace(Regex("""\{\{price\}\}"""), referral.refereeTotalPrice.toCurrency().toString())
        .replace(Regex("""\{\{expire_datetime\}\}"""), formatExpireDate(referral.expireDateTimeString))
        .replace(Regex("""\{\{code\}\}"""), referral.code.toString())
        .replace(Regex("""\{\{formatted_expire_datetime\}\}"""), formatDateWithWeekday(referral.expireDateTimeString))
    }

    /**
     * Joins year, month and day with dots and no zero padding, so month 3 and day 5 come out as
     * "year.3.5"; unlike the displayed expiry, no day is subtracted.
     */
    private fun formatExpireDate(expireDate: ReserveDateTimeString): String {
      val date = expireDate.dateTime
      return "${date.year}.${date.monthValue}.${date.dayOfMonth}"
    }

    private fun formatDateWithWeekday(expireDate: ReserveDateTimeString): String {
      // The pattern comes from resources, so the output follows the current locale's strings.
      return expireDate.dateTime.format(DateTimeFormatter.ofPattern(resources.getString(R.string.DATE_FORMAT_YMDE_PAREN)))
    }
  }
}
