/*
 * Maps each event parameter to the exact string name sent to the analytics backend.
 * FirebaseAnalyticsLibWrapper.sendEvent uses value, not the enum name, as the Bundle key. Changing
 * a value therefore renames the parameter on the backend.
 */
package jp.soldario.userapp.analytics

/**
 * value is the wire name and must stay unique across entries. Two entries sharing a value would
 * write to the same Bundle key, and the later putString would replace the earlier one.
 */
enum class EventParamsKey(val value: String) {
    FARE_TYPE("FareType"),
    ROUTE_TYPE("RouteType"),
    REQUIRE_TIME("RequireTime"),
    PICKUP_LOCATION("PickupLocation"),
    ARRIVAL_TIME("ArrivalTime"),
    SEARCH_TIME("SearchTime"),
    ORDER_METHOD("OrderMethod"),
    ARRIVAL_DATE_BEFORE_DISPATCH("ArrivalDateBeforeDispatch"),
    ARRIVAL_REQUIRED_TIME_BEFORE_DISPATCH("ArrivalRequiredTimeBeforeDispatch"),
    PICKUP_PLACE_SET_BY("PickupPlaceSetBy"),
    VALUE("Value"),
    LAT("Lat"),
    LON("Lon"),
    PAYMENT_METHOD("PaymentMethod"),
    IS_DEFAULT_PAYMENT("IsDefaultPaymentMethod"),
    DESTINATION_SETTING("DestinationSetting"),
    ORDER_NO("OrderNo"),
    DEPARTURE_ADDRESS("DepartureAddress"),
    DESTINATION_ADDRESS("DestinationAddress"),
    IMEI("Imei"),
    MEDIA_TYPE("MediaType"),
    SETTING_TYPE("SettingType"),
    LOCATION_TYPE("LocationType"),
    RIDE_SHARE("RideShare"),
    SCREEN("Screen"),
    TOTAL_TIME("TotalTime"),
    DEFAULT("Default"),
    EXP_DATE("ExpDate"),
    ID("ID"),
    COMPANIES("Companies"),
    /**
     * These three names are lower-case, unlike most entries; backend parameter names are
     * case-sensitive, so they must stay exactly as written.
     */
    PICKUP("pickup"),
    DROPOFF("dropoff"),
    REFERER("referer"),
    SOLDARIO_FARE_HIGH("SoldaRioFareHigh"),
    SOLDARIO_FARE_LOW("SoldaRioFareLow"),
    GMAP_FARE_HIGH("GMapFareHigh"),
    GMAP_FARE_LOW("GMapFareLow"),
    GMAP_PICKUP_LOCATION("GMapPickupLocartion"),
    GMAP_DROPOFF_LOCATION("GMapDropoffLocation"),
    DISPATCH_MODE("DispatchMode"),
    VEHICLE_TYPE("VehicleType"),
    PREMIUM_STATUS("PremiumStatus"),
    /**
     * Starts lower-case, unlike its neighbours; keep the casing as is.
     */
    IS_ANIMATION_OFF("isAnimationOff"),
    API("API"),
    ERROR_CODE("ErrorCode"),
    /**
     * Snake_case, unlike the PascalCase entries around it.
     */
    SCREEN_CLASS("screen_class"),
    TYPE("Type"),
    MESSAGE("Message"),
    ADDRESS("Address"),
    DATETIME("Datetime"),
    IS_QUICK_DATETIME("IsQuickDatetime"),
    RESULT("Result"),
    IS_SELECTED("IsSelected"),
    IS_AVAILABLE_SLOT_EXISTS("IsAvailableSlotExists"),
    DESIRED_DATETIME("DesiredDatetime"),
    SELECTED_DATETIME("SelectedDatetime"),
    PAYMENT_NO("PaymentNo"),
    IS_PREMIUM("IsPremium"),
    SPOT_ID("SpotId"),
    START_DATETIME("StartDatetime"),
    END_DATETIME("EndDatetime"),
    RECEIPT_COUNT("ReceiptCount"),
    ACCOUNT_TYPE("AccountType"),
    BUSINESS_ACCOUNT_ID("BusinessAccountId"),
    GROUP_NAME("GroupName"),
    USER_SUBSCRIPTION_STATUS("UserSubscriptionStatus"),
    SCREEN_NAME("ScreenName"),
    IS_REGISTERED_EMAIL("IsRegisteredEmail"),
    IS_REGISTERED_PAYMENT_DEFAULT("IsRegisteredPaymentDefault"),
    IS_RENEWAL_SUBSCRIPTION("IsRenewalSubscription"),
    // AppsFlyer
    CONTENT_ID("af_content_id"),
    REVENUE("af_revenue"),
    CURRENCY("af_currency"),
    /**
     * No af_ prefix, unlike the three entries just above it.
     */
    RIDE_DISTANCE("ride_distance"),
}
