/*
 * Keeps downloaded wrapping-car content packages under the app's files directory and an encrypted
 * order record in shared preferences. downloadContents runs on its own single-thread executor:
 * downloadFile writes the zip to private storage, then unzipContents clears the base directory,
 * extracts into a per-id folder, deletes the zip and calls back. A serialized BehaviorSubject
 * holds the current content id, and contentsFlow re-reads that id's contents.json on the io
 * scheduler whenever a different id arrives. Order info is read back from preferences, or rebuilt
 * by matching installed content against car type codes.
 */
package jp.soldario.userapp.model.repository.wrappingcar

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.persist.WrappingCarContents
import jp.soldario.userapp.domain.model.persist.WrappingCarOrderInfo
import jp.soldario.userapp.domain.model.persist.toDomain
import jp.soldario.userapp.model.datastore.local.pref.CipherKeys
import jp.soldario.userapp.model.datastore.local.pref.getCipherString
import jp.soldario.userapp.model.datastore.local.pref.putCipherString
import jp.soldario.userapp.model.datastore.local.pref.shared
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.none
import jp.soldario.userapp.util.some
import app.core.MoshiJson
import logging.ErrorLogger
import app.model.status.TextSource
import app.booking.WrappingCarContents2 as WrappingCarContentInfo
import app.booking.WrappingCarContentIdUtilsKt.isNullOrInvalid
import app.booking.WrappingCarContentsUtilsKt.loadContents
import hu.akarnokd.rxjava3.bridge.RxJavaBridge

class WrappingCarRepository(private val context: Context) {

	companion object

	/**
	 * Deferred so context.shared() runs only on the first preferences access.
	 */
	private val sharedPreferencesLazy = lazy {
		context.shared()
	}

	private val baseDir get() = "${context.filesDir.path}/wrapping_car"

	private val preferences: SharedPreferences
		get() = sharedPreferencesLazy.value

	/**
	 * Starts with the empty id so new subscribers and blockingFirst get a value at once;
	 * toSerialized orders onNext calls coming from different threads.
	 */
	private val currentContentIdSubject: Subject<WrappingCarContentId> =
		BehaviorSubject.createDefault(WrappingCarContentId.getEmpty()).toSerialized()

	private val wrappingCarExistSubject: Subject<Boolean> =
		BehaviorSubject.createDefault(false).toSerialized()

	val contentIdFlow: Observable<WrappingCarContentId> =
		currentContentIdSubject.distinctUntilChanged()

	/**
	 * Each distinct id triggers a disk read on io; an empty id yields none without touching files.
	 */
	val contentsFlow: Observable<Option<WrappingCarContentInfo>> =
		currentContentIdSubject
			.distinctUntilChanged()
			.observeOn(Schedulers.io())
			.flatMapSingle { contents(it) }

	/**
	 * hide() exposes only the Observable side, so callers must go through setWrappingCarExist to
	 * change the value.
	 */
	val contentExistFlow: Observable<Boolean> = wrappingCarExistSubject.hide()


	/**
	 * Takes the current id once; when it has no contents the filter leaves the Maybe empty and the
	 * Completable finishes without storing anything.
	 */
	fun saveWrappingOrderNo(orderNo: OrderNo): Completable = contentIdFlow
		.firstOrError()
		.observeOn(Schedulers.computation())
		.flatMap { contents(it) }
		.filter { it.isSome() }
		.map { it.unwrap() }
		.observeOn(Schedulers.io())
		.doOnSuccess { storeOrderInfo(it.id, orderNo, it.version) }
		.ignoreElement()

	/**
	 * Writes to one fixed preferences key, so each call replaces the previous order record.
	 */
	private fun storeOrderInfo(wrappingCarContentId: WrappingCarContentId, orderNo: OrderNo, version: Int) {
		MoshiJson.instance.toJson(
			WrappingCarOrderInfo::class.java,
			WrappingCarOrderInfo(
				wrappingCarContentId,
				orderNo,
				version
			)
		).let {
			preferences.putCipherString(CipherKeys.WRAPPING_CAR_ORDER_INFO, it)
		}
	}

