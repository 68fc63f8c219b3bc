/*
 * Converts a Capability entry to and from JSON with five keys. reserve_type_id, area_section_id,
 * company_code and enable are required and must not be null. flat_rate_fee_list is optional, and
 * its elements go to the FlatRateFee adapter that Moshi supplies. Values are gathered into locals
 * while the object is read, and the Capability is built only once the closing brace has been
 * consumed.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class LaunchConfigResponse_CapabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.Capability>() {
    /**
     * The branch numbers in fromJson are positions in this list, so the two must be kept in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reserve_type_id",
            "area_section_id", "flat_rate_fee_list", "company_code", "enable")

    /**
     * reserve_type_id is read as a Long but area_section_id as an Int, so only the first can hold
     * values above 2147483647.
     */
    private val reserveTypeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "reserveTypeId")

    private val areaSectionIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "areaSectionId")

    private val flatRateFeeListAdapter:
            JsonAdapter<List<LaunchConfigResponse.Capability.FlatRateFee>> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    LaunchConfigResponse.Capability.FlatRateFee::class.java),
            emptySet(), "flatRateFeeList")

    private val companyCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "companyCode")

    private val enableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enable")

    /**
     * Keys that are not in options take the -1 branch and are skipped. A repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): LaunchConfigResponse.Capability {
        var reserveTypeId: Long? = null
        var areaSectionId: Int? = null
        var flatRateFeeList: List<LaunchConfigResponse.Capability.FlatRateFee>? = null
        var companyCode: String? = null
        var enable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reserveTypeId = reserveTypeIdAdapter.fromJson(reader)
                    if (reserveTypeId == null) {
                        throw Util.unexpectedNull("reserveTypeId", "reserve_type_id",
                                reader)
                    }
                }
                1 -> {
                    areaSectionId = areaSectionIdAdapter.fromJson(reader)
                    if (areaSectionId == null) {
                        throw Util.unexpectedNull("areaSectionId", "area_section_id", reader)
                    }
                }
                // This key has no null check, so an explicit JSON null and an absent key both
                // leave the list as null in the result.
                2 -> {
                    flatRateFeeList = flatRateFeeListAdapter.fromJson(reader)
                }
                3 -> {
                    companyCode = companyCodeAdapter.fromJson(reader)
                    if (companyCode == null) {
                        throw Util.unexpectedNull("companyCode", "company_code", reader)
                    }
                }
                4 -> {
                    enable = enableAdapter.fromJson(reader)
                    if (enable == null) {
                        throw Util.unexpectedNull("enable", "enable", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so the first missing required key is the one
        // reported. For example, {"enable": true} fails naming reserveTypeId even though three
        // keys are absent.
        return LaunchConfigResponse.Capability(
            reserveTypeId = reserveTypeId ?: throw Util.missingProperty("reserveTypeId", "reserve_type_id", reader),
            areaSectionId = areaSectionId ?: throw Util.missingProperty("areaSectionId", "area_section_id", reader),
            flatRateFeeList = flatRateFeeList,
            companyCode = companyCode ?: throw Util.missingProperty("companyCode", "company_code", reader),
            enable = enable ?: throw Util.missingProperty("enable", "enable", reader)
        )
    }

    /**
     * All five keys are written in options order on every call.
     */
    override fun toJson(writer: JsonWriter, value_: LaunchConfigResponse.Capability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reserve_type_id")
        reserveTypeIdAdapter.toJson(writer, value_.reserveTypeId)
        writer.name("area_section_id")
        areaSectionIdAdapter.toJson(writer, value_.areaSectionId)
        writer.name("flat_rate_fee_list")
        // The name is written even when the list is null, and the value is handed to the list
        // adapter unchanged.
        flatRateFeeListAdapter.toJson(writer, value_.flatRateFeeList)
        writer.name("company_code")
        companyCodeAdapter.toJson(writer, value_.companyCode)
        writer.name("enable")
        enableAdapter.toJson(writer, value_.enable)
        writer.endObject()
    }

    /**
     * 53 is the exact output length: 21 for the prefix, 31 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("LaunchConfigResponse.Capability").append(')')
    }
}
