/*
 * Converts one CompanyExtraInfo entry to and from JSON, reading its five optional keys in any
 * order and skipping unknown ones. fromJson records which keys appeared in a bit mask, one bit per
 * constructor parameter in declaration order. If all five appeared it calls the constructor
 * directly; otherwise it calls Kotlin's synthetic default-argument constructor by reflection, so
 * absent parameters take their declared defaults. That constructor is looked up once and cached in
 * constructorRef. toJson always writes all five names in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyExtraInfoListResponse_CompanyExtraInfoJsonAdapter(
    moshi: Moshi
): JsonAdapter<CompanyExtraInfoListResponse.CompanyExtraInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "companyId",
            "companyCode",
            "companySortKey",
            "servicePrefecture",
            "serviceAreas"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "companyId"
        )

    /**
     * javaObjectType requests the boxed Integer type, whose adapter can return null for a JSON
     * null, so companySortKey may end up null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "companySortKey"
        )

    private val serviceAreasAdapter: JsonAdapter<List<CompanyExtraInfoListResponse.ServiceArea>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompanyExtraInfoListResponse.ServiceArea::class.java),
            emptySet(),
            "serviceAreas"
        )

    @Volatile
    private var constructorRef: Constructor<CompanyExtraInfoListResponse.CompanyExtraInfo>? =
        null

    override fun fromJson(reader: JsonReader): CompanyExtraInfoListResponse.CompanyExtraInfo {
        var companyId: String? = null
        var companyCode: String? = null
        var companySortKey: Int? = null
        var servicePrefecture: String? = null
        var serviceAreas: List<CompanyExtraInfoListResponse.ServiceArea>? = null

        // -1 has every bit set, so each parameter starts marked as "use default". Reading a key
        // clears its bit: companyId 1, companyCode 2, companySortKey 4, servicePrefecture 8,
        // serviceAreas 16. A key whose value is JSON null still clears its bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    companyId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    companyCode = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    companySortKey = integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    servicePrefecture = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    serviceAreas = serviceAreasAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 全項目が揃っている場合は通常のコンストラクタを使う
        if (mask == -32) {
            return CompanyExtraInfoListResponse.CompanyExtraInfo(
                companyId = companyId,
                companyCode = companyCode,
                companySortKey = companySortKey,
                servicePrefecture = servicePrefecture,
                serviceAreas = serviceAreas
            )
        }

        // 欠損がある場合はデフォルト引数付きコンストラクタをリフレクションで呼ぶ
        val localConstructor: Constructor<CompanyExtraInfoListResponse.CompanyExtraInfo> =
            this.constructorRef
                ?: CompanyExtraInfoListResponse.CompanyExtraInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The arguments match the synthetic constructor: the five fields, then the int mask whose
        // set bits choose defaults, then a null marker. Every default here is null, so with mask
        // -18 the missing companyCode, companySortKey and servicePrefecture come out null.
        return localConstructor.newInstance(
            companyId,
            companyCode,
            companySortKey,
            servicePrefecture,
            serviceAreas,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompanyExtraInfoListResponse.CompanyExtraInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("companyId")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("companyCode")
        stringAdapter.toJson(writer, value_.companyCode)
        writer.name("companySortKey")
        integerAdapter.toJson(writer, value_.companySortKey)
        writer.name("servicePrefecture")
        stringAdapter.toJson(writer, value_.servicePrefecture)
        writer.name("serviceAreas")
        serviceAreasAdapter.toJson(writer, value_.serviceAreas)
        writer.endObject()
    }

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(")
        append("CompanyExtraInfoListResponse.CompanyExtraInfo")
        append(')')
    }
}
