/*
 * Defines a Room database that lives only in process memory and hands out its many DAOs through
 * abstract getters. Callers get the one shared instance from getDatabase, which builds it on first
 * use with the full set of type converters. It then caches that instance in a volatile field
 * guarded by double-checked locking. Every DAO therefore reads and writes the same tables, which
 * start empty in each process and can be wiped at any time through clearAll on the IO dispatcher.
 * Nothing is written to disk, so no row from this database outlives the process.
 */
package jp.soldario.userapp.data.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.converter.AppConfigStateConverter
import app.converter.ArrivalDateConverter
import app.converter.BaseSystemErrorCodeConverter
import app.converter.BusinessAccountConverter
import app.converter.BusinessAccountIdConverter
import app.converter.BusinessPaymentIdConverter
import app.converter.CabCardExpirationDateConverter
import app.converter.CabMemberIdConverter
import app.converter.CancelReasonCodeConverter
import app.converter.CarStatusConverter
import app.converter.CarTypeCodeConverter
import app.converter.CarTypeCodeListConverter
import app.converter.CarTypeConverter
import app.converter.CarWaitStateConverter
import app.converter.CauseOptionConverter
import app.converter.ColoredCarTypeConverter
import app.converter.CommaSeparatedIdListConverter
import app.converter.CompanyCodeConverter
import app.converter.CompanyCodeListConverter
import app.converter.CouponAppliedTypeConverter
import app.converter.CouponDiscountTypeConverter
import app.converter.CouponExpireDateTimeStringConverter
import app.converter.CouponFareDiscountPriceConverter
import app.converter.CouponHistoryIdConverter
import app.converter.CouponUseStatusConverter
import app.converter.CreditCardBrandConverter
import app.converter.CreditCardExpirationDateConverter
import app.converter.DescriptionListConverter
import app.converter.DispatchSettingsConverter
import app.converter.DriveDataStateConverter
import app.converter.ZenmeDexMemberIdConverter
import app.converter.ExpenseLinkConverter
import app.converter.FareTypeConverter
import app.converter.FareTypeSelectionConverter
import app.converter.FavoritePlaceKindConverter
import app.converter.FlatRateFeeListConverter
import app.converter.GenderConverter
import app.converter.LandmarkConverter
import app.converter.LatLngConverter
import app.converter.LaunchTaskStateConverter
import app.converter.LaunchStateConverter
import app.converter.LocationIdConverter
import app.converter.MapConverter
import app.converter.MirairoLinkStatusConverter
import app.converter.NameListConverter
import app.converter.OrderNoConverter
import app.converter.OrderPaymentTypeConverter
import app.converter.OrderStateConverter
import app.converter.OrderStatusConverter
import app.converter.OrderTypeConverter
import app.converter.PlaceTypeConverter
import app.converter.RadioNoConverter
import app.converter.ReserveCodeConverter
import app.converter.ReservePaymentListConverter
import app.converter.SearchStateConverter
import app.converter.SearchTypeConverter
import app.converter.ServiceAreaListConverter
import app.converter.SpotAddressListConverter
import app.converter.SpotNameListConverter
import app.converter.SpotPickupLocationListConverter
import app.converter.StringListConverter
import app.converter.SubscriptionIdListConverter
import app.converter.SubscriptionDiscountListConverter
import app.converter.SubscriptionPaymentResultTypeConverter
import app.converter.SubscriptionPaymentTypeConverter
import app.converter.SubscriptionTypeConverter
import app.converter.TaxiServiceEntityListConverter
import app.converter.TaxiServiceListConverter
import app.converter.UserIdConverter
import app.converter.UserSubscriptionIdConverter
import app.converter.ZonedDateTimeConverter

