/*
 * Builds a vertical stack of gift prize cards inside this LinearLayout and reports which card was
 * tapped. setPrizes goes to a lazily created GiftPrizeAdapter that uses the view itself as the
 * container. That adapter clears every child and inflates one row per prize, in list order. Each
 * row has its text chosen for the device language, and MaxLinesLayoutListener caps its name lines
 * after layout. Taps reach the lambda given to setOnSelectListener as the prize's index.
 */
package jp.soldario.userapp.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import jp.soldario.userapp.TaxiApplication
import jp.soldario.userapp.domain.model.persist.api.soldario.ride_program.CurrentPrizeListResponse
import kf.ImagePlaceholders
import app.binding.adapter.isJapaneseLocale
import jp.soldario.userapp.util.extentions.imageUriWithErrorResource
import yg.GiftPrizeItemBinding

class RideProgramGiftBoxView(ctx: Context, attrs: AttributeSet?): LinearLayout(ctx, attrs) {
    class GiftPrizeAdapter(private val context: Context, private val listView: ViewGroup) {
        interface PrizeListener {
            fun onPrizeSelected(position: Int)
        }

        // Once laid out, caps the name's lines to what fits in the text area when the name layout is shorter than 28 scaled units.
        class MaxLinesLayoutListener(internal val binding: GiftPrizeItemBinding): ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 28 units scaled by display density; at density 2.0 this is 56 px.
                val height = (28 * TaxiApplication.displayDensity).toInt()
                if (binding.nameLayout.height < height) {
                    val textAreaHeight = binding.textArea.height
                    // Integer division of the space left after one unit: a 200 px text area at 56
                    // px gives (200 - 56) / 56 = 2, while anything under 112 px gives 0 or less,
                    // which the next line raises to 1.
                    val maxLines = (textAreaHeight - height) / height
                    binding.nameText.maxLines = maxOf(1, maxLines)
                }
            }
        }
        private var listener: PrizeListener? = null

        /**
         * Only two codes come out: "ja" on a Japanese locale, "en" on any other.
         */
        private val language: String get() = if (context.isJapaneseLocale) "ja" else "en"

        fun setPrizes(prizes: List<CurrentPrizeListResponse.Prize>) {
            listView.removeAllViews()
            prizes.forEachIndexed { index, prize ->
                addPrizeRow(prize, index)
            }
        }

        fun setListener(listener: PrizeListener) {
            this.listener = listener
        }

        private fun addPrizeRow(prize: CurrentPrizeListResponse.Prize, index: Int) {
            val itemView = GiftPrizeItemBinding.inflate(LayoutInflater.from(context), listView, false)
            listView.addView(itemView.root)

            // The first entry whose language matches wins; with no match the label is null, and
            // the same holds for the name below.
            itemView.rankLabel = prize.rankLabelList.firstOrNull {
                it.language == language
            }?.label

            itemView.price = prize.price
            itemView.prizeName = prize.nameList.firstOrNull {
                it.language == language
            }?.name

            itemView.backgroundImage.imageUriWithErrorResource(prize.detailUrl, ImagePlaceholders.GIFT_PRIZE)

            itemView.cardView.setOnClickListener {
                // index is the prize's position in the list last passed to setPrizes, captured
                // when the row was built.
                listener?.onPrizeSelected(index)
            }

            // Runs on each layout pass of the text area, after the row's sizes are known.
            itemView.textArea.viewTreeObserver.addOnGlobalLayoutListener(MaxLinesLayoutListener(itemView))
        }
    }

    class PrizeSelectListener(private val onSelect: (Int) -> Unit): GiftPrizeAdapter.PrizeListener {
        override fun onPrizeSelected(position: Int) {
            onSelect(position)
        }
    }

    /**
     * Created on first use, with this layout as the container that rows are added to and removed
     * from.
     */
    private val adapter: GiftPrizeAdapter by lazy { GiftPrizeAdapter(context, this) }

    init {
        orientation = VERTICAL
    }

    fun setPrizes(prizes: List<CurrentPrizeListResponse.Prize>) {
        adapter.setPrizes(prizes)
    }

    fun setOnSelectListener(onSelect: (Int) -> Unit) {
        adapter.setListener(PrizeSelectListener(onSelect))
    }
}