	private fun unzipContents(
		contentId: WrappingCarContentId,
		fileName: String,
		applied: () -> Unit,
		failed: () -> Unit
	) {
		try {
			// Clears every entry under baseDir, including other content ids, so after a successful
			// extraction only this id's folder remains.
			File(baseDir).listFiles()?.forEach {
				it.deleteRecursively()
			}
			val fis = context.openFileInput(fileName)
			val bis = BufferedInputStream(fis)
			val zipIs = ZipInputStream(bis)
			zipIs.use {
				// The trailing separator stops a sibling such as "<id>x" from passing the prefix
				// check; an entry named "../other/a" resolves outside targetDir and throws.
				val targetDir = File("${baseDir}/${contentId}").canonicalPath + File.separator
				var zipEntry = it.nextEntry
				while (zipEntry != null) {
					val file = File("${baseDir}/${contentId}/${zipEntry.name}")
					// Reject entries whose path escapes the content directory
					if (!file.canonicalPath.startsWith(targetDir)) throw IOException("Invalid zip entry: ${zipEntry.name}")
					if (!zipEntry.isDirectory) {
						file.parentFile?.mkdirs()
						val fos = FileOutputStream(file)
						fos.use { fos ->
							val buffer = ByteArray(1024 * 4)
							// Reading from the ZipInputStream returns -1 at the end of the current
							// entry, not the whole archive.
							var length = it.read(buffer)
							while (length >= 0) {
								fos.write(buffer, 0, length)
								length = it.read(buffer)
							}
						}
					} else {
						file.mkdirs()
					}
					zipEntry = it.nextEntry
				}
			}
		} catch (t: IOException) {
			// Files extracted before the failure stay on disk; only the downloaded zip is removed.
			failed()
			context.deleteFile(fileName)
			return
		}

		context.deleteFile(fileName)
		applied()
	}

	fun setCurrentContentId(contentId: WrappingCarContentId) {
		currentContentIdSubject.onNext(contentId)
	}

	fun setWrappingCarExist(exist: Boolean) {
		wrappingCarExistSubject.onNext(exist)
	}

	/**
	 * Missing contents give false; with a stored version 3, asking for 2 or 3 gives true and 4
	 * gives false.
	 */
	fun isVersionAtLeast(contentId: WrappingCarContentId, version: Int): Boolean =
		getContentInfo(contentId)?.version?.let {
			version <= it
		} == true

	private fun contents(contentId: WrappingCarContentId): Single<Option<WrappingCarContentInfo>> {
		if (contentId.isEmpty) {
			return Single.just(none())
		}

		return Single.create<Option<WrappingCarContentInfo>> { emitter ->
			try {
				// Contents are read from baseDir/<id>/contents/contents.json.
				val file = File(getContentsDir(contentId), "contents.json")
				if (!file.exists()) {
					if (!emitter.isDisposed) {
						emitter.onSuccess(none())
					}
					return@create
				}
				val json = file.inputStream().use {
					String(it.readBytes(), Charsets.UTF_8)
				}
				// parseOrDefault gets a fresh WrappingCarContents as its fallback before
				// conversion to the domain type.
				val contents = MoshiJson.instance.parseOrDefault(
					WrappingCarContents::class.java,
					json,
					WrappingCarContents()
				).toDomain()

				if (!emitter.isDisposed) {
					emitter.onSuccess(Option.of(contents))
				}
			} catch (t: Throwable) {
				if (!emitter.isDisposed) {
					emitter.onError(t)
				}
			}
		}.subscribeOn(Schedulers.io())
	}

	/**
	 * Returns true when nothing exists; failures on children are not reported directly but leave
	 * the parent non-empty, so its own delete returns false.
	 */
	private fun deleteRecursively(file: File): Boolean {
		if (!file.exists()) {
			return true
		}
		if (file.isDirectory) {
			file.listFiles()?.forEach {
				deleteRecursively(it)
			}
		}
		return file.delete()
	}

	/**
	 * Keeps only the folder whose name equals currentId and removes all other entries in baseDir.
	 */
	fun deleteOtherContents(currentId: WrappingCarContentId) {
		File(baseDir).listFiles()
			?.filter { WrappingCarContentId(it.name) != currentId }
			?.forEach {
				it.deleteRecursively()
			}
	}

	fun deleteAllContents(): Boolean =
		deleteRecursively(File(baseDir)).also {
			if (it) {
				// The current id is reset only when the whole tree was removed.
				currentContentIdSubject.onNext(WrappingCarContentId.getEmpty())
			}
		}

	fun deleteContents(contentId: WrappingCarContentId): Boolean =
		deleteRecursively(File(getContentsDir(contentId))).also {
			// blockingFirst returns the BehaviorSubject's current value immediately, so the id is
			// cleared only when the deleted content is the one in use.
			if (it && contentId == contentIdFlow.blockingFirst()) {
				currentContentIdSubject.onNext(WrappingCarContentId.getEmpty())
			}
		}

	fun downloadContents(
		contentId: WrappingCarContentId,
		url: String,
		success: () -> Unit,
		failure: () -> Unit
	) {
		// Download and extraction run off the caller's thread; success and failure are invoked on
		// the executor thread.
		Executors.newSingleThreadExecutor().execute {
			downloadFile(url, { fileName ->
				unzipContents(contentId, fileName, { success() }, { failure() })
			}, { failure() })
		}
	}