import app.dao.AccountDao
import app.dao.AppConfigStateDao
import app.dao.ApprovalGpsAccuracyLowDao
import app.dao.AreaSectionDao
import app.dao.AutoFareAgreedDao
import app.dao.BusinessAccountDao
import app.dao.CacheDao
import app.dao.CarSearchDao
import app.dao.CarTypePreferenceDao
import app.dao.CarWaitStateDao
import app.dao.CompanyDao
import app.dao.ConfigDao
import app.dao.ConfigFlowDao
import app.dao.CouponBaseDao
import app.dao.CouponHistoryDao
import app.dao.CouponHistorySource
import app.dao.CouponQuerySource
import app.dao.CouponSyncDao
import app.dao.LandmarkCrossRefDao
import app.dao.LandmarkDao
import app.dao.LaunchSettingCompanyIdDao
import app.dao.LaunchSettingCompanySchemeOrderInfoDao
import app.dao.LaunchTaskStateDao
import app.dao.LinkageDao
import app.dao.NormalPushDataDao
import app.dao.ObservableDao
import app.dao.OrderDao
import app.dao.PaymentMethodDao
import app.dao.PlaceDao
import app.dao.PrefectureDao
import app.dao.QrPaymentTypeDao
import app.dao.RideReceiptDao
import app.dao.RideShareAgreedDao
import app.dao.ReceiptDao
import app.dao.ReserveAreaSectionBulkDao
import app.dao.ReserveConfigDao
import app.dao.ReserveConfigDao2
import app.dao.ReserveConfigObserverDao
import app.dao.ReserveDao
import app.dao.ReserveDriveCarFlowDao
import app.dao.ReserveDriveDataStateDao
import app.dao.ReserveDriveSettingDao
import app.dao.ReserveOrderStore
import app.dao.ReserveTypeDao
import app.dao.ReserveTypeWriteDao
import app.dao.ScheduledOrderAgreedDao
import app.dao.SearchTypeDao
import app.dao.SettingDao
import app.dao.SoldarioLaunchStateDao
import app.dao.SubscriptionDao
import app.dao.SubscriptionDao2
import app.dao.SystemStateDao
import app.dao.UserDao
import app.dao.UserSubscriptionDao
import app.dao.ViewStateDao
import app.dao.ViewStateDao2
import app.dao.ViewStateNormalDao

import app.entity.SubscriptionEntity
import app.entity.SubscriptionTrialStatusEntity

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import jp.soldario.userapp.data.db.dao.AppConfigDao
import jp.soldario.userapp.data.db.dao.CouponAvailableDao
import jp.soldario.userapp.data.db.dao.CouponLatestExpiredDao
import jp.soldario.userapp.data.db.dao.CouponUsingDao
import jp.soldario.userapp.data.db.dao.NormalDriveDataDao

/**
 * The builder in getDatabase turns this abstract class into a working instance, and Room supplies
 * the body of each abstract DAO getter.
 */
abstract class InMemoryAppDatabase : RoomDatabase() {

    /**
     * Every DAO returned by these getters works on the tables of this one in-memory instance, so
     * rows written through one DAO are visible to any other DAO mapped to the same table, and
     * clearAll wipes them all together.
     */
    abstract fun reserveConfigObserverDao(): ReserveConfigObserverDao
    abstract fun reserveTypeDao(): ReserveTypeDao
    abstract fun reserveTypeWriteDao(): ReserveTypeWriteDao
    abstract fun reserveDriveCarFlowDao(): ReserveDriveCarFlowDao
    abstract fun reserveDriveDataStateDao(): ReserveDriveDataStateDao
    abstract fun carSearchDao(): CarSearchDao
    abstract fun rideReceiptDao(): RideReceiptDao
    abstract fun searchTypeDao(): SearchTypeDao
    abstract fun appConfigDao(): AppConfigDao
    abstract fun soldarioLaunchStateDao(): SoldarioLaunchStateDao
    abstract fun appConfigStateDao(): AppConfigStateDao
    /**
     * Returns the generic SubscriptionDao bound to SubscriptionEntity; subscriptionDao below
     * returns the same interface bound to SubscriptionTrialStatusEntity, so the entity type, not
     * the getter name, decides which rows are handled.
     */
    abstract fun couponDao(): SubscriptionDao<SubscriptionEntity>
    abstract fun configDao(): ConfigDao
    abstract fun subscriptionDao(): SubscriptionDao<SubscriptionTrialStatusEntity>
    abstract fun areaSectionDao(): AreaSectionDao
    abstract fun couponQuerySource(): CouponQuerySource
    abstract fun reserveConfigDao2(): ReserveConfigDao2
    abstract fun landmarkCrossRefDao(): LandmarkCrossRefDao
    /**
     * ReserveOrderStore is obtained like any other DAO here and shares the same in-memory tables.
     */
    abstract fun reserveDao(): ReserveDao
    abstract fun reserveOrderStore(): ReserveOrderStore
    /**
     * SubscriptionDao2 is its own interface, separate from the generic SubscriptionDao returned by
     * couponDao and subscriptionDao.
     */
    abstract fun subscriptionDao2(): SubscriptionDao2
    abstract fun userDao(): UserDao
    abstract fun approvalGpsAccuracyLowDao(): ApprovalGpsAccuracyLowDao
    abstract fun userSubscriptionDao(): UserSubscriptionDao
    abstract fun accountDao(): AccountDao
    abstract fun viewStateNormalDao(): ViewStateNormalDao
    abstract fun businessAccountDao(): BusinessAccountDao
    abstract fun viewStateDao(): ViewStateDao
    abstract fun carTypePreferenceDao(): CarTypePreferenceDao
    /**
     * ViewStateDao2 is a distinct type from ViewStateDao and ViewStateNormalDao, so these three
     * getters are not interchangeable.
     */
    abstract fun viewStateDao2(): ViewStateDao2
    abstract fun carWaitStateDao(): CarWaitStateDao

