/*
 * Models each destination the top screen can move to as its own class implementing TopNavigation,
 * so one TopNavigation value can be passed around, for instance inside TopViewEffect.Transition.
 * Destinations that need no data are held as a shared INSTANCE and do not override equals, so two
 * values match only when they are the same object. Destinations that need data keep it in public
 * final fields set once by the constructor. They compare those fields with Objects.equals and
 * build hashCode and toString from the same fields, so the fields are the whole identity of a
 * destination.
 */
package jp.soldario.userapp.view.top.view_model;

import android.net.Uri;

import java.util.Objects;
import jp.soldario.userapp.domain.model.AppMode;
import jp.soldario.userapp.domain.model.SoldarioInAppBrowsableUri;
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace;

/**
 * A marker interface with no methods; every implementation shown here is a nested final class, so
 * a destination cannot be subclassed to add behaviour.
 */
public interface TopNavigation {
    /**
     * Code that matches destinations with equals or == should pass INSTANCE. A second object made
     * with the implicit public constructor would not be equal to it, and the same holds for every
     * no-data destination below.
     */
    public static final class AppInfo implements TopNavigation {
        public static final AppInfo INSTANCE = new AppInfo();
    }
    public static final class AppInfoDetail implements TopNavigation {
        public static final AppInfoDetail INSTANCE = new AppInfoDetail();
    }
    public static final class BraneMex implements TopNavigation {
        public static final BraneMex INSTANCE = new BraneMex();
    }
    public static final class Coupon implements TopNavigation {
        public static final Coupon INSTANCE = new Coupon();
    }
    public static final class CouponReturnPickUp implements TopNavigation {
        public static final CouponReturnPickUp INSTANCE = new CouponReturnPickUp();
    }
    public static final class Favorite implements TopNavigation {
        public static final Favorite INSTANCE = new Favorite();
    }
    public static final class FavoriteForResult implements TopNavigation {
        public static final FavoriteForResult INSTANCE = new FavoriteForResult();
    }
    public static final class Login implements TopNavigation {
        public static final Login INSTANCE = new Login();
    }
    /**
     * webTitle may be null, and hashCode maps it to 0. soldarioInAppBrowsableUri must not be null,
     * because hashCode dereferences it.
     */
    public static final class InnerWeb implements TopNavigation {
        /**
         * Compared with Objects.equals, so two null titles count as equal, and toString prints a
         * null title as the text null.
         */
        public final String webTitle;
        public final SoldarioInAppBrowsableUri soldarioInAppBrowsableUri;

        public InnerWeb(String webTitle, SoldarioInAppBrowsableUri soldarioInAppBrowsableUri) {
            super();
            this.webTitle = webTitle;
            this.soldarioInAppBrowsableUri = soldarioInAppBrowsableUri;
        }

        public final SoldarioInAppBrowsableUri getSoldarioInAppBrowsableUri() {
            return this.soldarioInAppBrowsableUri;
        }

        public final String getWebTitle() {
            return this.webTitle;
        }

