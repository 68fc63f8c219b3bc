/*
 * Fetches the news page URL from the repository, optionally adds an anchor as its URI fragment,
 * and publishes the result through LiveData. requestLoad returns a Completable that carries no
 * value. The URL arrives only through newsUrl, and any error is logged and turned into normal
 * completion.
 */
package jp.soldario.userapp.viewmodel.appinfo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import jp.soldario.userapp.model.repository.news.NewsRepository
import logging.ErrorLogger

class AppInfoNewsViewModel (
    private val newsRepository: NewsRepository
) : ViewModel() {

    /**
     * Written by setValue inside AnchorUrlConsumer. Because of that, the Completable must emit on
     * the main thread, or LiveData will throw.
     */
    private val mutableNewsUrl = MutableLiveData<Uri>()
    val newsUrl: LiveData<Uri> = mutableNewsUrl

    fun requestLoad (newsAnchor: String?): Completable {
        // The chain is converted to an Observable so that doOnNext can publish each URL as a side
        // effect. ignoreElements then drops the values, leaving only completion or error.
        return newsRepository.requestNewsPageUrl().toObservable()
            .doOnNext(AnchorUrlConsumer(newsAnchor))
            .ignoreElements()
            .doOnError(ErrorLogConsumer)
            .onErrorComplete()
    }

    private inner class AnchorUrlConsumer internal constructor(private val newsAnchor: String?) :
        Consumer<Uri> {

        @Throws(Throwable::class)
        override fun accept(newsUrl: Uri) {
            applyAnchor(newsUrl)
        }

        private fun applyAnchor(newsUrl: Uri) {
            var result = newsUrl
            // A null or empty anchor leaves the URL as it came. An anchor of "top" on a URL ending
            // in /news produces /news#top, and any fragment already on the URL is replaced.
            if (!newsAnchor.isNullOrEmpty()) {
                result = newsUrl.
                    buildUpon().

                    fragment(newsAnchor)
                    .build()
            }
            mutableNewsUrl.setValue(result)
        }
    }

    private object ErrorLogConsumer : Consumer<Throwable> {

        @Throws(Throwable::class)
        override fun accept(it: Throwable) {
            logError(it)
        }

        private fun logError(it: Throwable) {
            // This is the only trace of a failure, because onErrorComplete hides the error from
            // the subscriber.
            ErrorLogger.d(it)
        }
    }
}
