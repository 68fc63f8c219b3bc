/*
 * Supplies three databases, each obtained from its companion getDatabase with a Context, and maps
 * a given database instance to the DAO objects it exposes. Each DAO method makes one accessor call
 * on the database it receives and returns the result unchanged, so the parameter type alone
 * decides which database a DAO comes from. The static provider classes in this package call these
 * methods and add the null check. The class has no fields and keeps no state between calls.
 */
package app.data.di;

import android.content.Context;

import app.dao.AppConfigStateDao;
import app.dao.AreaSectionDao;
import app.dao.ApprovalGpsAccuracyLowDao;
import app.dao.AccountDao;
import app.dao.AutoFareAgreedDao;
import app.dao.BaseSystemClientInfoDao;
import app.dao.BusinessAccountDao;
import app.dao.CacheDao;
import app.dao.CarSearchDao;
import app.dao.CarTypePreferenceDao;
import app.dao.CarWaitStateDao;
import app.dao.CompanyDao;
import app.dao.ConfigDao;
import app.dao.ConfigFlowDao;
import app.dao.CouponBaseDao;
import app.dao.CouponHistoryDao;
import app.dao.CouponHistorySource;
import app.dao.CouponQuerySource;
import app.dao.CouponSyncDao;
import app.dao.FavoritePlaceDao;
import app.dao.FcmTokenDao;
import app.dao.NoticeDao;
import app.dao.ReserveOrderStore;
import app.dao.UserDao;
import app.dao.UserSubscriptionDao;
import app.dao.LandmarkCrossRefDao;
import app.dao.LandmarkDao;
import app.dao.LaunchSettingCompanyIdDao;
import app.dao.LaunchSettingCompanySchemeOrderInfoDao;
import app.dao.LaunchTaskStateDao;
import app.dao.LegalServiceAreaDao;
import app.dao.LegalServiceAreaUpdatedAtDao;
import app.dao.LinkageDao;
import app.dao.NewMessageDao;
import app.dao.NormalPushDataDao;
import app.dao.ObservableDao;
import app.dao.OrderDao;
import app.dao.OrderDao2;
import app.dao.PaymentMethodDao;
import app.dao.PpDao;
import app.dao.PrefectureDao;
import app.dao.QrPaymentTypeDao;
import app.dao.QueryDao;
import app.dao.ReceiptDao;
import app.dao.ReceiptRequestDao;
import app.dao.RideReceiptDao;
import app.dao.RideShareAgreedDao;
import app.dao.ReserveAreaSectionBulkDao;
import app.dao.ReserveConfigDao;
import app.dao.ReserveConfigDao2;
import app.dao.ReserveConfigObserverDao;
import app.dao.ReserveDao;
import app.dao.ReserveDriveCarFlowDao;
import app.dao.ReserveDriveDataStateDao;
import app.dao.ReserveDriveSettingDao;
import app.dao.ReserveTypeDao;
import app.dao.ReserveTypeWriteDao;
import app.dao.ScheduledOrderAgreedDao;
import app.dao.SearchTypeDao;
import app.dao.SearchingOrderDao;
import app.dao.SavedLocationStore;
import app.dao.SettingDao;
import app.dao.SettingsStore;
import app.dao.SoldarioLaunchStateDao;
import app.dao.SubscriptionDao;
import app.dao.SubscriptionDao2;
import app.dao.SystemMaintenanceDao;
import app.dao.SystemStateDao;
import app.dao.ViewStateDao;
import app.dao.ViewStateDao2;
import app.dao.ViewStateNormalDao;

import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.data.db.SoldarioAppDatabase;
import jp.soldario.userapp.data.db.SoldarioSystemDatabase;
import jp.soldario.userapp.data.db.dao.AppConfigDao;
import jp.soldario.userapp.data.db.dao.CouponAvailableDao;
import jp.soldario.userapp.data.db.dao.CouponLatestExpiredDao;
import jp.soldario.userapp.data.db.dao.CouponUsingDao;
import jp.soldario.userapp.data.db.dao.NormalDriveDataDao;

// Opens the app's databases and hands out their DAOs.
public final class DatabaseProviders {

    /**
     * Returns whatever SoldarioAppDatabase.Companion.getDatabase gives for this context; this class
     * keeps no reference of its own, so any sharing of one instance depends on getDatabase.
     */
    public final SoldarioAppDatabase provideSoldarioAppDatabase(Context context) {
        // The Context goes straight to getDatabase, and nothing here checks the result for null;
        // SoldarioAppDatabaseProvider adds that check.
        return SoldarioAppDatabase.Companion.getDatabase(context);
    }

