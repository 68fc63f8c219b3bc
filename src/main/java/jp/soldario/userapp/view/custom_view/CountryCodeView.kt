/*
 * Shows a vertical, fixed-size list of CountryCodeData rows and reports the first row the user
 * taps. The view creates its CountryCodeAdapter during construction. Callers fill it through
 * replaceItems and register a CountryCodeSelectListener with setCallback. Each bound row's click
 * handler marks its data selected and calls the listener, while the shared clickLocked flag drops
 * later taps until replaceItems loads a new list.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryCodeItemBinding3
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData

class CountryCodeView(ctx: Context, attrs: AttributeSet?) : RecyclerView(ctx, attrs) {
    val customAdapter: CountryCodeAdapter by lazy { CountryCodeAdapter(context) }

    init {
        adapter = customAdapter
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
    }

    class CountryCodeAdapter constructor(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<CountryCodeData>()
        /**
         * Set by the first handled tap and cleared only by replaceItems, so at most one selection
         * is reported per loaded list.
         */
        private var clickLocked = false
        private var listener: CountryCodeSelectListener? = null

        fun bindItem(holder: CountryCodeViewHolder, position: Int) {
            items[position].let { data ->
                with(holder.binding) {
                    this.countryCode = data
                    // The handler is set again on every bind, so a recycled row always acts on the
                    // item now at its position.
                    root.setOnClickListener {
                        // Only the first tap after the list is replaced is handled
                        if (clickLocked) return@setOnClickListener else clickLocked = true
                        // Changes the same CountryCodeData object that was added from the caller's
                        // list, so the flag is visible outside the adapter.
                        data.isSelected = true
                        listener?.onItemSelected(data)
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CountryCodeViewHolder) {
                bindItem(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            CountryCodeItemBinding3.inflate(LayoutInflater.from(context), parent, false).let { binding ->
                return CountryCodeViewHolder(binding)
            }
        }

        fun replaceItems(list: List<CountryCodeData>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
            // Cleared after the reload, so the next tap on the new rows is reported.
            clickLocked = false
        }

        /**
         * Only one listener is kept. A tap before one is set still locks clicks and marks the item
         * selected, but reports nothing.
         */
        fun setCallback(callback: CountryCodeSelectListener) {
            listener = callback
        }

        interface CountryCodeSelectListener {
            fun onItemSelected(item: CountryCodeData)
        }
    }

    class CountryCodeViewHolder(val binding: CountryCodeItemBinding3) : ViewHolder(binding.root)
}