    /**
     * Deletes every row in every table but keeps the schema and the cached instance, so all DAOs
     * stay usable afterwards.
     */
    suspend fun clearAll() {
         // The builder never sets allowMainThreadQueries, so Room throws if clearAllTables runs on
         // the main thread; the work therefore moves to the IO dispatcher, and the caller suspends
         // until the tables are empty.
         withContext(Dispatchers.IO) {
             clearAllTables()
         }
    }

    abstract fun companyDao(): CompanyDao

    /**
     * CouponAvailableDao, CouponLatestExpiredDao, CouponUsingDao, AppConfigDao and
     * NormalDriveDataDao come from this module's own dao package, while the other DAO types come
     * from app.dao.
     */
    abstract fun couponAvailableDao(): CouponAvailableDao

    abstract fun couponBaseDao(): CouponBaseDao

    /**
     * The star projection hides the DAO's type argument: callers can read its values only as the
     * upper bound and cannot pass typed values into methods that take that parameter.
     */
    abstract fun observableDao(): ObservableDao<*>

    abstract fun couponLatestExpiredDao(): CouponLatestExpiredDao

    abstract fun couponUsingDao(): CouponUsingDao

    abstract fun couponSyncDao(): CouponSyncDao

    abstract fun settingDao(): SettingDao

    abstract fun linkageDao(): LinkageDao

    abstract fun autoFareAgreedDao(): AutoFareAgreedDao

    abstract fun systemStateDao(): SystemStateDao

    abstract fun rideShareAgreedDao(): RideShareAgreedDao

    abstract fun scheduledOrderAgreedDao(): ScheduledOrderAgreedDao

    abstract fun landmarkDao(): LandmarkDao

    abstract fun configFlowDao(): ConfigFlowDao

    abstract fun launchSettingCompanyIdDao(): LaunchSettingCompanyIdDao

    abstract fun launchSettingCompanySchemeOrderInfoDao(): LaunchSettingCompanySchemeOrderInfoDao

    abstract fun reserveDriveSettingDao(): ReserveDriveSettingDao

    abstract fun launchTaskStateDao(): LaunchTaskStateDao

    abstract fun cacheDao(): CacheDao

    abstract fun receiptDao(): ReceiptDao

    abstract fun couponHistoryDao(): CouponHistoryDao

    abstract fun normalDriveDataDao(): NormalDriveDataDao

    /**
     * This OrderDao is a different type from the OrderDao2 of SoldarioAppDatabase, and its rows
     * are lost on clearAll or when the process ends.
     */
    abstract fun orderDao(): OrderDao

    abstract fun couponHistorySource(): CouponHistorySource

    abstract fun placeDao(): PaymentMethodDao

    abstract fun prefectureDao(): PrefectureDao

    abstract fun normalPushDataDao(): NormalPushDataDao

    abstract fun qrPaymentTypeDao(): QrPaymentTypeDao

    abstract fun reserveAreaSectionBulkDao(): ReserveAreaSectionBulkDao

    abstract fun reserveConfigDao(): ReserveConfigDao

    abstract fun paymentMethodDao(): PaymentMethodDao

