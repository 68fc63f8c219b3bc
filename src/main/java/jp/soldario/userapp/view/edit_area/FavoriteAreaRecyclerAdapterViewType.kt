/*
 * Maps adapter view-type numbers 1–3 to row kinds and back.
 */
package jp.soldario.userapp.view.edit_area

enum class FavoriteAreaRecyclerAdapterViewType(val viewNumber: Int) {
  SECTION_TITLE(1), FAVORITE_CELL(2), SEARCH_HISTORY_CELL(3);

  companion object {
    fun fromViewNumber(fileNumber: Int): FavoriteAreaRecyclerAdapterViewType =
      values().filter { it.viewNumber == fileNumber }.let {
        // Any unmatched number, e.g. 7, yields SECTION_TITLE.
        if (it.isNotEmpty()) it[0] else SECTION_TITLE
      }
  }
}
