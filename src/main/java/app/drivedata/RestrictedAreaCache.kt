/*
 * Loads restricted driving areas once into memory. It first reads a JSON file in app-private
 * storage; if that fails, it fetches from the API on an IO thread and writes the response to that
 * file. loadRestrictedAreas returns at once while areas are held, so a refresh needs clearCache
 * first, which drops the list and deletes the file. The API path is asynchronous:
 * getRestrictedAreas stays null until the fetch succeeds, and a failed fetch is only logged.
 * Missing response fields become empty strings or lists in RestrictedAreaData.
 */
package app.drivedata

import android.content.Context
import app.core.MoshiJson
import app.data.remote.TaxiRestrictedAreaApi
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import jp.soldario.userapp.domain.model.persist.api.soldario.config.TaxiRestrictedAreaResponse
import jp.soldario.userapp.model.datastore.local.config.RestrictedAreaData
import jp.soldario.userapp.model.datastore.local.config.RestrictedDayOfWeek

/**
 * タクシーの走行制限エリア情報を取得し、JSON ファイルにキャッシュする。
 */
class RestrictedAreaCache(
    val context: Context,
    private val service: TaxiRestrictedAreaApi,
) {
    companion object {
        private const val JSON_FILE_NAME = "taxiRestrictedArea.json"
    }

    /**
     * 走行制限エリア情報。まだ読み込まれていない場合は null
     */
    private var restrictedAreas: List<RestrictedAreaData>? = null
    /**
     * This returns null before loading and while the API fetch is still running; an empty list
     * means a response contained no areas.
     */
    fun getRestrictedAreas(): List<RestrictedAreaData>? {
        return restrictedAreas
    }

    private fun setRestrictedAreas(restrictedAreas: List<RestrictedAreaData>?) {
        this.restrictedAreas = restrictedAreas
    }

    /**
     * Holiday and locale come from the response level and are copied into every area; each point
     * keeps only its first and last element, so [35.6, 139.7] becomes (35.6, 139.7).
     */
    private fun toRestrictedAreaData(response: TaxiRestrictedAreaResponse): List<RestrictedAreaData> {
        if (response.taxiRestrictedArea == null) {
            return emptyList()
        }
        return response.taxiRestrictedArea.map {
                RestrictedAreaData(
                    it.name ?: "",
                    it.polygon?.map { polygon ->
                        Pair(polygon.first(), polygon.last())
                    } ?: emptyList(),
                    it.holes?.map {
                        it.map{ hole -> Pair(hole.first(), hole.last()) }
                    } ?: emptyList(),
                    it.period?.map {
                        RestrictedAreaData.Period(
                            RestrictedAreaData.PeriodType.of(it.type ?: ""),
                            it.period ?: emptyList(),
                        )
                    } ?: emptyList(),
                    response.holiday ?: emptyList(),
                    response.locale ?: "",
                    it.restrictedDay?.map {  restrictedDay ->
                        RestrictedDayOfWeek.of(restrictedDay)
                    } ?: emptyList()
                )
            }
    }

    /**
     * Clearing both the memory list and the file makes the next loadRestrictedAreas call fetch
     * from the API.
     */
    fun clearCache() {
        try {
            setRestrictedAreas(null)
            context.deleteFile(JSON_FILE_NAME)
        } catch (e: IOException) {
            timber.log.Timber.e(e)
        }
    }

    fun loadRestrictedAreas() {
        // The in-memory list takes priority, so repeated calls neither reread the file nor
        // refetch.
        if (getRestrictedAreas() != null) return
        // まず JSON があるか見る
        val response = readCachedResponse()
        // A missing or unparsable file yields null here, and control falls through to the API.
        if (response != null) {
            setRestrictedAreas(toRestrictedAreaData(response))
            return
        }

        // キャッシュが無い場合は API から取得し、JSON に保存する
        service.taxiRestrictedArea()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { response: TaxiRestrictedAreaResponse ->
                writeResponse(response)
                // The file is written before the list is set, so a later run can load from the
                // file instead of the network.
                setRestrictedAreas(toRestrictedAreaData(response))
            }
            .ignoreElement().subscribe({}, { e -> timber.log.Timber.e(e) })
    }

    private fun readCachedResponse(): TaxiRestrictedAreaResponse? {
        val stringBuilder = StringBuilder()
        try {
            // A missing file throws FileNotFoundException, which is an IOException, so it is
            // logged and the builder stays empty.
            val resource = context.openFileInput(JSON_FILE_NAME)
            val bufferedReader = BufferedReader(InputStreamReader(resource, Charsets.UTF_8), DEFAULT_BUFFER_SIZE)
            // Lines are joined without separators, which JSON does not need.
            val iterator = bufferedReader.readLines().iterator()
            while (iterator.hasNext()) {
                val line = iterator.next()
                stringBuilder.append(line)
            }
            bufferedReader.close()
            resource.close()
        } catch (e: IOException) {
            timber.log.Timber.e(e)
        }
        // Parse failures that surface as IOException return null, which the caller treats as no
        // cache.
        return try {
            MoshiJson.instance.parse(TaxiRestrictedAreaResponse::class.java, stringBuilder.toString())
        } catch (ignored: IOException) {
            null
        }
    }

    private fun writeResponse(response: TaxiRestrictedAreaResponse) {
        val json = MoshiJson.instance.toJson(TaxiRestrictedAreaResponse::class.java, response)
        try {
            // Context.MODE_PRIVATE : 作成したアプリからのみ利用可のファイルとして作成する
            val outputStream = context.openFileOutput(JSON_FILE_NAME, Context.MODE_PRIVATE)
            outputStream.write(json.toByteArray(Charsets.UTF_8))
            outputStream.close()
        } catch (e: IOException) {
            timber.log.Timber.e(e)
        }
    }
}
