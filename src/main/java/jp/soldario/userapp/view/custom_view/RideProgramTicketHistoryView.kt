/*
 * Shows a list of ride-program tickets and asks the shared RideProgramActivityViewModel for
 * another page when the user scrolls to the last loaded ticket. The outer RecyclerView sets up a
 * LinearLayoutManager and a scroll listener. The nested TicketHistoryAdapter holds the rows, a
 * footer flag and a loading flag, and these flags keep the view from sending repeated page
 * requests. A fetch sets loading, which is cleared either when hasNextTicketPageLive emits (this
 * also toggles the footer) or when setItems replaces the list. The hosting context must be both a
 * ViewModelStoreOwner and a LifecycleOwner, because the adapter casts it to each.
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
import jp.soldario.userapp.domain.model.persist.api.soldario.ride_program.TicketHistoryResponse.Ticket
import jp.soldario.userapp.viewmodel.rideprogram.RideProgramActivityViewModel
import databinding.FooterItemBinding
import databinding.TicketItemBinding
import io.karte.android.visualtracking.internal.VTHook
import resources.ResourceIds
import jp.soldario.userapp.util.MTDateFormat
import app.binding.adapter.isJapaneseLocale

class RideProgramTicketHistoryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?
) : RecyclerView(ctx, attrs) {

    companion object

    /**
     * Created lazily but first read in init, so it exists as soon as the view is built; the scroll
     * listener reads its loading flag and list.
     */
    val customAdapter by lazy { TicketHistoryAdapter(context) }
    private var position = 0

    init {
        adapter = customAdapter
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        // Requests the next page once the last loaded ticket becomes visible
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                position = lastVisibleItemPosition
                // With 20 tickets and the footer shown there are 21 rows, and a fetch starts only
                // when index 19 is the last visible row. With no tickets, size - 1 is -1, which
                // equals the NO_POSITION value (-1) reported when no row is visible.
                if (!customAdapter.loading && lastVisibleItemPosition == customAdapter.items.size - 1) {
                    // Set before the request so later scroll callbacks do not send duplicate
                    // fetches while one is pending.
                    customAdapter.loading = true
                    customAdapter.viewModel.fetchTicket()
                }
            }
        })
    }

    class TicketHistoryAdapter(
        private val context: Context
    ) : RecyclerView.Adapter<ViewHolder>() {
        companion object

        interface OnTicketClickListener {
            fun onTicketClick(position: Int)
        }

        /**
         * Obtained through the context as a ViewModelStoreOwner, so the screen shares this
         * instance with anything else that asks the same owner; any other context throws
         * ClassCastException.
         */
        val viewModel = ViewModelProvider(context as ViewModelStoreOwner)
            .get(RideProgramActivityViewModel::class.java)
        /**
         * Its size decides both the row types and the index that triggers the next fetch.
         */
        val items = mutableListOf<Ticket>()
        var showFooter = false
        var loading = false
        private var itemClickListener: OnTicketClickListener? = null

        init {
            // Each emission ends the pending load and shows the footer only while another page
            // exists. The observer stays active for the context's lifecycle.
            viewModel.hasNextTicketPageLive.observe(context as LifecycleOwner) {
                loading = false
                showFooter = it
                notifyDataSetChanged()
            }
        }

        // The footer row is shown after the tickets while more pages are available
        override fun getItemCount() = items.size + if (showFooter) 1 else 0
        /**
         * Type 0 is a ticket row and type 1 is the footer row.
         */
        override fun getItemViewType(position: Int) = if (position < items.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == 0) {
                val binding =
                    TicketItemBinding.inflate(LayoutInflater.from(context), parent, false)
                TicketViewHolder(binding)
            } else {
                val binding =
                    FooterItemBinding.inflate(LayoutInflater.from(context), parent, false)
                LoadingViewHolder(binding)
            }
        }

        /**
         * Footer rows are left unbound; only ticket rows are filled.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is TicketViewHolder) {
                bindTicket(holder, position)
            }
        }

        private fun bindTicket(holder: TicketViewHolder, position: Int) {
            val ticket = items[position]
            holder.binding.run {
                isAvailable = ticket.isAvailable
                // An empty expireDatetime clears expiry, so a recycled row shows no earlier text.
                if (ticket.expireDatetime.isNotEmpty()) {
                    val format = context.getString(ResourceIds.TEXT_COMMON_AVAILABLE_UNTIL)
                    expiry = String
                        .format(format, MTDateFormat.dotDateFormat.format(MTDateFormat.parseDate(ticket.expireDatetime)))
                } else {
                    expiry = ""
                }
                val description = ticket
                    .descriptionList
                    .firstOrNull { it.language == languageCode }
                    ?.description
                    .orEmpty()
                // The joined text reads "<obtained on date> / <description>". An empty
                // obtainDatetime clears the text.
                if (ticket.obtainDatetime.isNotEmpty()) {
                    val format = context.getString(ResourceIds.TEXT_COMMON_GET_ON)
                    dateAndDescription = "${
                        String.format(
                            format,
                            MTDateFormat.dotDateFormat.format(MTDateFormat.parseDate(ticket.obtainDatetime))
                        )} / ${description}"
                } else {
                    dateAndDescription = ""
                }
                // Unavailable tickets have their listener removed, since a recycled row may hold
                // one from an earlier available ticket. The listener reports the adapter position
                // captured at bind time.
                if (ticket.isAvailable) {
                    ticketlayout.setOnClickListener { view ->
                        VTHook.a("android.view.View\$OnClickListener#onClick", arrayOf<Any>(view))
                        itemClickListener?.onTicketClick(position)
                    }
                } else {
                    ticketlayout.setOnClickListener(null)
                }
            }
        }

        /**
         * Picks which localized description is shown; a ticket with no entry for this code gets an
         * empty description.
         */
        private val languageCode get() = if (context.isJapaneseLocale) "ja" else "en"

        /**
         * Clearing loading lets the next scroll to the end request again, and every row is redrawn
         * afterwards.
         */
        fun setItems(list: List<Ticket>) {
            this.loading = false
            this.items.clear()
            this.items.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Only one listener is held, so a later call replaces the earlier one.
         */
        fun setOnTicketClickListener(listener: OnTicketClickListener) {
            itemClickListener = listener
        }
    }

    class TicketViewHolder(val binding: TicketItemBinding) : ViewHolder(binding.root)
    class LoadingViewHolder(val binding: FooterItemBinding) : ViewHolder(binding.root)
}