	private fun downloadFile(urlStr: String, onSuccess: (String) -> Unit, onError: () -> Unit) {
		try {
			val url = URL(urlStr)
			val outputFileName = getFileNameFromUrl(url)

			val urlc = url.openConnection()
			ErrorLogger.e("downloadFile fileName: $outputFileName , url: $urlStr")
			val httpConn = urlc as HttpURLConnection
			httpConn.allowUserInteraction = false
			httpConn.instanceFollowRedirects = true
			httpConn.requestMethod = "GET"
			httpConn.connect()
			// Any status other than 200 after redirects is thrown and handled by the catch below,
			// which calls onError.
			if (httpConn.responseCode != HttpURLConnection.HTTP_OK) {
				throw Exception()
			}

			// Removes a leftover file of the same name so the new download starts empty.
			context.deleteFile(outputFileName)

			val bis = httpConn.inputStream
			val bos = context.openFileOutput(outputFileName, Context.MODE_PRIVATE)
			val dis = DataInputStream(bis)
			val dos = DataOutputStream(BufferedOutputStream(bos))
			val data = ByteArray(1024 * 4)
			while (true) {
				val count = dis.read(data)
				if (count == -1) {
					break
				}
				dos.write(data, 0, count)
			}
			dis.close()
			dos.close()

			// Called only after both streams are closed, so the zip is fully written before
			// extraction.
			onSuccess(outputFileName)
		} catch (e: Exception) {
			onError()
		}
	}

	fun findContentIdByCarTypeCodes(carTypeCodes: List<String>): WrappingCarContentId? {
		// A sequence reads each contents.json lazily and stops at the first match; sets make order
		// and duplicates irrelevant, so codes [A, B, A] match car types {B, A}, while content with
		// no car types never matches.
		return File(baseDir)
			.list().orEmpty()
			.map { WrappingCarContentId(it) }
			.asSequence()
			.mapNotNull { getContentInfo(it) }
			.firstOrNull { contentInfo ->
				contentInfo.carTypes
					.map { it.name.toString() }
					.toSet()
					.let { contentCarTypes ->
						contentCarTypes.isNotEmpty() && contentCarTypes == carTypeCodes.toSet()
					}
			}?.id
	}

	private fun getContentsDir(contentId: WrappingCarContentId): String =
		"$baseDir/$contentId/contents"

	fun getContentInfo(contentId: WrappingCarContentId): WrappingCarContentInfo? =
		contents(contentId).blockingGet().getOrNull()

	private fun getFileNameFromUrl(url: URL): String {
		// URL.file includes the query, so "/a/pack.zip?v=2" gives "pack.zip"; a path of "/" leaves
		// an empty array and the index throws, which downloadFile turns into onError.
		val urlSplitList = url.file.split(Regex("/")).dropLastWhile { it.isEmpty() }.toTypedArray()
		var fileName = urlSplitList[urlSplitList.size - 1]
		if (fileName.indexOf("?") > -1) {
			fileName = fileName.substring(0, fileName.indexOf("?"))
		}
		return fileName
	}

	fun getMapStyle(contentId: WrappingCarContentId): Single<TextSource> {
		return contents(contentId).flatMap { contents ->
			if (contents.isSome()) {
				// loadContents returns an RxJava 3 Single, bridged here to the RxJava 2 type this
				// class uses.
				RxJavaBridge.toV2Single(loadContents(contents.unwrap(), context))
			} else {
				Single.just(TextSource.DEFAULT.default)
			}
		}
	}

	internal fun getOrderInfo(orderNo: OrderNo, carTypeCodes: List<String>): WrappingCarOrderInfo? {
		// A stored record is kept only when its content id is valid and its order number is
		// non-empty; otherwise one is built from installed contents.
		val infoJsonA = preferences.getCipherString(CipherKeys.WRAPPING_CAR_ORDER_INFO)
		return try {
			MoshiJson.instance.parse(WrappingCarOrderInfo::class.java, infoJsonA)
				?.takeIf { info ->
					isNullOrInvalid(info.contentsId).not() && info.orderNo.rawValue.isNotEmpty()
				}
		} catch (t: Exception) {
			// JSON and IO errors are logged and fall through to createOrderInfo; any other
			// exception propagates to the caller.
			when (t) {
				is JsonEncodingException, is JsonDataException, is IOException -> {
					ErrorLogger.warn(t)
				}
				else -> throw t
			}
			null
		} ?: createOrderInfo(orderNo, carTypeCodes)
	}

	/**
	 * The rebuilt record is returned but not written to preferences here.
	 */
	private fun createOrderInfo(orderNo: OrderNo, carTypeCodes: List<String>): WrappingCarOrderInfo? =
		findContentIdByCarTypeCodes(carTypeCodes)?.let { contentId ->
			getContentInfo(contentId)?.let { contentInfo ->
				if (isVersionAtLeast(contentId, contentInfo.version)) {
					WrappingCarOrderInfo(
						contentId,
						orderNo,
						contentInfo.version
					)
				} else {
					null
				}
			}
		}

	/**
	 * Blocks the calling thread while contents.json is read and parsed.
	 */
	fun hasContents(contentId: WrappingCarContentId): Boolean =
		getContentInfo(contentId) != null

	/**
	 * Reads the subject's current value synchronously; true only after a non-empty id has been set
	 * and not cleared.
	 */
	fun hasValidContentId(): Boolean =
		currentContentIdSubject.blockingFirst().isNotEmpty

}
