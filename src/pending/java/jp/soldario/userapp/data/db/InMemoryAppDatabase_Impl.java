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
import app.dao.PaymentMethodDao;
import dao.PaymentMethodDao_Impl;
import dao.ReserveConfigCapabilityDao;
import app.dao.ReserveConfigDao;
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
import app.dao.AppConfigDaoImpl;
import app.dao.AppConfigStateDaoImpl;
import app.dao.AccountDaoImpl;
import app.dao.AbstractDaoBinding;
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
import app.dao.CouponDao;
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
import app.dao.DaoBinding;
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
          paymentMethodDao = new PaymentMethodDaoImpl(this);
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

  public volatile PlaceDao _invoiceDao;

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
  public LandmarkDao getSessionDao() {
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
  public ConfigFlowDao getTripDao() {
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
  public LaunchSettingCompanyIdDao getAddressDao() {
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
  public LaunchSettingCompanySchemeOrderInfoDao getMapDao() {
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
  public ReserveDriveSettingDao getReceiptDao() {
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
  public LaunchTaskStateDao getNotificationDao() {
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
  public CacheDao getUserDao2() {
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
  public ReceiptDao getPriceDao() {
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
  public CouponHistoryDao getPaymentDao() {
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
    _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredDependencies());
    _typeConvertersMap.put(DaoBinding.class, AbstractDaoBinding.getDependencies());
    _typeConvertersMap.put(CarTypePreferenceDao.class, CarTypePreferenceDaoImpl.getDependencies());
    _typeConvertersMap.put(CompanyDao.class, CompanyDaoImpl.getRequiredConverters());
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
    _typeConvertersMap.put(ConfigFlowDao.class, SubscriptionPaymentDao.daoClasses());
    _typeConvertersMap.put(CacheDao.class, MirairoLinkStatusDaoImpl.getEntityClasses());
    _typeConvertersMap.put(CouponHistorySource.class, OrderTypeDaoImpl.getDaoClasses());
    // Some entries take an empty-list style source; the key is still registered, so the interface
    // appears in the map with an empty requirement rather than being absent.
    _typeConvertersMap.put(PrefectureDao.class, PrefectureDaoImpl.emptyList());
    _typeConvertersMap.put(QrPaymentTypeDao.class, QrPaymentTypeDaoImpl.getEmptyList());
    _typeConvertersMap.put(OrderDao.class, OrderDaoImpl.converterClasses());
    _typeConvertersMap.put(PlaceDao.class, PaymentMethodDaoImpl.daoClasses());
    _typeConvertersMap.put(BusinessAccountDao.class, BusinessPaymentMethodDaoImpl.getConverterClasses());
    _typeConvertersMap.put(ReserveAreaSectionBulkDao.class, ReserveConfigCapabilityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveConfigDao.class, ReserveConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveConfigObserverDao.class, ReserveConfigDaoImpl2.getDependencies());
    _typeConvertersMap.put(ReserveTypeDao.class, ReserveTypeDaoImpl.getDependencies());
    _typeConvertersMap.put(RideReceiptDao.class, SearchStateDaoImpl.getDependencies());
    _typeConvertersMap.put(CouponDao.class, SubscriptionDaoImpl.getRequiredConverters());
    // SubscriptionDao has no getter here, yet still gets an entry; entries are not limited to DAOs
    // handed out by this class.
    _typeConvertersMap.put(SubscriptionDao.class, TrialStatusDao.emptyTrialStatusList());
    _typeConvertersMap.put(CouponQuerySource.class, SuggestPlaceDaoImpl.getDaoClasses());
    _typeConvertersMap.put(LandmarkCrossRefDao.class, SuggestPlaceLandmarkDaoImpl.emptyList());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getConverterClasses());
    _typeConvertersMap.put(UserSubscriptionDao.class, UserSubscriptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ViewStateNormalDao.class, ViewStateNormalDaoImpl.getConverterClasses());
    _typeConvertersMap.put(ViewStateDao.class, ViewStateReserveDaoImpl.entityClasses());
    _typeConvertersMap.put(ReserveTypeWriteDao.class, ReserveDriveCarDao.daoClasses());
    _typeConvertersMap.put(ReserveDriveCarFlowDao.class, ReserveDriveDataDaoImpl.getDaoClasses());
    _typeConvertersMap.put(ReserveDriveDataStateDao.class, ReserveDriveDataStateDaoImpl.getEmptyList());
    _typeConvertersMap.put(CarWaitStateDao.class, CarWaitStateDaoImpl.getEntityClasses());
    _typeConvertersMap.put(NormalDriveDataDao.class, NormalDriveDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NormalPushDataDao.class, NormalPushDataDaoImpl.getConverterClasses());
    _typeConvertersMap.put(SettingDao.class, ExpenseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchTypeDao.class, SearchTypeDaoImpl.getDependencies());
    _typeConvertersMap.put(AreaSectionDao.class, AppliedPaymentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveDao.class, AppliedQrPaymentDaoImpl.daoClasses());
    _typeConvertersMap.put(SubscriptionDao2.class, AppliedReservePaymentDaoImpl.getEntityClasses());
    _typeConvertersMap.put(ReserveConfigDao2.class, AppliedPremiumPaymentDao_Impl.getConverterClasses());
    _typeConvertersMap.put(ConfigDao.class, AppliedCancelFeePaymentDaoImpl.converterClasses());
    // Paired with getPriceDao, which creates NormalAppliedCouponDaoImpl for ReceiptDao.
    _typeConvertersMap.put(ReceiptDao.class, NormalAppliedCouponDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EntityRegistry.class, CommonEntityRegistry.getEntityClasses());
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDaoImpl.getConverterTypes());
    _typeConvertersMap.put(LaunchSettingCompanyIdDao.class, LaunchSettingCompanyIdDaoImpl.emptyCompanyIds());
    _typeConvertersMap.put(LaunchTaskStateDao.class, LaunchTaskStateDaoImpl.getRequiredDependencies());
    _typeConvertersMap.put(LaunchSettingCompanySchemeOrderInfoDao.class, LaunchSettingCompanySchemeOrderInfoDaoImpl.getEmptyList());
    _typeConvertersMap.put(SoldarioLaunchStateDao.class, LaunchStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigStateDao.class, AppConfigStateDaoImpl.entityClasses());
    _typeConvertersMap.put(ReserveDriveSettingDao.class, LaunchSettingMapDaoImpl.emptyList());
    _typeConvertersMap.put(ViewStateDao2.class, VtsFilterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ApprovalGpsAccuracyLowDao.class, ApprovalGpsAccuracyLowDaoImpl.getEmptyList());
    _typeConvertersMap.put(CouponHistoryDao.class, CouponHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReserveOrderStore.class, UseCompanySettingDaoImpl.getConverterClasses());
    _typeConvertersMap.put(AutoFareAgreedDao.class, AutoFareAgreedDaoImpl.emptyList());
    _typeConvertersMap.put(CarSearchDao.class, ReverseGeoDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public NormalDriveDataDao getNormalDriveDataDao() {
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
  public OrderDao getHistoryDao() {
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
  public CouponHistorySource getBookingDao() {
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
  public PlaceDao getInvoiceDao() {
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
  public PrefectureDao getOrderDao2() {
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
  public NormalPushDataDao getFareDao() {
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
  public QrPaymentTypeDao getCouponDao() {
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
  public ReserveAreaSectionBulkDao getFavoriteDao() {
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
  public ReserveConfigDao getSettingDao() {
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
}
