package jp.soldario.userapp.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.dao.AccountDao;
import jp.soldario.userapp.data.db.dao.AppConfigDao;
import app.dao.AppConfigStateDao;
import app.dao.CarTypePreferenceDao;
import app.dao.CompanyDao;
import app.dao.CouponBaseDao;
import app.dao.FavoritePlaceDao;
import app.dao.LandmarkDao;
import app.dao.OrderDao;
import app.dao.PaymentMethodDao;
import app.dao.ReserveConfigDao;
import app.dao.ReserveDao;
import app.dao.SearchStateDao;
import app.dao.SubscriptionDao;
import app.dao.UserDao;
import java.util.HashMap;
import java.util.Set;
import jp.soldario.userapp.data.db.dao.CouponAvailableDao;
import jp.soldario.userapp.data.db.dao.CouponLatestExpiredDao;
import jp.soldario.userapp.data.db.dao.CouponUsingDao;
import jp.soldario.userapp.data.db.dao.NormalDriveDataDao;
import app.dao.AppConfigDaoImpl;
import app.dao.AppConfigStateDaoImpl;
import app.dao.AccountDaoImpl;
import app.dao.AbstractDaoBinding;
import app.dao.ArrivalDateDao;
import app.dao.ApprovalGpsAccuracyLowDao;
import app.dao.ApprovalGpsAccuracyLowDaoImpl;
import app.dao.AreaSectionDao;
import app.dao.AutoFareAgreedDao;
import app.dao.AutoFareAgreedDaoImpl;
import app.dao.BusinessAccountDao;
import app.dao.BusinessPaymentMethodDaoImpl;
import app.dao.CacheDao;
import app.dao.CarSearchDao;
import app.dao.CarTypePreferenceDaoImpl;
import app.dao.CarWaitStateDao;
import app.dao.CarWaitStateDaoImpl;
import app.dao.CommonEntityRegistry;
import app.dao.CompanyDaoImpl;
import app.dao.ConfigDao;
import app.dao.ConfigFlowDao;
import app.dao.CouponBaseDaoImpl;
import app.dao.CouponDao2;
import app.dao.CouponHistoryDao;
import app.dao.CouponHistoryDaoImpl;
import app.dao.CouponHistorySource;
import app.dao.CouponAvailableDaoImpl;
import app.dao.CouponLatestExpiredDaoImpl;
import app.dao.CouponQuerySource;
import app.dao.CouponSyncDao;
import app.dao.CouponUsingDaoImpl;
import app.dao.CurrentReserveOrderDaoImpl;
import app.dao.DaoBase;
import app.dao.DaoRegistry;
import app.dao.EntityRegistry;
import app.dao.ExpenseDaoImpl;
import app.dao.FavoritePlaceDaoImpl;
import app.dao.LandmarkCrossRefDao;
import app.dao.LandmarkDaoImpl;
import app.dao.LaunchSettingCompanyIdDao;
import app.dao.LaunchSettingCompanyIdDaoImpl;
import app.dao.LaunchSettingCompanySchemeOrderInfoDao;
import app.dao.LaunchSettingCompanySchemeOrderInfoDaoImpl;
import app.dao.LaunchSettingMapDaoImpl;
import app.dao.LaunchStateDaoImpl;
import app.dao.LaunchTaskStateDao;
import app.dao.LaunchTaskStateDaoImpl;
import app.dao.LinkageDao;
import app.dao.MirairoLinkStatusDaoImpl;
import app.dao.NormalAppliedCouponDaoImpl;
import app.dao.NormalDriveDataDaoImpl;
import app.dao.NormalPushDataDao;
import app.dao.NormalPushDataDaoImpl;
import app.dao.ObservableDao;
import app.dao.OrderDaoImpl;
import app.dao.OrderTypeDaoImpl;
import app.dao.PaymentMethodDaoImpl;
import app.dao.PlaceDao;
import app.dao.PredeterminedAgreedDaoImpl;
import app.dao.PrefectureDao;
import app.dao.PrefectureDaoImpl;
import app.dao.QrPaymentTypeDao;
import app.dao.QrPaymentTypeDaoImpl;
import app.dao.RideReceiptDao;
import app.dao.RideShareAgreedDao;
import app.dao.RideShareAgreedDaoImpl;
import app.dao.ReceiptDao;
import app.dao.ReserveAreaSectionBulkDao;
import app.dao.ReserveConfigCapabilityDaoImpl;
import app.dao.ReserveConfigDao2;
import app.dao.ReserveConfigDaoImpl;
import app.dao.ReserveConfigDaoImpl2;
import app.dao.ReserveConfigObserverDao;
import app.dao.ReserveDriveCarDao;
import app.dao.ReserveDriveCarFlowDao;
import app.dao.ReserveDriveDataDaoImpl;
import app.dao.ReserveDriveDataStateDao;
import app.dao.ReserveDriveDataStateDaoImpl;
import app.dao.ReserveDriveSettingDao;
import app.dao.ReserveOrderStore;
import app.dao.ReserveTypeDao;
import app.dao.ReserveTypeDaoImpl;
import app.dao.ReserveTypeWriteDao;
import app.dao.ReverseGeoDaoImpl;
import app.dao.ScheduledOrderAgreedDao;
import app.dao.ScheduledOrderAgreedDaoImpl;
import app.dao.SearchStateDaoImpl;
import app.dao.SearchTypeDao;
import app.dao.SearchTypeDaoImpl;
import app.dao.SettingDao;
import app.dao.SoldarioLaunchStateDao;
import app.dao.SubscriptionDao2;
import app.dao.SubscriptionDaoImpl;
import app.dao.SubscriptionPaymentDao;
import app.dao.SuggestPlaceDaoImpl;
import app.dao.SuggestPlaceLandmarkDaoImpl;
import app.dao.SystemStateDao;
import app.dao.TrialStatusDao;
import app.dao.UseCompanySettingDaoImpl;
import app.dao.UserDaoImpl;
import app.dao.UserSubscriptionDao;
import app.dao.UserSubscriptionDaoImpl;
import app.dao.ViewStateDao;
import app.dao.ViewStateDao2;
import app.dao.ViewStateNormalDao;
import app.dao.ViewStateNormalDaoImpl;
import app.dao.ViewStateReserveDaoImpl;
import app.dao.VtsFilterDaoImpl;
import app.dao.AppliedCancelFeePaymentDaoImpl;
import app.dao.AppliedPaymentDaoImpl;
import app.dao.AppliedPremiumPaymentDao_Impl;
import app.dao.AppliedQrPaymentDaoImpl;
import app.dao.AppliedReservePaymentDaoImpl;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room database implementation that creates each DAO lazily, one instance per database object, and
 * lists every table for clearing and change tracking.
 */
