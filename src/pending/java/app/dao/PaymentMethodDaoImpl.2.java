package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.converter.CabCardExpirationDateConverter;
import app.converter.CabMemberIdConverter;
import app.converter.CouponAppliedTypeConverter;
import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponHistoryIdConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.CreditCardBrandConverter;
import app.converter.CreditCardExpirationDateConverter;
import app.converter.ZenmeDexMemberIdConverter;
import app.converter.OrderNoConverter;
import app.converter.UserSubscriptionIdConverter;
import app.converter.ZonedDateTimeConverter;
import java.util.Arrays;
import java.util.List;

import jp.soldario.userapp.domain.model.CABCardBrand;

// Room DAO implementation. The type converters it needs are fetched lazily from the
// database and cached in fields.
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDaoImpl implements PaymentMethodDao {
  // Database this DAO reads its type converters from. Every lazy getter depends on it being set.
  public final RoomDatabase getPaymentMethods;

  public final androidx.room.EntityInsertionAdapter entityAdapter;

  public final SharedSQLiteStatement preparedStatement;

  public final SharedSQLiteStatement secondPreparedStatement;

  // Cache for the ZenmeDexMemberIdConverter. It stays null until getZenmeDexMemberIdConverter first
  // runs.
  public ZenmeDexMemberIdConverter cabCardConverter;

  public CreditCardExpirationDateConverter creditCardExpirationDateConverter;

  public CreditCardBrandConverter creditCardBrandConverter;

  public ZonedDateTimeConverter zonedDateTimeConverter;

  public UserSubscriptionIdConverter userSubscriptionIdConverter;

  public CouponHistoryIdConverter couponHistoryIdConverter;

  public CouponDiscountTypeConverter couponDiscountTypeConverter;

  public CouponFareDiscountPriceConverter couponFareDiscountPriceConverter;

  // Cache for the CouponAppliedTypeConverter. It is filled by getAppliedCouponDao.
  public CouponAppliedTypeConverter appliedTypeConverter;

  // Cache for the CouponExpireDateTimeStringConverter. It is filled by
  // getCouponExpireDateTimeStringConverter.
  public CouponExpireDateTimeStringConverter brandConverter;

  public CouponUseStatusConverter couponUseStatusConverter;

  public OrderNoConverter orderNoConverter;

  // Cache for the CabMemberIdConverter. It is filled by getCabMemberIdConverter.
  public CabMemberIdConverter cabCardBrandConverter;

  public CabCardExpirationDateConverter cabCardExpirationConverter;

  // Converter classes this DAO requires from the database.
  public static List<Class<?>> getRequiredConverters() {
    // Lists every converter class the getters below look up. A converter used by a new getter must
    // also be added here.
    return Arrays.asList(new Class<?>[]{ZenmeDexMemberIdConverter.class, CreditCardExpirationDateConverter.class,
        CreditCardBrandConverter.class, ZonedDateTimeConverter.class, UserSubscriptionIdConverter.class,
        CouponHistoryIdConverter.class, CouponDiscountTypeConverter.class, CouponFareDiscountPriceConverter.class,
        CouponAppliedTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class,
        OrderNoConverter.class, CabMemberIdConverter.class, CabCardExpirationDateConverter.class});
  }

  // Maps the brand enum to the text stored in the column. Null maps to null, so a nullable column
  // round-trips as null.
  public final String brandToString(CABCardBrand value) {
    if (value == null) {
      return null;
    }
    switch(value) {
      case CAB_CARD: {
        return "CAB_CARD";
      }
      default: {
        // Any enum constant added later without a case here fails at write time rather than
        // storing an unreadable value.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
      }
    }
  }

  // The reverse of brandToString. The match is exact and case-sensitive, so "cab_card" is
  // rejected.
  public final CABCardBrand brandFromString(String value) {
    if (value == null) {
      return null;
    }
    switch(value) {
      case "CAB_CARD": {
        return CABCardBrand.CAB_CARD;
      }
      default: {
        // Rows holding text other than "CAB_CARD" throw on read instead of yielding a null brand.
        // This keeps a null result meaning only a null column.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Synchronized so concurrent first calls look up the converter once and every caller gets the
  // same cached instance. The other converter getters follow the same pattern.
  public final synchronized CabCardExpirationDateConverter getCabCardExpirationDateConverter() {
    if(cabCardExpirationConverter == null) {
      // The converter comes from the database's registered type converters, not from a new
      // instance, so it shares whatever state the database was built with.
      cabCardExpirationConverter = getPaymentMethods.getTypeConverter(CabCardExpirationDateConverter.class);
    }
    return cabCardExpirationConverter;
  }

  public final synchronized CabMemberIdConverter getCabMemberIdConverter() {
    // Stores into cabCardBrandConverter, which is the field read back on later calls.
    if(cabCardBrandConverter == null) {
      cabCardBrandConverter = getPaymentMethods.getTypeConverter(CabMemberIdConverter.class);
    }
    return cabCardBrandConverter;
  }

  // Returns the CouponAppliedTypeConverter, fetched on first use.
  public final synchronized CouponAppliedTypeConverter getAppliedCouponDao() {
    if(appliedTypeConverter == null) {
      appliedTypeConverter = getPaymentMethods.getTypeConverter(CouponAppliedTypeConverter.class);
    }
    return appliedTypeConverter;
  }

  public final synchronized CouponDiscountTypeConverter getCouponDiscountTypeConverter() {
    if(couponDiscountTypeConverter == null) {
      couponDiscountTypeConverter = getPaymentMethods.getTypeConverter(CouponDiscountTypeConverter.class);
    }
    return couponDiscountTypeConverter;
  }

  public final synchronized CouponExpireDateTimeStringConverter getCouponExpireDateTimeStringConverter() {
    // Stores into brandConverter, which is the field read back on later calls.
    if(brandConverter == null) {
      brandConverter = getPaymentMethods.getTypeConverter(CouponExpireDateTimeStringConverter.class);
    }
    return brandConverter;
  }

  public final synchronized CouponFareDiscountPriceConverter getCouponFareDiscountPriceConverter() {
    if(couponFareDiscountPriceConverter == null) {
      couponFareDiscountPriceConverter = getPaymentMethods.getTypeConverter(CouponFareDiscountPriceConverter.class);
    }
    return couponFareDiscountPriceConverter;
  }

  public final synchronized CouponHistoryIdConverter getCouponHistoryIdConverter() {
    if(couponHistoryIdConverter == null) {
      couponHistoryIdConverter = getPaymentMethods.getTypeConverter(CouponHistoryIdConverter.class);
    }
    return couponHistoryIdConverter;
  }

  public final synchronized CouponUseStatusConverter getCouponUseStatusConverter() {
    if(couponUseStatusConverter == null) {
      couponUseStatusConverter = getPaymentMethods.getTypeConverter(CouponUseStatusConverter.class);
    }
    return couponUseStatusConverter;
  }

  public final synchronized CreditCardBrandConverter getCreditCardBrandConverter() {
    if(creditCardBrandConverter == null) {
      creditCardBrandConverter = getPaymentMethods.getTypeConverter(CreditCardBrandConverter.class);
    }
    return creditCardBrandConverter;
  }

  public final synchronized CreditCardExpirationDateConverter getCreditCardExpirationDateConverter() {
    if(creditCardExpirationDateConverter == null) {
      creditCardExpirationDateConverter = getPaymentMethods.getTypeConverter(CreditCardExpirationDateConverter.class);
    }
    return creditCardExpirationDateConverter;
  }

  // Stores into cabCardConverter, which is the field read back on later calls.
  public final synchronized ZenmeDexMemberIdConverter getZenmeDexMemberIdConverter() {
    if(cabCardConverter == null) {
      cabCardConverter = getPaymentMethods.getTypeConverter(ZenmeDexMemberIdConverter.class);
    }
    return cabCardConverter;
  }

  public final synchronized OrderNoConverter getOrderNoConverter() {
    if(orderNoConverter == null) {
      orderNoConverter = getPaymentMethods.getTypeConverter(OrderNoConverter.class);
    }
    return orderNoConverter;
  }

  public final synchronized UserSubscriptionIdConverter getUserSubscriptionIdConverter() {
    if(userSubscriptionIdConverter == null) {
      userSubscriptionIdConverter = getPaymentMethods.getTypeConverter(UserSubscriptionIdConverter.class);
    }
    return userSubscriptionIdConverter;
  }

  public final synchronized ZonedDateTimeConverter getZonedDateTimeConverter() {
    if(zonedDateTimeConverter == null) {
      zonedDateTimeConverter = getPaymentMethods.getTypeConverter(ZonedDateTimeConverter.class);
    }
    return zonedDateTimeConverter;
  }
}
