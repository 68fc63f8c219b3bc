/*
 * Maps a failed coupon registration to a result through CouponErrorMapper.toCouponResult, given an
 * error source and a throwable. The source lambda supplies the screen's fallback message id, which
 * is used for API codes that have no coupon message of their own.
 */
package jp.soldario.userapp.viewmodel.coupon;

import static org.junit.Assert.assertEquals;

import app.di2.ResourceIds;
import java.io.IOException;
import java.net.UnknownHostException;

import jp.soldario.userapp.domain.error.SoldarioApiException;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;
import org.junit.Test;

/** A failed coupon registration: coupon codes get their own message, other API codes the screen's, the rest an exception. */
public class CouponErrorSourceTest {
    /**
     * Any value that differs from the real resource ids works here; the test only checks that it
     * is passed through unchanged.
     */
    private static final int UNKNOWN = 42;
    /**
     * CouponErrorSource is used as a functional interface whose single method returns the fallback
     * id.
     */
    private static final CouponErrorSource SOURCE = () -> UNKNOWN;

    private static CouponErrorSource.CouponResult map(Throwable e) {
        return CouponErrorSource.CouponErrorMapper.toCouponResult(SOURCE, e);
    }

    private static SoldarioApiException api(SoldarioErrorCode code) {
        // Wraps the given error code with the operation name "register_coupon" and a null cause.
        return new SoldarioApiException("register_coupon", code, null);
    }

    @Test
    public void mapsApiCodesNetworkAndOtherFailures() {
        // E00029 maps to its own coupon message, while E00001 falls back to the source's id.
        assertEquals(new CouponErrorSource.CouponResult.Error(ResourceIds.coupon_error_e00029), map(api(SoldarioErrorCode.E00029)));
        assertEquals(new CouponErrorSource.CouponResult.Error(UNKNOWN), map(api(SoldarioErrorCode.E00001)));
        // UnknownHostException is a subclass of IOException, so the mapper has to check for it
        // before the general IO case to give the network message.
        assertEquals(new CouponErrorSource.CouponResult.ExceptionOccurred(ResourceIds.network_error_message),
                map(new UnknownHostException("host")));
        assertEquals(new CouponErrorSource.CouponResult.ExceptionOccurred(ResourceIds.unexpected_error_message),
                map(new IOException("other")));
    }
}
