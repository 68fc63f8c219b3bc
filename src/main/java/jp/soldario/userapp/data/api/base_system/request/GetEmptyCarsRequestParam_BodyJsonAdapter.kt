/*
 * Converts GetEmptyCarsRequestParam.Body to and from a flat JSON object with eight keys. Each key
 * has its own Moshi-supplied adapter, except radius and maxCars, which share one. fromJson
 * collects each recognised key into a nullable local and skips unknown keys. After the object
 * closes, it requires six of the fields and lets driverAbilities and minRate default to null.
 * toJson always writes all eight keys in declaration order, including the two nullable ones.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.car.CarTypeCode
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.model.persist.api.basesystem.Point

class GetEmptyCarsRequestParam_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetEmptyCarsRequestParam.Body>() {
    /**
     * The position of each name here is the index that selectName returns and the when branch
     * below matches. Reordering this list without renumbering those branches would send values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appKey",
        "currentPoint",
        "radius",
        "maxCars",
        "companyCodes",
        "driverAbilities",
        "minRate",
        "carTypes"
    )

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(
        AppKey::class
            .java, emptySet(), "appKey"
    )

    private val currentPointAdapter: JsonAdapter<Point> = moshi.adapter(
        Point::class
            .java, emptySet(), "currentPoint"
    )

    /**
     * This adapter is built for the primitive int type and is reused for both radius and maxCars.
     * Its "radius" label has no effect on the maxCars branch.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class
            .javaPrimitiveType!!, emptySet(), "radius"
    )

    private val companyCodesAdapter: JsonAdapter<List<CompanyCode>> = moshi.adapter(
        Types.newParameterizedType(
            List::class
                .java,
            CompanyCode::class
                .java
        ), emptySet(), "companyCodes"
    )

    private val driverAbilitiesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class
                .java,
            String::class
                .java
        ), emptySet(), "driverAbilities"
    )

    /**
     * This adapter uses the boxed Integer type, so a JSON null for minRate can come back as null
     * instead of failing.
     */
    private val minRateAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class
            .javaObjectType, emptySet(), "minRate"
    )

    private val carTypesAdapter: JsonAdapter<List<CarTypeCode>> = moshi.adapter(
        Types.newParameterizedType(
            List::class
                .java,
            CarTypeCode::class
                .java
        ), emptySet(), "carTypes"
    )

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("GetEmptyCarsRequestParam.Body")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GetEmptyCarsRequestParam.Body {
        // Each local stays null until its key is read, which lets the end of the method tell an
        // absent key apart. When a key repeats, the last occurrence wins.
        var appKey: AppKey? = null
        var currentPoint: Point? = null
        var radius: Int? = null
        var maxCars: Int? = null
        var companyCodes: List<CompanyCode>? = null
        var driverAbilities: List<String>? = null
        var minRate: Int? = null
        var carTypes: List<CarTypeCode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appKey = appKeyAdapter.fromJson(reader)
                    if (appKey == null) {
                        throw Util.unexpectedNull("appKey", "appKey", reader)
                    }
                }

                1 -> {
                    currentPoint = currentPointAdapter.fromJson(reader)
                    if (currentPoint == null) {
                        throw Util.unexpectedNull("currentPoint", "currentPoint", reader)
                    }
                }

                2 -> {
                    // Even if the int adapter returns a value, a null result is still checked and
                    // reported with the JSON key.
                    radius = intAdapter.fromJson(reader)
                    if (radius == null) {
                        throw Util.unexpectedNull("radius", "radius", reader)
                    }
                }

                3 -> {
                    maxCars = intAdapter.fromJson(reader)
                    if (maxCars == null) {
                        throw Util.unexpectedNull("maxCars", "maxCars", reader)
                    }
                }

                4 -> {
                    companyCodes = companyCodesAdapter.fromJson(reader)
                    if (companyCodes == null) {
                        throw Util.unexpectedNull("companyCodes", "companyCodes", reader)
                    }
                }

                5 -> {
                    // driverAbilities has no null check, so an explicit JSON null and an absent
                    // key both leave it null.
                    driverAbilities = driverAbilitiesAdapter.fromJson(reader)
                }

                // minRate is likewise optional, so a null result is stored as is.
                6 -> minRate = minRateAdapter.fromJson(reader)

                7 -> {
                    carTypes = carTypesAdapter.fromJson(reader)
                    if (carTypes == null) {
                        throw Util.unexpectedNull("carTypes", "carTypes", reader)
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
        // Required fields are checked in declaration order after endObject, so the first missing
        // one, appKey, is the one reported.
        return GetEmptyCarsRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
            currentPoint = currentPoint ?: throw Util.missingProperty("currentPoint", "currentPoint", reader),
            radius = radius ?: throw Util.missingProperty("radius", "radius", reader),
            maxCars = maxCars ?: throw Util.missingProperty("maxCars", "maxCars", reader),
            companyCodes = companyCodes ?: throw Util.missingProperty("companyCodes", "companyCodes", reader),
            driverAbilities = driverAbilities,
            minRate = minRate,
            carTypes = carTypes ?: throw Util.missingProperty("carTypes", "carTypes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEmptyCarsRequestParam.Body?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order in the output matches the property order, not the order the input arrived in.
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("currentPoint")
        currentPointAdapter.toJson(writer, value_.currentPoint)
        writer.name("radius")
        intAdapter.toJson(writer, value_.radius)
        writer.name("maxCars")
        intAdapter.toJson(writer, value_.maxCars)
        writer.name("companyCodes")
        companyCodesAdapter.toJson(writer, value_.companyCodes)
        writer.name("driverAbilities")
        // A null driverAbilities or minRate is still passed to its adapter. Whether a null appears
        // in the output is up to that adapter and the writer's null handling.
        driverAbilitiesAdapter.toJson(writer, value_.driverAbilities)
        writer.name("minRate")
        minRateAdapter.toJson(writer, value_.minRate)
        writer.name("carTypes")
        carTypesAdapter.toJson(writer, value_.carTypes)
        writer.endObject()
    }
}
