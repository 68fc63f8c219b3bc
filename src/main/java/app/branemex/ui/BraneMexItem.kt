/*
 * Models the two row kinds, a card header carrying visibility values for its buttons and a prize
 * entry, and each reports a fixed view type.
 */
package app.branemex.ui

import jp.soldario.userapp.domain.model.MultilingualString
import jp.soldario.userapp.util.extentions.visibilityOrGone
import jp.soldario.userapp.view.branemex.BraneMexCardItem

sealed interface BraneMexItem : ItemCounter {

    data class Header(
        // ポイントプログラムのカード
        val card: BraneMexCardItem,
        // 「ポイントを使う」ボタン・テキストの表示/非表示
        val usePointVisibility: Int,
        // 「ポイント交換」ボタン・テキストの表示/非表示
        val exchangeButtonVisibility: Int
    ) : BraneMexItem, ItemCounter {

        override fun getItemCount(): Int = VIEW_TYPE

        /**
         * The companion reports the same number as instances do, so the adapter can use
         * Header.itemCount as a when branch without needing an instance.
         */
        companion object : ItemCounter {
            const val VIEW_TYPE = 0

            override fun getItemCount(): Int = VIEW_TYPE
        }
    }

    data class Prize(
        // 特典ID
        val id: Int,
        // 特典名
        val name: MultilingualString,
        // 特典のラベル
        val label: MultilingualString,
        // 画像のURL
        val imageUrl: String,
        // 交換可能フラグ
        val isEnabled: Boolean,
    ) : BraneMexItem, ItemCounter {

        /**
         * Derived once from isEnabled at construction. It is outside the constructor, so
         * data-class equals ignores it, but isEnabled already decides it.
         */
        val enabledState: Int = visibilityOrGone(isEnabled)

        override fun getItemCount(): Int = VIEW_TYPE

        companion object : ItemCounter {
            const val VIEW_TYPE = 1

            override fun getItemCount(): Int = VIEW_TYPE
        }
    }
}
