package jp.soldario.userapp.data.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.dao.AccountDao;
import dao.AccountDao_Impl;
import jp.soldario.userapp.data.db.dao.AppConfigDao;
import app.dao.AppConfigStateDao;
import app.dao.CarTypePreferenceDao;
import dao.CarTypePreferenceDao_Impl;
import app.dao.CompanyDao;
import dao.CompanyDao_Impl;
import dao.CouponAvailableDao_Impl;
import app.dao.CouponBaseDao;
import dao.CouponLatestExpiredDao_Impl;
import dao.CouponUsingDao_Impl;
import dao.CreditCardDao;
import app.dao.FavoritePlaceDao;
import dao.LandmarkCacheDao;
import app.dao.LandmarkDao;
import dao.LandmarkDao_Impl;
import dao.LaunchSettingDao;
import dao.NormalDriveCarDataDao;
import app.dao.OrderDao;
import dao.OrderDao_Impl;
import dao.PaymentMethodDao;
import dao.PaymentMethodDao_Impl;
import dao.ReserveConfigCapabilityDao;
import dao.ReserveConfigDao;
import dao.ReserveConfigDao_Impl;
import app.dao.ReserveDao;
import dao.ReserveDao_Impl;
import dao.ReserveDriveDataDao;
import app.dao.SearchStateDao;
import dao.SearchStateDao_Impl;
import app.dao.SubscriptionDao;
import dao.SuggestPlaceDao;
import dao.SuggestPlaceDao_Impl;
import dao.SuggestPlaceLandmarkDao;
import dao.SuggestPlaceLandmarkDao_Impl;
import app.dao.UserDao;
import dao.UserDao_Impl;
import java.util.HashMap;
import java.util.Set;
import jp.soldario.userapp.data.db.dao.CouponAvailableDao;
import jp.soldario.userapp.data.db.dao.CouponLatestExpiredDao;
import jp.soldario.userapp.data.db.dao.CouponUsingDao;
import jp.soldario.userapp.data.db.dao.NormalDriveDataDao;

/**
 * Room database implementation that creates each DAO lazily, one instance per database object, and
 * lists every table for clearing and change tracking.
 */
public final class InMemoryAppDatabase_Impl extends InMemoryAppDatabase {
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

  public volatile SearchStateDao searchStateDao;

  public volatile OrderDao orderDao;

  public volatile PaymentMethodDao paymentMethodDao;

  public volatile ReserveDao reserveDao;

  public volatile ReserveConfigDao reserveConfigDao;

  public volatile SuggestPlaceLandmarkDao suggestPlaceLandmarkDao;

  public volatile AppConfigDao appConfigDao;

  public volatile AppConfigStateDao appConfigStateDao;

  public volatile AccountDao accountDao;

  public volatile CarTypePreferenceDao carTypePreferenceDao;

  public volatile CompanyDao companyDao;

  public volatile SuggestPlaceDao suggestPlaceDao;

  public volatile CouponAvailableDao couponAvailableDao;

  public volatile CouponLatestExpiredDao couponLatestExpiredDao;

  public volatile CouponUsingDao couponUsingDao;

  public volatile LandmarkDao landmarkDao;

  public volatile CreditCardDao creditCardDao;

  public volatile FavoritePlaceDao favoritePlaceDao;

  public volatile LandmarkCacheDao landmarkCacheDao;

  public volatile SubscriptionDao subscriptionDao;

  public volatile ReserveConfigCapabilityDao reserveConfigCapabilityDao;

  public volatile NormalDriveCarDataDao normalDriveCarDataDao;

  public volatile ReserveDriveDataDao reserveDriveDataDao;

  public volatile NormalDriveDataDao normalDriveDataDao;

  public volatile CouponBaseDao couponBaseDao;

  public volatile LaunchSettingDao launchSettingDao;

