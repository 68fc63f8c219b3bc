package jp.soldario.userapp.viewmodel.top.map

/**
 * 指定されたリストの末尾に与えられたペアを追加し、最後の2個だけを残したリストを返します。
 *
 * @param places 元のリスト
 * @param pair 追加するペア
 * @return ペアを追加したリストの末尾2個
 */
internal fun <T> windowPlacesWithPair(
    places : List<T>,
    pair : Pair<*, *>
) = (places + pair).takeLast(2)