    /**
     * Same pattern as the app database: the system database comes from
     * SoldarioSystemDatabase.Companion.getDatabase, and nothing is cached here.
     */
    public final SoldarioSystemDatabase provideSoldarioSystemDatabase(Context context) {
        // Callers receive exactly what getDatabase returns, with no null check in this method.
        return SoldarioSystemDatabase.Companion.getDatabase(context);
    }

    /**
     * The in-memory database is also obtained through its companion's getDatabase. Most DAOs below
     * hang off this instance, so whatever it holds is lost with it.
     */
    public final InMemoryAppDatabase provideInMemoryAppDatabase(Context context) {
        // Whether repeated calls return the same in-memory instance is decided by getDatabase, not
        // by this method.
        return InMemoryAppDatabase.Companion.getDatabase(context);
    }

    /**
     * No DAO method below caches or null-checks, so a null from the database reaches the caller
     * unless a static provider class wraps the call.
     */
    public final SystemStateDao provideSystemStateDao(InMemoryAppDatabase db) { return db.systemStateDao(); }
    /**
     * ViewStateDao here and ViewStateDao2 two lines down are separate types from separate
     * accessors; injecting one does not give the other.
     */
    public final ViewStateDao provideViewStateDao(InMemoryAppDatabase db) { return db.viewStateDao(); }
    public final RideShareAgreedDao provideRideShareAgreedDao(InMemoryAppDatabase db) { return db.rideShareAgreedDao(); }
    public final ViewStateDao2 provideViewStateDao2(InMemoryAppDatabase db) { return db.viewStateDao2(); }
    public final ScheduledOrderAgreedDao provideScheduledOrderAgreedDao(InMemoryAppDatabase db) { return db.scheduledOrderAgreedDao(); }
    /**
     * LandmarkDao and LandmarkCrossRefDao further down both come from the in-memory database
     * passed in.
     */
    public final LandmarkDao provideLandmarkDao(InMemoryAppDatabase db) { return db.landmarkDao(); }
    public final ConfigFlowDao provideConfigFlowDao(InMemoryAppDatabase db) { return db.configFlowDao(); }
    /**
     * The two launch-setting DAOs are distinct types read from the same database instance.
     */
    public final LaunchSettingCompanyIdDao provideLaunchSettingCompanyIdDao(InMemoryAppDatabase db) { return db.launchSettingCompanyIdDao(); }
    public final LaunchSettingCompanySchemeOrderInfoDao provideLaunchSettingCompanySchemeOrderInfoDao(InMemoryAppDatabase db) { return db.launchSettingCompanySchemeOrderInfoDao(); }
    public final ReserveDriveSettingDao provideReserveDriveSettingDao(InMemoryAppDatabase db) { return db.reserveDriveSettingDao(); }
    /**
     * Launch task state comes from the in-memory database, as SoldarioLaunchStateDao further down
     * does.
     */
    public final LaunchTaskStateDao provideLaunchTaskStateDao(InMemoryAppDatabase db) { return db.launchTaskStateDao(); }
    /**
     * CacheDao is taken from the in-memory database, not from SoldarioAppDatabase.
     */
    public final CacheDao provideCacheDao(InMemoryAppDatabase db) { return db.cacheDao(); }
    /**
     * ReceiptDao is in-memory, while ReceiptRequestDao below comes from SoldarioAppDatabase; they
     * are separate types from different databases.
     */
    public final ReceiptDao provideReceiptDao(InMemoryAppDatabase db) { return db.receiptDao(); }
    /**
     * CouponHistoryDao and CouponHistorySource below are distinct types from two accessors on the
     * same database.
     */
    public final CouponHistoryDao provideCouponHistoryDao(InMemoryAppDatabase db) { return db.couponHistoryDao(); }
    /**
     * NormalDriveDataDao comes from the jp.soldario package while most DAOs here come from app.dao,
     * but it is still read from the in-memory database.
     */
    public final NormalDriveDataDao provideNormalDriveDataDao(InMemoryAppDatabase db) { return db.normalDriveDataDao(); }
    public final OrderDao provideOrderDao(InMemoryAppDatabase db) { return db.orderDao(); }
    /**
     * CouponHistorySource is provided the same way as the DAOs, with one accessor call.
     */
    public final CouponHistorySource provideCouponHistorySource(InMemoryAppDatabase db) { return db.couponHistorySource(); }
    /**
     * Reads db.paymentMethodDao(); providePlaceDao on the next line declares the same return type.
     */
    public final PaymentMethodDao providePaymentMethodDao(InMemoryAppDatabase db) { return db.paymentMethodDao(); }
    /**
     * Returns whatever db.placeDao() gives, typed as PaymentMethodDao.
     */
    public final PaymentMethodDao providePlaceDao(InMemoryAppDatabase db) { return db.placeDao(); }
    public final PrefectureDao providePrefectureDao(InMemoryAppDatabase db) { return db.prefectureDao(); }
    /**
     * NormalPushDataDao is read from the in-memory database rather than SoldarioAppDatabase.
     */
    public final NormalPushDataDao provideNormalPushDataDao(InMemoryAppDatabase db) { return db.normalPushDataDao(); }
    public final QrPaymentTypeDao provideQrPaymentTypeDao(InMemoryAppDatabase db) { return db.qrPaymentTypeDao(); }
    /**
     * DriveDataDaoProvider calls this method and adds the null check.
     */
    public final ReserveAreaSectionBulkDao provideReserveAreaSectionBulkDao(InMemoryAppDatabase db) { return db.reserveAreaSectionBulkDao(); }
    /**
     * ReserveConfigDaoProvider wraps this; ReserveConfigDao2 and ReserveConfigObserverDao are
     * separate types from other accessors.
     */
    public final ReserveConfigDao provideReserveConfigDao(InMemoryAppDatabase db) { return db.reserveConfigDao(); }
    /**
     * ReserveConfigObserverDaoProvider wraps this method with a null check.
     */
    public final ReserveConfigObserverDao provideReserveConfigObserverDao(InMemoryAppDatabase db) { return db.reserveConfigObserverDao(); }
    /**
     * ReserveTypeDao and ReserveTypeWriteDao are separate types; each has its own static provider
     * class calling one of these two methods.
     */
    public final ReserveTypeDao provideReserveTypeDao(InMemoryAppDatabase db) { return db.reserveTypeDao(); }
    public final ReserveTypeWriteDao provideReserveTypeWriteDao(InMemoryAppDatabase db) { return db.reserveTypeWriteDao(); }
    /**
     * ReserveDriveCarFlowDaoProvider calls this and adds the null check.
     */
    public final ReserveDriveCarFlowDao provideReserveDriveCarFlowDao(InMemoryAppDatabase db) { return db.reserveDriveCarFlowDao(); }
    /**
     * ReserveDriveDataStateDaoProvider calls this and adds the null check.
     */
    public final ReserveDriveDataStateDao provideReserveDriveDataStateDao(InMemoryAppDatabase db) { return db.reserveDriveDataStateDao(); }
    /**
     * CarSearchDaoProvider calls this and adds the null check.
     */
    public final CarSearchDao provideCarSearchDao(InMemoryAppDatabase db) { return db.carSearchDao(); }
    /**
     * RideReceiptDaoProvider calls this with the in-memory database it receives.
     */
    public final RideReceiptDao provideRideReceiptDao(InMemoryAppDatabase db) { return db.rideReceiptDao(); }
    /**
     * SearchTypeDaoProvider calls this one.
     */
    public final SearchTypeDao provideSearchTypeDao(InMemoryAppDatabase db) { return db.searchTypeDao(); }
    /**
     * SoldarioLaunchStateDaoProvider calls this method with the in-memory database it receives.
     */
    public final SoldarioLaunchStateDao provideSoldarioLaunchStateDao(InMemoryAppDatabase db) { return db.soldarioLaunchStateDao(); }
    /**
     * Declared as SubscriptionDao but reads db.couponDao(); CouponDaoProvider calls it, and
     * provideSubscriptionDao on the next line returns the same type from a different accessor.
     */
    public final SubscriptionDao provideCouponDao(InMemoryAppDatabase db) { return db.couponDao(); }
    /**
     * SubscriptionDaoProvider calls this; SubscriptionDao2 comes from provideSubscriptionDao2
     * instead.
     */
    public final SubscriptionDao provideSubscriptionDao(InMemoryAppDatabase db) { return db.subscriptionDao(); }
    /**
     * CouponQuerySource is a separate type from CouponHistorySource, each read from its own
     * accessor.
     */
    public final CouponQuerySource provideCouponQuerySource(InMemoryAppDatabase db) { return db.couponQuerySource(); }
    public final LandmarkCrossRefDao provideLandmarkCrossRefDao(InMemoryAppDatabase db) { return db.landmarkCrossRefDao(); }
    /**
     * These three are served by InMemoryAppDatabase like the ones above.
     */
    public final UserDao provideUserDao(InMemoryAppDatabase db) { return db.userDao(); }
    /**
     * UserSubscriptionDao is a separate type from SubscriptionDao and SubscriptionDao2.
     */
    public final UserSubscriptionDao provideUserSubscriptionDao(InMemoryAppDatabase db) { return db.userSubscriptionDao(); }
    /**
     * ReserveOrderStore is provided exactly like the DAOs, with one accessor call.
     */
    public final ReserveOrderStore provideReserveOrderStore(InMemoryAppDatabase db) { return db.reserveOrderStore(); }

