/*
 * Consumer that, for a given content, launches a coroutine in the model's viewModelScope. It
 * fetches contents from the repository and picks the entry whose content id matches, then passes
 * that entry's URL to the model's contentUrl holder through n.
 */
package jp.soldario.userapp.viewmodel.top

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer as f_2
import jh.ContentInfo
import kotlinx.coroutines.launch

internal class ContentRefresher(private val model: TopViewActivityModel) : f_2<ContentInfo> {
    override fun accept(currentContentId: ContentInfo) {
        model.viewModelScope.launch {
            // first throws NoSuchElementException inside the coroutine when no fetched entry
            // matches. A null url() skips the let, so nothing is pushed.
            model.contentRepository().fetchContents()
                .first { it.contentId() == currentContentId }
                .url()
                ?.let { url ->
                    model.contentUrl().n(url)
                }
        }
    }
}
