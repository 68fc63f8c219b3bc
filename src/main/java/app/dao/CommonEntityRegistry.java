/*
 * Lists coupon and order-number converter classes through a static getEntityClasses, in an
 * abstract class that implements the empty EntityRegistry interface.
 */
package app.dao;

import app.converter.CouponDiscountTypeConverter;
import app.converter.CouponExpireDateTimeStringConverter;
import app.converter.CouponFareDiscountPriceConverter;
import app.converter.CouponUseStatusConverter;
import app.converter.OrderNoConverter;

import java.util.Arrays;
import java.util.List;

public abstract class CommonEntityRegistry implements EntityRegistry {
    /**
     * Arrays.asList returns a fixed-size list, so entries cannot be added or removed, and their
     * order follows the arguments.
     */
    public static List<Class<?>> getEntityClasses() {
        return Arrays.<Class<?>>asList(CouponDiscountTypeConverter.class, CouponExpireDateTimeStringConverter.class, CouponUseStatusConverter.class, OrderNoConverter.class, CouponFareDiscountPriceConverter.class);
    }
}
