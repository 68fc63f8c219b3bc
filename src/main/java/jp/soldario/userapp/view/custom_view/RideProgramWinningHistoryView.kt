/*
 * Shows a list of won prizes and requests more from the shared RideProgramActivityViewModel when
 * the user reaches the last loaded prize. The outer RecyclerView sets up a LinearLayoutManager and
 * a scroll listener. PrizeHistoryAdapter keeps the prizes, a footer flag and a loading flag.
 * Scrolling to the last prize sets loading and calls fetchHistory, and loading is cleared when
 * hasNextPageLive emits or setItems replaces the list. The context must be a ViewModelStoreOwner
 * and a LifecycleOwner, because the adapter casts it to both.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.soldario.userapp.domain.model.persist.api.soldario.ride_program.PrizeHistoryResponse.PrizeHistory
import jp.soldario.userapp.viewmodel.rideprogram.RideProgramActivityViewModel
import databinding.FooterItemBinding
import databinding.PrizeItemBinding
import io.karte.android.visualtracking.internal.VTHook
import resources.ResourceIds
import jp.soldario.userapp.util.MTDateFormat
import app.binding.adapter.isJapaneseLocale

class RideProgramWinningHistoryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?
) : RecyclerView(ctx, attrs) {

    companion object

    val customAdapter by lazy { PrizeHistoryAdapter(context) }
    private var position = 0

    init {
        adapter = customAdapter
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        // Requests the next page once the last loaded prize becomes visible
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                position = lastVisibleItemPosition
                // With 10 prizes the trigger is index 9; if the footer row at index 10 is the last
                // visible one, no fetch starts.
                if (!customAdapter.loading && lastVisibleItemPosition == customAdapter.items.size - 1) {
                    // Blocks repeated fetchHistory calls from later scroll events until the view
                    // model reports back.
                    customAdapter.loading = true
                    customAdapter.viewModel.fetchHistory()
                }
            }
        })
    }

    class PrizeHistoryAdapter(
        private val context: Context
    ) : RecyclerView.Adapter<ViewHolder>() {
        companion object

        interface OnPrizeClickListener {
            fun onPrizeClick(prize: PrizeHistory)
        }

        /**
         * Shared through the context as a ViewModelStoreOwner; any other context throws
         * ClassCastException.
         */
        val viewModel = ViewModelProvider(context as ViewModelStoreOwner)
            .get(RideProgramActivityViewModel::class.java)
        val items = mutableListOf<PrizeHistory>()
        var showFooter = false
        var loading = false
        private var itemClickListener: OnPrizeClickListener? = null

        init {
            // Observes hasNextPageLive, not the ticket flag. Each emission ends the pending load
            // and decides whether the footer row appears.
            viewModel.hasNextPageLive.observe(context as LifecycleOwner) {
                loading = false
                showFooter = it
                notifyDataSetChanged()
            }
        }

        // The footer row is shown after the prizes while more pages are available
        override fun getItemCount() = items.size + if (showFooter) 1 else 0
        /**
         * Type 0 is a prize row and type 1 is the trailing footer.
         */
        override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == 0) {
                val binding =
                    PrizeItemBinding.inflate(LayoutInflater.from(context), parent, false)
                PrizeViewHolder(binding)
            } else {
                val binding =
                    FooterItemBinding.inflate(LayoutInflater.from(context), parent, false)
                LoadingViewHolder(binding)
            }
        }

        /**
         * Footer rows are left unbound.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is PrizeViewHolder) {
                bindPrize(holder, position)
            }
        }

        private fun bindPrize(holder: PrizeViewHolder, position: Int) {
            val prize = items[position]
            holder.binding.run {
                isAvailable = prize.isAvailable
                // Uses the name whose language is ja or en to match the device locale; if none
                // matches, the name is empty.
                name = prize.prize.nameList.firstOrNull { it.language == languageCode }?.name.orEmpty()
                // An empty exchangeExpireDatetime clears expiration.
                if (prize.exchangeExpireDatetime.isNotEmpty()) {
                    val format = context.getString(ResourceIds.TEXT_COMMON_PLEASE_EXCHANGE_BY)
                    expiration = String
                        .format(
                            format,
                            MTDateFormat.dotDateFormat.format(MTDateFormat.parseDate(prize.exchangeExpireDatetime))
                        )
                } else {
                    expiration = ""
                }
                // Only available prizes get a listener, and it passes the prize object rather than
                // its position. Other rows have their listener cleared.
                if (prize.isAvailable) {
                    prizeLayout.setOnClickListener { view ->
                        VTHook.a("android.view.View\$OnClickListener#onClick", arrayOf<Any>(view))
                        itemClickListener?.onPrizeClick(prize)
                    }
                } else {
                    prizeLayout.setOnClickListener(null)
                }
            }
        }

        private val languageCode get() = if (context.isJapaneseLocale) "ja" else "en"

        /**
         * Replaces every prize, clears loading so paging can resume, and redraws all rows.
         */
        fun setItems(list: List<PrizeHistory>) {
            this.loading = false
            this.items.clear()
            this.items.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Only one listener is held, so a later call replaces the earlier one.
         */
        fun setOnPrizeClickListener(listener: OnPrizeClickListener) {
            itemClickListener = listener
        }
    }

    class PrizeViewHolder(val binding: PrizeItemBinding) : ViewHolder(binding.root)
    class LoadingViewHolder(val binding: FooterItemBinding) : ViewHolder(binding.root)
}
