package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import i5.h_2
import i5.j_2
import j5.c_2

/**
 * Reads and writes a single Capability. Every key is required except flat_rate_fee_list, which may
 * be null or absent.
 */
class LaunchConfigResponse_CapabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.Capability>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reserve_type_id",
            "area_section_id", "flat_rate_fee_list", "company_code", "enable")

    /**
     * reserve_type_id is read as a Long, while area_section_id is read as an Int.
     */
    private val reserveTypeIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "reserveTypeId")

    private val areaSectionIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "areaSectionId")

    private val flatRateFeeListAdapter:
            JsonAdapter<List<LaunchConfigResponse.Capability.FlatRateFee>> = moshi.adapter(
            j_2.j(List::class.java,
                    LaunchConfigResponse.Capability.FlatRateFee::class.java),
            emptySet(), "flatRateFeeList")

    private val companyCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "companyCode")

    private val enableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enable")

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
                        throw c_2.x("reserveTypeId", "reserve_type_id",
                                reader)
                    }
                }
                1 -> {
                    areaSectionId = areaSectionIdAdapter.fromJson(reader)
                    if (areaSectionId == null) {
                        throw c_2.x("areaSectionId", "area_section_id", reader)
                    }
                }
                2 -> {
                    // No null check here, so a JSON null and a missing key both leave
                    // flatRateFeeList null.
                    flatRateFeeList = flatRateFeeListAdapter.fromJson(reader)
                }
                3 -> {
                    companyCode = companyCodeAdapter.fromJson(reader)
                    if (companyCode == null) {
                        throw c_2.x("companyCode", "company_code", reader)
                    }
                }
                4 -> {
                    enable = enableAdapter.fromJson(reader)
                    if (enable == null) {
                        throw c_2.x("enable", "enable", reader)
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
        // Every field except flatRateFeeList must have been present; the first missing one in this
        // order fails.
        return LaunchConfigResponse.Capability(
            reserveTypeId = reserveTypeId ?: throw c_2.o("reserveTypeId", "reserve_type_id", reader),
            areaSectionId = areaSectionId ?: throw c_2.o("areaSectionId", "area_section_id", reader),
            flatRateFeeList = flatRateFeeList,
            companyCode = companyCode ?: throw c_2.o("companyCode", "company_code", reader),
            enable = enable ?: throw c_2.o("enable", "enable", reader)
        )
    }

    override fun toJson(writer: h_2, value_: LaunchConfigResponse.Capability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.p("reserve_type_id")
        reserveTypeIdAdapter.toJson(writer, value_.reserveTypeId)
        writer.p("area_section_id")
        areaSectionIdAdapter.toJson(writer, value_.areaSectionId)
        writer.p("flat_rate_fee_list")
        // A null flatRateFeeList is handed to the list adapter as is; nothing here turns it into
        // an empty list.
        flatRateFeeListAdapter.toJson(writer, value_.flatRateFeeList)
        writer.p("company_code")
        companyCodeAdapter.toJson(writer, value_.companyCode)
        writer.p("enable")
        enableAdapter.toJson(writer, value_.enable)
        writer.i()
    }

    /**
     * The capacity 53 is the length of "GeneratedJsonAdapter(LaunchConfigResponse.Capability)".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("LaunchConfigResponse.Capability").append(')')
    }
}
