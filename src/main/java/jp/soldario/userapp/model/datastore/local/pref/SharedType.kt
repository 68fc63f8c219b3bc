package jp.soldario.userapp.model.datastore.local.pref

/**
 * SharedPreferences のタイプ
 */
enum class SharedType(val identifierName: String) {
    /** いつものSharedPreferences */
    DEFAULT("minnano_taxi" + FILE_PREFIX),

    /** バナー用SharedPreferences */
    BANNER_CONTROL("minnano_taxi_banner_control" + FILE_PREFIX),
}
