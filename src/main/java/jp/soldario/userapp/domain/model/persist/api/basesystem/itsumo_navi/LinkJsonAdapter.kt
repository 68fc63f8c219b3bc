/*
 * Converts between a JSON object and a Link value using Moshi, reading eleven named members and
 * writing them back in a fixed order. Each member is decoded through a sub-adapter taken once from
 * the Moshi instance at construction, and the String, Boolean and Int adapters are shared among
 * several members. fromJson collects values into nullable locals while scanning the object. After
 * the closing brace it checks that every member except guidance was seen, then builds the Link.
 * toJson emits all eleven names in the order of the options list, using the same sub-adapters.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example "linkID" is index 6. Names match exactly, so an
     * input key spelled "linkId" or "passageLink" falls to the unknown-name branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roadType", "tollFlag", "toll",
            "distance", "line", "guidance", "linkID", "facilityName", "facilityInfo", "regulation",
            "passagelink")

    /**
     * Shared by roadType and linkID, even though it was looked up under the roadType name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "roadType")

    /**
     * Used for both tollFlag and passagelink.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "tollFlag")

    /**
     * Used for both toll and distance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "toll")

    private val lineAdapter: JsonAdapter<Line> = moshi.adapter<Line>(Line::class.java,
            emptySet(), "line")

    /**
     * Typed as nullable, and unlike every other member its fromJson result is stored without a
     * null check.
     */
    private val guidanceAdapter: JsonAdapter<Guidance?> =
            moshi.adapter<Guidance?>(Guidance::class.java, emptySet(), "guidance")

    /**
     * Requested with a parameterized List<FacilityName> type so Moshi resolves the element
     * adapter; facilityInfo below is obtained the same way.
     */
    private val facilityNameAdapter:
            JsonAdapter<List<FacilityName>> = moshi.adapter<List<FacilityName>>(Types.newParameterizedType(List::class.java, FacilityName::class.java), emptySet(), "facilityName")

    private val facilityInfoAdapter:
            JsonAdapter<List<FacilityInfo>> = moshi.adapter<List<FacilityInfo>>(Types.newParameterizedType(List::class.java, FacilityInfo::class.java), emptySet(), "facilityInfo")

    private val regulationAdapter: JsonAdapter<Regulation> =
            moshi.adapter<Regulation>(Regulation::class.java, emptySet(), "regulation")

    /**
     * A member repeated in the input overwrites the earlier value, because each branch just
     * reassigns its variable.
     */
    override fun fromJson(reader: JsonReader): Link {
        // Every slot starts as null, and a slot still null after the loop marks a member that was
        // never seen.
        var roadType: String? = null
        var tollFlag: Boolean? = null
        var toll: Int? = null
        var distance: Int? = null
        var line: Line? = null
        var guidance: Guidance? = null
        var linkID: String? = null
        var facilityName: List<FacilityName>? = null
        var facilityInfo: List<FacilityInfo>? = null
        var regulation: Regulation? = null
        var passagelink: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required member that is present but null fails here at once, while an absent
                // one fails only after the whole object has been read.
                0 -> roadType = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("roadType", "roadType", reader)
                1 -> {
                    tollFlag = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tollFlag", "tollFlag", reader)

                }
                2 -> toll = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toll", "toll",
                        reader)

                3 -> distance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
                        "distance", reader)

                4 -> line = lineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line",
                        reader)

                // A null guidance, or one that never appears, reaches Link as null.
                5 -> guidance = guidanceAdapter.fromJson(reader)
                6 -> linkID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("linkId", "linkID", reader)

                7 -> facilityName = facilityNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("facilityName", "facilityName", reader)

                8 -> facilityInfo = facilityInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("facilityInfo", "facilityInfo", reader)

                9 -> regulation = regulationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("regulation", "regulation", reader)

                10 -> {
                    passagelink = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("passageLink", "passagelink", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so the reader is positioned at the
                    // next member.
                    reader.skipValue()
                }
            }
        }
        // Required members are checked only after the object is closed, and in this fixed order,
        // so the first gap in this sequence is the one reported; for example {"roadType":"x"}
        // fails on tollFlag, although toll and the rest are also absent.
        reader.endObject()
        if (roadType == null) {
            throw Util.missingProperty("roadType", "roadType", reader)
        }
        if (tollFlag == null) {
            throw Util.missingProperty("tollFlag", "tollFlag", reader)
        }
        if (toll == null) {
            throw Util.missingProperty("toll", "toll", reader)
        }
        if (distance == null) {
            throw Util.missingProperty("distance", "distance", reader)
        }
        if (line == null) {
            throw Util.missingProperty("line", "line", reader)
        }
        if (linkID == null) {
            throw Util.missingProperty("linkId", "linkID", reader)
        }
        if (facilityName == null) {
            throw Util.missingProperty("facilityName", "facilityName", reader)
        }
        if (facilityInfo == null) {
            throw Util.missingProperty("facilityInfo", "facilityInfo", reader)
        }
        if (regulation == null) {
            throw Util.missingProperty("regulation", "regulation", reader)
        }
        if (passagelink == null) {
            throw Util.missingProperty("passageLink", "passagelink", reader)
        }
        // At this point every argument except guidance is known to be non-null.
        return Link(roadType, tollFlag, toll, distance, line, guidance, linkID, facilityName,
                facilityInfo, regulation, passagelink)
    }

    /**
     * Writes every member, guidance included, in options order; the model properties read here are
     * linkId and passageLink, while the JSON names written are linkID and passagelink.
     */
    override fun toJson(writer: JsonWriter, value_: Link?) {
        // A null Link is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roadType")
        stringAdapter.toJson(writer, value_.roadType)
        writer.name("tollFlag")
        booleanAdapter.toJson(writer, value_.tollFlag)
        writer.name("toll")
        intAdapter.toJson(writer, value_.toll)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("line")
        lineAdapter.toJson(writer, value_.line)
        writer.name("guidance")
        guidanceAdapter.toJson(writer, value_.guidance)
        writer.name("linkID")
        stringAdapter.toJson(writer, value_.linkId)
        writer.name("facilityName")
        facilityNameAdapter.toJson(writer, value_.facilityName)
        writer.name("facilityInfo")
        facilityInfoAdapter.toJson(writer, value_.facilityInfo)
        writer.name("regulation")
        regulationAdapter.toJson(writer, value_.regulation)
        writer.name("passagelink")
        booleanAdapter.toJson(writer, value_.passageLink)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Link" + ")"
    }
}
