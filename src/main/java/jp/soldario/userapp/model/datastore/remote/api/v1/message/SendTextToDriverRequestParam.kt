/*
 * Holds the request body for SendTextToDriver: one nullable wrapper whose nested objects carry
 * message and parameter data. Every field has a non-null default, so an untouched object still
 * serializes with empty strings, an empty list, index 0 and languageCode "ja".
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SendTextToDriverRequestParam {
    var SendTextToDriver: SendTextToDriverParam? = null

    @JsonClass(generateAdapter = true)
    class SendTextToDriverParam {
        var appKey: String = ""
        var orderNo: String = ""
        var companyCode: String = ""
        var radioNo: String = ""
        var messageId: String = ""
        var messageText: String = ""
        var parameters: List<Param> = listOf()
        var languageCode: String = "ja"

        @JsonClass(generateAdapter = true)
        class Param  {
            var parameter: Parameter = Parameter()

            @JsonClass(generateAdapter = true)
            class Parameter {
                var index: Int = 0
                var value: String = ""
            }
        }

    }
}