    /**
     * Keeps one database per process so that all callers share the same in-memory tables; a second
     * instance would start empty and see none of the first one's rows.
     */
    companion object {
        /**
         * Volatile makes a value written inside the lock visible to threads that read it on the
         * unlocked fast path.
         */
        @Volatile
        private var INSTANCE: InMemoryAppDatabase? = null

        /**
         * The context matters only to the call that builds the database; later calls return the
         * cached instance and ignore their argument.
         */
        fun getDatabase(context: Context): InMemoryAppDatabase {
            // The fast path reads the field without locking, so only callers that find it null
            // contend for the companion object's monitor.
            return INSTANCE ?: synchronized(this) {
                // Second check under the lock: a thread that waited here while another built the
                // database returns that instance instead of building a rival, and because let and
                // synchronized are inline, this return leaves getDatabase directly.
                INSTANCE?.let { return it }
                // An in-memory builder takes no file name, so every table starts empty when the
                // instance is built and its contents exist only while the process runs, since
                // nothing in this class closes it. Each addTypeConverter call hands Room a
                // ready-made converter object, and these objects are created once, along with the
                // instance, then shared by all DAOs.
                val instance = Room.inMemoryDatabaseBuilder(
                    context,
                    InMemoryAppDatabase::class.java
                )
                    .addTypeConverter(AppConfigStateConverter())
                    .addTypeConverter(ArrivalDateConverter())
                    .addTypeConverter(BaseSystemErrorCodeConverter())
                    .addTypeConverter(BusinessAccountIdConverter())
                    .addTypeConverter(BusinessPaymentIdConverter())
                    .addTypeConverter(CabMemberIdConverter())
                    .addTypeConverter(CabCardExpirationDateConverter())
                    .addTypeConverter(CancelReasonCodeConverter())
                    .addTypeConverter(CarStatusConverter())
                    .addTypeConverter(CarTypeCodeConverter())
                    .addTypeConverter(CarTypeCodeListConverter())
                    .addTypeConverter(CarTypeConverter())
                    .addTypeConverter(CarWaitStateConverter())
                    .addTypeConverter(CauseOptionConverter())
                    .addTypeConverter(ColoredCarTypeConverter())
                    .addTypeConverter(CommaSeparatedIdListConverter())
                    .addTypeConverter(CompanyCodeConverter())
                    .addTypeConverter(CompanyCodeListConverter())
                    .addTypeConverter(CouponAppliedTypeConverter())
                    .addTypeConverter(CouponDiscountTypeConverter())
                    .addTypeConverter(CouponExpireDateTimeStringConverter())
                    .addTypeConverter(CouponFareDiscountPriceConverter())
                    .addTypeConverter(CouponHistoryIdConverter())
                    .addTypeConverter(CouponUseStatusConverter())
                    .addTypeConverter(CreditCardBrandConverter())
                    .addTypeConverter(CreditCardExpirationDateConverter())
                    .addTypeConverter(DriveDataStateConverter())
                    .addTypeConverter(ZenmeDexMemberIdConverter())
                    .addTypeConverter(ExpenseLinkConverter())
                    .addTypeConverter(FareTypeConverter())
                    .addTypeConverter(FareTypeSelectionConverter())
                    .addTypeConverter(FlatRateFeeListConverter())
                    .addTypeConverter(GenderConverter())
                    .addTypeConverter(LandmarkConverter())
                    .addTypeConverter(LatLngConverter())
                    .addTypeConverter(OrderPaymentTypeConverter())
                    .addTypeConverter(LaunchStateConverter())
                    .addTypeConverter(LaunchTaskStateConverter())
                    .addTypeConverter(MapConverter())
                    .addTypeConverter(MirairoLinkStatusConverter())
                    .addTypeConverter(OrderStateConverter())
                    .addTypeConverter(OrderStatusConverter())
                    .addTypeConverter(OrderTypeConverter())
                    .addTypeConverter(PlaceTypeConverter())
                    .addTypeConverter(ZonedDateTimeConverter())
                    .addTypeConverter(OrderNoConverter())
                    .addTypeConverter(RadioNoConverter())
                    .addTypeConverter(ReserveCodeConverter())
                    .addTypeConverter(ReservePaymentListConverter())
                    .addTypeConverter(SearchStateConverter())
                    .addTypeConverter(SearchTypeConverter())
                    .addTypeConverter(ServiceAreaListConverter())
                    .addTypeConverter(StringListConverter())
                    .addTypeConverter(SpotAddressListConverter())
                    .addTypeConverter(SpotNameListConverter())
                    .addTypeConverter(SpotPickupLocationListConverter())
                    .addTypeConverter(SubscriptionDiscountListConverter())
                    .addTypeConverter(SubscriptionPaymentResultTypeConverter())
                    .addTypeConverter(SubscriptionPaymentTypeConverter())
                    .addTypeConverter(SubscriptionTypeConverter())
                    .addTypeConverter(TaxiServiceEntityListConverter())
                    .addTypeConverter(TaxiServiceListConverter())
                    .addTypeConverter(UserIdConverter())
                    .addTypeConverter(UserSubscriptionIdConverter())
                    .addTypeConverter(DispatchSettingsConverter())
                    .addTypeConverter(BusinessAccountConverter())
                    .addTypeConverter(FavoritePlaceKindConverter())
                    .addTypeConverter(LocationIdConverter())
                    .addTypeConverter(SubscriptionIdListConverter())
                    .addTypeConverter(NameListConverter())
                    .addTypeConverter(DescriptionListConverter())
                    .build()

                // Storing the fully built instance before the lock is released lets every later
                // call take the fast path; if build throws, the field stays null and the next call
                // tries again.
                INSTANCE = instance
                instance
            }
        }
    }
}
