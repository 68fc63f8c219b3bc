/*
 * Fetches the news page HTML with Jsoup on the IO scheduler and reads one `meta name=date`
 * timestamp from its head. It compares that timestamp with the last-read time in preferences to
 * drive a "new news" flag. checkNewArrivals only updates the flag. requestNewsPageUrl records the
 * page date as read, resets the flag to false and returns the page URI on the main thread. Each
 * call makes a fresh network request, and the flag subject replays its latest value to new
 * subscribers.
 */
package jp.soldario.userapp.model.repository.news

import android.net.Uri
import app.core.StringResources
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.soldario.userapp.model.datastore.local.pref.SharedKey
import jp.soldario.userapp.util.Optionals
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import jp.soldario.userapp.R
import app.storage.TypedPreferences

class NewsRepository(
    private val resources: StringResources,
    private val sharedPreferencesRepository: TypedPreferences<Enum<*>>,
) {

    /**
     * Starts at false, so subscribers see "nothing new" until a check succeeds; toSerialized
     * orders onNext calls coming from the IO thread and other threads.
     */
    private val newNewsSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val newsPageUrl = resources.getString(R.string.server_host_url) + "index.html"
    /**
     * hide() hands out a read-only view, so callers cannot push values into the subject.
     */
    private val newNewsObservable: Observable<Boolean> = newNewsSubject.hide()

    fun getNewNewsObservable(): Observable<Boolean> = newNewsObservable

    /**
     * A stored value of 0 (never read) makes any parsed date count as new; for example, a page
     * date of 1700000000000 ms against a stored 1690000000000 emits true. Fetch or parse errors
     * end the Completable with that error.
     */
    fun checkNewArrivals(): Completable {
        return loadDocument()
            .map { document ->
                Optionals.of(parseDate(document))
                    .map { it.time > sharedPreferencesRepository.getLong(SharedKey.NEWS_LATEST_READ_DATETIME, 0L) }
            }
            .doOnSuccess {
                // A missing or ambiguous date leaves the flag untouched rather than forcing false.
                it.getOrNull()?.let { isNewArrivals ->
                    newNewsSubject.onNext(isNewArrivals)
                }
            }
            .ignoreElement()
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun loadDocument(): Single<Document> {
        return Single
            .create<Document> { emitter ->
                try {
                    // This call blocks, which is why the Single subscribes on Schedulers.io() and
                    // the blocking-call warning is suppressed.
                    val result = Jsoup.connect(newsPageUrl).get()
                    // Skips delivery once disposed; RxJava would send an error to a disposed
                    // emitter on to its global handler.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(result)
                    }
                } catch (error: Throwable) {
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only meta elements directly under head are searched, and exactly one name=date match is
     * required, otherwise null; malformed content makes parse throw ParseException, which fails
     * the surrounding Single.
     */
    private fun parseDate(document: Document): Date? = document
        .head()
        .children()
        .tagName("meta")
        .select("[name=date]").let {
            if (it.size != 1) {
                null
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.JAPAN)
                    .parse(it.get(0).attr("content"))
            }
        }

    /**
     * Fetches the page again so the date stored as read is the one actually opened; when no date
     * is found, nothing is stored and the flag is kept, but the URI is still emitted.
     */
    fun requestNewsPageUrl(): Single<Uri> {
        return loadDocument()
            .map {
                Optionals.of(parseDate(it))
            }
            .doOnSuccess { dateTime ->
                if (dateTime.isSome()) {
                    newNewsSubject.onNext(false)
                    sharedPreferencesRepository.putLong(SharedKey.NEWS_LATEST_READ_DATETIME, dateTime.unwrap().time)
                }
            }
            .map {
                // The document is discarded here; only the fixed page URL is returned.
                Uri.parse(newsPageUrl)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