  /**
   * Every getter below uses the same pattern: a lock-free fast path once the DAO exists, and
   * creation only under the database lock.
   */
  @Override
  public UserDao getUserDao() {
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
          userDao = new UserDao_Impl(this);
        }
        // The return is inside the lock, so the caller always gets the single stored instance,
        // never a second one.
        return userDao;
      }
    }
  }

  @Override
  public SearchStateDao getSearchStateDao() {
    if (searchStateDao != null) {
      return searchStateDao;
    } else {
      synchronized(this) {
        if(searchStateDao == null) {
          searchStateDao = new SearchStateDao_Impl(this);
        }
        return searchStateDao;
      }
    }
  }

  @Override
  public OrderDao getOrderDao() {
    if (orderDao != null) {
      return orderDao;
    } else {
      synchronized(this) {
        if(orderDao == null) {
          orderDao = new OrderDao_Impl(this);
        }
        return orderDao;
      }
    }
  }

  @Override
  public PaymentMethodDao getPaymentMethodDao() {
    if (paymentMethodDao != null) {
      return paymentMethodDao;
    } else {
      synchronized(this) {
        if(paymentMethodDao == null) {
          paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return paymentMethodDao;
      }
    }
  }

  @Override
  public ReserveDao getReserveDao() {
    if (reserveDao != null) {
      return reserveDao;
    } else {
      synchronized(this) {
        if(reserveDao == null) {
          reserveDao = new ReserveDao_Impl(this);
        }
        return reserveDao;
      }
    }
  }

  @Override
  public ReserveConfigDao getReserveConfigDao() {
    if (reserveConfigDao != null) {
      return reserveConfigDao;
    } else {
      synchronized(this) {
        if(reserveConfigDao == null) {
          reserveConfigDao = new ReserveConfigDao_Impl(this);
        }
        return reserveConfigDao;
      }
    }
  }

  @Override
  public SuggestPlaceLandmarkDao getSuggestPlaceLandmarkDao() {
    if (suggestPlaceLandmarkDao != null) {
      return suggestPlaceLandmarkDao;
    } else {
      synchronized(this) {
        if(suggestPlaceLandmarkDao == null) {
          suggestPlaceLandmarkDao = new SuggestPlaceLandmarkDao_Impl(this);
        }
        return suggestPlaceLandmarkDao;
      }
    }
  }

  @Override
  public AccountDao getAccountDao() {
    if (accountDao != null) {
      return accountDao;
    } else {
      synchronized(this) {
        if(accountDao == null) {
          accountDao = new AccountDao_Impl(this);
        }
        return accountDao;
      }
    }
  }

  @Override
  public CarTypePreferenceDao getCarTypePreferenceDao() {
    if (carTypePreferenceDao != null) {
      return carTypePreferenceDao;
    } else {
      synchronized(this) {
        if(carTypePreferenceDao == null) {
          carTypePreferenceDao = new CarTypePreferenceDao_Impl(this);
        }
        return carTypePreferenceDao;
      }
    }
  }

  @Override
  public CompanyDao getCompanyDao() {
    if (companyDao != null) {
      return companyDao;
    } else {
      synchronized(this) {
        if(companyDao == null) {
          companyDao = new CompanyDao_Impl(this);
        }
        return companyDao;
      }
    }
  }

  @Override
  public SuggestPlaceDao getSuggestPlaceDao() {
    if (suggestPlaceDao != null) {
      return suggestPlaceDao;
    } else {
      synchronized(this) {
        if(suggestPlaceDao == null) {
          suggestPlaceDao = new SuggestPlaceDao_Impl(this);
        }
        return suggestPlaceDao;
      }
    }
  }

  @Override
  public CouponAvailableDao getCouponAvailableDao() {
    if (couponAvailableDao != null) {
      return couponAvailableDao;
    } else {
      synchronized(this) {
        if(couponAvailableDao == null) {
          couponAvailableDao = new CouponAvailableDao_Impl(this);
        }
        return couponAvailableDao;
      }
    }
  }

  @Override
  public CouponLatestExpiredDao getCouponLatestExpiredDao() {
    if (couponLatestExpiredDao != null) {
      return couponLatestExpiredDao;
    } else {
      synchronized(this) {
        if(couponLatestExpiredDao == null) {
          couponLatestExpiredDao = new CouponLatestExpiredDao_Impl(this);
        }
        return couponLatestExpiredDao;
      }
    }
  }

  @Override
  public CouponUsingDao getCouponUsingDao() {
    if (couponUsingDao != null) {
      return couponUsingDao;
    } else {
      synchronized(this) {
        if(couponUsingDao == null) {
          couponUsingDao = new CouponUsingDao_Impl(this);
        }
        return couponUsingDao;
      }
    }
  }

  @Override
  public LandmarkDao getLandmarkDao() {
    if (landmarkDao != null) {
      return landmarkDao;
    } else {
      synchronized(this) {
        if(landmarkDao == null) {
          landmarkDao = new LandmarkDao_Impl(this);
        }
        return landmarkDao;
      }
    }
  }
}
