/*
 * Converts the app configuration JSON object to and from AppConfigResponse by handing each of
 * fifteen snake_case keys to a child adapter obtained from the supplied Moshi instance. The key
 * table and all child adapters are built once in the constructor and then shared by every fromJson
 * and toJson call. Reading walks the object key by key and matches each name against the key table
 * by position. It keeps each decoded value in a local variable and builds the response only after
 * the closing brace. Three keys, system_maintenance, arrival_time_estimation and string_resources,
 * may be absent or null; every other key must be present and non-null, and writing emits all
 * fifteen keys in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigResponse>() {
  /**
   * Position in this list is the index selectName returns, so the numbered branches in fromJson
   * depend on this order; for example force_update is third and comes back as 2. Reordering or
   * inserting a name here without renumbering those branches would send values to the wrong
   * adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eula",
      "pp",
      "force_update",
      "system_maintenance",
      "taxi_restricted_area",
      "store_review_request",
      "cancel_alert",
      "meter_fare_estimation",
      "feature_restrictions",
      "wrapping_cars",
      "arrival_time_estimation",
      "feature_settings",
      "string_resources",
      "legal_service_area",
      "menu_banners")

  /**
   * The last argument is the property name passed to Moshi along with the lookup, identifying the
   * property in lookup errors; every adapter field below follows the same pattern with its own
   * camelCase name.
   */
  private val eulaAdapter: JsonAdapter<EulaResponse> = moshi.adapter(EulaResponse::class.java,
      emptySet(), "eula")

  private val ppAdapter: JsonAdapter<PpResponse> = moshi.adapter(PpResponse::class.java,
      emptySet(), "pp")

  private val forceUpdateAdapter: JsonAdapter<AppConfigResponse.ForceUpdate> =
      moshi.adapter(AppConfigResponse.ForceUpdate::class.java, emptySet(), "forceUpdate")

  private val systemMaintenanceAdapter: JsonAdapter<SystemMaintenanceResponse> =
      moshi.adapter(SystemMaintenanceResponse::class.java, emptySet(), "systemMaintenance")

  private val taxiRestrictedAreaAdapter: JsonAdapter<TaxiRestrictedAreaResponse> =
      moshi.adapter(TaxiRestrictedAreaResponse::class.java, emptySet(), "taxiRestrictedArea")

  private val storeReviewRequestAdapter: JsonAdapter<AppConfigResponse.StoreReviewRequest> =
      moshi.adapter(AppConfigResponse.StoreReviewRequest::class.java, emptySet(),
      "storeReviewRequest")

  private val cancelAlertAdapter: JsonAdapter<AppConfigResponse.CancelAlert> =
      moshi.adapter(AppConfigResponse.CancelAlert::class.java, emptySet(), "cancelAlert")

  private val meterFareEstimationAdapter:
      JsonAdapter<AppConfigResponse.MeterFareEstimation> =
      moshi.adapter(AppConfigResponse.MeterFareEstimation::class.java, emptySet(),
      "meterFareEstimation")

  private val featureRestrictionsAdapter:
      JsonAdapter<AppConfigResponse.FeatureRestrictions> =
      moshi.adapter(AppConfigResponse.FeatureRestrictions::class.java, emptySet(),
      "featureRestrictions")

  /**
   * A list needs a parameterized type built with Types.newParameterizedType, because
   * List::class.java alone carries no element type; stringResourcesAdapter and menuBannersAdapter
   * are built the same way.
   */
  private val wrappingCarsAdapter:
      JsonAdapter<List<AppConfigResponse.WrappingCar>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, AppConfigResponse.WrappingCar::class.java),
    emptySet(), "wrappingCars")

  private val arrivalTimeEstimationAdapter:
      JsonAdapter<AppConfigResponse.ArrivalTimeEstimation> =
      moshi.adapter(AppConfigResponse.ArrivalTimeEstimation::class.java, emptySet(),
      "arrivalTimeEstimation")

  private val featureSettingsAdapter:
      JsonAdapter<AppConfigResponse.FeatureSettings> =
      moshi.adapter(AppConfigResponse.FeatureSettings::class.java, emptySet(), "featureSettings")

  private val stringResourcesAdapter:
      JsonAdapter<List<AppConfigResponse.StringResources>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, AppConfigResponse.StringResources::class.java),
    emptySet(), "stringResources")

  private val legalServiceAreaAdapter:
      JsonAdapter<ConfigLegalServiceAreaResponse> =
      moshi.adapter(ConfigLegalServiceAreaResponse::class.java, emptySet(), "legalServiceArea")

  private val menuBannersAdapter:
      JsonAdapter<List<AppConfigResponse.MenuBanners>> = moshi.adapter(
    Types.newParameterizedType(List::class.java, AppConfigResponse.MenuBanners::class.java),
    emptySet(), "menuBanners")

  /**
   * Every local starts as null so that, after the loop, an absent key can be told apart from a
   * present one; a key that appears twice simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): AppConfigResponse {
    var eula: EulaResponse? = null
    var pp: PpResponse? = null
    var forceUpdate: AppConfigResponse.ForceUpdate? = null
    var systemMaintenance: SystemMaintenanceResponse? = null
    var taxiRestrictedArea: TaxiRestrictedAreaResponse? = null
    var storeReviewRequest: AppConfigResponse.StoreReviewRequest? = null
    var cancelAlert: AppConfigResponse.CancelAlert? = null
    var meterFareEstimation: AppConfigResponse.MeterFareEstimation? = null
    var featureRestrictions: AppConfigResponse.FeatureRestrictions? = null
    var wrappingCars: List<AppConfigResponse.WrappingCar>? = null
    var arrivalTimeEstimation: AppConfigResponse.ArrivalTimeEstimation? = null
    var featureSettings: AppConfigResponse.FeatureSettings? = null
    var stringResources: List<AppConfigResponse.StringResources>? = null
    var legalServiceArea: ConfigLegalServiceAreaResponse? = null
    var menuBanners: List<AppConfigResponse.MenuBanners>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matching name and returns its index. For a name not in options it
      // returns -1 and leaves the name unread, which is why that branch skips both the name and
      // its value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key throws here through unexpectedNull, naming
          // both the Kotlin property and the JSON key, before the missing-property checks at the
          // end are ever reached.
          eula = eulaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("eula", "eula", reader)
        }

        1 -> {
          pp = ppAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pp", "pp", reader)
        }

        2 -> {
          forceUpdate = forceUpdateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("forceUpdate", "force_update", reader)
        }

        // No null check here: system_maintenance is nullable, as are arrival_time_estimation and
        // string_resources. An explicit null is stored and also replaces any earlier value for the
        // same key.
        3 -> {
          systemMaintenance = systemMaintenanceAdapter.fromJson(reader)
        }

        4 -> {
          taxiRestrictedArea = taxiRestrictedAreaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("taxiRestrictedArea", "taxi_restricted_area", reader)
        }

        5 -> {
          storeReviewRequest = storeReviewRequestAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("storeReviewRequest", "store_review_request", reader)
        }

        6 -> {
          cancelAlert = cancelAlertAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cancelAlert", "cancel_alert", reader)
        }

        7 -> {
          meterFareEstimation = meterFareEstimationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("meterFareEstimation", "meter_fare_estimation", reader)
        }

        8 -> {
          featureRestrictions = featureRestrictionsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("featureRestrictions", "feature_restrictions", reader)
        }

        9 -> {
          wrappingCars = wrappingCarsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("wrappingCars", "wrapping_cars", reader)
        }

        10 -> {
          arrivalTimeEstimation = arrivalTimeEstimationAdapter.fromJson(reader)
        }

        11 -> {
          featureSettings = featureSettingsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("featureSettings", "feature_settings", reader)
        }

        12 -> {
          stringResources = stringResourcesAdapter.fromJson(reader)
        }

        13 -> {
          legalServiceArea = legalServiceAreaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("legalServiceArea", "legal_service_area", reader)
        }

        14 -> {
          menuBanners = menuBannersAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("menuBanners", "menu_banners", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-key checks run only after endObject, so every member has been consumed first
    // and any error reports the reader's position at the end of the object.
    reader.endObject()
    // Required keys never seen in the object throw missingProperty here. For example, a payload
    // lacking pp fails even if every other key is valid, while a payload lacking
    // system_maintenance builds a response with that field null.
    return AppConfigResponse(
        eula = eula ?: throw Util.missingProperty("eula", "eula", reader),
        pp = pp ?: throw Util.missingProperty("pp", "pp", reader),
        forceUpdate = forceUpdate ?: throw Util.missingProperty("forceUpdate", "force_update",
            reader),
        systemMaintenance = systemMaintenance,
        taxiRestrictedArea = taxiRestrictedArea ?: throw
            Util.missingProperty("taxiRestrictedArea", "taxi_restricted_area", reader),
        storeReviewRequest = storeReviewRequest ?: throw
            Util.missingProperty("storeReviewRequest", "store_review_request", reader),
        cancelAlert = cancelAlert ?: throw Util.missingProperty("cancelAlert", "cancel_alert",
            reader),
        meterFareEstimation = meterFareEstimation ?: throw
            Util.missingProperty("meterFareEstimation", "meter_fare_estimation", reader),
        featureRestrictions = featureRestrictions ?: throw
            Util.missingProperty("featureRestrictions", "feature_restrictions", reader),
        wrappingCars = wrappingCars ?: throw Util.missingProperty("wrappingCars", "wrapping_cars",
            reader),
        arrivalTimeEstimation = arrivalTimeEstimation,
        featureSettings = featureSettings ?: throw
            Util.missingProperty("featureSettings", "feature_settings", reader),
        stringResources = stringResources,
        legalServiceArea = legalServiceArea ?: throw
            Util.missingProperty("legalServiceArea", "legal_service_area", reader),
        menuBanners = menuBanners ?: throw Util.missingProperty("menuBanners", "menu_banners",
            reader)
    )
  }

  /**
   * Writes one object whose keys follow the same order as options. Null values of the three
   * nullable properties are handed to their child adapters unchanged, so those adapters decide how
   * such values appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: AppConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eula")
    eulaAdapter.toJson(writer, value_.eula)
    writer.name("pp")
    ppAdapter.toJson(writer, value_.pp)
    writer.name("force_update")
    forceUpdateAdapter.toJson(writer, value_.forceUpdate)
    writer.name("system_maintenance")
    systemMaintenanceAdapter.toJson(writer, value_.systemMaintenance)
    writer.name("taxi_restricted_area")
    taxiRestrictedAreaAdapter.toJson(writer, value_.taxiRestrictedArea)
    writer.name("store_review_request")
    storeReviewRequestAdapter.toJson(writer, value_.storeReviewRequest)
    writer.name("cancel_alert")
    cancelAlertAdapter.toJson(writer, value_.cancelAlert)
    writer.name("meter_fare_estimation")
    meterFareEstimationAdapter.toJson(writer, value_.meterFareEstimation)
    writer.name("feature_restrictions")
    featureRestrictionsAdapter.toJson(writer, value_.featureRestrictions)
    writer.name("wrapping_cars")
    wrappingCarsAdapter.toJson(writer, value_.wrappingCars)
    writer.name("arrival_time_estimation")
    arrivalTimeEstimationAdapter.toJson(writer, value_.arrivalTimeEstimation)
    writer.name("feature_settings")
    featureSettingsAdapter.toJson(writer, value_.featureSettings)
    writer.name("string_resources")
    stringResourcesAdapter.toJson(writer, value_.stringResources)
    writer.name("legal_service_area")
    legalServiceAreaAdapter.toJson(writer, value_.legalServiceArea)
    writer.name("menu_banners")
    menuBannersAdapter.toJson(writer, value_.menuBanners)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 17
   * for AppConfigResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse").append(')') }
}
