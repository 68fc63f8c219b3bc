/*
 * Maps server status strings to constants. getResponse compares each constant's value in
 * declaration order and returns the first match, so any unknown string, including an empty one,
 * becomes FAILED.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

enum class GetPredeterminedAreaInfoResponse(val value: String)  {
    SUCCESS("success"),
    OUT_OF_SERVICE_AREA("out_of_service_area"),
    OUT_OF_SERVICE_DATE("out_of_service_date"),
    FAILED("failed");

    val isOutOfServiceArea: Boolean
        get () = this == OUT_OF_SERVICE_AREA

    val isOutOfServiceDate: Boolean
        get () = this == OUT_OF_SERVICE_DATE


    companion object {
        fun getResponse(value: String): GetPredeterminedAreaInfoResponse {
            GetPredeterminedAreaInfoResponse.values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return FAILED
        }
    }
}
