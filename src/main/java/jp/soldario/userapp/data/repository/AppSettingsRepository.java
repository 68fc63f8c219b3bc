/*
 * Declares the app-settings data layer as suspending operations plus three flows. Each suspending
 * method takes a Continuation as its last parameter and returns Object, which is either its result
 * or the coroutine suspension marker, so it is called from a coroutine. Most Continuations here
 * are untyped, so only the typed ones fix a result type.
 */
package jp.soldario.userapp.data.repository;

public interface AppSettingsRepository {
    Object fetchSettings(kotlin.coroutines.Continuation continuation);
    /**
     * Takes no input and completes with a list of AppConfigModel.StringResource values, as its
     * Continuation type declares.
     */
    Object saveSettings(kotlin.coroutines.Continuation<? super java.util.List<jp.soldario.userapp.domain.model.AppConfigModel.StringResource>> continuation);
    Object saveSettingsItem(app.booking.SystemMaintenanceModel settingsItem, kotlin.coroutines.Continuation continuation);
    Object resetSettings(kotlin.coroutines.Continuation continuation);
    Object clearSettings(kotlin.coroutines.Continuation continuation);
    /**
     * Completes with an AppConfigModel.MeterFareEstimation rather than a type of its own.
     */
    Object fetchTheme(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.AppConfigModel.MeterFareEstimation> continuation);
    Object fetchLanguage(kotlin.coroutines.Continuation continuation);
    Object getState(kotlin.coroutines.Continuation continuation);
    Object getArrivalTimeEstimationAcceptanceRate(kotlin.coroutines.Continuation continuation);
    Object saveNotificationSettings(kotlin.coroutines.Continuation<? super Integer> continuation);
    Object fetchPrivacySettings(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.AppConfigModel.StoreReviewRequest> continuation);
    Object savePrivacySettings(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.AppConfigModel.FeatureSetting> continuation);
    Object getMenuBannerList(kotlin.coroutines.Continuation continuation);
    Object getReservationCallCenterPhoneNumber(kotlin.coroutines.Continuation continuation);
    Object fetchAppVersion(kotlin.coroutines.Continuation continuation);
    Object getCancelAlertThreshold(kotlin.coroutines.Continuation continuation);
    Object fetchDeviceInfo(kotlin.coroutines.Continuation<? super jp.soldario.userapp.domain.model.AppConfigModel.FeatureRestriction> continuation);
    /**
     * The prefecture string is the only input; the untyped Continuation leaves the result type
     * open here.
     */
    Object isMirairoRestrictionsPrefecture(java.lang.String prefecture, kotlin.coroutines.Continuation continuation);
    /**
     * Only settingsFlow declares its element type, AppConfigState; themeFlow and languageFlow are
     * raw flows whose elements callers must cast.
     */
    kotlinx.coroutines.flow.Flow<app.launch.AppConfigState> settingsFlow();
    kotlinx.coroutines.flow.Flow themeFlow();
    kotlinx.coroutines.flow.Flow languageFlow();
}
