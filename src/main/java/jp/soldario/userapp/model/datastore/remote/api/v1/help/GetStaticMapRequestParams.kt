/*
 * Holds the query values for the static map request, with pickup empty and size "343x172" by
 * default.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

/**
 * APIのrequestパラメータクラス
 */
class GetStaticMapRequestParams {
    companion object {
        private const val SIZE = "343x172"
    }
    var pickup = ""
    var dropOff: String? = null
    var size = SIZE
}