    /**
     * AppConfigStateDaoProvider calls this; AppConfigDao further down is a different type.
     */
    public final AppConfigStateDao provideAppConfigStateDao(InMemoryAppDatabase db) { return db.appConfigStateDao(); }
    /**
     * ConfigDaoProvider calls this one.
     */
    public final ConfigDao provideConfigDao(InMemoryAppDatabase db) { return db.configDao(); }
    /**
     * AreaSectionDaoProvider wraps this method with a null check.
     */
    public final AreaSectionDao provideAreaSectionDao(InMemoryAppDatabase db) { return db.areaSectionDao(); }
    /**
     * ReserveConfigDao2Provider wraps this; it shares no type with provideReserveConfigDao.
     */
    public final ReserveConfigDao2 provideReserveConfigDao2(InMemoryAppDatabase db) { return db.reserveConfigDao2(); }
    /**
     * ReserveDaoProvider calls this one.
     */
    public final ReserveDao provideReserveDao(InMemoryAppDatabase db) { return db.reserveDao(); }
    /**
     * SubscriptionDao2Provider calls this method.
     */
    public final SubscriptionDao2 provideSubscriptionDao2(InMemoryAppDatabase db) { return db.subscriptionDao2(); }
    /**
     * ApprovalGpsAccuracyLowDaoProvider calls this with its in-memory database.
     */
    public final ApprovalGpsAccuracyLowDao provideApprovalGpsAccuracyLowDao(InMemoryAppDatabase db) { return db.approvalGpsAccuracyLowDao(); }
    /**
     * AccountDaoProvider calls this; BusinessAccountDao on the next line is a separate type.
     */
    public final AccountDao provideAccountDao(InMemoryAppDatabase db) { return db.accountDao(); }
    /**
     * BusinessAccountDaoProvider wraps this method.
     */
    public final BusinessAccountDao provideBusinessAccountDao(InMemoryAppDatabase db) { return db.businessAccountDao(); }
    /**
     * CarTypePreferenceDaoProvider calls this one.
     */
    public final CarTypePreferenceDao provideCarTypePreferenceDao(InMemoryAppDatabase db) { return db.carTypePreferenceDao(); }
    /**
     * CarWaitStateDaoProvider calls this one.
     */
    public final CarWaitStateDao provideCarWaitStateDao(InMemoryAppDatabase db) { return db.carWaitStateDao(); }
    /**
     * CompanyDaoProvider calls this one.
     */
    public final CompanyDao provideCompanyDao(InMemoryAppDatabase db) { return db.companyDao(); }
    /**
     * CouponAvailableDaoProvider reaches this through its provideCouponAvailableInstance method.
     */
    public final CouponAvailableDao provideCouponAvailableDao(InMemoryAppDatabase db) { return db.couponAvailableDao(); }
    /**
     * CouponBaseDaoProvider calls this one.
     */
    public final CouponBaseDao provideCouponBaseDao(InMemoryAppDatabase db) { return db.couponBaseDao(); }
    /**
     * ObservableDaoProvider calls this one.
     */
    public final ObservableDao provideObservableDao(InMemoryAppDatabase db) { return db.observableDao(); }
    /**
     * CouponLatestExpiredDaoProvider calls this from provideCouponLatestExpiredInstance.
     */
    public final CouponLatestExpiredDao provideCouponLatestExpiredDao(InMemoryAppDatabase db) { return db.couponLatestExpiredDao(); }
    /**
     * CouponUsingDao is a jp.soldario type, like CouponAvailableDao and CouponLatestExpiredDao.
     */
    public final CouponUsingDao provideCouponUsingDao(InMemoryAppDatabase db) { return db.couponUsingDao(); }
    /**
     * CouponSyncDao, an app.dao type, is also read from the in-memory database.
     */
    public final CouponSyncDao provideCouponSyncDao(InMemoryAppDatabase db) { return db.couponSyncDao(); }
    /**
     * SettingDao is in-memory, while SettingsStore further down is read from SoldarioAppDatabase.
     */
    public final SettingDao provideSettingDao(InMemoryAppDatabase db) { return db.settingDao(); }
    public final LinkageDao provideLinkageDao(InMemoryAppDatabase db) { return db.linkageDao(); }
    /**
     * Like RideShareAgreedDao and ScheduledOrderAgreedDao, it is read from the in-memory database.
     */
    public final AutoFareAgreedDao provideAutoFareAgreedDao(InMemoryAppDatabase db) { return db.autoFareAgreedDao(); }
    /**
     * ViewStateNormalDao is a third view-state type, separate from ViewStateDao and ViewStateDao2.
     */
    public final ViewStateNormalDao provideViewStateNormalDao(InMemoryAppDatabase db) { return db.viewStateNormalDao(); }