public final class InMemoryAppDatabase_Impl extends InMemoryAppDatabase {
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_table` (`id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `account` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_type_preference_table` (`id` INTEGER NOT NULL, `car_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_table` (`company_code` TEXT NOT NULL, `company_id` TEXT, `company_name` TEXT, `icon_url` TEXT, `is_selected` INTEGER NOT NULL, `taxi_capability_ids` TEXT, `company_sort_key` INTEGER NOT NULL, `service_prefecture` TEXT, `prefecture_sort_key` INTEGER NOT NULL, `display_name_en` TEXT, `service_areas` TEXT, `taxi_services` TEXT, `taxi_capabilities` TEXT, PRIMARY KEY(`company_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_available_table` (`history_id` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `discount_type` TEXT, `expire_date_time_string` TEXT, `is_near_expire_date_time` INTEGER NOT NULL, `use_status` TEXT, `order_no` TEXT, `fare_discount_price` INTEGER, `title_ja` TEXT, `title_en` TEXT, `description_ja` TEXT, `description_en` TEXT, PRIMARY KEY(`history_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_base_table` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_latest_expired_table` (`history_id` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `discount_type` TEXT, `expire_date_time_string` TEXT, `is_near_expire_date_time` INTEGER NOT NULL, `use_status` TEXT, `order_no` TEXT, `fare_discount_price` INTEGER, `title_ja` TEXT, `title_en` TEXT, `description_ja` TEXT, `description_en` TEXT, PRIMARY KEY(`history_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_using_table` (`history_id` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `discount_type` TEXT, `expire_date_time_string` TEXT, `is_near_expire_date_time` INTEGER NOT NULL, `use_status` TEXT, `order_no` TEXT, `fare_discount_price` INTEGER, `title_ja` TEXT, `title_en` TEXT, `description_ja` TEXT, `description_en` TEXT, PRIMARY KEY(`history_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credit_card_table` (`zenme_dex_member_id` TEXT NOT NULL, `masked_card_number` TEXT NOT NULL, `card_name` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `brand` TEXT NOT NULL, `expense_service_linkage` TEXT NOT NULL, `applied_coupon_none` TEXT, `applied_coupon_empty` TEXT, `applied_coupon` TEXT, `update_date` TEXT NOT NULL, `premium_service_settlement_target` INTEGER NOT NULL, `user_subscription_id` TEXT, PRIMARY KEY(`zenme_dex_member_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_reserve_order_table` (`id` INTEGER NOT NULL, `reserve_order_id` INTEGER NOT NULL, `reserve_no` TEXT, `order_no` TEXT, `reserve_datetime` TEXT, `departure_lat` REAL NOT NULL, `departure_lon` REAL NOT NULL, `departure_area_section_id` INTEGER NOT NULL, `departure_address` TEXT, `departure_pickup_location` TEXT, `destination_lat` REAL, `destination_lon` REAL, `destination_area_section_id` INTEGER, `destination_address` TEXT, `company_code_list` TEXT, `reserve_type_id` INTEGER NOT NULL, `system_fee` INTEGER NOT NULL, `coupon_reserve_discount_fee` INTEGER, `coupon_history_id` INTEGER, `user_subscription_id_list` TEXT, `subscription_discount_list` TEXT, `payment_type` TEXT, `payment_status` TEXT, `encrypted_payment_value` TEXT, `reserve_status` TEXT, `reserve_payment_list` TEXT, `message_key` TEXT, `car_type_code_list` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_place_table` (`id` INTEGER NOT NULL, `kind` TEXT, `coordinate` TEXT, `name` TEXT, `address` TEXT, `pickup_location` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `is_predetermined_agreed_table` (`id` INTEGER NOT NULL, `is_predetermined_agreed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `is_ride_share_agreed_table` (`id` INTEGER NOT NULL, `is_ride_share` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `is_scheduled_order_agreed_table` (`id` INTEGER NOT NULL, `is_agreed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `landmark_table` (`landmark_id` TEXT NOT NULL, `polygon` TEXT, `sort_index` INTEGER NOT NULL, PRIMARY KEY(`landmark_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_payment_table` (`id` INTEGER NOT NULL, `payment_no` TEXT, `subscription_id` INTEGER NOT NULL, `type` TEXT, `fee` INTEGER NOT NULL, `payment_type` TEXT, `payment_datetime_string` TEXT, `error_code` TEXT, `masked_card_no` TEXT, `card_brand` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mirairo_link_status_table` (`id` INTEGER NOT NULL, `mirairo_link_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_type_table` (`id` INTEGER NOT NULL, `order_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prefecture_table` (`name_ja` TEXT NOT NULL, `sort_key` INTEGER NOT NULL, `name_en` TEXT, PRIMARY KEY(`name_ja`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qr_payment_type_table` (`settlement_type` TEXT NOT NULL, `payment_name_ja` TEXT, `payment_name_en` TEXT, `icon_url` TEXT, PRIMARY KEY(`settlement_type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cab_card_table` (`member_id` TEXT NOT NULL, `masked_card_number` TEXT NOT NULL, `card_name` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `brand` TEXT NOT NULL, `update_date` TEXT NOT NULL, `premium_service_settlement_target` INTEGER NOT NULL, `user_subscription_id` TEXT, PRIMARY KEY(`member_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_table` (`id` INTEGER NOT NULL, `order_no` TEXT, `order_status` TEXT, `order_date` INTEGER, `reserve_code` TEXT, `reserve_date` INTEGER, `ensure_code` INTEGER NOT NULL, `ensure_time` INTEGER, `selected_fare_type` INTEGER, `specified_departure_address` TEXT, `departure_point` TEXT, `pickup_location` TEXT, `pickup_is_landmark` INTEGER NOT NULL, `pickup_landmark_id` TEXT, `route_id` TEXT, `desired_payment_method` TEXT, `desired_settlement_type` TEXT, `total_fare` INTEGER, `zenmedex_member_id` TEXT, `card_brand` TEXT, `masked_card_no` TEXT, `card_exp` TEXT, `apple_pay_token` TEXT, `cab_member_id` TEXT, `business_payment_id` TEXT, `use_toll_road` INTEGER NOT NULL, `use_discount` INTEGER NOT NULL, `coupon_history_id` INTEGER, `coupon_discount_price` INTEGER, `order_checked` INTEGER NOT NULL, `update_date` INTEGER, `_destinationindex` INTEGER, `_destinationspecified_destination_address` TEXT, `_destinationdestination_point` TEXT, `_destinationmemo` TEXT, `_destinationis_landmark` INTEGER, `_destinationlandmark_id` TEXT, `_destinationtransit_info` TEXT, `_carindex` INTEGER, `_carcompany_code` TEXT, `_carcompany_name` TEXT, `_carsub_company_name` TEXT, `_carsales_office_name` TEXT, `_carsales_office_address` TEXT, `_carcall_center_tel` TEXT, `_carsales_office_tel` TEXT, `_cartaxi_light_mark_url` TEXT, `_carowner_driven_taxi` TEXT, `_cardoor_no` TEXT, `_carradio_no` TEXT, `_carcar_status` TEXT, `_carcancel_reason_code` TEXT, `_carplate_no_upper` TEXT, `_carplate_no_bottom` TEXT, `_carcar_type_code` TEXT, `_carcar_color_rgb` TEXT, `_cardriver_code` TEXT, `_carpickup_date` INTEGER, `_caractual_departure_date` INTEGER, `_caractual_destination_date` INTEGER, `_caractual_departure_point` TEXT, `_caractual_destination_point` TEXT, `_caractual_payment_method` TEXT, `_caractual_settlement_type` TEXT, `_carpredetermined_change` INTEGER, `_cartaxi_services` TEXT, `_carcollected_cancel_fee` TEXT, `_carcancel_fee_payment_method` TEXT, `_carcancelFee` INTEGER, `_carcollected_cancel_fee_error_code` TEXT, `_caris_cancel_fee_collect` INTEGER, `_caris_cancel_fee_collect_date` INTEGER, `_carcar_fare_type` TEXT, `_search_conditioncompany_codes` TEXT, `_search_conditioncar_types` TEXT, `_passengerpassenger_name` TEXT, `_passengerkanji_name` TEXT, `_passengerenglish_name` TEXT, `_passengerphone_country_code` TEXT, `_passengertel` TEXT, `_passengeremail` TEXT, `_passengergender` TEXT, `_passengerpassport_number` TEXT, `_passengernumber_passenger` INTEGER, `_passengernumber_luggage` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_method_table` (`payment_method_key` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `_credit_carde_scott_member_id` TEXT, `_credit_cardmasked_card_number` TEXT, `_credit_cardcard_name` TEXT, `_credit_cardexpiration_date` TEXT, `_credit_cardbrand` TEXT, `_credit_cardupdate_date` INTEGER, `_credit_cardpremium_service_settlement_target` INTEGER, `_credit_carduser_subscription_id` TEXT, `_credit_card_expense_service_linkageis_concur_linked` INTEGER, `_credit_card_expense_service_linkageis_moneyforward_linked` INTEGER, `_credit_card_applied_coupon_noneid` INTEGER, `_credit_card_applied_coupon_emptyid` INTEGER, `_credit_card_applied_coupon_incompletecoupon_history_id` INTEGER, `_credit_card_applied_coupon_incompletediscount_type` TEXT, `_credit_card_applied_coupon_incompletediscount_price` INTEGER, `_credit_card_applied_coupon_completeapplied_type` TEXT, `_credit_card_applied_coupon_completecoupon_history_id` INTEGER, `_credit_card_applied_coupon_completediscount_type` TEXT, `_credit_card_applied_coupon_completediscount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_credit_card_applied_coupon_complete_coupondiscount_type` TEXT, `_credit_card_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_credit_card_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_credit_card_applied_coupon_complete_couponuse_status` TEXT, `_credit_card_applied_coupon_complete_couponorder_no` TEXT, `_credit_card_applied_coupon_complete_couponfare_discount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_title_en` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_en` TEXT, `_credit_card_applied_coupon_complete_couponis_expired` INTEGER, `_cab_cardcab_member_id` TEXT, `_cab_cardmasked_card_number` TEXT, `_cab_cardcard_name` TEXT, `_cab_cardexpiration_date` TEXT, `_cab_cardbrand` TEXT, `_cab_cardupdate_date` INTEGER, `_cab_cardpremium_service_settlement_target` INTEGER, `_cab_carduser_subscription_id` TEXT, `_cashid` INTEGER, `_apple_payapple_pay_token` TEXT, `_apple_pay_expense_service_linkageis_concur_linked` INTEGER, `_apple_pay_expense_service_linkageis_moneyforward_linked` INTEGER, `_apple_pay_applied_coupon_noneid` INTEGER, `_apple_pay_applied_coupon_emptyid` INTEGER, `_apple_pay_applied_coupon_incompletecoupon_history_id` INTEGER, `_apple_pay_applied_coupon_incompletediscount_type` TEXT, `_apple_pay_applied_coupon_incompletediscount_price` INTEGER, `_apple_pay_applied_coupon_completeapplied_type` TEXT, `_apple_pay_applied_coupon_completecoupon_history_id` INTEGER, `_apple_pay_applied_coupon_completediscount_type` TEXT, `_apple_pay_applied_coupon_completediscount_price` INTEGER, `_apple_pay_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_apple_pay_applied_coupon_complete_coupondiscount_type` TEXT, `_apple_pay_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_apple_pay_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_apple_pay_applied_coupon_complete_couponuse_status` TEXT, `_apple_pay_applied_coupon_complete_couponorder_no` TEXT, `_apple_pay_applied_coupon_complete_couponfare_discount_price` INTEGER, `_apple_pay_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_apple_pay_applied_coupon_complete_couponcoupon_title_en` TEXT, `_apple_pay_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_apple_pay_applied_coupon_complete_couponcoupon_description_en` TEXT, `_apple_pay_applied_coupon_complete_couponis_expired` INTEGER, `_qrid` INTEGER, `_ringo_passid` INTEGER, PRIMARY KEY(`payment_method_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_payment_method_table` (`payment_method_key` TEXT NOT NULL, `account_id` TEXT, `is_default` INTEGER NOT NULL, `billing_payment_id` TEXT, `billing_group_name` TEXT, `billing_premium_service_settlement_target` INTEGER, `billing_user_subscription_id` TEXT, `billing__applied_coupon_noneid` INTEGER, `billing__applied_coupon_emptyid` INTEGER, `billing__applied_coupon_incompletecoupon_history_id` INTEGER, `billing__applied_coupon_incompletediscount_type` TEXT, `billing__applied_coupon_incompletediscount_price` INTEGER, `billing__applied_coupon_completeapplied_type` TEXT, `billing__applied_coupon_completecoupon_history_id` INTEGER, `billing__applied_coupon_completediscount_type` TEXT, `billing__applied_coupon_completediscount_price` INTEGER, `billing__applied_coupon_complete_couponcoupon_history_id` INTEGER, `billing__applied_coupon_complete_coupondiscount_type` TEXT, `billing__applied_coupon_complete_couponexpire_datetime_string` TEXT, `billing__applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `billing__applied_coupon_complete_couponuse_status` TEXT, `billing__applied_coupon_complete_couponorder_no` TEXT, `billing__applied_coupon_complete_couponfare_discount_price` INTEGER, `billing__applied_coupon_complete_couponcoupon_title_ja` TEXT, `billing__applied_coupon_complete_couponcoupon_title_en` TEXT, `billing__applied_coupon_complete_couponcoupon_description_ja` TEXT, `billing__applied_coupon_complete_couponcoupon_description_en` TEXT, `billing__applied_coupon_complete_couponis_expired` INTEGER, PRIMARY KEY(`payment_method_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reserve_config_capability_table` (`reserve_type_id` INTEGER NOT NULL, `area_section_id` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `flat_rate_fee_list` TEXT, `company_code` TEXT NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`reserve_type_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reserve_config_table` (`id` INTEGER NOT NULL, `area_section_update_datetime` TEXT NOT NULL, `midnight_start_time` TEXT NOT NULL, `midnight_end_time` TEXT NOT NULL, `friend_program_url` TEXT NOT NULL, `user_reserve_limit` INTEGER NOT NULL, `user_reserve_available_period_start_minute` INTEGER NOT NULL, `user_reserve_available_period_end_day` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reserve_config_reserve_type_table` (`reserve_type_id` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `main_type` TEXT, `is_flat_rate` INTEGER NOT NULL, `group_type` TEXT, `detail_type` TEXT, `main_description` TEXT, `group_description` TEXT, `detail_description` TEXT, `spot_lat` REAL, `spot_lon` REAL, `spot_area_section_id` INTEGER, `spot_name_list` TEXT, `spot_address_list` TEXT, `spot_pickup_location_list` TEXT, PRIMARY KEY(`reserve_type_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_state_table` (`id` INTEGER NOT NULL, `searchState` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_table` (`subscription_id` INTEGER NOT NULL, `subscription_type` TEXT, `free_detail_url` TEXT, `pay_detail_url` TEXT, `detail_url` TEXT, `image_url` TEXT, `trial_month` INTEGER NOT NULL, `price` INTEGER NOT NULL, `name_list` TEXT, `description_list` TEXT, PRIMARY KEY(`subscription_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_trial_status_table` (`subscription_id` INTEGER NOT NULL, `enable` INTEGER NOT NULL, PRIMARY KEY(`subscription_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggest_place_table` (`suggest_place_id` TEXT NOT NULL, `landmark_name_ja` TEXT, `landmark_name_en` TEXT, `place_name_ja` TEXT, `place_name_en` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `sort_index` INTEGER NOT NULL, PRIMARY KEY(`suggest_place_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggest_place_landmark_cross_ref_table` (`suggest_place_id` TEXT NOT NULL, `landmark_id` TEXT NOT NULL, PRIMARY KEY(`suggest_place_id`, `landmark_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `name` TEXT, `gender` TEXT, `birthday` TEXT, `phone_country_code` TEXT, `phone_number` TEXT, `is_phone_number_verified` INTEGER NOT NULL, `email` TEXT, `is_email_verified` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_subscription_table` (`user_subscription_id` INTEGER NOT NULL, `subscription_id` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `type` TEXT, `auto_payment` INTEGER NOT NULL, `next_payment_datetime_string` TEXT, `latest_payment_result_type` TEXT, `payment_type` TEXT, `encrypted_payment_value` TEXT, PRIMARY KEY(`user_subscription_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `view_state_normal_table` (`id` INTEGER NOT NULL, `order_type` TEXT, `order_state` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `view_state_reserve_table` (`id` INTEGER NOT NULL, `order_type` TEXT, `order_state` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reserve_drive_data_state_table` (`related_id` INTEGER NOT NULL, `drive_data_state` TEXT, PRIMARY KEY(`related_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reserve_drive_car_data_table` (`reserve_drive_car_data_key` TEXT NOT NULL, `related_id` INTEGER NOT NULL, `car_status` TEXT, `car_type_code` TEXT, `colored_car_type` TEXT, `latLng` TEXT, `bearing` REAL NOT NULL, `predicted_arrival_date` INTEGER, `_car_idcompanyCode` TEXT, `_car_idradioNo` TEXT, PRIMARY KEY(`reserve_drive_car_data_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `normal_drive_data_state_table` (`related_id` INTEGER NOT NULL, `drive_data_state` TEXT, PRIMARY KEY(`related_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `normal_drive_car_data_table` (`normal_drive_car_data_key` TEXT NOT NULL, `related_id` INTEGER NOT NULL, `car_status` TEXT, `car_type_code` TEXT, `colored_car_type` TEXT, `latLng` TEXT, `bearing` REAL NOT NULL, `predicted_arrival_date` INTEGER, `_car_idcompanyCode` TEXT, `_car_idradioNo` TEXT, PRIMARY KEY(`normal_drive_car_data_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `car_wait_state_table` (`id` INTEGER NOT NULL, `car_wait_state` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `normal_push_data_table` (`id` INTEGER NOT NULL, `push_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense_table` (`id` INTEGER NOT NULL, `concur_link_status` TEXT, `moneyfoward_link_status` TEXT, `_credit_card_linkageconcur_payment_details` TEXT, `_credit_card_linkagemoneyfoward_payment_details` TEXT, `_apple_pay_linkageis_concur_linked` INTEGER, `_apple_pay_linkageis_moneyfoward_linked` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_type_table` (`id` INTEGER NOT NULL, `search_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applied_payment_table` (`id` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, `_credit_carde_scott_member_id` TEXT, `_credit_cardmasked_card_number` TEXT, `_credit_cardcard_name` TEXT, `_credit_cardexpiration_date` TEXT, `_credit_cardbrand` TEXT, `_credit_cardupdate_date` INTEGER, `_credit_cardpremium_service_settlement_target` INTEGER, `_credit_carduser_subscription_id` TEXT, `_credit_card_expense_service_linkageis_concur_linked` INTEGER, `_credit_card_expense_service_linkageis_moneyforward_linked` INTEGER, `_credit_card_applied_coupon_noneid` INTEGER, `_credit_card_applied_coupon_emptyid` INTEGER, `_credit_card_applied_coupon_incompletecoupon_history_id` INTEGER, `_credit_card_applied_coupon_incompletediscount_type` TEXT, `_credit_card_applied_coupon_incompletediscount_price` INTEGER, `_credit_card_applied_coupon_completeapplied_type` TEXT, `_credit_card_applied_coupon_completecoupon_history_id` INTEGER, `_credit_card_applied_coupon_completediscount_type` TEXT, `_credit_card_applied_coupon_completediscount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_credit_card_applied_coupon_complete_coupondiscount_type` TEXT, `_credit_card_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_credit_card_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_credit_card_applied_coupon_complete_couponuse_status` TEXT, `_credit_card_applied_coupon_complete_couponorder_no` TEXT, `_credit_card_applied_coupon_complete_couponfare_discount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_title_en` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_en` TEXT, `_credit_card_applied_coupon_complete_couponis_expired` INTEGER, `_cab_cardcab_member_id` TEXT, `_cab_cardmasked_card_number` TEXT, `_cab_cardcard_name` TEXT, `_cab_cardexpiration_date` TEXT, `_cab_cardbrand` TEXT, `_cab_cardupdate_date` INTEGER, `_cab_cardpremium_service_settlement_target` INTEGER, `_cab_carduser_subscription_id` TEXT, `_cashid` INTEGER, `_apple_payapple_pay_token` TEXT, `_apple_pay_expense_service_linkageis_concur_linked` INTEGER, `_apple_pay_expense_service_linkageis_moneyforward_linked` INTEGER, `_apple_pay_applied_coupon_noneid` INTEGER, `_apple_pay_applied_coupon_emptyid` INTEGER, `_apple_pay_applied_coupon_incompletecoupon_history_id` INTEGER, `_apple_pay_applied_coupon_incompletediscount_type` TEXT, `_apple_pay_applied_coupon_incompletediscount_price` INTEGER, `_apple_pay_applied_coupon_completeapplied_type` TEXT, `_apple_pay_applied_coupon_completecoupon_history_id` INTEGER, `_apple_pay_applied_coupon_completediscount_type` TEXT, `_apple_pay_applied_coupon_completediscount_price` INTEGER, `_apple_pay_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_apple_pay_applied_coupon_complete_coupondiscount_type` TEXT, `_apple_pay_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_apple_pay_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_apple_pay_applied_coupon_complete_couponuse_status` TEXT, `_apple_pay_applied_coupon_complete_couponorder_no` TEXT, `_apple_pay_applied_coupon_complete_couponfare_discount_price` INTEGER, `_apple_pay_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_apple_pay_applied_coupon_complete_couponcoupon_title_en` TEXT, `_apple_pay_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_apple_pay_applied_coupon_complete_couponcoupon_description_en` TEXT, `_apple_pay_applied_coupon_complete_couponis_expired` INTEGER, `_qrid` INTEGER, `_ringo_passid` INTEGER, `_billingpayment_id` TEXT, `_billinggroup_name` TEXT, `_billingpremium_service_settlement_target` INTEGER, `_billinguser_subscription_id` TEXT, `_billing_applied_coupon_noneid` INTEGER, `_billing_applied_coupon_emptyid` INTEGER, `_billing_applied_coupon_incompletecoupon_history_id` INTEGER, `_billing_applied_coupon_incompletediscount_type` TEXT, `_billing_applied_coupon_incompletediscount_price` INTEGER, `_billing_applied_coupon_completeapplied_type` TEXT, `_billing_applied_coupon_completecoupon_history_id` INTEGER, `_billing_applied_coupon_completediscount_type` TEXT, `_billing_applied_coupon_completediscount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_billing_applied_coupon_complete_coupondiscount_type` TEXT, `_billing_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_billing_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_billing_applied_coupon_complete_couponuse_status` TEXT, `_billing_applied_coupon_complete_couponorder_no` TEXT, `_billing_applied_coupon_complete_couponfare_discount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_title_en` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_en` TEXT, `_billing_applied_coupon_complete_couponis_expired` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applied_qr_payment_table` (`id` INTEGER NOT NULL, `_credit_carde_scott_member_id` TEXT, `_credit_cardmasked_card_number` TEXT, `_credit_cardcard_name` TEXT, `_credit_cardexpiration_date` TEXT, `_credit_cardbrand` TEXT, `_credit_cardupdate_date` INTEGER, `_credit_cardpremium_service_settlement_target` INTEGER, `_credit_carduser_subscription_id` TEXT, `_credit_card_expense_service_linkageis_concur_linked` INTEGER, `_credit_card_expense_service_linkageis_moneyforward_linked` INTEGER, `_credit_card_applied_coupon_noneid` INTEGER, `_credit_card_applied_coupon_emptyid` INTEGER, `_credit_card_applied_coupon_incompletecoupon_history_id` INTEGER, `_credit_card_applied_coupon_incompletediscount_type` TEXT, `_credit_card_applied_coupon_incompletediscount_price` INTEGER, `_credit_card_applied_coupon_completeapplied_type` TEXT, `_credit_card_applied_coupon_completecoupon_history_id` INTEGER, `_credit_card_applied_coupon_completediscount_type` TEXT, `_credit_card_applied_coupon_completediscount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_credit_card_applied_coupon_complete_coupondiscount_type` TEXT, `_credit_card_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_credit_card_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_credit_card_applied_coupon_complete_couponuse_status` TEXT, `_credit_card_applied_coupon_complete_couponorder_no` TEXT, `_credit_card_applied_coupon_complete_couponfare_discount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_title_en` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_en` TEXT, `_credit_card_applied_coupon_complete_couponis_expired` INTEGER, `_cab_cardcab_member_id` TEXT, `_cab_cardmasked_card_number` TEXT, `_cab_cardcard_name` TEXT, `_cab_cardexpiration_date` TEXT, `_cab_cardbrand` TEXT, `_cab_cardupdate_date` INTEGER, `_cab_cardpremium_service_settlement_target` INTEGER, `_cab_carduser_subscription_id` TEXT, `_billingpayment_id` TEXT, `_billinggroup_name` TEXT, `_billingpremium_service_settlement_target` INTEGER, `_billinguser_subscription_id` TEXT, `_billing_applied_coupon_noneid` INTEGER, `_billing_applied_coupon_emptyid` INTEGER, `_billing_applied_coupon_incompletecoupon_history_id` INTEGER, `_billing_applied_coupon_incompletediscount_type` TEXT, `_billing_applied_coupon_incompletediscount_price` INTEGER, `_billing_applied_coupon_completeapplied_type` TEXT, `_billing_applied_coupon_completecoupon_history_id` INTEGER, `_billing_applied_coupon_completediscount_type` TEXT, `_billing_applied_coupon_completediscount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_billing_applied_coupon_complete_coupondiscount_type` TEXT, `_billing_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_billing_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_billing_applied_coupon_complete_couponuse_status` TEXT, `_billing_applied_coupon_complete_couponorder_no` TEXT, `_billing_applied_coupon_complete_couponfare_discount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_title_en` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_en` TEXT, `_billing_applied_coupon_complete_couponis_expired` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applied_reserve_payment_table` (`id` INTEGER NOT NULL, `_credit_carde_scott_member_id` TEXT, `_credit_cardmasked_card_number` TEXT, `_credit_cardcard_name` TEXT, `_credit_cardexpiration_date` TEXT, `_credit_cardbrand` TEXT, `_credit_cardupdate_date` INTEGER, `_credit_cardpremium_service_settlement_target` INTEGER, `_credit_carduser_subscription_id` TEXT, `_credit_card_expense_service_linkageis_concur_linked` INTEGER, `_credit_card_expense_service_linkageis_moneyforward_linked` INTEGER, `_credit_card_applied_coupon_noneid` INTEGER, `_credit_card_applied_coupon_emptyid` INTEGER, `_credit_card_applied_coupon_incompletecoupon_history_id` INTEGER, `_credit_card_applied_coupon_incompletediscount_type` TEXT, `_credit_card_applied_coupon_incompletediscount_price` INTEGER, `_credit_card_applied_coupon_completeapplied_type` TEXT, `_credit_card_applied_coupon_completecoupon_history_id` INTEGER, `_credit_card_applied_coupon_completediscount_type` TEXT, `_credit_card_applied_coupon_completediscount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_credit_card_applied_coupon_complete_coupondiscount_type` TEXT, `_credit_card_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_credit_card_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_credit_card_applied_coupon_complete_couponuse_status` TEXT, `_credit_card_applied_coupon_complete_couponorder_no` TEXT, `_credit_card_applied_coupon_complete_couponfare_discount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_title_en` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_en` TEXT, `_credit_card_applied_coupon_complete_couponis_expired` INTEGER, `_cab_cardcab_member_id` TEXT, `_cab_cardmasked_card_number` TEXT, `_cab_cardcard_name` TEXT, `_cab_cardexpiration_date` TEXT, `_cab_cardbrand` TEXT, `_cab_cardupdate_date` INTEGER, `_cab_cardpremium_service_settlement_target` INTEGER, `_cab_carduser_subscription_id` TEXT, `_billingpayment_id` TEXT, `_billinggroup_name` TEXT, `_billingpremium_service_settlement_target` INTEGER, `_billinguser_subscription_id` TEXT, `_billing_applied_coupon_noneid` INTEGER, `_billing_applied_coupon_emptyid` INTEGER, `_billing_applied_coupon_incompletecoupon_history_id` INTEGER, `_billing_applied_coupon_incompletediscount_type` TEXT, `_billing_applied_coupon_incompletediscount_price` INTEGER, `_billing_applied_coupon_completeapplied_type` TEXT, `_billing_applied_coupon_completecoupon_history_id` INTEGER, `_billing_applied_coupon_completediscount_type` TEXT, `_billing_applied_coupon_completediscount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_billing_applied_coupon_complete_coupondiscount_type` TEXT, `_billing_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_billing_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_billing_applied_coupon_complete_couponuse_status` TEXT, `_billing_applied_coupon_complete_couponorder_no` TEXT, `_billing_applied_coupon_complete_couponfare_discount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_title_en` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_en` TEXT, `_billing_applied_coupon_complete_couponis_expired` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applied_premium_payment_table` (`id` INTEGER NOT NULL, `_credit_carde_scott_member_id` TEXT, `_credit_cardmasked_card_number` TEXT, `_credit_cardcard_name` TEXT, `_credit_cardexpiration_date` TEXT, `_credit_cardbrand` TEXT, `_credit_cardupdate_date` INTEGER, `_credit_cardpremium_service_settlement_target` INTEGER, `_credit_carduser_subscription_id` TEXT, `_credit_card_expense_service_linkageis_concur_linked` INTEGER, `_credit_card_expense_service_linkageis_moneyforward_linked` INTEGER, `_credit_card_applied_coupon_noneid` INTEGER, `_credit_card_applied_coupon_emptyid` INTEGER, `_credit_card_applied_coupon_incompletecoupon_history_id` INTEGER, `_credit_card_applied_coupon_incompletediscount_type` TEXT, `_credit_card_applied_coupon_incompletediscount_price` INTEGER, `_credit_card_applied_coupon_completeapplied_type` TEXT, `_credit_card_applied_coupon_completecoupon_history_id` INTEGER, `_credit_card_applied_coupon_completediscount_type` TEXT, `_credit_card_applied_coupon_completediscount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_credit_card_applied_coupon_complete_coupondiscount_type` TEXT, `_credit_card_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_credit_card_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_credit_card_applied_coupon_complete_couponuse_status` TEXT, `_credit_card_applied_coupon_complete_couponorder_no` TEXT, `_credit_card_applied_coupon_complete_couponfare_discount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_title_en` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_en` TEXT, `_credit_card_applied_coupon_complete_couponis_expired` INTEGER, `_cab_cardcab_member_id` TEXT, `_cab_cardmasked_card_number` TEXT, `_cab_cardcard_name` TEXT, `_cab_cardexpiration_date` TEXT, `_cab_cardbrand` TEXT, `_cab_cardupdate_date` INTEGER, `_cab_cardpremium_service_settlement_target` INTEGER, `_cab_carduser_subscription_id` TEXT, `_billingpayment_id` TEXT, `_billinggroup_name` TEXT, `_billingpremium_service_settlement_target` INTEGER, `_billinguser_subscription_id` TEXT, `_billing_applied_coupon_noneid` INTEGER, `_billing_applied_coupon_emptyid` INTEGER, `_billing_applied_coupon_incompletecoupon_history_id` INTEGER, `_billing_applied_coupon_incompletediscount_type` TEXT, `_billing_applied_coupon_incompletediscount_price` INTEGER, `_billing_applied_coupon_completeapplied_type` TEXT, `_billing_applied_coupon_completecoupon_history_id` INTEGER, `_billing_applied_coupon_completediscount_type` TEXT, `_billing_applied_coupon_completediscount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_billing_applied_coupon_complete_coupondiscount_type` TEXT, `_billing_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_billing_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_billing_applied_coupon_complete_couponuse_status` TEXT, `_billing_applied_coupon_complete_couponorder_no` TEXT, `_billing_applied_coupon_complete_couponfare_discount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_title_en` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_en` TEXT, `_billing_applied_coupon_complete_couponis_expired` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applied_cancel_fee_payment_table` (`id` INTEGER NOT NULL, `_credit_carde_scott_member_id` TEXT, `_credit_cardmasked_card_number` TEXT, `_credit_cardcard_name` TEXT, `_credit_cardexpiration_date` TEXT, `_credit_cardbrand` TEXT, `_credit_cardupdate_date` INTEGER, `_credit_cardpremium_service_settlement_target` INTEGER, `_credit_carduser_subscription_id` TEXT, `_credit_card_expense_service_linkageis_concur_linked` INTEGER, `_credit_card_expense_service_linkageis_moneyforward_linked` INTEGER, `_credit_card_applied_coupon_noneid` INTEGER, `_credit_card_applied_coupon_emptyid` INTEGER, `_credit_card_applied_coupon_incompletecoupon_history_id` INTEGER, `_credit_card_applied_coupon_incompletediscount_type` TEXT, `_credit_card_applied_coupon_incompletediscount_price` INTEGER, `_credit_card_applied_coupon_completeapplied_type` TEXT, `_credit_card_applied_coupon_completecoupon_history_id` INTEGER, `_credit_card_applied_coupon_completediscount_type` TEXT, `_credit_card_applied_coupon_completediscount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_credit_card_applied_coupon_complete_coupondiscount_type` TEXT, `_credit_card_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_credit_card_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_credit_card_applied_coupon_complete_couponuse_status` TEXT, `_credit_card_applied_coupon_complete_couponorder_no` TEXT, `_credit_card_applied_coupon_complete_couponfare_discount_price` INTEGER, `_credit_card_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_title_en` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_credit_card_applied_coupon_complete_couponcoupon_description_en` TEXT, `_credit_card_applied_coupon_complete_couponis_expired` INTEGER, `_cab_cardcab_member_id` TEXT, `_cab_cardmasked_card_number` TEXT, `_cab_cardcard_name` TEXT, `_cab_cardexpiration_date` TEXT, `_cab_cardbrand` TEXT, `_cab_cardupdate_date` INTEGER, `_cab_cardpremium_service_settlement_target` INTEGER, `_cab_carduser_subscription_id` TEXT, `_billingpayment_id` TEXT, `_billinggroup_name` TEXT, `_billingpremium_service_settlement_target` INTEGER, `_billinguser_subscription_id` TEXT, `_billing_applied_coupon_noneid` INTEGER, `_billing_applied_coupon_emptyid` INTEGER, `_billing_applied_coupon_incompletecoupon_history_id` INTEGER, `_billing_applied_coupon_incompletediscount_type` TEXT, `_billing_applied_coupon_incompletediscount_price` INTEGER, `_billing_applied_coupon_completeapplied_type` TEXT, `_billing_applied_coupon_completecoupon_history_id` INTEGER, `_billing_applied_coupon_completediscount_type` TEXT, `_billing_applied_coupon_completediscount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_history_id` INTEGER, `_billing_applied_coupon_complete_coupondiscount_type` TEXT, `_billing_applied_coupon_complete_couponexpire_datetime_string` TEXT, `_billing_applied_coupon_complete_couponis_near_expire_datetime` INTEGER, `_billing_applied_coupon_complete_couponuse_status` TEXT, `_billing_applied_coupon_complete_couponorder_no` TEXT, `_billing_applied_coupon_complete_couponfare_discount_price` INTEGER, `_billing_applied_coupon_complete_couponcoupon_title_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_title_en` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_ja` TEXT, `_billing_applied_coupon_complete_couponcoupon_description_en` TEXT, `_billing_applied_coupon_complete_couponis_expired` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `normal_applied_coupon_table` (`id` INTEGER NOT NULL, `history_id` INTEGER NOT NULL, `discount_type` TEXT, `expire_date_time_string` TEXT, `is_near_expire_date_time` INTEGER NOT NULL, `use_status` TEXT, `order_no` TEXT, `fare_discount_price` INTEGER, `title_ja` TEXT, `title_en` TEXT, `description_ja` TEXT, `description_en` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reserve_applied_coupon_table` (`id` INTEGER NOT NULL, `history_id` INTEGER NOT NULL, `discount_type` TEXT, `expire_date_time_string` TEXT, `is_near_expire_date_time` INTEGER NOT NULL, `use_status` TEXT, `order_no` TEXT, `fare_discount_price` INTEGER, `title_ja` TEXT, `title_en` TEXT, `description_ja` TEXT, `description_en` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_table` (`app_config_table_key` INTEGER NOT NULL, `eula_updated_at` INTEGER, `pp_updated_at` INTEGER, `_cancel_alert_threshold` INTEGER NOT NULL, `feature_restriction_car_type_v2` INTEGER NOT NULL, `feature_restriction_mirairo` INTEGER NOT NULL, `feature_restriction_ride_share` INTEGER NOT NULL, `arrival_time_estimation_acceptance_rate` REAL, `search_range` INTEGER NOT NULL, `start_period_margin_minutes` INTEGER, `call_center_phone_number` TEXT, `gps_low_alert_threshold_meter` INTEGER, `_store_review_requestthreshold` INTEGER, `_store_review_requestavailable` INTEGER, `_store_review_requestretry_before` TEXT, `_store_review_requestdriver_rating_high` INTEGER, `_meter_fare_estimationupper_coef` REAL, `_meter_fare_estimationlower_coef` REAL, PRIMARY KEY(`app_config_table_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_feature_restriction_prefecture_table` (`key` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `name` TEXT, `car_type` INTEGER NOT NULL, `mirairo` INTEGER NOT NULL, `ride_share` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_wrapping_car_table` (`key` TEXT NOT NULL, `related_id` INTEGER NOT NULL, `prefectures` TEXT, `icon_url` TEXT, `intro_url` TEXT, `contents_package_url` TEXT, `movie_url` TEXT, `start_at` TEXT, `stop_at` TEXT, `version` INTEGER NOT NULL, `format_version` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_string_resources_table` (`key` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `id` TEXT, `ja` TEXT, `en` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_menu_banner_table` (`key` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `name` TEXT, `img` TEXT, `schema` TEXT, `start_at` TEXT, `stop_at` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_target_service_area_table` (`key` INTEGER NOT NULL, `related_id` INTEGER NOT NULL, `name` TEXT, `search_range` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `launch_setting_company_id_table` (`company_id` TEXT NOT NULL, PRIMARY KEY(`company_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `launch_task_state_table` (`id` INTEGER NOT NULL, `launch_task_state` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `launch_setting_company_scheme_order_info_table` (`id` INTEGER NOT NULL, `company_scheme_order_info` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `soldario_launch_state_table` (`id` INTEGER NOT NULL, `launch_state` TEXT, `news_anchor` TEXT, `business_account_token` TEXT, `_order_setting_launch_errorcause_option` TEXT, `_order_setting_launch_errormessage` TEXT, `_order_settingpickup_place_type` TEXT, `_order_settingpickup_lat_lng` TEXT, `_order_settingpickup_index` INTEGER, `_order_settingdrop_off_place_type` TEXT, `_order_settingdrop_off_lat_lng` TEXT, `_order_settingdrop_off_index` INTEGER, `_order_settingfare_type` TEXT, `_order_settingcompanies` TEXT, `_order_settingreferrer` TEXT, `_order_settingfare_high` INTEGER, `_order_settingfare_low` INTEGER, `_soldario_walletuuid` TEXT, `_soldario_walletsticker_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config_state_table` (`id` INTEGER NOT NULL, `app_config_state` TEXT, `_system_maintenanceavailable` INTEGER, `_system_maintenanceinfo_url_ja` TEXT, `_system_maintenanceinfo_url_en` TEXT, `_system_maintenanceinfo_title_ja` TEXT, `_system_maintenanceinfo_title_en` TEXT, `_system_maintenancebody_ja` TEXT, `_system_maintenancebody_en` TEXT, `_system_maintenanceupdated_at` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `launch_setting_google_map_scheme` (`id` INTEGER NOT NULL, `departure_lat` REAL NOT NULL, `departure_lon` REAL NOT NULL, `destination_lat` REAL NOT NULL, `destination_lon` REAL NOT NULL, `fare_high` INTEGER NOT NULL, `fare_low` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vts_filter_table` (`id` INTEGER NOT NULL, `max_transit_minutes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `approval_gps_accuracy_low_table` (`id` INTEGER NOT NULL, `approved_top` INTEGER NOT NULL, `approved_vts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `normal_dispatch_settings_table` (`id` INTEGER NOT NULL, `dispatch_settings_taxi` TEXT NOT NULL, `dispatch_settings_with_ride_share` TEXT NOT NULL, `dispatch_settings_collaboration` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `use_company_setting_table` (`id` INTEGER NOT NULL, `use_company_setting` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `is_auto_fare_agreed_table` (`id` INTEGER NOT NULL, `is_auto_fare_agreed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reverse_geo_table` (`id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `address_ja` TEXT, `address_en` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c345e4145ef592e5a00ec261d2db66a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `account_table`");
        _db.execSQL("DROP TABLE IF EXISTS `car_type_preference_table`");
        _db.execSQL("DROP TABLE IF EXISTS `company_table`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_available_table`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_base_table`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_latest_expired_table`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_using_table`");
        _db.execSQL("DROP TABLE IF EXISTS `credit_card_table`");
        _db.execSQL("DROP TABLE IF EXISTS `current_reserve_order_table`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_place_table`");
        _db.execSQL("DROP TABLE IF EXISTS `is_predetermined_agreed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `is_ride_share_agreed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `is_scheduled_order_agreed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `landmark_table`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription_payment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `mirairo_link_status_table`");
        _db.execSQL("DROP TABLE IF EXISTS `order_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `prefecture_table`");
        _db.execSQL("DROP TABLE IF EXISTS `qr_payment_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cab_card_table`");
        _db.execSQL("DROP TABLE IF EXISTS `order_table`");
        _db.execSQL("DROP TABLE IF EXISTS `payment_method_table`");
        _db.execSQL("DROP TABLE IF EXISTS `business_payment_method_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reserve_config_capability_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reserve_config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reserve_config_reserve_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `search_state_table`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription_table`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription_trial_status_table`");
        _db.execSQL("DROP TABLE IF EXISTS `suggest_place_table`");
        _db.execSQL("DROP TABLE IF EXISTS `suggest_place_landmark_cross_ref_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_subscription_table`");
        _db.execSQL("DROP TABLE IF EXISTS `view_state_normal_table`");
        _db.execSQL("DROP TABLE IF EXISTS `view_state_reserve_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reserve_drive_data_state_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reserve_drive_car_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `normal_drive_data_state_table`");
        _db.execSQL("DROP TABLE IF EXISTS `normal_drive_car_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `car_wait_state_table`");
        _db.execSQL("DROP TABLE IF EXISTS `normal_push_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `expense_table`");
        _db.execSQL("DROP TABLE IF EXISTS `search_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `applied_payment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `applied_qr_payment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `applied_reserve_payment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `applied_premium_payment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `applied_cancel_fee_payment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `normal_applied_coupon_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reserve_applied_coupon_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_config_feature_restriction_prefecture_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_config_wrapping_car_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_config_string_resources_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_config_menu_banner_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_config_target_service_area_table`");
        _db.execSQL("DROP TABLE IF EXISTS `launch_setting_company_id_table`");
        _db.execSQL("DROP TABLE IF EXISTS `launch_task_state_table`");
        _db.execSQL("DROP TABLE IF EXISTS `launch_setting_company_scheme_order_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `soldario_launch_state_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_config_state_table`");
        _db.execSQL("DROP TABLE IF EXISTS `launch_setting_google_map_scheme`");
        _db.execSQL("DROP TABLE IF EXISTS `vts_filter_table`");
        _db.execSQL("DROP TABLE IF EXISTS `approval_gps_accuracy_low_table`");
        _db.execSQL("DROP TABLE IF EXISTS `normal_dispatch_settings_table`");
        _db.execSQL("DROP TABLE IF EXISTS `use_company_setting_table`");
        _db.execSQL("DROP TABLE IF EXISTS `is_auto_fare_agreed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `reverse_geo_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columns1 = new HashMap<String, TableInfo.Column>(3);
        _columns1.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns1.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info1 = new TableInfo("account_table", _columns1, _foreignKeys1, _indices1);
        final TableInfo _existing1 = TableInfo.read(_db, "account_table");
        if (!_info1.equals(_existing1)) {
          return new RoomOpenHelper.ValidationResult(false, "account_table.\n Expected:\n" + _info1 + "\n Found:\n" + _existing1);
        }
        final HashMap<String, TableInfo.Column> _columns2 = new HashMap<String, TableInfo.Column>(2);
        _columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns2.put("car_type", new TableInfo.Column("car_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info2 = new TableInfo("car_type_preference_table", _columns2, _foreignKeys2, _indices2);
        final TableInfo _existing2 = TableInfo.read(_db, "car_type_preference_table");
        if (!_info2.equals(_existing2)) {
          return new RoomOpenHelper.ValidationResult(false, "car_type_preference_table.\n Expected:\n" + _info2 + "\n Found:\n" + _existing2);
        }
        final HashMap<String, TableInfo.Column> _columns3 = new HashMap<String, TableInfo.Column>(13);
        _columns3.put("company_code", new TableInfo.Column("company_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("taxi_capability_ids", new TableInfo.Column("taxi_capability_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("company_sort_key", new TableInfo.Column("company_sort_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("service_prefecture", new TableInfo.Column("service_prefecture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("prefecture_sort_key", new TableInfo.Column("prefecture_sort_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("display_name_en", new TableInfo.Column("display_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("service_areas", new TableInfo.Column("service_areas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("taxi_services", new TableInfo.Column("taxi_services", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns3.put("taxi_capabilities", new TableInfo.Column("taxi_capabilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info3 = new TableInfo("company_table", _columns3, _foreignKeys3, _indices3);
        final TableInfo _existing3 = TableInfo.read(_db, "company_table");
        if (!_info3.equals(_existing3)) {
          return new RoomOpenHelper.ValidationResult(false, "company_table.\n Expected:\n" + _info3 + "\n Found:\n" + _existing3);
        }
        final HashMap<String, TableInfo.Column> _columns4 = new HashMap<String, TableInfo.Column>(12);
        _columns4.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("expire_date_time_string", new TableInfo.Column("expire_date_time_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("is_near_expire_date_time", new TableInfo.Column("is_near_expire_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("use_status", new TableInfo.Column("use_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("order_no", new TableInfo.Column("order_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("fare_discount_price", new TableInfo.Column("fare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("title_ja", new TableInfo.Column("title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("title_en", new TableInfo.Column("title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("description_ja", new TableInfo.Column("description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns4.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices4 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info4 = new TableInfo("coupon_available_table", _columns4, _foreignKeys4, _indices4);
        final TableInfo _existing4 = TableInfo.read(_db, "coupon_available_table");
        if (!_info4.equals(_existing4)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_available_table.\n Expected:\n" + _info4 + "\n Found:\n" + _existing4);
        }
        final HashMap<String, TableInfo.Column> _columns5 = new HashMap<String, TableInfo.Column>(1);
        _columns5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info5 = new TableInfo("coupon_base_table", _columns5, _foreignKeys5, _indices5);
        final TableInfo _existing5 = TableInfo.read(_db, "coupon_base_table");
        if (!_info5.equals(_existing5)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_base_table.\n Expected:\n" + _info5 + "\n Found:\n" + _existing5);
        }
        final HashMap<String, TableInfo.Column> _columns6 = new HashMap<String, TableInfo.Column>(12);
        _columns6.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("expire_date_time_string", new TableInfo.Column("expire_date_time_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("is_near_expire_date_time", new TableInfo.Column("is_near_expire_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("use_status", new TableInfo.Column("use_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("order_no", new TableInfo.Column("order_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("fare_discount_price", new TableInfo.Column("fare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("title_ja", new TableInfo.Column("title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("title_en", new TableInfo.Column("title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("description_ja", new TableInfo.Column("description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns6.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys6 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices6 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info6 = new TableInfo("coupon_latest_expired_table", _columns6, _foreignKeys6, _indices6);
        final TableInfo _existing6 = TableInfo.read(_db, "coupon_latest_expired_table");
        if (!_info6.equals(_existing6)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_latest_expired_table.\n Expected:\n" + _info6 + "\n Found:\n" + _existing6);
        }
        final HashMap<String, TableInfo.Column> _columns7 = new HashMap<String, TableInfo.Column>(12);
        _columns7.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("expire_date_time_string", new TableInfo.Column("expire_date_time_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("is_near_expire_date_time", new TableInfo.Column("is_near_expire_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("use_status", new TableInfo.Column("use_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("order_no", new TableInfo.Column("order_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("fare_discount_price", new TableInfo.Column("fare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("title_ja", new TableInfo.Column("title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("title_en", new TableInfo.Column("title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("description_ja", new TableInfo.Column("description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns7.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys7 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices7 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info7 = new TableInfo("coupon_using_table", _columns7, _foreignKeys7, _indices7);
        final TableInfo _existing7 = TableInfo.read(_db, "coupon_using_table");
        if (!_info7.equals(_existing7)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_using_table.\n Expected:\n" + _info7 + "\n Found:\n" + _existing7);
        }
        final HashMap<String, TableInfo.Column> _columns8 = new HashMap<String, TableInfo.Column>(12);
        _columns8.put("zenme_dex_member_id", new TableInfo.Column("zenme_dex_member_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("masked_card_number", new TableInfo.Column("masked_card_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("card_name", new TableInfo.Column("card_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("expense_service_linkage", new TableInfo.Column("expense_service_linkage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("applied_coupon_none", new TableInfo.Column("applied_coupon_none", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("applied_coupon_empty", new TableInfo.Column("applied_coupon_empty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("applied_coupon", new TableInfo.Column("applied_coupon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("update_date", new TableInfo.Column("update_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("premium_service_settlement_target", new TableInfo.Column("premium_service_settlement_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns8.put("user_subscription_id", new TableInfo.Column("user_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys8 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices8 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info8 = new TableInfo("credit_card_table", _columns8, _foreignKeys8, _indices8);
        final TableInfo _existing8 = TableInfo.read(_db, "credit_card_table");
        if (!_info8.equals(_existing8)) {
          return new RoomOpenHelper.ValidationResult(false, "credit_card_table.\n Expected:\n" + _info8 + "\n Found:\n" + _existing8);
        }
        final HashMap<String, TableInfo.Column> _columns9 = new HashMap<String, TableInfo.Column>(28);
        _columns9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("reserve_order_id", new TableInfo.Column("reserve_order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("reserve_no", new TableInfo.Column("reserve_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("order_no", new TableInfo.Column("order_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("reserve_datetime", new TableInfo.Column("reserve_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("departure_lat", new TableInfo.Column("departure_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("departure_lon", new TableInfo.Column("departure_lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("departure_area_section_id", new TableInfo.Column("departure_area_section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("departure_address", new TableInfo.Column("departure_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("departure_pickup_location", new TableInfo.Column("departure_pickup_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("destination_lat", new TableInfo.Column("destination_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("destination_lon", new TableInfo.Column("destination_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("destination_area_section_id", new TableInfo.Column("destination_area_section_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("destination_address", new TableInfo.Column("destination_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("company_code_list", new TableInfo.Column("company_code_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("reserve_type_id", new TableInfo.Column("reserve_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("system_fee", new TableInfo.Column("system_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("coupon_reserve_discount_fee", new TableInfo.Column("coupon_reserve_discount_fee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("coupon_history_id", new TableInfo.Column("coupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("user_subscription_id_list", new TableInfo.Column("user_subscription_id_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("subscription_discount_list", new TableInfo.Column("subscription_discount_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("encrypted_payment_value", new TableInfo.Column("encrypted_payment_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("reserve_status", new TableInfo.Column("reserve_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("reserve_payment_list", new TableInfo.Column("reserve_payment_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("message_key", new TableInfo.Column("message_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns9.put("car_type_code_list", new TableInfo.Column("car_type_code_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys9 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices9 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info9 = new TableInfo("current_reserve_order_table", _columns9, _foreignKeys9, _indices9);
        final TableInfo _existing9 = TableInfo.read(_db, "current_reserve_order_table");
        if (!_info9.equals(_existing9)) {
          return new RoomOpenHelper.ValidationResult(false, "current_reserve_order_table.\n Expected:\n" + _info9 + "\n Found:\n" + _existing9);
        }
        final HashMap<String, TableInfo.Column> _columns10 = new HashMap<String, TableInfo.Column>(6);
        _columns10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns10.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns10.put("coordinate", new TableInfo.Column("coordinate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns10.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns10.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns10.put("pickup_location", new TableInfo.Column("pickup_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys10 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices10 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info10 = new TableInfo("favorite_place_table", _columns10, _foreignKeys10, _indices10);
        final TableInfo _existing10 = TableInfo.read(_db, "favorite_place_table");
        if (!_info10.equals(_existing10)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_place_table.\n Expected:\n" + _info10 + "\n Found:\n" + _existing10);
        }
        final HashMap<String, TableInfo.Column> _columns11 = new HashMap<String, TableInfo.Column>(2);
        _columns11.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns11.put("is_predetermined_agreed", new TableInfo.Column("is_predetermined_agreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys11 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices11 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info11 = new TableInfo("is_predetermined_agreed_table", _columns11, _foreignKeys11, _indices11);
        final TableInfo _existing11 = TableInfo.read(_db, "is_predetermined_agreed_table");
        if (!_info11.equals(_existing11)) {
          return new RoomOpenHelper.ValidationResult(false, "is_predetermined_agreed_table.\n Expected:\n" + _info11 + "\n Found:\n" + _existing11);
        }
        final HashMap<String, TableInfo.Column> _columns12 = new HashMap<String, TableInfo.Column>(2);
        _columns12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns12.put("is_ride_share", new TableInfo.Column("is_ride_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys12 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices12 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info12 = new TableInfo("is_ride_share_agreed_table", _columns12, _foreignKeys12, _indices12);
        final TableInfo _existing12 = TableInfo.read(_db, "is_ride_share_agreed_table");
        if (!_info12.equals(_existing12)) {
          return new RoomOpenHelper.ValidationResult(false, "is_ride_share_agreed_table.\n Expected:\n" + _info12 + "\n Found:\n" + _existing12);
        }
        final HashMap<String, TableInfo.Column> _columns13 = new HashMap<String, TableInfo.Column>(2);
        _columns13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns13.put("is_agreed", new TableInfo.Column("is_agreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys13 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices13 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info13 = new TableInfo("is_scheduled_order_agreed_table", _columns13, _foreignKeys13, _indices13);
        final TableInfo _existing13 = TableInfo.read(_db, "is_scheduled_order_agreed_table");
        if (!_info13.equals(_existing13)) {
          return new RoomOpenHelper.ValidationResult(false, "is_scheduled_order_agreed_table.\n Expected:\n" + _info13 + "\n Found:\n" + _existing13);
        }
        final HashMap<String, TableInfo.Column> _columns14 = new HashMap<String, TableInfo.Column>(3);
        _columns14.put("landmark_id", new TableInfo.Column("landmark_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns14.put("polygon", new TableInfo.Column("polygon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns14.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys14 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices14 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info14 = new TableInfo("landmark_table", _columns14, _foreignKeys14, _indices14);
        final TableInfo _existing14 = TableInfo.read(_db, "landmark_table");
        if (!_info14.equals(_existing14)) {
          return new RoomOpenHelper.ValidationResult(false, "landmark_table.\n Expected:\n" + _info14 + "\n Found:\n" + _existing14);
        }
        final HashMap<String, TableInfo.Column> _columns15 = new HashMap<String, TableInfo.Column>(10);
        _columns15.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("payment_no", new TableInfo.Column("payment_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("fee", new TableInfo.Column("fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("payment_datetime_string", new TableInfo.Column("payment_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("error_code", new TableInfo.Column("error_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("masked_card_no", new TableInfo.Column("masked_card_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns15.put("card_brand", new TableInfo.Column("card_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys15 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices15 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info15 = new TableInfo("subscription_payment_table", _columns15, _foreignKeys15, _indices15);
        final TableInfo _existing15 = TableInfo.read(_db, "subscription_payment_table");
        if (!_info15.equals(_existing15)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription_payment_table.\n Expected:\n" + _info15 + "\n Found:\n" + _existing15);
        }
        final HashMap<String, TableInfo.Column> _columns16 = new HashMap<String, TableInfo.Column>(2);
        _columns16.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns16.put("mirairo_link_status", new TableInfo.Column("mirairo_link_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys16 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices16 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info16 = new TableInfo("mirairo_link_status_table", _columns16, _foreignKeys16, _indices16);
        final TableInfo _existing16 = TableInfo.read(_db, "mirairo_link_status_table");
        if (!_info16.equals(_existing16)) {
          return new RoomOpenHelper.ValidationResult(false, "mirairo_link_status_table.\n Expected:\n" + _info16 + "\n Found:\n" + _existing16);
        }
        final HashMap<String, TableInfo.Column> _columns17 = new HashMap<String, TableInfo.Column>(2);
        _columns17.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns17.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys17 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices17 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info17 = new TableInfo("order_type_table", _columns17, _foreignKeys17, _indices17);
        final TableInfo _existing17 = TableInfo.read(_db, "order_type_table");
        if (!_info17.equals(_existing17)) {
          return new RoomOpenHelper.ValidationResult(false, "order_type_table.\n Expected:\n" + _info17 + "\n Found:\n" + _existing17);
        }
        final HashMap<String, TableInfo.Column> _columns18 = new HashMap<String, TableInfo.Column>(3);
        _columns18.put("name_ja", new TableInfo.Column("name_ja", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns18.put("sort_key", new TableInfo.Column("sort_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns18.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys18 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices18 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info18 = new TableInfo("prefecture_table", _columns18, _foreignKeys18, _indices18);
        final TableInfo _existing18 = TableInfo.read(_db, "prefecture_table");
        if (!_info18.equals(_existing18)) {
          return new RoomOpenHelper.ValidationResult(false, "prefecture_table.\n Expected:\n" + _info18 + "\n Found:\n" + _existing18);
        }
        final HashMap<String, TableInfo.Column> _columns19 = new HashMap<String, TableInfo.Column>(4);
        _columns19.put("settlement_type", new TableInfo.Column("settlement_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns19.put("payment_name_ja", new TableInfo.Column("payment_name_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns19.put("payment_name_en", new TableInfo.Column("payment_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns19.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys19 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices19 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info19 = new TableInfo("qr_payment_type_table", _columns19, _foreignKeys19, _indices19);
        final TableInfo _existing19 = TableInfo.read(_db, "qr_payment_type_table");
        if (!_info19.equals(_existing19)) {
          return new RoomOpenHelper.ValidationResult(false, "qr_payment_type_table.\n Expected:\n" + _info19 + "\n Found:\n" + _existing19);
        }
        final HashMap<String, TableInfo.Column> _columns20 = new HashMap<String, TableInfo.Column>(8);
        _columns20.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns20.put("masked_card_number", new TableInfo.Column("masked_card_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns20.put("card_name", new TableInfo.Column("card_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns20.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns20.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns20.put("update_date", new TableInfo.Column("update_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns20.put("premium_service_settlement_target", new TableInfo.Column("premium_service_settlement_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns20.put("user_subscription_id", new TableInfo.Column("user_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys20 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices20 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info20 = new TableInfo("cab_card_table", _columns20, _foreignKeys20, _indices20);
        final TableInfo _existing20 = TableInfo.read(_db, "cab_card_table");
        if (!_info20.equals(_existing20)) {
          return new RoomOpenHelper.ValidationResult(false, "cab_card_table.\n Expected:\n" + _info20 + "\n Found:\n" + _existing20);
        }
        final HashMap<String, TableInfo.Column> _columns21 = new HashMap<String, TableInfo.Column>(85);
        _columns21.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("order_no", new TableInfo.Column("order_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("order_status", new TableInfo.Column("order_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("order_date", new TableInfo.Column("order_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("reserve_code", new TableInfo.Column("reserve_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("reserve_date", new TableInfo.Column("reserve_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("ensure_code", new TableInfo.Column("ensure_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("ensure_time", new TableInfo.Column("ensure_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("selected_fare_type", new TableInfo.Column("selected_fare_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("specified_departure_address", new TableInfo.Column("specified_departure_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("departure_point", new TableInfo.Column("departure_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("pickup_location", new TableInfo.Column("pickup_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("pickup_is_landmark", new TableInfo.Column("pickup_is_landmark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("pickup_landmark_id", new TableInfo.Column("pickup_landmark_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("route_id", new TableInfo.Column("route_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("desired_payment_method", new TableInfo.Column("desired_payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("desired_settlement_type", new TableInfo.Column("desired_settlement_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("total_fare", new TableInfo.Column("total_fare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("zenmedex_member_id", new TableInfo.Column("zenmedex_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("card_brand", new TableInfo.Column("card_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("masked_card_no", new TableInfo.Column("masked_card_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("card_exp", new TableInfo.Column("card_exp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("apple_pay_token", new TableInfo.Column("apple_pay_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("cab_member_id", new TableInfo.Column("cab_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("business_payment_id", new TableInfo.Column("business_payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("use_toll_road", new TableInfo.Column("use_toll_road", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("use_discount", new TableInfo.Column("use_discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("coupon_history_id", new TableInfo.Column("coupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("coupon_discount_price", new TableInfo.Column("coupon_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("order_checked", new TableInfo.Column("order_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("update_date", new TableInfo.Column("update_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_destinationindex", new TableInfo.Column("_destinationindex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_destinationspecified_destination_address", new TableInfo.Column("_destinationspecified_destination_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_destinationdestination_point", new TableInfo.Column("_destinationdestination_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_destinationmemo", new TableInfo.Column("_destinationmemo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_destinationis_landmark", new TableInfo.Column("_destinationis_landmark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_destinationlandmark_id", new TableInfo.Column("_destinationlandmark_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_destinationtransit_info", new TableInfo.Column("_destinationtransit_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carindex", new TableInfo.Column("_carindex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcompany_code", new TableInfo.Column("_carcompany_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcompany_name", new TableInfo.Column("_carcompany_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carsub_company_name", new TableInfo.Column("_carsub_company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carsales_office_name", new TableInfo.Column("_carsales_office_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carsales_office_address", new TableInfo.Column("_carsales_office_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcall_center_tel", new TableInfo.Column("_carcall_center_tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carsales_office_tel", new TableInfo.Column("_carsales_office_tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_cartaxi_light_mark_url", new TableInfo.Column("_cartaxi_light_mark_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carowner_driven_taxi", new TableInfo.Column("_carowner_driven_taxi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_cardoor_no", new TableInfo.Column("_cardoor_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carradio_no", new TableInfo.Column("_carradio_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcar_status", new TableInfo.Column("_carcar_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcancel_reason_code", new TableInfo.Column("_carcancel_reason_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carplate_no_upper", new TableInfo.Column("_carplate_no_upper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carplate_no_bottom", new TableInfo.Column("_carplate_no_bottom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcar_type_code", new TableInfo.Column("_carcar_type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcar_color_rgb", new TableInfo.Column("_carcar_color_rgb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_cardriver_code", new TableInfo.Column("_cardriver_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carpickup_date", new TableInfo.Column("_carpickup_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_caractual_departure_date", new TableInfo.Column("_caractual_departure_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_caractual_destination_date", new TableInfo.Column("_caractual_destination_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_caractual_departure_point", new TableInfo.Column("_caractual_departure_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_caractual_destination_point", new TableInfo.Column("_caractual_destination_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_caractual_payment_method", new TableInfo.Column("_caractual_payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_caractual_settlement_type", new TableInfo.Column("_caractual_settlement_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carpredetermined_change", new TableInfo.Column("_carpredetermined_change", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_cartaxi_services", new TableInfo.Column("_cartaxi_services", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcollected_cancel_fee", new TableInfo.Column("_carcollected_cancel_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcancel_fee_payment_method", new TableInfo.Column("_carcancel_fee_payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcancelFee", new TableInfo.Column("_carcancelFee", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcollected_cancel_fee_error_code", new TableInfo.Column("_carcollected_cancel_fee_error_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_caris_cancel_fee_collect", new TableInfo.Column("_caris_cancel_fee_collect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_caris_cancel_fee_collect_date", new TableInfo.Column("_caris_cancel_fee_collect_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_carcar_fare_type", new TableInfo.Column("_carcar_fare_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_search_conditioncompany_codes", new TableInfo.Column("_search_conditioncompany_codes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_search_conditioncar_types", new TableInfo.Column("_search_conditioncar_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengerpassenger_name", new TableInfo.Column("_passengerpassenger_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengerkanji_name", new TableInfo.Column("_passengerkanji_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengerenglish_name", new TableInfo.Column("_passengerenglish_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengerphone_country_code", new TableInfo.Column("_passengerphone_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengertel", new TableInfo.Column("_passengertel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengeremail", new TableInfo.Column("_passengeremail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengergender", new TableInfo.Column("_passengergender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengerpassport_number", new TableInfo.Column("_passengerpassport_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengernumber_passenger", new TableInfo.Column("_passengernumber_passenger", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns21.put("_passengernumber_luggage", new TableInfo.Column("_passengernumber_luggage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys21 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices21 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info21 = new TableInfo("order_table", _columns21, _foreignKeys21, _indices21);
        final TableInfo _existing21 = TableInfo.read(_db, "order_table");
        if (!_info21.equals(_existing21)) {
          return new RoomOpenHelper.ValidationResult(false, "order_table.\n Expected:\n" + _info21 + "\n Found:\n" + _existing21);
        }
        final HashMap<String, TableInfo.Column> _columns22 = new HashMap<String, TableInfo.Column>(68);
        _columns22.put("payment_method_key", new TableInfo.Column("payment_method_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_carde_scott_member_id", new TableInfo.Column("_credit_carde_scott_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_cardmasked_card_number", new TableInfo.Column("_credit_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_cardcard_name", new TableInfo.Column("_credit_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_cardexpiration_date", new TableInfo.Column("_credit_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_cardbrand", new TableInfo.Column("_credit_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_cardupdate_date", new TableInfo.Column("_credit_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_cardpremium_service_settlement_target", new TableInfo.Column("_credit_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_carduser_subscription_id", new TableInfo.Column("_credit_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_expense_service_linkageis_concur_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_expense_service_linkageis_moneyforward_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_moneyforward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_noneid", new TableInfo.Column("_credit_card_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_emptyid", new TableInfo.Column("_credit_card_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_incompletediscount_type", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_incompletediscount_price", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_completeapplied_type", new TableInfo.Column("_credit_card_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_completecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_completediscount_type", new TableInfo.Column("_credit_card_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_completediscount_price", new TableInfo.Column("_credit_card_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_credit_card_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_credit_card_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponuse_status", new TableInfo.Column("_credit_card_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponorder_no", new TableInfo.Column("_credit_card_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_credit_card_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_credit_card_applied_coupon_complete_couponis_expired", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cab_cardcab_member_id", new TableInfo.Column("_cab_cardcab_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cab_cardmasked_card_number", new TableInfo.Column("_cab_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cab_cardcard_name", new TableInfo.Column("_cab_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cab_cardexpiration_date", new TableInfo.Column("_cab_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cab_cardbrand", new TableInfo.Column("_cab_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cab_cardupdate_date", new TableInfo.Column("_cab_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cab_cardpremium_service_settlement_target", new TableInfo.Column("_cab_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cab_carduser_subscription_id", new TableInfo.Column("_cab_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_cashid", new TableInfo.Column("_cashid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_payapple_pay_token", new TableInfo.Column("_apple_payapple_pay_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_expense_service_linkageis_concur_linked", new TableInfo.Column("_apple_pay_expense_service_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_expense_service_linkageis_moneyforward_linked", new TableInfo.Column("_apple_pay_expense_service_linkageis_moneyforward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_noneid", new TableInfo.Column("_apple_pay_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_emptyid", new TableInfo.Column("_apple_pay_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_apple_pay_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_incompletediscount_type", new TableInfo.Column("_apple_pay_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_incompletediscount_price", new TableInfo.Column("_apple_pay_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_completeapplied_type", new TableInfo.Column("_apple_pay_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_completecoupon_history_id", new TableInfo.Column("_apple_pay_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_completediscount_type", new TableInfo.Column("_apple_pay_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_completediscount_price", new TableInfo.Column("_apple_pay_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_apple_pay_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponuse_status", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponorder_no", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_apple_pay_applied_coupon_complete_couponis_expired", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_qrid", new TableInfo.Column("_qrid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns22.put("_ringo_passid", new TableInfo.Column("_ringo_passid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys22 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices22 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info22 = new TableInfo("payment_method_table", _columns22, _foreignKeys22, _indices22);
        final TableInfo _existing22 = TableInfo.read(_db, "payment_method_table");
        if (!_info22.equals(_existing22)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_method_table.\n Expected:\n" + _info22 + "\n Found:\n" + _existing22);
        }
        final HashMap<String, TableInfo.Column> _columns23 = new HashMap<String, TableInfo.Column>(28);
        _columns23.put("payment_method_key", new TableInfo.Column("payment_method_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("account_id", new TableInfo.Column("account_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing_payment_id", new TableInfo.Column("billing_payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing_group_name", new TableInfo.Column("billing_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing_premium_service_settlement_target", new TableInfo.Column("billing_premium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing_user_subscription_id", new TableInfo.Column("billing_user_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_noneid", new TableInfo.Column("billing__applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_emptyid", new TableInfo.Column("billing__applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_incompletecoupon_history_id", new TableInfo.Column("billing__applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_incompletediscount_type", new TableInfo.Column("billing__applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_incompletediscount_price", new TableInfo.Column("billing__applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_completeapplied_type", new TableInfo.Column("billing__applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_completecoupon_history_id", new TableInfo.Column("billing__applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_completediscount_type", new TableInfo.Column("billing__applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_completediscount_price", new TableInfo.Column("billing__applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("billing__applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_coupondiscount_type", new TableInfo.Column("billing__applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("billing__applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("billing__applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponuse_status", new TableInfo.Column("billing__applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponorder_no", new TableInfo.Column("billing__applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("billing__applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("billing__applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("billing__applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("billing__applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("billing__applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns23.put("billing__applied_coupon_complete_couponis_expired", new TableInfo.Column("billing__applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys23 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices23 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info23 = new TableInfo("business_payment_method_table", _columns23, _foreignKeys23, _indices23);
        final TableInfo _existing23 = TableInfo.read(_db, "business_payment_method_table");
        if (!_info23.equals(_existing23)) {
          return new RoomOpenHelper.ValidationResult(false, "business_payment_method_table.\n Expected:\n" + _info23 + "\n Found:\n" + _existing23);
        }
        final HashMap<String, TableInfo.Column> _columns24 = new HashMap<String, TableInfo.Column>(6);
        _columns24.put("reserve_type_id", new TableInfo.Column("reserve_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns24.put("area_section_id", new TableInfo.Column("area_section_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns24.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns24.put("flat_rate_fee_list", new TableInfo.Column("flat_rate_fee_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns24.put("company_code", new TableInfo.Column("company_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns24.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys24 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices24 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info24 = new TableInfo("reserve_config_capability_table", _columns24, _foreignKeys24, _indices24);
        final TableInfo _existing24 = TableInfo.read(_db, "reserve_config_capability_table");
        if (!_info24.equals(_existing24)) {
          return new RoomOpenHelper.ValidationResult(false, "reserve_config_capability_table.\n Expected:\n" + _info24 + "\n Found:\n" + _existing24);
        }
        final HashMap<String, TableInfo.Column> _columns25 = new HashMap<String, TableInfo.Column>(8);
        _columns25.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns25.put("area_section_update_datetime", new TableInfo.Column("area_section_update_datetime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns25.put("midnight_start_time", new TableInfo.Column("midnight_start_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns25.put("midnight_end_time", new TableInfo.Column("midnight_end_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns25.put("friend_program_url", new TableInfo.Column("friend_program_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns25.put("user_reserve_limit", new TableInfo.Column("user_reserve_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns25.put("user_reserve_available_period_start_minute", new TableInfo.Column("user_reserve_available_period_start_minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns25.put("user_reserve_available_period_end_day", new TableInfo.Column("user_reserve_available_period_end_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys25 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices25 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info25 = new TableInfo("reserve_config_table", _columns25, _foreignKeys25, _indices25);
        final TableInfo _existing25 = TableInfo.read(_db, "reserve_config_table");
        if (!_info25.equals(_existing25)) {
          return new RoomOpenHelper.ValidationResult(false, "reserve_config_table.\n Expected:\n" + _info25 + "\n Found:\n" + _existing25);
        }
        final HashMap<String, TableInfo.Column> _columns26 = new HashMap<String, TableInfo.Column>(15);
        _columns26.put("reserve_type_id", new TableInfo.Column("reserve_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("main_type", new TableInfo.Column("main_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("is_flat_rate", new TableInfo.Column("is_flat_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("group_type", new TableInfo.Column("group_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("detail_type", new TableInfo.Column("detail_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("main_description", new TableInfo.Column("main_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("group_description", new TableInfo.Column("group_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("detail_description", new TableInfo.Column("detail_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("spot_lat", new TableInfo.Column("spot_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("spot_lon", new TableInfo.Column("spot_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("spot_area_section_id", new TableInfo.Column("spot_area_section_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("spot_name_list", new TableInfo.Column("spot_name_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("spot_address_list", new TableInfo.Column("spot_address_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns26.put("spot_pickup_location_list", new TableInfo.Column("spot_pickup_location_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys26 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices26 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info26 = new TableInfo("reserve_config_reserve_type_table", _columns26, _foreignKeys26, _indices26);
        final TableInfo _existing26 = TableInfo.read(_db, "reserve_config_reserve_type_table");
        if (!_info26.equals(_existing26)) {
          return new RoomOpenHelper.ValidationResult(false, "reserve_config_reserve_type_table.\n Expected:\n" + _info26 + "\n Found:\n" + _existing26);
        }
        final HashMap<String, TableInfo.Column> _columns27 = new HashMap<String, TableInfo.Column>(2);
        _columns27.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns27.put("searchState", new TableInfo.Column("searchState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys27 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices27 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info27 = new TableInfo("search_state_table", _columns27, _foreignKeys27, _indices27);
        final TableInfo _existing27 = TableInfo.read(_db, "search_state_table");
        if (!_info27.equals(_existing27)) {
          return new RoomOpenHelper.ValidationResult(false, "search_state_table.\n Expected:\n" + _info27 + "\n Found:\n" + _existing27);
        }
        final HashMap<String, TableInfo.Column> _columns28 = new HashMap<String, TableInfo.Column>(10);
        _columns28.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("subscription_type", new TableInfo.Column("subscription_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("free_detail_url", new TableInfo.Column("free_detail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("pay_detail_url", new TableInfo.Column("pay_detail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("detail_url", new TableInfo.Column("detail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("trial_month", new TableInfo.Column("trial_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("name_list", new TableInfo.Column("name_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns28.put("description_list", new TableInfo.Column("description_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys28 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices28 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info28 = new TableInfo("subscription_table", _columns28, _foreignKeys28, _indices28);
        final TableInfo _existing28 = TableInfo.read(_db, "subscription_table");
        if (!_info28.equals(_existing28)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription_table.\n Expected:\n" + _info28 + "\n Found:\n" + _existing28);
        }
        final HashMap<String, TableInfo.Column> _columns29 = new HashMap<String, TableInfo.Column>(2);
        _columns29.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns29.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys29 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices29 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info29 = new TableInfo("subscription_trial_status_table", _columns29, _foreignKeys29, _indices29);
        final TableInfo _existing29 = TableInfo.read(_db, "subscription_trial_status_table");
        if (!_info29.equals(_existing29)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription_trial_status_table.\n Expected:\n" + _info29 + "\n Found:\n" + _existing29);
        }
        final HashMap<String, TableInfo.Column> _columns30 = new HashMap<String, TableInfo.Column>(8);
        _columns30.put("suggest_place_id", new TableInfo.Column("suggest_place_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns30.put("landmark_name_ja", new TableInfo.Column("landmark_name_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns30.put("landmark_name_en", new TableInfo.Column("landmark_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns30.put("place_name_ja", new TableInfo.Column("place_name_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns30.put("place_name_en", new TableInfo.Column("place_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns30.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns30.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns30.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys30 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices30 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info30 = new TableInfo("suggest_place_table", _columns30, _foreignKeys30, _indices30);
        final TableInfo _existing30 = TableInfo.read(_db, "suggest_place_table");
        if (!_info30.equals(_existing30)) {
          return new RoomOpenHelper.ValidationResult(false, "suggest_place_table.\n Expected:\n" + _info30 + "\n Found:\n" + _existing30);
        }
        final HashMap<String, TableInfo.Column> _columns31 = new HashMap<String, TableInfo.Column>(2);
        _columns31.put("suggest_place_id", new TableInfo.Column("suggest_place_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns31.put("landmark_id", new TableInfo.Column("landmark_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys31 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices31 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info31 = new TableInfo("suggest_place_landmark_cross_ref_table", _columns31, _foreignKeys31, _indices31);
        final TableInfo _existing31 = TableInfo.read(_db, "suggest_place_landmark_cross_ref_table");
        if (!_info31.equals(_existing31)) {
          return new RoomOpenHelper.ValidationResult(false, "suggest_place_landmark_cross_ref_table.\n Expected:\n" + _info31 + "\n Found:\n" + _existing31);
        }
        final HashMap<String, TableInfo.Column> _columns32 = new HashMap<String, TableInfo.Column>(11);
        _columns32.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("phone_country_code", new TableInfo.Column("phone_country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("is_phone_number_verified", new TableInfo.Column("is_phone_number_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("is_email_verified", new TableInfo.Column("is_email_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns32.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys32 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices32 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info32 = new TableInfo("user_table", _columns32, _foreignKeys32, _indices32);
        final TableInfo _existing32 = TableInfo.read(_db, "user_table");
        if (!_info32.equals(_existing32)) {
          return new RoomOpenHelper.ValidationResult(false, "user_table.\n Expected:\n" + _info32 + "\n Found:\n" + _existing32);
        }
        final HashMap<String, TableInfo.Column> _columns33 = new HashMap<String, TableInfo.Column>(9);
        _columns33.put("user_subscription_id", new TableInfo.Column("user_subscription_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns33.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns33.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns33.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns33.put("auto_payment", new TableInfo.Column("auto_payment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns33.put("next_payment_datetime_string", new TableInfo.Column("next_payment_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns33.put("latest_payment_result_type", new TableInfo.Column("latest_payment_result_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns33.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns33.put("encrypted_payment_value", new TableInfo.Column("encrypted_payment_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys33 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices33 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info33 = new TableInfo("user_subscription_table", _columns33, _foreignKeys33, _indices33);
        final TableInfo _existing33 = TableInfo.read(_db, "user_subscription_table");
        if (!_info33.equals(_existing33)) {
          return new RoomOpenHelper.ValidationResult(false, "user_subscription_table.\n Expected:\n" + _info33 + "\n Found:\n" + _existing33);
        }
        final HashMap<String, TableInfo.Column> _columns34 = new HashMap<String, TableInfo.Column>(3);
        _columns34.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns34.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns34.put("order_state", new TableInfo.Column("order_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys34 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices34 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info34 = new TableInfo("view_state_normal_table", _columns34, _foreignKeys34, _indices34);
        final TableInfo _existing34 = TableInfo.read(_db, "view_state_normal_table");
        if (!_info34.equals(_existing34)) {
          return new RoomOpenHelper.ValidationResult(false, "view_state_normal_table.\n Expected:\n" + _info34 + "\n Found:\n" + _existing34);
        }
        final HashMap<String, TableInfo.Column> _columns35 = new HashMap<String, TableInfo.Column>(3);
        _columns35.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns35.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns35.put("order_state", new TableInfo.Column("order_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys35 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices35 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info35 = new TableInfo("view_state_reserve_table", _columns35, _foreignKeys35, _indices35);
        final TableInfo _existing35 = TableInfo.read(_db, "view_state_reserve_table");
        if (!_info35.equals(_existing35)) {
          return new RoomOpenHelper.ValidationResult(false, "view_state_reserve_table.\n Expected:\n" + _info35 + "\n Found:\n" + _existing35);
        }
        final HashMap<String, TableInfo.Column> _columns36 = new HashMap<String, TableInfo.Column>(2);
        _columns36.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns36.put("drive_data_state", new TableInfo.Column("drive_data_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys36 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices36 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info36 = new TableInfo("reserve_drive_data_state_table", _columns36, _foreignKeys36, _indices36);
        final TableInfo _existing36 = TableInfo.read(_db, "reserve_drive_data_state_table");
        if (!_info36.equals(_existing36)) {
          return new RoomOpenHelper.ValidationResult(false, "reserve_drive_data_state_table.\n Expected:\n" + _info36 + "\n Found:\n" + _existing36);
        }
        final HashMap<String, TableInfo.Column> _columns37 = new HashMap<String, TableInfo.Column>(10);
        _columns37.put("reserve_drive_car_data_key", new TableInfo.Column("reserve_drive_car_data_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("car_status", new TableInfo.Column("car_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("car_type_code", new TableInfo.Column("car_type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("colored_car_type", new TableInfo.Column("colored_car_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("predicted_arrival_date", new TableInfo.Column("predicted_arrival_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("_car_idcompanyCode", new TableInfo.Column("_car_idcompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns37.put("_car_idradioNo", new TableInfo.Column("_car_idradioNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys37 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices37 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info37 = new TableInfo("reserve_drive_car_data_table", _columns37, _foreignKeys37, _indices37);
        final TableInfo _existing37 = TableInfo.read(_db, "reserve_drive_car_data_table");
        if (!_info37.equals(_existing37)) {
          return new RoomOpenHelper.ValidationResult(false, "reserve_drive_car_data_table.\n Expected:\n" + _info37 + "\n Found:\n" + _existing37);
        }
        final HashMap<String, TableInfo.Column> _columns38 = new HashMap<String, TableInfo.Column>(2);
        _columns38.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns38.put("drive_data_state", new TableInfo.Column("drive_data_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys38 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices38 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info38 = new TableInfo("normal_drive_data_state_table", _columns38, _foreignKeys38, _indices38);
        final TableInfo _existing38 = TableInfo.read(_db, "normal_drive_data_state_table");
        if (!_info38.equals(_existing38)) {
          return new RoomOpenHelper.ValidationResult(false, "normal_drive_data_state_table.\n Expected:\n" + _info38 + "\n Found:\n" + _existing38);
        }
        final HashMap<String, TableInfo.Column> _columns39 = new HashMap<String, TableInfo.Column>(10);
        _columns39.put("normal_drive_car_data_key", new TableInfo.Column("normal_drive_car_data_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("car_status", new TableInfo.Column("car_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("car_type_code", new TableInfo.Column("car_type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("colored_car_type", new TableInfo.Column("colored_car_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("latLng", new TableInfo.Column("latLng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("predicted_arrival_date", new TableInfo.Column("predicted_arrival_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("_car_idcompanyCode", new TableInfo.Column("_car_idcompanyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns39.put("_car_idradioNo", new TableInfo.Column("_car_idradioNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys39 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices39 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info39 = new TableInfo("normal_drive_car_data_table", _columns39, _foreignKeys39, _indices39);
        final TableInfo _existing39 = TableInfo.read(_db, "normal_drive_car_data_table");
        if (!_info39.equals(_existing39)) {
          return new RoomOpenHelper.ValidationResult(false, "normal_drive_car_data_table.\n Expected:\n" + _info39 + "\n Found:\n" + _existing39);
        }
        final HashMap<String, TableInfo.Column> _columns40 = new HashMap<String, TableInfo.Column>(2);
        _columns40.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns40.put("car_wait_state", new TableInfo.Column("car_wait_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys40 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices40 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info40 = new TableInfo("car_wait_state_table", _columns40, _foreignKeys40, _indices40);
        final TableInfo _existing40 = TableInfo.read(_db, "car_wait_state_table");
        if (!_info40.equals(_existing40)) {
          return new RoomOpenHelper.ValidationResult(false, "car_wait_state_table.\n Expected:\n" + _info40 + "\n Found:\n" + _existing40);
        }
        final HashMap<String, TableInfo.Column> _columns41 = new HashMap<String, TableInfo.Column>(2);
        _columns41.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns41.put("push_type", new TableInfo.Column("push_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys41 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices41 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info41 = new TableInfo("normal_push_data_table", _columns41, _foreignKeys41, _indices41);
        final TableInfo _existing41 = TableInfo.read(_db, "normal_push_data_table");
        if (!_info41.equals(_existing41)) {
          return new RoomOpenHelper.ValidationResult(false, "normal_push_data_table.\n Expected:\n" + _info41 + "\n Found:\n" + _existing41);
        }
        final HashMap<String, TableInfo.Column> _columns42 = new HashMap<String, TableInfo.Column>(7);
        _columns42.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns42.put("concur_link_status", new TableInfo.Column("concur_link_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns42.put("moneyfoward_link_status", new TableInfo.Column("moneyfoward_link_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns42.put("_credit_card_linkageconcur_payment_details", new TableInfo.Column("_credit_card_linkageconcur_payment_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns42.put("_credit_card_linkagemoneyfoward_payment_details", new TableInfo.Column("_credit_card_linkagemoneyfoward_payment_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns42.put("_apple_pay_linkageis_concur_linked", new TableInfo.Column("_apple_pay_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns42.put("_apple_pay_linkageis_moneyfoward_linked", new TableInfo.Column("_apple_pay_linkageis_moneyfoward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys42 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices42 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info42 = new TableInfo("expense_table", _columns42, _foreignKeys42, _indices42);
        final TableInfo _existing42 = TableInfo.read(_db, "expense_table");
        if (!_info42.equals(_existing42)) {
          return new RoomOpenHelper.ValidationResult(false, "expense_table.\n Expected:\n" + _info42 + "\n Found:\n" + _existing42);
        }
        final HashMap<String, TableInfo.Column> _columns43 = new HashMap<String, TableInfo.Column>(2);
        _columns43.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns43.put("search_type", new TableInfo.Column("search_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys43 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices43 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info43 = new TableInfo("search_type_table", _columns43, _foreignKeys43, _indices43);
        final TableInfo _existing43 = TableInfo.read(_db, "search_type_table");
        if (!_info43.equals(_existing43)) {
          return new RoomOpenHelper.ValidationResult(false, "search_type_table.\n Expected:\n" + _info43 + "\n Found:\n" + _existing43);
        }
        final HashMap<String, TableInfo.Column> _columns44 = new HashMap<String, TableInfo.Column>(93);
        _columns44.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_carde_scott_member_id", new TableInfo.Column("_credit_carde_scott_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_cardmasked_card_number", new TableInfo.Column("_credit_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_cardcard_name", new TableInfo.Column("_credit_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_cardexpiration_date", new TableInfo.Column("_credit_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_cardbrand", new TableInfo.Column("_credit_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_cardupdate_date", new TableInfo.Column("_credit_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_cardpremium_service_settlement_target", new TableInfo.Column("_credit_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_carduser_subscription_id", new TableInfo.Column("_credit_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_expense_service_linkageis_concur_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_expense_service_linkageis_moneyforward_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_moneyforward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_noneid", new TableInfo.Column("_credit_card_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_emptyid", new TableInfo.Column("_credit_card_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_incompletediscount_type", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_incompletediscount_price", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_completeapplied_type", new TableInfo.Column("_credit_card_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_completecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_completediscount_type", new TableInfo.Column("_credit_card_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_completediscount_price", new TableInfo.Column("_credit_card_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_credit_card_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_credit_card_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponuse_status", new TableInfo.Column("_credit_card_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponorder_no", new TableInfo.Column("_credit_card_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_credit_card_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_credit_card_applied_coupon_complete_couponis_expired", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cab_cardcab_member_id", new TableInfo.Column("_cab_cardcab_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cab_cardmasked_card_number", new TableInfo.Column("_cab_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cab_cardcard_name", new TableInfo.Column("_cab_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cab_cardexpiration_date", new TableInfo.Column("_cab_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cab_cardbrand", new TableInfo.Column("_cab_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cab_cardupdate_date", new TableInfo.Column("_cab_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cab_cardpremium_service_settlement_target", new TableInfo.Column("_cab_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cab_carduser_subscription_id", new TableInfo.Column("_cab_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_cashid", new TableInfo.Column("_cashid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_payapple_pay_token", new TableInfo.Column("_apple_payapple_pay_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_expense_service_linkageis_concur_linked", new TableInfo.Column("_apple_pay_expense_service_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_expense_service_linkageis_moneyforward_linked", new TableInfo.Column("_apple_pay_expense_service_linkageis_moneyforward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_noneid", new TableInfo.Column("_apple_pay_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_emptyid", new TableInfo.Column("_apple_pay_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_apple_pay_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_incompletediscount_type", new TableInfo.Column("_apple_pay_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_incompletediscount_price", new TableInfo.Column("_apple_pay_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_completeapplied_type", new TableInfo.Column("_apple_pay_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_completecoupon_history_id", new TableInfo.Column("_apple_pay_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_completediscount_type", new TableInfo.Column("_apple_pay_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_completediscount_price", new TableInfo.Column("_apple_pay_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_apple_pay_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponuse_status", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponorder_no", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_apple_pay_applied_coupon_complete_couponis_expired", new TableInfo.Column("_apple_pay_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_qrid", new TableInfo.Column("_qrid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_ringo_passid", new TableInfo.Column("_ringo_passid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billingpayment_id", new TableInfo.Column("_billingpayment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billinggroup_name", new TableInfo.Column("_billinggroup_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billingpremium_service_settlement_target", new TableInfo.Column("_billingpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billinguser_subscription_id", new TableInfo.Column("_billinguser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_noneid", new TableInfo.Column("_billing_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_emptyid", new TableInfo.Column("_billing_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_incompletediscount_type", new TableInfo.Column("_billing_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_incompletediscount_price", new TableInfo.Column("_billing_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_completeapplied_type", new TableInfo.Column("_billing_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_completecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_completediscount_type", new TableInfo.Column("_billing_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_completediscount_price", new TableInfo.Column("_billing_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_billing_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_billing_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_billing_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponuse_status", new TableInfo.Column("_billing_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponorder_no", new TableInfo.Column("_billing_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_billing_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns44.put("_billing_applied_coupon_complete_couponis_expired", new TableInfo.Column("_billing_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys44 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices44 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info44 = new TableInfo("applied_payment_table", _columns44, _foreignKeys44, _indices44);
        final TableInfo _existing44 = TableInfo.read(_db, "applied_payment_table");
        if (!_info44.equals(_existing44)) {
          return new RoomOpenHelper.ValidationResult(false, "applied_payment_table.\n Expected:\n" + _info44 + "\n Found:\n" + _existing44);
        }
        final HashMap<String, TableInfo.Column> _columns45 = new HashMap<String, TableInfo.Column>(65);
        _columns45.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_carde_scott_member_id", new TableInfo.Column("_credit_carde_scott_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_cardmasked_card_number", new TableInfo.Column("_credit_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_cardcard_name", new TableInfo.Column("_credit_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_cardexpiration_date", new TableInfo.Column("_credit_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_cardbrand", new TableInfo.Column("_credit_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_cardupdate_date", new TableInfo.Column("_credit_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_cardpremium_service_settlement_target", new TableInfo.Column("_credit_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_carduser_subscription_id", new TableInfo.Column("_credit_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_expense_service_linkageis_concur_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_expense_service_linkageis_moneyforward_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_moneyforward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_noneid", new TableInfo.Column("_credit_card_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_emptyid", new TableInfo.Column("_credit_card_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_incompletediscount_type", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_incompletediscount_price", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_completeapplied_type", new TableInfo.Column("_credit_card_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_completecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_completediscount_type", new TableInfo.Column("_credit_card_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_completediscount_price", new TableInfo.Column("_credit_card_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_credit_card_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_credit_card_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponuse_status", new TableInfo.Column("_credit_card_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponorder_no", new TableInfo.Column("_credit_card_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_credit_card_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_credit_card_applied_coupon_complete_couponis_expired", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_cab_cardcab_member_id", new TableInfo.Column("_cab_cardcab_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_cab_cardmasked_card_number", new TableInfo.Column("_cab_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_cab_cardcard_name", new TableInfo.Column("_cab_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_cab_cardexpiration_date", new TableInfo.Column("_cab_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_cab_cardbrand", new TableInfo.Column("_cab_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_cab_cardupdate_date", new TableInfo.Column("_cab_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_cab_cardpremium_service_settlement_target", new TableInfo.Column("_cab_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_cab_carduser_subscription_id", new TableInfo.Column("_cab_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billingpayment_id", new TableInfo.Column("_billingpayment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billinggroup_name", new TableInfo.Column("_billinggroup_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billingpremium_service_settlement_target", new TableInfo.Column("_billingpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billinguser_subscription_id", new TableInfo.Column("_billinguser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_noneid", new TableInfo.Column("_billing_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_emptyid", new TableInfo.Column("_billing_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_incompletediscount_type", new TableInfo.Column("_billing_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_incompletediscount_price", new TableInfo.Column("_billing_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_completeapplied_type", new TableInfo.Column("_billing_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_completecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_completediscount_type", new TableInfo.Column("_billing_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_completediscount_price", new TableInfo.Column("_billing_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_billing_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_billing_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_billing_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponuse_status", new TableInfo.Column("_billing_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponorder_no", new TableInfo.Column("_billing_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_billing_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns45.put("_billing_applied_coupon_complete_couponis_expired", new TableInfo.Column("_billing_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys45 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices45 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info45 = new TableInfo("applied_qr_payment_table", _columns45, _foreignKeys45, _indices45);
        final TableInfo _existing45 = TableInfo.read(_db, "applied_qr_payment_table");
        if (!_info45.equals(_existing45)) {
          return new RoomOpenHelper.ValidationResult(false, "applied_qr_payment_table.\n Expected:\n" + _info45 + "\n Found:\n" + _existing45);
        }
        final HashMap<String, TableInfo.Column> _columns46 = new HashMap<String, TableInfo.Column>(65);
        _columns46.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_carde_scott_member_id", new TableInfo.Column("_credit_carde_scott_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_cardmasked_card_number", new TableInfo.Column("_credit_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_cardcard_name", new TableInfo.Column("_credit_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_cardexpiration_date", new TableInfo.Column("_credit_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_cardbrand", new TableInfo.Column("_credit_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_cardupdate_date", new TableInfo.Column("_credit_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_cardpremium_service_settlement_target", new TableInfo.Column("_credit_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_carduser_subscription_id", new TableInfo.Column("_credit_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_expense_service_linkageis_concur_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_expense_service_linkageis_moneyforward_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_moneyforward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_noneid", new TableInfo.Column("_credit_card_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_emptyid", new TableInfo.Column("_credit_card_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_incompletediscount_type", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_incompletediscount_price", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_completeapplied_type", new TableInfo.Column("_credit_card_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_completecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_completediscount_type", new TableInfo.Column("_credit_card_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_completediscount_price", new TableInfo.Column("_credit_card_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_credit_card_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_credit_card_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponuse_status", new TableInfo.Column("_credit_card_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponorder_no", new TableInfo.Column("_credit_card_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_credit_card_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_credit_card_applied_coupon_complete_couponis_expired", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_cab_cardcab_member_id", new TableInfo.Column("_cab_cardcab_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_cab_cardmasked_card_number", new TableInfo.Column("_cab_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_cab_cardcard_name", new TableInfo.Column("_cab_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_cab_cardexpiration_date", new TableInfo.Column("_cab_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_cab_cardbrand", new TableInfo.Column("_cab_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_cab_cardupdate_date", new TableInfo.Column("_cab_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_cab_cardpremium_service_settlement_target", new TableInfo.Column("_cab_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_cab_carduser_subscription_id", new TableInfo.Column("_cab_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billingpayment_id", new TableInfo.Column("_billingpayment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billinggroup_name", new TableInfo.Column("_billinggroup_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billingpremium_service_settlement_target", new TableInfo.Column("_billingpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billinguser_subscription_id", new TableInfo.Column("_billinguser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_noneid", new TableInfo.Column("_billing_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_emptyid", new TableInfo.Column("_billing_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_incompletediscount_type", new TableInfo.Column("_billing_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_incompletediscount_price", new TableInfo.Column("_billing_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_completeapplied_type", new TableInfo.Column("_billing_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_completecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_completediscount_type", new TableInfo.Column("_billing_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_completediscount_price", new TableInfo.Column("_billing_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_billing_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_billing_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_billing_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponuse_status", new TableInfo.Column("_billing_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponorder_no", new TableInfo.Column("_billing_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_billing_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns46.put("_billing_applied_coupon_complete_couponis_expired", new TableInfo.Column("_billing_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys46 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices46 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info46 = new TableInfo("applied_reserve_payment_table", _columns46, _foreignKeys46, _indices46);
        final TableInfo _existing46 = TableInfo.read(_db, "applied_reserve_payment_table");
        if (!_info46.equals(_existing46)) {
          return new RoomOpenHelper.ValidationResult(false, "applied_reserve_payment_table.\n Expected:\n" + _info46 + "\n Found:\n" + _existing46);
        }
        final HashMap<String, TableInfo.Column> _columns47 = new HashMap<String, TableInfo.Column>(65);
        _columns47.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_carde_scott_member_id", new TableInfo.Column("_credit_carde_scott_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_cardmasked_card_number", new TableInfo.Column("_credit_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_cardcard_name", new TableInfo.Column("_credit_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_cardexpiration_date", new TableInfo.Column("_credit_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_cardbrand", new TableInfo.Column("_credit_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_cardupdate_date", new TableInfo.Column("_credit_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_cardpremium_service_settlement_target", new TableInfo.Column("_credit_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_carduser_subscription_id", new TableInfo.Column("_credit_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_expense_service_linkageis_concur_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_expense_service_linkageis_moneyforward_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_moneyforward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_noneid", new TableInfo.Column("_credit_card_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_emptyid", new TableInfo.Column("_credit_card_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_incompletediscount_type", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_incompletediscount_price", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_completeapplied_type", new TableInfo.Column("_credit_card_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_completecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_completediscount_type", new TableInfo.Column("_credit_card_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_completediscount_price", new TableInfo.Column("_credit_card_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_credit_card_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_credit_card_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponuse_status", new TableInfo.Column("_credit_card_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponorder_no", new TableInfo.Column("_credit_card_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_credit_card_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_credit_card_applied_coupon_complete_couponis_expired", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_cab_cardcab_member_id", new TableInfo.Column("_cab_cardcab_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_cab_cardmasked_card_number", new TableInfo.Column("_cab_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_cab_cardcard_name", new TableInfo.Column("_cab_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_cab_cardexpiration_date", new TableInfo.Column("_cab_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_cab_cardbrand", new TableInfo.Column("_cab_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_cab_cardupdate_date", new TableInfo.Column("_cab_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_cab_cardpremium_service_settlement_target", new TableInfo.Column("_cab_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_cab_carduser_subscription_id", new TableInfo.Column("_cab_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billingpayment_id", new TableInfo.Column("_billingpayment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billinggroup_name", new TableInfo.Column("_billinggroup_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billingpremium_service_settlement_target", new TableInfo.Column("_billingpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billinguser_subscription_id", new TableInfo.Column("_billinguser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_noneid", new TableInfo.Column("_billing_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_emptyid", new TableInfo.Column("_billing_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_incompletediscount_type", new TableInfo.Column("_billing_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_incompletediscount_price", new TableInfo.Column("_billing_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_completeapplied_type", new TableInfo.Column("_billing_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_completecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_completediscount_type", new TableInfo.Column("_billing_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_completediscount_price", new TableInfo.Column("_billing_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_billing_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_billing_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_billing_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponuse_status", new TableInfo.Column("_billing_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponorder_no", new TableInfo.Column("_billing_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_billing_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns47.put("_billing_applied_coupon_complete_couponis_expired", new TableInfo.Column("_billing_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys47 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices47 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info47 = new TableInfo("applied_premium_payment_table", _columns47, _foreignKeys47, _indices47);
        final TableInfo _existing47 = TableInfo.read(_db, "applied_premium_payment_table");
        if (!_info47.equals(_existing47)) {
          return new RoomOpenHelper.ValidationResult(false, "applied_premium_payment_table.\n Expected:\n" + _info47 + "\n Found:\n" + _existing47);
        }
        final HashMap<String, TableInfo.Column> _columns48 = new HashMap<String, TableInfo.Column>(65);
        _columns48.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_carde_scott_member_id", new TableInfo.Column("_credit_carde_scott_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_cardmasked_card_number", new TableInfo.Column("_credit_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_cardcard_name", new TableInfo.Column("_credit_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_cardexpiration_date", new TableInfo.Column("_credit_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_cardbrand", new TableInfo.Column("_credit_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_cardupdate_date", new TableInfo.Column("_credit_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_cardpremium_service_settlement_target", new TableInfo.Column("_credit_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_carduser_subscription_id", new TableInfo.Column("_credit_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_expense_service_linkageis_concur_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_concur_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_expense_service_linkageis_moneyforward_linked", new TableInfo.Column("_credit_card_expense_service_linkageis_moneyforward_linked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_noneid", new TableInfo.Column("_credit_card_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_emptyid", new TableInfo.Column("_credit_card_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_incompletediscount_type", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_incompletediscount_price", new TableInfo.Column("_credit_card_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_completeapplied_type", new TableInfo.Column("_credit_card_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_completecoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_completediscount_type", new TableInfo.Column("_credit_card_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_completediscount_price", new TableInfo.Column("_credit_card_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_credit_card_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_credit_card_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponuse_status", new TableInfo.Column("_credit_card_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponorder_no", new TableInfo.Column("_credit_card_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_credit_card_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_credit_card_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_credit_card_applied_coupon_complete_couponis_expired", new TableInfo.Column("_credit_card_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_cab_cardcab_member_id", new TableInfo.Column("_cab_cardcab_member_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_cab_cardmasked_card_number", new TableInfo.Column("_cab_cardmasked_card_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_cab_cardcard_name", new TableInfo.Column("_cab_cardcard_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_cab_cardexpiration_date", new TableInfo.Column("_cab_cardexpiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_cab_cardbrand", new TableInfo.Column("_cab_cardbrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_cab_cardupdate_date", new TableInfo.Column("_cab_cardupdate_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_cab_cardpremium_service_settlement_target", new TableInfo.Column("_cab_cardpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_cab_carduser_subscription_id", new TableInfo.Column("_cab_carduser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billingpayment_id", new TableInfo.Column("_billingpayment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billinggroup_name", new TableInfo.Column("_billinggroup_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billingpremium_service_settlement_target", new TableInfo.Column("_billingpremium_service_settlement_target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billinguser_subscription_id", new TableInfo.Column("_billinguser_subscription_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_noneid", new TableInfo.Column("_billing_applied_coupon_noneid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_emptyid", new TableInfo.Column("_billing_applied_coupon_emptyid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_incompletecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_incompletecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_incompletediscount_type", new TableInfo.Column("_billing_applied_coupon_incompletediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_incompletediscount_price", new TableInfo.Column("_billing_applied_coupon_incompletediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_completeapplied_type", new TableInfo.Column("_billing_applied_coupon_completeapplied_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_completecoupon_history_id", new TableInfo.Column("_billing_applied_coupon_completecoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_completediscount_type", new TableInfo.Column("_billing_applied_coupon_completediscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_completediscount_price", new TableInfo.Column("_billing_applied_coupon_completediscount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponcoupon_history_id", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_history_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_coupondiscount_type", new TableInfo.Column("_billing_applied_coupon_complete_coupondiscount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponexpire_datetime_string", new TableInfo.Column("_billing_applied_coupon_complete_couponexpire_datetime_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponis_near_expire_datetime", new TableInfo.Column("_billing_applied_coupon_complete_couponis_near_expire_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponuse_status", new TableInfo.Column("_billing_applied_coupon_complete_couponuse_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponorder_no", new TableInfo.Column("_billing_applied_coupon_complete_couponorder_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponfare_discount_price", new TableInfo.Column("_billing_applied_coupon_complete_couponfare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponcoupon_title_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponcoupon_title_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponcoupon_description_ja", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponcoupon_description_en", new TableInfo.Column("_billing_applied_coupon_complete_couponcoupon_description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns48.put("_billing_applied_coupon_complete_couponis_expired", new TableInfo.Column("_billing_applied_coupon_complete_couponis_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys48 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices48 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info48 = new TableInfo("applied_cancel_fee_payment_table", _columns48, _foreignKeys48, _indices48);
        final TableInfo _existing48 = TableInfo.read(_db, "applied_cancel_fee_payment_table");
        if (!_info48.equals(_existing48)) {
          return new RoomOpenHelper.ValidationResult(false, "applied_cancel_fee_payment_table.\n Expected:\n" + _info48 + "\n Found:\n" + _existing48);
        }
        final HashMap<String, TableInfo.Column> _columns49 = new HashMap<String, TableInfo.Column>(12);
        _columns49.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("expire_date_time_string", new TableInfo.Column("expire_date_time_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("is_near_expire_date_time", new TableInfo.Column("is_near_expire_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("use_status", new TableInfo.Column("use_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("order_no", new TableInfo.Column("order_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("fare_discount_price", new TableInfo.Column("fare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("title_ja", new TableInfo.Column("title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("title_en", new TableInfo.Column("title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("description_ja", new TableInfo.Column("description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns49.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys49 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices49 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info49 = new TableInfo("normal_applied_coupon_table", _columns49, _foreignKeys49, _indices49);
        final TableInfo _existing49 = TableInfo.read(_db, "normal_applied_coupon_table");
        if (!_info49.equals(_existing49)) {
          return new RoomOpenHelper.ValidationResult(false, "normal_applied_coupon_table.\n Expected:\n" + _info49 + "\n Found:\n" + _existing49);
        }
        final HashMap<String, TableInfo.Column> _columns50 = new HashMap<String, TableInfo.Column>(12);
        _columns50.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("expire_date_time_string", new TableInfo.Column("expire_date_time_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("is_near_expire_date_time", new TableInfo.Column("is_near_expire_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("use_status", new TableInfo.Column("use_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("order_no", new TableInfo.Column("order_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("fare_discount_price", new TableInfo.Column("fare_discount_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("title_ja", new TableInfo.Column("title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("title_en", new TableInfo.Column("title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("description_ja", new TableInfo.Column("description_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns50.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys50 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices50 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info50 = new TableInfo("reserve_applied_coupon_table", _columns50, _foreignKeys50, _indices50);
        final TableInfo _existing50 = TableInfo.read(_db, "reserve_applied_coupon_table");
        if (!_info50.equals(_existing50)) {
          return new RoomOpenHelper.ValidationResult(false, "reserve_applied_coupon_table.\n Expected:\n" + _info50 + "\n Found:\n" + _existing50);
        }
        final HashMap<String, TableInfo.Column> _columns51 = new HashMap<String, TableInfo.Column>(18);
        _columns51.put("app_config_table_key", new TableInfo.Column("app_config_table_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("eula_updated_at", new TableInfo.Column("eula_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("pp_updated_at", new TableInfo.Column("pp_updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("_cancel_alert_threshold", new TableInfo.Column("_cancel_alert_threshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("feature_restriction_car_type_v2", new TableInfo.Column("feature_restriction_car_type_v2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("feature_restriction_mirairo", new TableInfo.Column("feature_restriction_mirairo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("feature_restriction_ride_share", new TableInfo.Column("feature_restriction_ride_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("arrival_time_estimation_acceptance_rate", new TableInfo.Column("arrival_time_estimation_acceptance_rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("search_range", new TableInfo.Column("search_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("start_period_margin_minutes", new TableInfo.Column("start_period_margin_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("call_center_phone_number", new TableInfo.Column("call_center_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("gps_low_alert_threshold_meter", new TableInfo.Column("gps_low_alert_threshold_meter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("_store_review_requestthreshold", new TableInfo.Column("_store_review_requestthreshold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("_store_review_requestavailable", new TableInfo.Column("_store_review_requestavailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("_store_review_requestretry_before", new TableInfo.Column("_store_review_requestretry_before", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("_store_review_requestdriver_rating_high", new TableInfo.Column("_store_review_requestdriver_rating_high", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("_meter_fare_estimationupper_coef", new TableInfo.Column("_meter_fare_estimationupper_coef", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns51.put("_meter_fare_estimationlower_coef", new TableInfo.Column("_meter_fare_estimationlower_coef", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys51 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices51 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info51 = new TableInfo("app_config_table", _columns51, _foreignKeys51, _indices51);
        final TableInfo _existing51 = TableInfo.read(_db, "app_config_table");
        if (!_info51.equals(_existing51)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config_table.\n Expected:\n" + _info51 + "\n Found:\n" + _existing51);
        }
        final HashMap<String, TableInfo.Column> _columns52 = new HashMap<String, TableInfo.Column>(6);
        _columns52.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns52.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns52.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns52.put("car_type", new TableInfo.Column("car_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns52.put("mirairo", new TableInfo.Column("mirairo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns52.put("ride_share", new TableInfo.Column("ride_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys52 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices52 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info52 = new TableInfo("app_config_feature_restriction_prefecture_table", _columns52, _foreignKeys52, _indices52);
        final TableInfo _existing52 = TableInfo.read(_db, "app_config_feature_restriction_prefecture_table");
        if (!_info52.equals(_existing52)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config_feature_restriction_prefecture_table.\n Expected:\n" + _info52 + "\n Found:\n" + _existing52);
        }
        final HashMap<String, TableInfo.Column> _columns53 = new HashMap<String, TableInfo.Column>(11);
        _columns53.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("prefectures", new TableInfo.Column("prefectures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("intro_url", new TableInfo.Column("intro_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("contents_package_url", new TableInfo.Column("contents_package_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("movie_url", new TableInfo.Column("movie_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("stop_at", new TableInfo.Column("stop_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns53.put("format_version", new TableInfo.Column("format_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys53 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices53 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info53 = new TableInfo("app_config_wrapping_car_table", _columns53, _foreignKeys53, _indices53);
        final TableInfo _existing53 = TableInfo.read(_db, "app_config_wrapping_car_table");
        if (!_info53.equals(_existing53)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config_wrapping_car_table.\n Expected:\n" + _info53 + "\n Found:\n" + _existing53);
        }
        final HashMap<String, TableInfo.Column> _columns54 = new HashMap<String, TableInfo.Column>(5);
        _columns54.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns54.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns54.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns54.put("ja", new TableInfo.Column("ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns54.put("en", new TableInfo.Column("en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys54 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices54 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info54 = new TableInfo("app_config_string_resources_table", _columns54, _foreignKeys54, _indices54);
        final TableInfo _existing54 = TableInfo.read(_db, "app_config_string_resources_table");
        if (!_info54.equals(_existing54)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config_string_resources_table.\n Expected:\n" + _info54 + "\n Found:\n" + _existing54);
        }
        final HashMap<String, TableInfo.Column> _columns55 = new HashMap<String, TableInfo.Column>(7);
        _columns55.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns55.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns55.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns55.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns55.put("schema", new TableInfo.Column("schema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns55.put("start_at", new TableInfo.Column("start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns55.put("stop_at", new TableInfo.Column("stop_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys55 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices55 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info55 = new TableInfo("app_config_menu_banner_table", _columns55, _foreignKeys55, _indices55);
        final TableInfo _existing55 = TableInfo.read(_db, "app_config_menu_banner_table");
        if (!_info55.equals(_existing55)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config_menu_banner_table.\n Expected:\n" + _info55 + "\n Found:\n" + _existing55);
        }
        final HashMap<String, TableInfo.Column> _columns56 = new HashMap<String, TableInfo.Column>(4);
        _columns56.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns56.put("related_id", new TableInfo.Column("related_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns56.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns56.put("search_range", new TableInfo.Column("search_range", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys56 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices56 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info56 = new TableInfo("app_config_target_service_area_table", _columns56, _foreignKeys56, _indices56);
        final TableInfo _existing56 = TableInfo.read(_db, "app_config_target_service_area_table");
        if (!_info56.equals(_existing56)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config_target_service_area_table.\n Expected:\n" + _info56 + "\n Found:\n" + _existing56);
        }
        final HashMap<String, TableInfo.Column> _columns57 = new HashMap<String, TableInfo.Column>(1);
        _columns57.put("company_id", new TableInfo.Column("company_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys57 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices57 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info57 = new TableInfo("launch_setting_company_id_table", _columns57, _foreignKeys57, _indices57);
        final TableInfo _existing57 = TableInfo.read(_db, "launch_setting_company_id_table");
        if (!_info57.equals(_existing57)) {
          return new RoomOpenHelper.ValidationResult(false, "launch_setting_company_id_table.\n Expected:\n" + _info57 + "\n Found:\n" + _existing57);
        }
        final HashMap<String, TableInfo.Column> _columns58 = new HashMap<String, TableInfo.Column>(2);
        _columns58.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns58.put("launch_task_state", new TableInfo.Column("launch_task_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys58 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices58 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info58 = new TableInfo("launch_task_state_table", _columns58, _foreignKeys58, _indices58);
        final TableInfo _existing58 = TableInfo.read(_db, "launch_task_state_table");
        if (!_info58.equals(_existing58)) {
          return new RoomOpenHelper.ValidationResult(false, "launch_task_state_table.\n Expected:\n" + _info58 + "\n Found:\n" + _existing58);
        }
        final HashMap<String, TableInfo.Column> _columns59 = new HashMap<String, TableInfo.Column>(2);
        _columns59.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns59.put("company_scheme_order_info", new TableInfo.Column("company_scheme_order_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys59 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices59 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info59 = new TableInfo("launch_setting_company_scheme_order_info_table", _columns59, _foreignKeys59, _indices59);
        final TableInfo _existing59 = TableInfo.read(_db, "launch_setting_company_scheme_order_info_table");
        if (!_info59.equals(_existing59)) {
          return new RoomOpenHelper.ValidationResult(false, "launch_setting_company_scheme_order_info_table.\n Expected:\n" + _info59 + "\n Found:\n" + _existing59);
        }
        final HashMap<String, TableInfo.Column> _columns60 = new HashMap<String, TableInfo.Column>(19);
        _columns60.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("launch_state", new TableInfo.Column("launch_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("news_anchor", new TableInfo.Column("news_anchor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("business_account_token", new TableInfo.Column("business_account_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_setting_launch_errorcause_option", new TableInfo.Column("_order_setting_launch_errorcause_option", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_setting_launch_errormessage", new TableInfo.Column("_order_setting_launch_errormessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingpickup_place_type", new TableInfo.Column("_order_settingpickup_place_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingpickup_lat_lng", new TableInfo.Column("_order_settingpickup_lat_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingpickup_index", new TableInfo.Column("_order_settingpickup_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingdrop_off_place_type", new TableInfo.Column("_order_settingdrop_off_place_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingdrop_off_lat_lng", new TableInfo.Column("_order_settingdrop_off_lat_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingdrop_off_index", new TableInfo.Column("_order_settingdrop_off_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingfare_type", new TableInfo.Column("_order_settingfare_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingcompanies", new TableInfo.Column("_order_settingcompanies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingreferrer", new TableInfo.Column("_order_settingreferrer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingfare_high", new TableInfo.Column("_order_settingfare_high", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_order_settingfare_low", new TableInfo.Column("_order_settingfare_low", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_soldario_walletuuid", new TableInfo.Column("_soldario_walletuuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns60.put("_soldario_walletsticker_type", new TableInfo.Column("_soldario_walletsticker_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys60 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices60 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info60 = new TableInfo("soldario_launch_state_table", _columns60, _foreignKeys60, _indices60);
        final TableInfo _existing60 = TableInfo.read(_db, "soldario_launch_state_table");
        if (!_info60.equals(_existing60)) {
          return new RoomOpenHelper.ValidationResult(false, "soldario_launch_state_table.\n Expected:\n" + _info60 + "\n Found:\n" + _existing60);
        }
        final HashMap<String, TableInfo.Column> _columns61 = new HashMap<String, TableInfo.Column>(10);
        _columns61.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("app_config_state", new TableInfo.Column("app_config_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("_system_maintenanceavailable", new TableInfo.Column("_system_maintenanceavailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("_system_maintenanceinfo_url_ja", new TableInfo.Column("_system_maintenanceinfo_url_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("_system_maintenanceinfo_url_en", new TableInfo.Column("_system_maintenanceinfo_url_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("_system_maintenanceinfo_title_ja", new TableInfo.Column("_system_maintenanceinfo_title_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("_system_maintenanceinfo_title_en", new TableInfo.Column("_system_maintenanceinfo_title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("_system_maintenancebody_ja", new TableInfo.Column("_system_maintenancebody_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("_system_maintenancebody_en", new TableInfo.Column("_system_maintenancebody_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns61.put("_system_maintenanceupdated_at", new TableInfo.Column("_system_maintenanceupdated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys61 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices61 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info61 = new TableInfo("app_config_state_table", _columns61, _foreignKeys61, _indices61);
        final TableInfo _existing61 = TableInfo.read(_db, "app_config_state_table");
        if (!_info61.equals(_existing61)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config_state_table.\n Expected:\n" + _info61 + "\n Found:\n" + _existing61);
        }
        final HashMap<String, TableInfo.Column> _columns62 = new HashMap<String, TableInfo.Column>(7);
        _columns62.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns62.put("departure_lat", new TableInfo.Column("departure_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns62.put("departure_lon", new TableInfo.Column("departure_lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns62.put("destination_lat", new TableInfo.Column("destination_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns62.put("destination_lon", new TableInfo.Column("destination_lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns62.put("fare_high", new TableInfo.Column("fare_high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns62.put("fare_low", new TableInfo.Column("fare_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys62 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices62 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info62 = new TableInfo("launch_setting_google_map_scheme", _columns62, _foreignKeys62, _indices62);
        final TableInfo _existing62 = TableInfo.read(_db, "launch_setting_google_map_scheme");
        if (!_info62.equals(_existing62)) {
          return new RoomOpenHelper.ValidationResult(false, "launch_setting_google_map_scheme.\n Expected:\n" + _info62 + "\n Found:\n" + _existing62);
        }
        final HashMap<String, TableInfo.Column> _columns63 = new HashMap<String, TableInfo.Column>(2);
        _columns63.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns63.put("max_transit_minutes", new TableInfo.Column("max_transit_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys63 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices63 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info63 = new TableInfo("vts_filter_table", _columns63, _foreignKeys63, _indices63);
        final TableInfo _existing63 = TableInfo.read(_db, "vts_filter_table");
        if (!_info63.equals(_existing63)) {
          return new RoomOpenHelper.ValidationResult(false, "vts_filter_table.\n Expected:\n" + _info63 + "\n Found:\n" + _existing63);
        }
        final HashMap<String, TableInfo.Column> _columns64 = new HashMap<String, TableInfo.Column>(3);
        _columns64.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns64.put("approved_top", new TableInfo.Column("approved_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns64.put("approved_vts", new TableInfo.Column("approved_vts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys64 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices64 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info64 = new TableInfo("approval_gps_accuracy_low_table", _columns64, _foreignKeys64, _indices64);
        final TableInfo _existing64 = TableInfo.read(_db, "approval_gps_accuracy_low_table");
        if (!_info64.equals(_existing64)) {
          return new RoomOpenHelper.ValidationResult(false, "approval_gps_accuracy_low_table.\n Expected:\n" + _info64 + "\n Found:\n" + _existing64);
        }
        final HashMap<String, TableInfo.Column> _columns65 = new HashMap<String, TableInfo.Column>(4);
        _columns65.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns65.put("dispatch_settings_taxi", new TableInfo.Column("dispatch_settings_taxi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns65.put("dispatch_settings_with_ride_share", new TableInfo.Column("dispatch_settings_with_ride_share", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns65.put("dispatch_settings_collaboration", new TableInfo.Column("dispatch_settings_collaboration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys65 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices65 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info65 = new TableInfo("normal_dispatch_settings_table", _columns65, _foreignKeys65, _indices65);
        final TableInfo _existing65 = TableInfo.read(_db, "normal_dispatch_settings_table");
        if (!_info65.equals(_existing65)) {
          return new RoomOpenHelper.ValidationResult(false, "normal_dispatch_settings_table.\n Expected:\n" + _info65 + "\n Found:\n" + _existing65);
        }
        final HashMap<String, TableInfo.Column> _columns66 = new HashMap<String, TableInfo.Column>(2);
        _columns66.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns66.put("use_company_setting", new TableInfo.Column("use_company_setting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys66 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices66 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info66 = new TableInfo("use_company_setting_table", _columns66, _foreignKeys66, _indices66);
        final TableInfo _existing66 = TableInfo.read(_db, "use_company_setting_table");
        if (!_info66.equals(_existing66)) {
          return new RoomOpenHelper.ValidationResult(false, "use_company_setting_table.\n Expected:\n" + _info66 + "\n Found:\n" + _existing66);
        }
        final HashMap<String, TableInfo.Column> _columns67 = new HashMap<String, TableInfo.Column>(2);
        _columns67.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns67.put("is_auto_fare_agreed", new TableInfo.Column("is_auto_fare_agreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys67 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices67 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info67 = new TableInfo("is_auto_fare_agreed_table", _columns67, _foreignKeys67, _indices67);
        final TableInfo _existing67 = TableInfo.read(_db, "is_auto_fare_agreed_table");
        if (!_info67.equals(_existing67)) {
          return new RoomOpenHelper.ValidationResult(false, "is_auto_fare_agreed_table.\n Expected:\n" + _info67 + "\n Found:\n" + _existing67);
        }
        final HashMap<String, TableInfo.Column> _columns68 = new HashMap<String, TableInfo.Column>(6);
        _columns68.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns68.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns68.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns68.put("address_ja", new TableInfo.Column("address_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns68.put("address_en", new TableInfo.Column("address_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns68.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys68 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices68 = new HashSet<TableInfo.Index>(0);
        final TableInfo _info68 = new TableInfo("reverse_geo_table", _columns68, _foreignKeys68, _indices68);
        final TableInfo _existing68 = TableInfo.read(_db, "reverse_geo_table");
        if (!_info68.equals(_existing68)) {
          return new RoomOpenHelper.ValidationResult(false, "reverse_geo_table.\n Expected:\n" + _info68 + "\n Found:\n" + _existing68);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c345e4145ef592e5a00ec261d2db66a", "7c345e4145ef592e5a00ec261d2db66a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes all rows but keeps the schema, so the DAOs and observers stay usable afterwards.
   * Observers are notified of changes once the transaction ends.
   */
  @Override
  public void clearAllTables() {
    // Clearing every table is heavy blocking work, and this call throws if made on the main
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks wait until commit, so the deletes below can run in any order without
      // failing on a child row whose parent is already gone.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Every table named in the invalidation tracker has a matching delete here. A new table has
      // to be added to both lists, or it survives clearing or never notifies observers.
      _db.execSQL("DELETE FROM `account_table`");
      _db.execSQL("DELETE FROM `car_type_preference_table`");
      _db.execSQL("DELETE FROM `company_table`");
      _db.execSQL("DELETE FROM `coupon_available_table`");
      _db.execSQL("DELETE FROM `coupon_base_table`");
      _db.execSQL("DELETE FROM `coupon_latest_expired_table`");
      _db.execSQL("DELETE FROM `coupon_using_table`");
      _db.execSQL("DELETE FROM `credit_card_table`");
      _db.execSQL("DELETE FROM `current_reserve_order_table`");
      _db.execSQL("DELETE FROM `favorite_place_table`");
      _db.execSQL("DELETE FROM `is_predetermined_agreed_table`");
      _db.execSQL("DELETE FROM `is_ride_share_agreed_table`");
      _db.execSQL("DELETE FROM `is_scheduled_order_agreed_table`");
      _db.execSQL("DELETE FROM `landmark_table`");
      _db.execSQL("DELETE FROM `subscription_payment_table`");
      _db.execSQL("DELETE FROM `mirairo_link_status_table`");
      _db.execSQL("DELETE FROM `order_type_table`");
      _db.execSQL("DELETE FROM `prefecture_table`");
      _db.execSQL("DELETE FROM `qr_payment_type_table`");
      _db.execSQL("DELETE FROM `cab_card_table`");
      _db.execSQL("DELETE FROM `order_table`");
      _db.execSQL("DELETE FROM `payment_method_table`");
      _db.execSQL("DELETE FROM `business_payment_method_table`");
      _db.execSQL("DELETE FROM `reserve_config_capability_table`");
      _db.execSQL("DELETE FROM `reserve_config_table`");
      _db.execSQL("DELETE FROM `reserve_config_reserve_type_table`");
      _db.execSQL("DELETE FROM `search_state_table`");
      _db.execSQL("DELETE FROM `subscription_table`");
      _db.execSQL("DELETE FROM `subscription_trial_status_table`");
      _db.execSQL("DELETE FROM `suggest_place_table`");
      _db.execSQL("DELETE FROM `suggest_place_landmark_cross_ref_table`");
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `user_subscription_table`");
      _db.execSQL("DELETE FROM `view_state_normal_table`");
      _db.execSQL("DELETE FROM `view_state_reserve_table`");
      _db.execSQL("DELETE FROM `reserve_drive_data_state_table`");
      _db.execSQL("DELETE FROM `reserve_drive_car_data_table`");
      _db.execSQL("DELETE FROM `normal_drive_data_state_table`");
      _db.execSQL("DELETE FROM `normal_drive_car_data_table`");
      _db.execSQL("DELETE FROM `car_wait_state_table`");
      _db.execSQL("DELETE FROM `normal_push_data_table`");
      _db.execSQL("DELETE FROM `expense_table`");
      _db.execSQL("DELETE FROM `search_type_table`");
      _db.execSQL("DELETE FROM `applied_payment_table`");
      _db.execSQL("DELETE FROM `applied_qr_payment_table`");
      _db.execSQL("DELETE FROM `applied_reserve_payment_table`");
      _db.execSQL("DELETE FROM `applied_premium_payment_table`");
      _db.execSQL("DELETE FROM `applied_cancel_fee_payment_table`");
      _db.execSQL("DELETE FROM `normal_applied_coupon_table`");
      _db.execSQL("DELETE FROM `reserve_applied_coupon_table`");
      _db.execSQL("DELETE FROM `app_config_table`");
      _db.execSQL("DELETE FROM `app_config_feature_restriction_prefecture_table`");
      _db.execSQL("DELETE FROM `app_config_wrapping_car_table`");
      _db.execSQL("DELETE FROM `app_config_string_resources_table`");
      _db.execSQL("DELETE FROM `app_config_menu_banner_table`");
      _db.execSQL("DELETE FROM `app_config_target_service_area_table`");
      _db.execSQL("DELETE FROM `launch_setting_company_id_table`");
      _db.execSQL("DELETE FROM `launch_task_state_table`");
      _db.execSQL("DELETE FROM `launch_setting_company_scheme_order_info_table`");
      _db.execSQL("DELETE FROM `soldario_launch_state_table`");
      _db.execSQL("DELETE FROM `app_config_state_table`");
      _db.execSQL("DELETE FROM `launch_setting_google_map_scheme`");
      _db.execSQL("DELETE FROM `vts_filter_table`");
      _db.execSQL("DELETE FROM `approval_gps_accuracy_low_table`");
      _db.execSQL("DELETE FROM `normal_dispatch_settings_table`");
      _db.execSQL("DELETE FROM `use_company_setting_table`");
      _db.execSQL("DELETE FROM `is_auto_fare_agreed_table`");
      _db.execSQL("DELETE FROM `reverse_geo_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws. Without the successful mark set above, ending the
      // transaction rolls back every delete, so the tables are either all cleared or left
      // unchanged.
      super.endTransaction();
      // Flush the write-ahead log and reclaim space once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction. If the caller had a transaction open, the outer
      // one is still active after endTransaction, so space reclaim is skipped rather than
      // throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Called once by Room when the database is set up. The tracker it returns decides which tables
   * notify observers on writes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has full-text shadow tables and no view depends on
    // tables. Adding either would require entries here for observers to be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of a table are notified when it changes only if its name is in this list. The
    // order matches the delete list in clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_table","car_type_preference_table","company_table","coupon_available_table","coupon_base_table","coupon_latest_expired_table","coupon_using_table","credit_card_table","current_reserve_order_table","favorite_place_table","is_predetermined_agreed_table","is_ride_share_agreed_table","is_scheduled_order_agreed_table","landmark_table","subscription_payment_table","mirairo_link_status_table","order_type_table","prefecture_table","qr_payment_type_table","cab_card_table","order_table","payment_method_table","business_payment_method_table","reserve_config_capability_table","reserve_config_table","reserve_config_reserve_type_table","search_state_table","subscription_table","subscription_trial_status_table","suggest_place_table","suggest_place_landmark_cross_ref_table","user_table","user_subscription_table","view_state_normal_table","view_state_reserve_table","reserve_drive_data_state_table","reserve_drive_car_data_table","normal_drive_data_state_table","normal_drive_car_data_table","car_wait_state_table","normal_push_data_table","expense_table","search_type_table","applied_payment_table","applied_qr_payment_table","applied_reserve_payment_table","applied_premium_payment_table","applied_cancel_fee_payment_table","normal_applied_coupon_table","reserve_applied_coupon_table","app_config_table","app_config_feature_restriction_prefecture_table","app_config_wrapping_car_table","app_config_string_resources_table","app_config_menu_banner_table","app_config_target_service_area_table","launch_setting_company_id_table","launch_task_state_table","launch_setting_company_scheme_order_info_table","soldario_launch_state_table","app_config_state_table","launch_setting_google_map_scheme","vts_filter_table","approval_gps_accuracy_low_table","normal_dispatch_settings_table","use_company_setting_table","is_auto_fare_agreed_table","reverse_geo_table");
  }

  /**
   * The DAO fields are volatile so the unsynchronised null check in each getter never sees a
   * partly built instance published by another thread.
   */
  public volatile UserDao userDao;

  public volatile RideReceiptDao searchStateDao;

  public volatile OrderDao orderDao;

  public volatile PaymentMethodDao paymentMethodDao;

  public volatile ReserveDao reserveDao;

  public volatile ReserveConfigDao reserveConfigDao;

  public volatile LandmarkCrossRefDao suggestPlaceLandmarkDao;

  public volatile AppConfigDao appConfigDao;

  public volatile AppConfigStateDao appConfigStateDao;

  public volatile AccountDao accountDao;

  public volatile CarTypePreferenceDao carTypePreferenceDao;

  public volatile CompanyDao companyDao;

  public volatile CouponQuerySource suggestPlaceDao;

  public volatile CouponAvailableDao couponAvailableDao;

  public volatile CouponLatestExpiredDao couponLatestExpiredDao;

  public volatile CouponUsingDao couponUsingDao;

  public volatile LandmarkDao landmarkDao;

  public volatile PaymentMethodDao creditCardDao;

  public volatile FavoritePlaceDao favoritePlaceDao;

  public volatile LandmarkDao landmarkCacheDao;

  public volatile SubscriptionDao subscriptionDao;

  public volatile ReserveAreaSectionBulkDao reserveConfigCapabilityDao;

  public volatile NormalDriveDataDao normalDriveCarDataDao;

  public volatile ReserveDriveCarFlowDao reserveDriveDataDao;

  public volatile NormalDriveDataDao normalDriveDataDao;

  public volatile CouponBaseDao couponBaseDao;

  public volatile LaunchSettingCompanyIdDao launchSettingDao;

  /**
   * Every getter below uses the same pattern: a lock-free fast path once the DAO exists, and
   * creation only under the database lock.
   */
  @Override
  public UserDao userDao() {
    // The first check avoids taking the lock on every call after the first.
    if (userDao != null) {
      return userDao;
    } else {
      // The lock is the database object itself, shared by all getters, so creating one DAO briefly
      // blocks the creation of others.
      synchronized(this) {
        // This check is repeated under the lock because another thread may have created the DAO
        // between the first check and acquiring the lock. Without it, two instances could be built
        // and one returned to some callers.
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        // The return is inside the lock, so the caller always gets the single stored instance,
        // never a second one.
        return userDao;
      }
    }
  }

  public RideReceiptDao getSearchStateDao() {
    if (searchStateDao != null) {
      return searchStateDao;
    } else {
      synchronized(this) {
        if(searchStateDao == null) {
          searchStateDao = new SearchStateDaoImpl(this);
        }
        return searchStateDao;
      }
    }
  }

  public OrderDao getOrderDao() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new OrderDaoImpl(this);
        }
        return orderDao;
      }
    }
  }

  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (paymentMethodDao != null) {
      return paymentMethodDao;
    } else {
      synchronized(this) {
        if(paymentMethodDao == null) {
          paymentMethodDao = new PaymentMethodDaoImpl(this);
        }
        return paymentMethodDao;
      }
    }
  }

  @Override
  public ReserveDao reserveDao() {
    if (reserveDao != null) {
      return reserveDao;
    } else {
      synchronized(this) {
        if(reserveDao == null) {
          reserveDao = new AppliedQrPaymentDaoImpl(this);
        }
        return reserveDao;
      }
    }
  }

  public ReserveConfigDao getReserveConfigDao() {
    if (reserveConfigDao != null) {
      return reserveConfigDao;
    } else {
      synchronized(this) {
        if(reserveConfigDao == null) {
          reserveConfigDao = new ReserveConfigDaoImpl(this);
        }
        return reserveConfigDao;
      }
    }
  }

  public LandmarkCrossRefDao getSuggestPlaceLandmarkDao() {
    if (suggestPlaceLandmarkDao != null) {
      return suggestPlaceLandmarkDao;
    } else {
      synchronized(this) {
        if(suggestPlaceLandmarkDao == null) {
          suggestPlaceLandmarkDao = new SuggestPlaceLandmarkDaoImpl(this);
        }
        return suggestPlaceLandmarkDao;
      }
    }
  }

  @Override
  public AccountDao accountDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new AccountDaoImpl(this);
        }
        return accountDao;
      }
    }
  }

  @Override
  public CarTypePreferenceDao carTypePreferenceDao() {
    if (carTypePreferenceDao != null) {
      return carTypePreferenceDao;
    } else {
      synchronized(this) {
        if(carTypePreferenceDao == null) {
          carTypePreferenceDao = new CarTypePreferenceDaoImpl(this);
        }
        return carTypePreferenceDao;
      }
    }
  }

  @Override
  public CompanyDao companyDao() {
    if (companyDao != null) {
      return companyDao;
    } else {
      synchronized(this) {
        if(companyDao == null) {
          companyDao = new CompanyDaoImpl(this);
        }
        return companyDao;
      }
    }
  }

  public CouponQuerySource getSuggestPlaceDao() {
    if (suggestPlaceDao != null) {
      return suggestPlaceDao;
    } else {
      synchronized(this) {
        if(suggestPlaceDao == null) {
          suggestPlaceDao = new SuggestPlaceDaoImpl(this);
        }
        return suggestPlaceDao;
      }
    }
  }

  @Override
  public CouponAvailableDao couponAvailableDao() {
    if (couponAvailableDao != null) {
      return couponAvailableDao;
    } else {
      synchronized(this) {
        if(couponAvailableDao == null) {
          couponAvailableDao = new CouponAvailableDaoImpl(this);
        }
        return couponAvailableDao;
      }
    }
  }

  @Override
  public CouponLatestExpiredDao couponLatestExpiredDao() {
    if (couponLatestExpiredDao != null) {
      return couponLatestExpiredDao;
    } else {
      synchronized(this) {
        if(couponLatestExpiredDao == null) {
          couponLatestExpiredDao = new CouponLatestExpiredDaoImpl(this);
        }
        return couponLatestExpiredDao;
      }
    }
  }

  @Override
  public CouponUsingDao couponUsingDao() {
    if (couponUsingDao != null) {
      return couponUsingDao;
    } else {
      synchronized(this) {
        if(couponUsingDao == null) {
          couponUsingDao = new CouponUsingDaoImpl(this);
        }
        return couponUsingDao;
      }
    }
  }

  public LandmarkDao getLandmarkDao() {
    if (landmarkDao != null) {
      return landmarkDao;
    } else {
      synchronized(this) {
        if(landmarkDao == null) {
          landmarkDao = new LandmarkDaoImpl(this);
        }
        return landmarkDao;
      }
    }
  }

  // Members from the second half of the generated implementation.
  /**
   * Each DAO field is volatile so the unsynchronized null check in its getter sees a fully
   * constructed instance published by another thread; without volatile a reader could observe the
   * reference before the constructor's writes.
   */
  public volatile LandmarkDao _sessionDao;

  public volatile ConfigFlowDao _tripDao;

  public volatile CacheDao _userDao;

  public volatile CouponHistorySource _bookingDao;

  public volatile PrefectureDao _orderDao2;

  public volatile QrPaymentTypeDao _couponDao;

  public volatile OrderDao _historyDao;

  public volatile PaymentMethodDao _invoiceDao;

  public volatile ReserveAreaSectionBulkDao _favoriteDao;

  public volatile ReserveConfigDao _settingDao;

  public volatile NormalDriveDataDao _normalDriveDataDao;

  public volatile NormalPushDataDao _appConfigDao;

  public volatile AreaSectionDao _cacheDao;

  public volatile ReserveDao _routeDao;

  public volatile SubscriptionDao2 _profileDao;

  public volatile ReserveConfigDao2 _driverDao;

  public volatile ReceiptDao _priceDao;

  public volatile AppConfigDao _appConfigDao2;

  public volatile LaunchSettingCompanyIdDao _addressDao;

  public volatile LaunchTaskStateDao _notificationDao;

  public volatile AccountDao _conditionDao;

  public volatile LaunchSettingCompanySchemeOrderInfoDao _mapDao;

  public volatile SoldarioLaunchStateDao _shareDao;

  public volatile AppConfigStateDao _ticketDao;

  public volatile ReserveDriveSettingDao _receiptDao;

  public volatile ViewStateDao2 _ratingDao;

  public volatile ApprovalGpsAccuracyLowDao _walletDao;

  public volatile CouponHistoryDao _paymentDao;

  public volatile ReserveOrderStore _tokenDao;

  public volatile AutoFareAgreedDao _cardDao;

  @Override
  public LandmarkDao landmarkDao() {
    // Double-checked locking: the fast path reads the volatile field without locking, so once the
    // DAO exists every later call returns it without contention.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      // The lock is the database instance itself, shared by every getter here, so two threads
      // creating different DAOs at the same moment wait on each other; creation is one-time, so
      // this only costs on first use.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // first check and acquiring the monitor; without this a second instance could replace the
        // first and callers would hold different objects.
        if(_sessionDao == null) {
          // The DAO receives this database, so it must not be created before the database is
          // usable; creating it lazily here defers that until first request.
          _sessionDao = new LandmarkDaoImpl(this);
        }
        // Returned inside the synchronized block so the value read is the one this thread saw
        // under the lock.
        return _sessionDao;
      }
    }
  }

  @Override
  public ConfigFlowDao configFlowDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          // The field type is ConfigFlowDao while the instance is SubscriptionPaymentDao; the
          // converter map entry for ConfigFlowDao.class uses the same class, and the two must stay
          // paired if either changes.
          _tripDao = new SubscriptionPaymentDao(this);
        }
        return _tripDao;
      }
    }
  }

  /**
   * No automatic migrations are supplied: the returned list is always empty, and Arrays.asList()
   * with no arguments yields a fixed-size list, so callers cannot add to it.
   */
  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public LaunchSettingCompanyIdDao launchSettingCompanyIdDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new LaunchSettingCompanyIdDaoImpl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public LaunchSettingCompanySchemeOrderInfoDao launchSettingCompanySchemeOrderInfoDao() {
    if (_mapDao != null) {
      return _mapDao;
    } else {
      synchronized(this) {
        if(_mapDao == null) {
          _mapDao = new LaunchSettingCompanySchemeOrderInfoDaoImpl(this);
        }
        return _mapDao;
      }
    }
  }

  @Override
  public ReserveDriveSettingDao reserveDriveSettingDao() {
    if (_receiptDao != null) {
      return _receiptDao;
    } else {
      synchronized(this) {
        if(_receiptDao == null) {
          // The getter name, field name and implementation class differ; the converter map keys
          // ReserveDriveSettingDao.class to LaunchSettingMapDaoImpl too, so change both together.
          _receiptDao = new LaunchSettingMapDaoImpl(this);
        }
        return _receiptDao;
      }
    }
  }

  @Override
  public LaunchTaskStateDao launchTaskStateDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new LaunchTaskStateDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public CacheDao cacheDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // CacheDao is served by MirairoLinkStatusDaoImpl; its converter entry under
          // CacheDao.class comes from the same class.
          _userDao = new MirairoLinkStatusDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ReceiptDao receiptDao() {
    if (_priceDao != null) {
      return _priceDao;
    } else {
      synchronized(this) {
        if(_priceDao == null) {
          _priceDao = new NormalAppliedCouponDaoImpl(this);
        }
        return _priceDao;
      }
    }
  }

  /**
   * Returns a new empty set on every call, so no automatic migration specs are ever required and a
   * caller's changes to it are not kept.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecs = new HashSet();
    return _autoMigrationSpecs;
  }

  @Override
  public CouponHistoryDao couponHistoryDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new CouponHistoryDaoImpl(this);
        }
        return _paymentDao;
      }
    }
  }

  /**
   * Maps each DAO interface to what its implementation reports it needs; the map is built fresh on
   * every call, so callers may keep or alter it without affecting later calls.
   */
  @Override
  public Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    // Keys are unique per interface; a second put with the same class key would silently replace
    // the earlier value, so adding a DAO needs a key not already present here.
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ArrivalDateDao.class, AbstractDaoBinding.getDependencies());
    _typeConvertersMap.put(CarTypePreferenceDao.class, CarTypePreferenceDaoImpl.getDependencies());
    _typeConvertersMap.put(CompanyDao.class, CompanyDaoImpl.getConverterClasses());
    _typeConvertersMap.put(CouponAvailableDao.class, CouponAvailableDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CouponBaseDao.class, CouponBaseDaoImpl.getRequiredConverters());
    // Several values here come from classes other than the one the getters instantiate for the
    // same key; each pair is kept as shown and only the key class decides which entry a lookup
    // finds.
    _typeConvertersMap.put(ObservableDao.class, CouponDao2.getEntityClasses());
    _typeConvertersMap.put(CouponLatestExpiredDao.class, CouponLatestExpiredDaoImpl.getDaoClasses());
    _typeConvertersMap.put(CouponUsingDao.class, CouponUsingDaoImpl.getDaoClasses());
    _typeConvertersMap.put(DaoBase.class, DaoRegistry.getDaoClasses());
    _typeConvertersMap.put(CouponSyncDao.class, CurrentReserveOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LinkageDao.class, FavoritePlaceDaoImpl.getConverterClasses());
    _typeConvertersMap.put(SystemStateDao.class, PredeterminedAgreedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RideShareAgreedDao.class, RideShareAgreedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScheduledOrderAgreedDao.class, ScheduledOrderAgreedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LandmarkDao.class, LandmarkDaoImpl.getDependencies());
    // Must name the same implementation that getTripDao constructs for ConfigFlowDao.
    _typeConvertersMap.put(ConfigFlowDao.class, SubscriptionPaymentDao.getRequiredConverters());
    _typeConvertersMap.put(CacheDao.class, MirairoLinkStatusDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CouponHistorySource.class, OrderTypeDaoImpl.getDaoClasses());
    // Some entries take an empty-list style source; the key is still registered, so the interface
    // appears in the map with an empty requirement rather than being absent.
    _typeConvertersMap.put(PrefectureDao.class, PrefectureDaoImpl.getDaoClasses());
    _typeConvertersMap.put(QrPaymentTypeDao.class, QrPaymentTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDaoImpl.converterClasses());
    _typeConvertersMap.put(PlaceDao.class, PaymentMethodDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BusinessAccountDao.class, BusinessPaymentMethodDaoImpl.getConverterClasses());
    _typeConvertersMap.put(ReserveAreaSectionBulkDao.class, ReserveConfigCapabilityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveConfigDao.class, ReserveConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveConfigObserverDao.class, ReserveConfigDaoImpl2.getDependencies());
    _typeConvertersMap.put(ReserveTypeDao.class, ReserveTypeDaoImpl.getDependencies());
    _typeConvertersMap.put(RideReceiptDao.class, SearchStateDaoImpl.getDependencies());
    // couponDao() hands out SubscriptionDaoImpl under SubscriptionDao, whose key holds TrialStatusDao's list.
    _typeConvertersMap.put(SubscriptionDaoImpl.class, SubscriptionDaoImpl.getRequiredConverters());
    // SubscriptionDao has no getter here, yet still gets an entry; entries are not limited to DAOs
    // handed out by this class.
    _typeConvertersMap.put(SubscriptionDao.class, TrialStatusDao.getRequiredConverters());
    _typeConvertersMap.put(CouponQuerySource.class, SuggestPlaceDaoImpl.getDaoClasses());
    _typeConvertersMap.put(LandmarkCrossRefDao.class, SuggestPlaceLandmarkDaoImpl.getDaoClasses());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getConverterClasses());
    _typeConvertersMap.put(UserSubscriptionDao.class, UserSubscriptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ViewStateNormalDao.class, ViewStateNormalDaoImpl.getConverterClasses());
    _typeConvertersMap.put(ViewStateDao.class, ViewStateReserveDaoImpl.entityClasses());
    _typeConvertersMap.put(ReserveTypeWriteDao.class, ReserveDriveCarDao.getRequiredConverters());
    _typeConvertersMap.put(ReserveDriveCarFlowDao.class, ReserveDriveDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveDriveDataStateDao.class, ReserveDriveDataStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CarWaitStateDao.class, CarWaitStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NormalDriveDataDao.class, NormalDriveDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NormalPushDataDao.class, NormalPushDataDaoImpl.getConverterClasses());
    _typeConvertersMap.put(SettingDao.class, ExpenseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchTypeDao.class, SearchTypeDaoImpl.getDependencies());
    _typeConvertersMap.put(AreaSectionDao.class, AppliedPaymentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveDao.class, AppliedQrPaymentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao2.class, AppliedReservePaymentDaoImpl.getEntityClasses());
    _typeConvertersMap.put(ReserveConfigDao2.class, AppliedPremiumPaymentDao_Impl.getConverterClasses());
    _typeConvertersMap.put(ConfigDao.class, AppliedCancelFeePaymentDaoImpl.getRequiredConverters());
    // Paired with getPriceDao, which creates NormalAppliedCouponDaoImpl for ReceiptDao.
    _typeConvertersMap.put(ReceiptDao.class, NormalAppliedCouponDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EntityRegistry.class, CommonEntityRegistry.getEntityClasses());
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDaoImpl.getConverterTypes());
    _typeConvertersMap.put(LaunchSettingCompanyIdDao.class, LaunchSettingCompanyIdDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LaunchTaskStateDao.class, LaunchTaskStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LaunchSettingCompanySchemeOrderInfoDao.class, LaunchSettingCompanySchemeOrderInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SoldarioLaunchStateDao.class, LaunchStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigStateDao.class, AppConfigStateDaoImpl.entityClasses());
    _typeConvertersMap.put(ReserveDriveSettingDao.class, LaunchSettingMapDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ViewStateDao2.class, VtsFilterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApprovalGpsAccuracyLowDao.class, ApprovalGpsAccuracyLowDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CouponHistoryDao.class, CouponHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveOrderStore.class, UseCompanySettingDaoImpl.getConverterClasses());
    _typeConvertersMap.put(AutoFareAgreedDao.class, AutoFareAgreedDaoImpl.getConverterClasses());
    _typeConvertersMap.put(CarSearchDao.class, ReverseGeoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NormalDriveDataDao normalDriveDataDao() {
    if (_normalDriveDataDao != null) {
      return _normalDriveDataDao;
    } else {
      synchronized(this) {
        if(_normalDriveDataDao == null) {
          _normalDriveDataDao = new NormalDriveDataDaoImpl(this);
        }
        return _normalDriveDataDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new OrderDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public CouponHistorySource couponHistorySource() {
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          _bookingDao = new OrderTypeDaoImpl(this);
        }
        return _bookingDao;
      }
    }
  }

  @Override
  public PaymentMethodDao placeDao() {
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new PaymentMethodDaoImpl(this);
        }
        return _invoiceDao;
      }
    }
  }

  @Override
  public PrefectureDao prefectureDao() {
    if (_orderDao2 != null) {
      return _orderDao2;
    } else {
      synchronized(this) {
        if(_orderDao2 == null) {
          _orderDao2 = new PrefectureDaoImpl(this);
        }
        return _orderDao2;
      }
    }
  }

  @Override
  public NormalPushDataDao normalPushDataDao() {
    // This getter uses the field named _appConfigDao, which holds a NormalPushDataDao;
    // AppConfigDao itself lives in _appConfigDao2, so the two fields must not be swapped.
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          // Created once per database instance and then reused for every later call, like the
          // other DAOs.
          _appConfigDao = new NormalPushDataDaoImpl(this);
        }
        return _appConfigDao;
      }
    }
  }

  @Override
  public QrPaymentTypeDao qrPaymentTypeDao() {
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new QrPaymentTypeDaoImpl(this);
        }
        return _couponDao;
      }
    }
  }

  @Override
  public ReserveAreaSectionBulkDao reserveAreaSectionBulkDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          // ReserveAreaSectionBulkDao is served by ReserveConfigCapabilityDaoImpl, matching its
          // converter map entry.
          _favoriteDao = new ReserveConfigCapabilityDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public ReserveConfigDao reserveConfigDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new ReserveConfigDaoImpl(this);
        }
        return _settingDao;
      }
    }
  }

  public volatile ReserveConfigObserverDao _reserveConfigObserverDao;

  @Override
  public ReserveConfigObserverDao reserveConfigObserverDao() {
    if (_reserveConfigObserverDao != null) {
      return _reserveConfigObserverDao;
    } else {
      synchronized(this) {
        if(_reserveConfigObserverDao == null) {
          _reserveConfigObserverDao = new ReserveConfigDaoImpl2(this);
        }
        return _reserveConfigObserverDao;
      }
    }
  }

  public volatile ReserveTypeDao _reserveTypeDao;

  @Override
  public ReserveTypeDao reserveTypeDao() {
    if (_reserveTypeDao != null) {
      return _reserveTypeDao;
    } else {
      synchronized(this) {
        if(_reserveTypeDao == null) {
          _reserveTypeDao = new ReserveTypeDaoImpl(this);
        }
        return _reserveTypeDao;
      }
    }
  }

  public volatile ReserveTypeWriteDao _reserveTypeWriteDao;

  @Override
  public ReserveTypeWriteDao reserveTypeWriteDao() {
    if (_reserveTypeWriteDao != null) {
      return _reserveTypeWriteDao;
    } else {
      synchronized(this) {
        if(_reserveTypeWriteDao == null) {
          _reserveTypeWriteDao = new ReserveDriveCarDao(this);
        }
        return _reserveTypeWriteDao;
      }
    }
  }

  public volatile ReserveDriveCarFlowDao _reserveDriveCarFlowDao;

  @Override
  public ReserveDriveCarFlowDao reserveDriveCarFlowDao() {
    if (_reserveDriveCarFlowDao != null) {
      return _reserveDriveCarFlowDao;
    } else {
      synchronized(this) {
        if(_reserveDriveCarFlowDao == null) {
          _reserveDriveCarFlowDao = new ReserveDriveDataDaoImpl(this);
        }
        return _reserveDriveCarFlowDao;
      }
    }
  }

  public volatile ReserveDriveDataStateDao _reserveDriveDataStateDao;

  @Override
  public ReserveDriveDataStateDao reserveDriveDataStateDao() {
    if (_reserveDriveDataStateDao != null) {
      return _reserveDriveDataStateDao;
    } else {
      synchronized(this) {
        if(_reserveDriveDataStateDao == null) {
          _reserveDriveDataStateDao = new ReserveDriveDataStateDaoImpl(this);
        }
        return _reserveDriveDataStateDao;
      }
    }
  }

  public volatile CarSearchDao _carSearchDao;

  @Override
  public CarSearchDao carSearchDao() {
    if (_carSearchDao != null) {
      return _carSearchDao;
    } else {
      synchronized(this) {
        if(_carSearchDao == null) {
          _carSearchDao = new ReverseGeoDaoImpl(this);
        }
        return _carSearchDao;
      }
    }
  }

  public volatile RideReceiptDao _rideReceiptDao;

  @Override
  public RideReceiptDao rideReceiptDao() {
    if (_rideReceiptDao != null) {
      return _rideReceiptDao;
    } else {
      synchronized(this) {
        if(_rideReceiptDao == null) {
          _rideReceiptDao = new SearchStateDaoImpl(this);
        }
        return _rideReceiptDao;
      }
    }
  }

  public volatile SearchTypeDao _searchTypeDao;

  @Override
  public SearchTypeDao searchTypeDao() {
    if (_searchTypeDao != null) {
      return _searchTypeDao;
    } else {
      synchronized(this) {
        if(_searchTypeDao == null) {
          _searchTypeDao = new SearchTypeDaoImpl(this);
        }
        return _searchTypeDao;
      }
    }
  }


  @Override
  public AppConfigDao appConfigDao() {
    if (_appConfigDao2 != null) {
      return _appConfigDao2;
    } else {
      synchronized(this) {
        if(_appConfigDao2 == null) {
          _appConfigDao2 = new AppConfigDaoImpl(this);
        }
        return _appConfigDao2;
      }
    }
  }

  public volatile SoldarioLaunchStateDao _soldarioLaunchStateDao;

  @Override
  public SoldarioLaunchStateDao soldarioLaunchStateDao() {
    if (_soldarioLaunchStateDao != null) {
      return _soldarioLaunchStateDao;
    } else {
      synchronized(this) {
        if(_soldarioLaunchStateDao == null) {
          _soldarioLaunchStateDao = new LaunchStateDaoImpl(this);
        }
        return _soldarioLaunchStateDao;
      }
    }
  }

  public volatile AppConfigStateDao _appConfigStateDao;

  @Override
  public AppConfigStateDao appConfigStateDao() {
    if (_appConfigStateDao != null) {
      return _appConfigStateDao;
    } else {
      synchronized(this) {
        if(_appConfigStateDao == null) {
          _appConfigStateDao = new AppConfigStateDaoImpl(this);
        }
        return _appConfigStateDao;
      }
    }
  }

  public volatile SubscriptionDao _couponDao2;

  @Override
  public SubscriptionDao couponDao() {
    if (_couponDao2 != null) {
      return _couponDao2;
    } else {
      synchronized(this) {
        if(_couponDao2 == null) {
          _couponDao2 = new SubscriptionDaoImpl(this);
        }
        return _couponDao2;
      }
    }
  }

  public volatile ConfigDao _configDao;

  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new AppliedCancelFeePaymentDaoImpl(this);
        }
        return _configDao;
      }
    }
  }

  public volatile SubscriptionDao _subscriptionDao;

  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new TrialStatusDao(this);
        }
        return _subscriptionDao;
      }
    }
  }

  public volatile AreaSectionDao _areaSectionDao;

  @Override
  public AreaSectionDao areaSectionDao() {
    if (_areaSectionDao != null) {
      return _areaSectionDao;
    } else {
      synchronized(this) {
        if(_areaSectionDao == null) {
          _areaSectionDao = new AppliedPaymentDaoImpl(this);
        }
        return _areaSectionDao;
      }
    }
  }

  public volatile CouponQuerySource _couponQuerySource;

  @Override
  public CouponQuerySource couponQuerySource() {
    if (_couponQuerySource != null) {
      return _couponQuerySource;
    } else {
      synchronized(this) {
        if(_couponQuerySource == null) {
          _couponQuerySource = new SuggestPlaceDaoImpl(this);
        }
        return _couponQuerySource;
      }
    }
  }

  public volatile ReserveConfigDao2 _reserveConfigDao2;

  @Override
  public ReserveConfigDao2 reserveConfigDao2() {
    if (_reserveConfigDao2 != null) {
      return _reserveConfigDao2;
    } else {
      synchronized(this) {
        if(_reserveConfigDao2 == null) {
          _reserveConfigDao2 = new AppliedPremiumPaymentDao_Impl(this);
        }
        return _reserveConfigDao2;
      }
    }
  }

  public volatile LandmarkCrossRefDao _landmarkCrossRefDao;

  @Override
  public LandmarkCrossRefDao landmarkCrossRefDao() {
    if (_landmarkCrossRefDao != null) {
      return _landmarkCrossRefDao;
    } else {
      synchronized(this) {
        if(_landmarkCrossRefDao == null) {
          _landmarkCrossRefDao = new SuggestPlaceLandmarkDaoImpl(this);
        }
        return _landmarkCrossRefDao;
      }
    }
  }

  public volatile ReserveOrderStore _reserveOrderStore;

  @Override
  public ReserveOrderStore reserveOrderStore() {
    if (_reserveOrderStore != null) {
      return _reserveOrderStore;
    } else {
      synchronized(this) {
        if(_reserveOrderStore == null) {
          _reserveOrderStore = new UseCompanySettingDaoImpl(this);
        }
        return _reserveOrderStore;
      }
    }
  }

  public volatile SubscriptionDao2 _subscriptionDao2;

  @Override
  public SubscriptionDao2 subscriptionDao2() {
    if (_subscriptionDao2 != null) {
      return _subscriptionDao2;
    } else {
      synchronized(this) {
        if(_subscriptionDao2 == null) {
          _subscriptionDao2 = new AppliedReservePaymentDaoImpl(this);
        }
        return _subscriptionDao2;
      }
    }
  }

  public volatile ApprovalGpsAccuracyLowDao _approvalGpsAccuracyLowDao;

  @Override
  public ApprovalGpsAccuracyLowDao approvalGpsAccuracyLowDao() {
    if (_approvalGpsAccuracyLowDao != null) {
      return _approvalGpsAccuracyLowDao;
    } else {
      synchronized(this) {
        if(_approvalGpsAccuracyLowDao == null) {
          _approvalGpsAccuracyLowDao = new ApprovalGpsAccuracyLowDaoImpl(this);
        }
        return _approvalGpsAccuracyLowDao;
      }
    }
  }

  public volatile UserSubscriptionDao _userSubscriptionDao;

  @Override
  public UserSubscriptionDao userSubscriptionDao() {
    if (_userSubscriptionDao != null) {
      return _userSubscriptionDao;
    } else {
      synchronized(this) {
        if(_userSubscriptionDao == null) {
          _userSubscriptionDao = new UserSubscriptionDaoImpl(this);
        }
        return _userSubscriptionDao;
      }
    }
  }

  public volatile ViewStateNormalDao _viewStateNormalDao;

  @Override
  public ViewStateNormalDao viewStateNormalDao() {
    if (_viewStateNormalDao != null) {
      return _viewStateNormalDao;
    } else {
      synchronized(this) {
        if(_viewStateNormalDao == null) {
          _viewStateNormalDao = new ViewStateNormalDaoImpl(this);
        }
        return _viewStateNormalDao;
      }
    }
  }

  public volatile BusinessAccountDao _businessAccountDao;

  @Override
  public BusinessAccountDao businessAccountDao() {
    if (_businessAccountDao != null) {
      return _businessAccountDao;
    } else {
      synchronized(this) {
        if(_businessAccountDao == null) {
          _businessAccountDao = new BusinessPaymentMethodDaoImpl(this);
        }
        return _businessAccountDao;
      }
    }
  }

  public volatile ViewStateDao _viewStateDao;

  @Override
  public ViewStateDao viewStateDao() {
    if (_viewStateDao != null) {
      return _viewStateDao;
    } else {
      synchronized(this) {
        if(_viewStateDao == null) {
          _viewStateDao = new ViewStateReserveDaoImpl(this);
        }
        return _viewStateDao;
      }
    }
  }

  public volatile ViewStateDao2 _viewStateDao2;

  @Override
  public ViewStateDao2 viewStateDao2() {
    if (_viewStateDao2 != null) {
      return _viewStateDao2;
    } else {
      synchronized(this) {
        if(_viewStateDao2 == null) {
          _viewStateDao2 = new VtsFilterDaoImpl(this);
        }
        return _viewStateDao2;
      }
    }
  }

  public volatile CarWaitStateDao _carWaitStateDao;

  @Override
  public CarWaitStateDao carWaitStateDao() {
    if (_carWaitStateDao != null) {
      return _carWaitStateDao;
    } else {
      synchronized(this) {
        if(_carWaitStateDao == null) {
          _carWaitStateDao = new CarWaitStateDaoImpl(this);
        }
        return _carWaitStateDao;
      }
    }
  }

  public volatile CouponBaseDao _couponBaseDao;

  @Override
  public CouponBaseDao couponBaseDao() {
    if (_couponBaseDao != null) {
      return _couponBaseDao;
    } else {
      synchronized(this) {
        if(_couponBaseDao == null) {
          _couponBaseDao = new CouponBaseDaoImpl(this);
        }
        return _couponBaseDao;
      }
    }
  }

  public volatile ObservableDao _observableDao;

  @Override
  public ObservableDao observableDao() {
    if (_observableDao != null) {
      return _observableDao;
    } else {
      synchronized(this) {
        if(_observableDao == null) {
          _observableDao = new CouponDao2(this);
        }
        return _observableDao;
      }
    }
  }

  public volatile CouponSyncDao _couponSyncDao;

  @Override
  public CouponSyncDao couponSyncDao() {
    if (_couponSyncDao != null) {
      return _couponSyncDao;
    } else {
      synchronized(this) {
        if(_couponSyncDao == null) {
          _couponSyncDao = new CurrentReserveOrderDaoImpl(this);
        }
        return _couponSyncDao;
      }
    }
  }

  public volatile SettingDao _settingDao2;

  @Override
  public SettingDao settingDao() {
    if (_settingDao2 != null) {
      return _settingDao2;
    } else {
      synchronized(this) {
        if(_settingDao2 == null) {
          _settingDao2 = new ExpenseDaoImpl(this);
        }
        return _settingDao2;
      }
    }
  }

  public volatile LinkageDao _linkageDao;

  @Override
  public LinkageDao linkageDao() {
    if (_linkageDao != null) {
      return _linkageDao;
    } else {
      synchronized(this) {
        if(_linkageDao == null) {
          _linkageDao = new FavoritePlaceDaoImpl(this);
        }
        return _linkageDao;
      }
    }
  }

  public volatile AutoFareAgreedDao _autoFareAgreedDao;

  @Override
  public AutoFareAgreedDao autoFareAgreedDao() {
    if (_autoFareAgreedDao != null) {
      return _autoFareAgreedDao;
    } else {
      synchronized(this) {
        if(_autoFareAgreedDao == null) {
          _autoFareAgreedDao = new AutoFareAgreedDaoImpl(this);
        }
        return _autoFareAgreedDao;
      }
    }
  }

  public volatile SystemStateDao _systemStateDao;

  @Override
  public SystemStateDao systemStateDao() {
    if (_systemStateDao != null) {
      return _systemStateDao;
    } else {
      synchronized(this) {
        if(_systemStateDao == null) {
          _systemStateDao = new PredeterminedAgreedDaoImpl(this);
        }
        return _systemStateDao;
      }
    }
  }

  public volatile RideShareAgreedDao _rideShareAgreedDao;

  @Override
  public RideShareAgreedDao rideShareAgreedDao() {
    if (_rideShareAgreedDao != null) {
      return _rideShareAgreedDao;
    } else {
      synchronized(this) {
        if(_rideShareAgreedDao == null) {
          _rideShareAgreedDao = new RideShareAgreedDaoImpl(this);
        }
        return _rideShareAgreedDao;
      }
    }
  }

  public volatile ScheduledOrderAgreedDao _scheduledOrderAgreedDao;

  @Override
  public ScheduledOrderAgreedDao scheduledOrderAgreedDao() {
    if (_scheduledOrderAgreedDao != null) {
      return _scheduledOrderAgreedDao;
    } else {
      synchronized(this) {
        if(_scheduledOrderAgreedDao == null) {
          _scheduledOrderAgreedDao = new ScheduledOrderAgreedDaoImpl(this);
        }
        return _scheduledOrderAgreedDao;
      }
    }
  }
}