        /**
         * Checks the title before the URI. Both checks use Objects.equals, so equals accepts a
         * null URI even though hashCode cannot.
         */
        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof InnerWeb that)) return false;
            if (!Objects.equals(this.webTitle, that.webTitle)) {
                return false;
            }
            if (!Objects.equals(this.soldarioInAppBrowsableUri, that.soldarioInAppBrowsableUri)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            var res = this.webTitle == null ? 0 : this.webTitle.hashCode();
            // Example: with a null title res is 0, so the result is just the URI's hash. With the
            // title "a" (hash 97) it is 97 * 31 = 3007 plus the URI's hash, and any int overflow
            // wraps silently.
            return (res * 31) + this.soldarioInAppBrowsableUri.hashCode();
        }

        public String toString() {
            return "InnerWeb(webTitle=" + this.webTitle + ", soldarioInAppBrowsableUri=" + this.soldarioInAppBrowsableUri + ")";
        }

    }
    public static final class Message implements TopNavigation {
        public static final Message INSTANCE = new Message();
    }
    public static final class OpenAccount implements TopNavigation {
        public static final OpenAccount INSTANCE = new OpenAccount();
    }
    public static final class PaymentSetting implements TopNavigation {
        public static final PaymentSetting INSTANCE = new PaymentSetting();
    }
    public static final class PaymentSettingFromConcur implements TopNavigation {
        public static final PaymentSettingFromConcur INSTANCE = new PaymentSettingFromConcur();
    }
    public static final class Premium implements TopNavigation {
        public static final Premium INSTANCE = new Premium();
    }
    public static final class Profile implements TopNavigation {
        public static final Profile INSTANCE = new Profile();
    }
    public static final class QrCamera implements TopNavigation {
        public static final QrCamera INSTANCE = new QrCamera();
    }
    public static final class ReservationEula implements TopNavigation {
        public static final ReservationEula INSTANCE = new ReservationEula();
    }
    public static final class TopFavorite implements TopNavigation {
        /**
         * Compared with Objects.equals, but hashCode calls hashCode on it directly. A TopFavorite
         * built with null therefore throws NullPointerException when hashed, for example as a
         * HashMap key or a HashSet element.
         */
        public final RegisterFavoritePlace registerFavoritePlace;

        public TopFavorite(RegisterFavoritePlace registerFavoritePlace) {
            super();
            this.registerFavoritePlace = registerFavoritePlace;
        }

        public final RegisterFavoritePlace getRegisterFavoritePlace() {
            return this.registerFavoritePlace;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof TopFavorite that)) return false;
            if (!Objects.equals(this.registerFavoritePlace, that.registerFavoritePlace)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.registerFavoritePlace.hashCode();
        }

        public String toString() {
            return "TopFavorite(registerFavoritePlace=" + this.registerFavoritePlace + ")";
        }

    }
    public static final class RideReceipt implements TopNavigation {
        public static final RideReceipt INSTANCE = new RideReceipt();
    }
    public static final class UsageHistory implements TopNavigation {
        public static final UsageHistory INSTANCE = new UsageHistory();
    }
    public static final class Vts implements TopNavigation {
        public static final Vts INSTANCE = new Vts();
    }
    public static final class News implements TopNavigation {
        /**
         * The anchor alone decides equality. A null anchor passes equals but makes hashCode throw
         * NullPointerException.
         */
        public final String anchor;

        public News(String anchor) {
            super();
            this.anchor = anchor;
        }

        public final String getAnchor() {
            return this.anchor;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof News that)) return false;
            if (!Objects.equals(this.anchor, that.anchor)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.anchor.hashCode();
        }

        public String toString() {
            return "News(anchor=" + this.anchor + ")";
        }

    }
    public static final class OtherWeb implements TopNavigation {
        /**
         * Holds an android.net.Uri directly, while InnerWeb wraps its address in
         * SoldarioInAppBrowsableUri. Equality and hashing hand off to the Uri's own equals and
         * hashCode.
         */
        public final Uri uri;

        public OtherWeb(Uri uri) {
            super();
            this.uri = uri;
        }

        public final Uri getUri() {
            return this.uri;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof OtherWeb that)) return false;
            if (!Objects.equals(this.uri, that.uri)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.uri.hashCode();
        }

        public String toString() {
            return "OtherWeb(uri=" + this.uri + ")";
        }

    }
    public static final class PhoneCall implements TopNavigation {
        /**
         * Kept as a raw String with no format check here. Equality is exact string equality, so
         * the same number written with and without separators gives two unequal values.
         */
        public final String phoneNumber;

        public PhoneCall(String phoneNumber) {
            super();
            this.phoneNumber = phoneNumber;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof PhoneCall that)) return false;
            if (!Objects.equals(this.phoneNumber, that.phoneNumber)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.phoneNumber.hashCode();
        }

        public String toString() {
            return "PhoneCall(phoneNumber=" + this.phoneNumber + ")";
        }

    }
    public static final class NormalPaymentMethodList implements TopNavigation {
        /**
         * The field's type is the nested AppMode.NormalDispatchMode. hashCode dereferences it, so
         * it must not be null.
         */
        public final AppMode.NormalDispatchMode dispatchMode;

        public NormalPaymentMethodList(AppMode.NormalDispatchMode dispatchMode) {
            super();
            this.dispatchMode = dispatchMode;
        }

        public final AppMode.NormalDispatchMode getDispatchMode() {
            return this.dispatchMode;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof NormalPaymentMethodList that)) return false;
            if (!Objects.equals(this.dispatchMode, that.dispatchMode)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.dispatchMode.hashCode();
        }

        public String toString() {
            return "NormalPaymentMethodList(dispatchMode=" + this.dispatchMode + ")";
        }

    }
    public static final class SoldarioWallet implements TopNavigation {
        public final String stickerType;
        public final String uuid;

        /**
         * Takes uuid first and stickerType second, the reverse of the order the fields are
         * declared in. Both are String, so swapped arguments compile without error and show up
         * only as wrong values.
         */
        public SoldarioWallet(String uuid, String stickerType) {
            super();
            this.uuid = uuid;
            this.stickerType = stickerType;
        }

        public final String getStickerType() {
            return this.stickerType;
        }

        public final String getUuid() {
            return this.uuid;
        }

        /**
         * Compares uuid and then stickerType, the same order in which hashCode folds them in.
         */
        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof SoldarioWallet that)) return false;
            if (!Objects.equals(this.uuid, that.uuid)) {
                return false;
            }
            if (!Objects.equals(this.stickerType, that.stickerType)) {
                return false;
            }

            return true;
        }

        /**
         * Unlike most classes in this interface, this hashCode treats a null in either field as
         * hash 0. Example: uuid "a" (hash 97) with a null stickerType gives 97 * 31 = 3007. With
         * stickerType "b" (hash 98) it gives 3007 + 98 = 3105, and with both fields null it gives
         * 0.
         */
        public int hashCode() {
            var res = 0;
            if (this.uuid == null) {
                res = 0;
            } else {
                res = (this.uuid).hashCode();
            }

            if (this.stickerType == null) {
                // Gives the same result as adding 0 for a null stickerType; the separate branch
                // exists only to avoid dereferencing null.
                return (res * 31);
            }

            return (res * 31) + (this.stickerType).hashCode();
        }

        public String toString() {
            return "SoldarioWallet(uuid=" + this.uuid + ", stickerType=" + this.stickerType + ")";
        }

    }
    public static final class StartRegisterBusinessAccount implements TopNavigation {
        /**
         * A null token equals only another null token, but it throws NullPointerException from
         * hashCode.
         */
        public final String businessAccountToken;

        public StartRegisterBusinessAccount(String businessAccountToken) {
            super();
            this.businessAccountToken = businessAccountToken;
        }

        public final String getBusinessAccountToken() {
            return this.businessAccountToken;
        }

        public boolean equals(Object other) {
            if (this == (other)) return true;
            if (!(other instanceof StartRegisterBusinessAccount that)) return false;
            if (!Objects.equals(this.businessAccountToken, that.businessAccountToken)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            return this.businessAccountToken.hashCode();
        }

        public String toString() {
            return "StartRegisterBusinessAccount(businessAccountToken=" + this.businessAccountToken + ")";
        }

    }
}