    /**
     * AppConfigDao is a jp.soldario type, separate from AppConfigStateDao and ConfigDao above, and it
     * is also taken from the in-memory database.
     */
    public final AppConfigDao provideAppConfigDao(InMemoryAppDatabase db) { return db.appConfigDao(); }

    /**
     * From here on, the DAOs come from SoldarioAppDatabase, not the in-memory one.
     */
    public final QueryDao provideQueryDao(SoldarioAppDatabase db) { return db.queryDao(); }
    /**
     * SearchingOrderDaoProvider calls this with a SoldarioAppDatabase.
     */
    public final SearchingOrderDao provideSearchingOrderDao(SoldarioAppDatabase db) { return db.searchingOrderDao(); }
    /**
     * ReceiptRequestDaoProvider calls this one.
     */
    public final ReceiptRequestDao provideReceiptRequestDao(SoldarioAppDatabase db) { return db.receiptRequestDao(); }
    /**
     * LegalServiceAreaDao and the updated-at DAO below both come from the same SoldarioAppDatabase
     * instance.
     */
    public final LegalServiceAreaDao provideLegalServiceAreaDao(SoldarioAppDatabase db) { return db.legalServiceAreaDao(); }
    public final LegalServiceAreaUpdatedAtDao provideLegalServiceAreaUpdatedAtDao(SoldarioAppDatabase db) { return db.legalServiceAreaUpdatedAtDao(); }
    /**
     * Returns whatever db.mirairoLinkStatusDao() gives, typed as NewMessageDao.
     */
    public final NewMessageDao provideMirairoLinkStatusDao(SoldarioAppDatabase db) { return db.mirairoLinkStatusDao(); }
    public final PpDao providePpDao(SoldarioAppDatabase db) { return db.ppDao(); }
    /**
     * SettingsStore comes from SoldarioAppDatabase, unlike SettingDao above.
     */
    public final SettingsStore provideSettingsStore(SoldarioAppDatabase db) { return db.settingsStore(); }
    /**
     * FcmTokenDao is read from SoldarioAppDatabase.
     */
    public final FcmTokenDao provideFcmTokenDao(SoldarioAppDatabase db) { return db.fcmTokenDao(); }
    /**
     * OrderDao2 belongs to SoldarioAppDatabase, while OrderDao is provided from InMemoryAppDatabase;
     * the two types are not interchangeable.
     */
    public final OrderDao2 provideOrderDao2(SoldarioAppDatabase db) { return db.orderDao2(); }
    /**
     * SavedLocationStore is read from SoldarioAppDatabase, while FavoritePlaceDao comes from the
     * system database.
     */
    public final SavedLocationStore provideSavedLocationStore(SoldarioAppDatabase db) { return db.savedLocationStore(); }
    /**
     * NoticeDao is read from SoldarioAppDatabase.
     */
    public final NoticeDao provideNoticeDao(SoldarioAppDatabase db) { return db.noticeDao(); }

    /**
     * Only these two providers take SoldarioSystemDatabase.
     */
    public final BaseSystemClientInfoDao provideBaseSystemClientInfoDao(SoldarioSystemDatabase db) { return db.baseSystemClientInfoDao(); }

    /**
     * The SoldarioSystemDatabase passed here is the one provideSoldarioSystemDatabase supplies.
     */
    public final FavoritePlaceDao provideFavoritePlaceDao(SoldarioSystemDatabase db) { return db.favoritePlaceDao(); }
    /**
     * SystemMaintenanceDao is taken from SoldarioAppDatabase even though it sits after the
     * system-database providers, so check its parameter type before regrouping.
     */
    public final SystemMaintenanceDao provideSystemMaintenanceDao(SoldarioAppDatabase db) { return db.systemMaintenanceDao(); }
}
