/*
 * Reads and updates push-notification history kept in Firestore `messages` documents, where each
 * document holds a `data` array of message maps. A key sent through pushMessageKey drives
 * notificationHistoryStream: switchMap attaches a snapshot listener to that key's document, turns
 * each array entry into a notification with getNotification, caches the result in
 * notificationHistorySubject and emits only changed histories. fetch does a single read with the
 * same parsing. The markAs methods all go through setFlag, which stamps a timestamp field on
 * entries created at or before a given date that lack it, first in a transaction and, on
 * UNAVAILABLE, by a plain read followed by a batch write. Task callbacks are bridged to Rx types,
 * and each bridge checks for disposal before it emits.
 */
package jp.soldario.userapp.model.repository.reserve

import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import jp.soldario.userapp.domain.model.DisplayNames
import jp.soldario.userapp.domain.model.FirestoreMessageKey
import jp.soldario.userapp.domain.model.notification.ReserveRawValue
import jp.soldario.userapp.util.toOptional
import app.booking.ReserveNotification
import app.booking.ReserveNotificationHistory
import app.booking.ReserveNotificationMessage
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * `messages` のプッシュ通知の履歴を処理するためのリポジトリクラス。
 *
 * [notificationHistoryStream] を購読することで、[messageKeySubject] にセットされた [FirestoreMessageKey] に基づくプッシュ通知履歴
 * を取得できる。
 * また、`messages` のドキュメントが更新された時には [notificationHistoryStream] にその値が流れる。
 *
 */
