package jp.soldario.userapp.state

import jp.soldario.userapp.R

/**
 * showMessage holds a string resource id; only LOOP_2 to LOOP_4 point to their own text, while all
 * other states use R.string.empty.
 */
enum class SearchState(val showMessage: Int) {
    NONE(R.string.empty),
    CANCELABLE(R.string.empty),
    START(R.string.empty),
    LOOP_1(R.string.empty),
    LOOP_2(R.string.desc_search_waiting_2),
    LOOP_3(R.string.desc_search_waiting_3),
    LOOP_4(R.string.desc_search_waiting_4),
    COMPLETE(R.string.empty),
    TIME_OUT(R.string.empty);
}