class ReserveNotificationRepository(
        private val db: FirebaseFirestore
) {

    /**
     * Latest parsed history. It is seeded with an empty history so that historyValue has a value
     * before any snapshot arrives.
     */
    private val notificationHistorySubject = BehaviorSubject.createDefault(
            ReserveNotificationHistory.empty()
    )
    /**
     * Current document key. The initial key has an empty string form, which the stream maps to an
     * empty history without opening a listener.
     */
    private val messageKeySubject = BehaviorSubject.createDefault(FirestoreMessageKey(""))
    private val historyValue: ReserveNotificationHistory
        get() {
            // The subject is created with a default and is never terminated in this class, so this
            // check does not throw here.
            return checkNotNull(notificationHistorySubject.value)
        }

    /**
     * `FirestoreMessageKey` に対応する `messages` の現在の値を流すStream。
     * 更新時は自動的にその最新値が流れる。
     */
    val notificationHistoryStream: Observable<ReserveNotificationHistory> =
            messageKeySubject.distinctUntilChanged().switchMap { messageKey ->
                if (messageKey.toString().isEmpty()) {
                    // Wrapped in an Optional so this branch has the same element type as the
                    // listener branch.
                    Observable.just(ReserveNotificationHistory.empty().toOptional())
                } else {
                    // switchMap disposes the previous document's listener when a new key arrives,
                    // and distinctUntilChanged above keeps the same key from re-attaching a
                    // listener.
                    val docRef = db.collection("messages").document(messageKey.toString())
                    // A null snapshot becomes an empty Optional, and the map below turns it into
                    // an empty history.
                    observeDocument(docRef) { snapShot ->
                        // snapShot から data の配列を取得し、それを整形した通知履歴を返す。
                        snapShot
                                ?.let {
                                    // Entries are added in array order. Elements that are not maps
                                    // are dropped, and entries missing a required field are
                                    // skipped by getNotification.
                                    ReserveNotificationHistory(messageKey, arrayListOf()).apply {
                                        val listRef = it["data"]
                                        if (listRef is ArrayList<*>) {
                                            // Only the HashMap class is checked, because generic
                                            // arguments are erased at runtime.
                                            val data = listRef.filterIsInstance<HashMap<String, Any>>()
                                            for (map in data) {
                                                getNotification(map)?.also { notifications.add(it) }
                                            }
                                        }
                                    }
                                }
                                .toOptional()
                    }
                }
            }
                    .map { history ->
                        if (history.isPresent()) history.unwrap() else ReserveNotificationHistory.empty()
                    }
                    .doOnNext { notificationHistorySubject.onNext(it) }
                    .map { historyValue }
                    .distinctUntilChanged()


    // - MARK: Public

    /**
     * Firestoreからの単発の現在の [FirestoreMessageKey] に対応したメッセージ履歴を返す。
     */
    fun fetch(messageKey: FirestoreMessageKey): Single<ReserveNotificationHistory> {
        // Unlike the stream, this does not update notificationHistorySubject. A missing document
        // has no `data`, so it succeeds with an empty history for the key.
        return Single.create { emitter ->
            val docRef = db.collection("messages").document(messageKey.toString())
            docRef.get()
                    .addOnSuccessListener {
                        val history = ReserveNotificationHistory(messageKey, arrayListOf())
                        val listRef = it["data"]
                        if (listRef is ArrayList<*>) {
                            val data = listRef.filterIsInstance<HashMap<String, Any>>()
                            for (map in data) {
                                getNotification(map)?.also { history.notifications.add(it) }
                            }
                        }
                        // Callbacks can arrive after the subscriber has gone, so emission only
                        // happens while the emitter is live.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(history)
                        }
                    }
                    .addOnFailureListener { error ->
                        if (!emitter.isDisposed) {
                            emitter.onError(error)
                        }
                    }
        }
    }

    /**
     * 最終プッシュ通知確認日時を更新する。
     * 最終メッセージの `create_datetime` をコールすることで、それ以前のメッセージは全てreadステータスになる。
     */
    fun markAsRead(messageKey: FirestoreMessageKey, lastCreateDateTime: Date): Completable {
        // Besides `read_datetime`, setFlag also stamps `shown_datetime` on affected entries that
        // lack it.
        return setFlag(
                messageKey = messageKey,
                flag = "read_datetime",
                date = lastCreateDateTime
        )
    }

    /**
     * プッシュ通知受信を感知した時刻を更新する。
     * 最終メッセージの `create_datetime` をコールすることで、それ以前のメッセージは全てreceivedステータスになる。
     */
    fun markAsReceived(messageKey: FirestoreMessageKey, lastCreateDateTime: Date): Completable {
        return setFlag(
                messageKey = messageKey,
                flag = "received_datetime",
                date = lastCreateDateTime
        )
    }

    /**
     * プッシュ通知の表示時刻を更新する。
     * 最終メッセージの `create_datetime` をコールすることで、それ以前のメッセージは全てshownステータスになる。
     */
    fun markAsShown(messageKey: FirestoreMessageKey, lastCreateDateTime: Date): Completable {
        return setFlag(
                messageKey = messageKey,
                flag = "shown_datetime",
                date = lastCreateDateTime
        )
    }

    /**
     * [messageKeySubject] に値をセットし、ストリームとして流す。
     */
    fun pushMessageKey(messageKey: FirestoreMessageKey) {
        // Pushing the key that is already current has no effect, because the stream applies
        // distinctUntilChanged to the key.
        messageKeySubject.onNext(messageKey)
    }

    // - MARK: Private

    // Task を Completable に変換する。
    private fun Task<*>.asCompletable(): Completable {
        return Completable.create { emitter ->
            addOnSuccessListener {
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
            addOnFailureListener {
                if (!emitter.isDisposed) {
                    emitter.onError(it)
                }
            }
            addOnCanceledListener {
                // キャンセル時は何も流さない
            }
        }
    }

    // Task を Single に変換する。
    private fun <T : Any> Task<T>.asSingle(): Single<T> {
        return Single.create { emitter ->
            addOnSuccessListener {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(it)
                }
            }
            addOnFailureListener {
                if (!emitter.isDisposed) {
                    emitter.onError(it)
                }
            }
            addOnCanceledListener {
                // キャンセル時は何も流さない
            }
        }
    }

    /**
     * Each subscription registers its own snapshot listener. The listener can fire many times, and
     * each snapshot is transformed and emitted.
     */
    private fun <T : Any> observeDocument(
            docRef: DocumentReference,
            transform: (DocumentSnapshot?) -> T
    ): Observable<T> {
        return Observable.create { emitter ->
            try {
                val registration = docRef.addSnapshotListener { snapShot, error ->
                    if (error != null && !emitter.isDisposed) {
                        emitter.onError(error)
                        // After an error, transform is not run for that callback.
                        return@addSnapshotListener
                    }
                    try {
                        // An exception thrown by transform is turned into onError, which ends the
                        // stream.
                        val value = transform(snapShot)
                        if (!emitter.isDisposed) {
                            emitter.onNext(value)
                        }
                    } catch (e: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                    }
                }
                // 購読解除時にリスナーを一度だけ外す
                emitter.setDisposable(object : Disposable {
                    // compareAndSet makes sure registration.remove runs at most once, even if
                    // dispose is called repeatedly or from several threads.
                    private val disposed = AtomicBoolean(false)

                    override fun isDisposed(): Boolean {
                        return disposed.get()
                    }

                    override fun dispose() {
                        if (disposed.compareAndSet(false, true)) {
                            registration.remove()
                        }
                    }
                })
            } catch (e: Throwable) {
                // This catches exceptions thrown while the listener is being registered.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * For example, if the transaction fails with code UNAVAILABLE, the same update is retried
     * through setFlagInDocument. Any other error, including any other exception type, is passed on
     * unchanged.
     */
    private fun setFlag(
            messageKey: FirestoreMessageKey,
            flag: String,
            date: Date
    ): Completable {
        // UNAVAILABLE の場合はトランザクションを使わずに更新する
        return setFlagInTransaction(
                messageKey = messageKey,
                flag = flag,
                date = date
        ).onErrorResumeNext { e ->
            val deepError = e
            if (deepError is FirebaseFirestoreException
                    && deepError.code == FirebaseFirestoreException.Code.UNAVAILABLE
            ) {
                setFlagInDocument(
                        messageKey = messageKey,
                        flag = flag,
                        date = date
                )
            } else {
                Completable.error(e)
            }
        }
    }

    /**
     * A read-modify-write without a transaction. Changes made by others between the get and the
     * batch write are not detected.
     */
    private fun setFlagInDocument(
            messageKey: FirestoreMessageKey,
            flag: String,
            date: Date
    ): Completable {
        val docRef = db.collection("messages").document(messageKey.toString())
        return docRef.get()
                .asSingle()
                .map { snapShot ->
                    val list = (snapShot["data"] as? List<Map<String, Any>>) ?: listOf()
                    // The count is only used to decide whether any write is needed.
                    val flagCount = list.count {
                        isFlagMissing(flag, it, date)
                    }
                    // The pair carries both the decision and the list. When no entry needs the
                    // flag, the filter leaves the Maybe empty, and flatMapCompletable completes
                    // without writing.
                    return@map (flagCount > 0) to list
                }
                .filter { (needsUpdate, _) -> needsUpdate }
                .map { (_, list) -> list }
                .map { list ->
                    list.map { map ->
                        map.toMutableMap().apply {
                            // The check is done against the original map, so the result matches
                            // the count above.
                            if (isFlagMissing(flag, map, date)) {
                                // The stored value is the device clock at write time, not `date`;
                                // `date` only selects which entries are stamped.
                                this[flag] = Timestamp.now()
                                // 既読にする場合は未表示のメッセージも表示済みにする
                                if (flag == "read_datetime" && map["shown_datetime"] == null) {
                                    // For example, an unshown entry that gets marked read receives
                                    // both `read_datetime` and `shown_datetime`.
                                    this["shown_datetime"] = Timestamp.now()
                                }
                            }
                        }
                    }
                }
                .flatMapCompletable { updatedList ->
                    val task = db.runBatch { batch ->
                        batch.set(docRef, mapOf("data" to updatedList))
                    }
                    // set without merge options replaces the document's contents with only the
                    // `data` field.
                    task.asCompletable()
                }
    }

    /**
     * The read and the write share one transaction, so Firestore can rerun this block if the
     * document changes before commit. Because of that, the block only touches the transaction.
     */
    private fun setFlagInTransaction(
            messageKey: FirestoreMessageKey,
            flag: String,
            date: Date
    ): Completable {
        val docRef = db.collection("messages").document(messageKey.toString())
        val task = db.runTransaction { transaction ->
            val snapShot = transaction[docRef]
            // A missing document or a non-list `data` gives an empty list, and then nothing is
            // written.
            val list = (snapShot["data"] as? List<Map<String, Any>>) ?: listOf()
            val flagCount = list.count {
                isFlagMissing(flag, it, date)
            }
            // When no entry needs the flag, the transaction commits without any write.
            if (flagCount > 0) {
                val nextList = list.map { map ->
                    map.toMutableMap().apply {
                        if (isFlagMissing(flag, map, date)) {
                            this[flag] = Timestamp.now()
                            // 既読にする場合は未表示のメッセージも表示済みにする
                            if (flag == "read_datetime" && map["shown_datetime"] == null) {
                                this["shown_datetime"] = Timestamp.now()
                            }
                        }
                    }
                }
                // Like the batch path, this replaces the document's contents with only the rebuilt
                // `data` array.
                transaction[docRef] = mapOf("data" to nextList)
            }
        }
        return task.asCompletable()
    }

    /**
     * Returns null unless `create_datetime` is a Timestamp, `id` is a String, `message.title.ja`
     * and `message.title.en` are Strings, and `notify` is a Boolean. The body and the three status
     * dates are optional.
     */
    private fun getNotification(rawValue: HashMap<String, Any>): ReserveNotification? {
        val message = rawValue["message"] as? HashMap<String, Any>
        val title = message?.get("title") as? HashMap<String, Any>
        return createNotification(
                createDate = rawValue["create_datetime"] as? Timestamp,
                messageKey = rawValue["id"] as? String,
                titleJa = title?.get("ja") as? String,
                titleEn = title?.get("en") as? String,
                notify = rawValue["notify"] as? Boolean
        ) { createDate, id, titleJa, titleEn, notify ->

            val titleNames = DisplayNames(
                    ja = titleJa.replace("\\n", "\n"),
                    en = titleEn.replace("\\n", "\n")
            )
            // Used when `message.body` is absent or is not a map.
            val emptyNames = DisplayNames(ja = "", en = "")
            val body = message?.get("body") as? HashMap<String, Any>
            // Each language is read separately, so a missing language becomes an empty string. The
            // two-character sequence backslash-n is turned into a real newline, the same as in the
            // titles.
            val bodyNames = if (body != null) {
                DisplayNames(
                        ja = (body["ja"] as? String)
                                ?.replace("\\n", "\n") ?: "",
                        en = (body["en"] as? String)
                                ?.replace("\\n", "\n") ?: ""
                )
            } else {
                emptyNames
            }
            val messageBody = ReserveNotificationMessage(
                    titleNames,
                    bodyNames
            )
            // These fields stay null until the matching markAs method stamps them.
            val receivedDate = rawValue["received_datetime"] as? Timestamp
            val shownDate = rawValue["shown_datetime"] as? Timestamp
            val readDate = rawValue["read_datetime"] as? Timestamp

            // Timestamps are converted to Date, and optional ones stay null.
            ReserveNotification(
                    createDate.toDate(),
                    ReserveRawValue(id),
                    messageBody,
                    notify,
                    receivedDate?.toDate(),
                    shownDate?.toDate(),
                    readDate?.toDate()
            )
        }
    }

    // 全ての値が揃っている場合のみ factory を呼び出す
    private fun <T : Any, H : Any, B : Any, N : Any> createNotification(
            createDate: T?, messageKey: H?,
            titleJa: B?, titleEn: B?, notify: N?,
            factory: (createDate: T, messageKey: H, titleJa: B, titleEn: B, notify: N) -> ReserveNotification?
    ): ReserveNotification? {
        // The factory receives non-null values typed as T, H, B and N, so it needs no casts.
        return if (createDate != null && messageKey != null
                && titleJa != null && titleEn != null && notify != null) {
            factory(createDate, messageKey, titleJa, titleEn, notify)
        } else {
            null
        }
    }

    // flag が未設定で、create_datetime が date 以前のメッセージなら true
    private fun isFlagMissing(
            flag: String,
            message: Map<String, *>,
            date: Date
    ): Boolean {
        // For example, with date at 10:00, an entry without the flag that was created at 09:59
        // returns true, while one created at 10:01 returns false. An entry with no Timestamp in
        // `create_datetime` always returns false.
        return if (message[flag] != null) {
            false
        } else {
            val timestamp = message["create_datetime"] as? Timestamp
            (timestamp?.toDate() ?: return false) <= date
        }
    }

}
