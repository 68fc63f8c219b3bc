package jp.soldario.userapp.view.top.view_model;

import android.net.Uri;

import java.util.Objects;
import jp.soldario.userapp.domain.model.AppMode$NormalDispatchMode;
import jp.soldario.userapp.domain.model.SoldarioInAppBrowsableUri;
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace;

/**
 * Navigation targets for the top screen. Field-less destinations are singletons compared by
 * identity. The others are value types compared field by field with null-tolerant equals.
 */
public interface TopNavigation {
    /**
     * No equals or hashCode override, so only INSTANCE matches INSTANCE. A new instance would
     * compare unequal.
     */
    public static final class FirstDestination implements TopNavigation {
        public static final FirstDestination INSTANCE = new FirstDestination();
    }
    public static final class SecondDestination implements TopNavigation {
        public static final SecondDestination INSTANCE = new SecondDestination();
    }
    public static final class ThirdDestination implements TopNavigation {
        public static final ThirdDestination INSTANCE = new ThirdDestination();
    }
    public static final class FourthDestination implements TopNavigation {
        public static final FourthDestination INSTANCE = new FourthDestination();
    }
    public static final class FifthDestination implements TopNavigation {
        public static final FifthDestination INSTANCE = new FifthDestination();
    }
    public static final class SixthDestination implements TopNavigation {
        public static final SixthDestination INSTANCE = new SixthDestination();
    }
    public static final class SeventhDestination implements TopNavigation {
        public static final SeventhDestination INSTANCE = new SeventhDestination();
    }
    public static final class EighthDestination implements TopNavigation {
        public static final EighthDestination INSTANCE = new EighthDestination();
    }
    /**
     * webTitle may be null, and hashCode maps it to 0. soldarioInAppBrowsableUri must not be null,
     * because hashCode dereferences it.
     */
    public static final class InnerWeb implements TopNavigation {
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
            // Example: a null title gives res 0, so the hash equals the URI's hash alone. A title
            // hash of 3 and a URI hash of 10 give 3*31+10 = 103.
            var res = this.webTitle == null ? 0 : this.webTitle.hashCode();
            return (res * 31) + this.soldarioInAppBrowsableUri.hashCode();
        }

        public String toString() {
            return "InnerWeb(webTitle=" + this.webTitle + ", soldarioInAppBrowsableUri=" + this.soldarioInAppBrowsableUri + ")";
        }

    }
    public static final class NinthDestination implements TopNavigation {
        public static final NinthDestination INSTANCE = new NinthDestination();
    }
    public static final class TenthDestination implements TopNavigation {
        public static final TenthDestination INSTANCE = new TenthDestination();
    }
    public static final class EleventhDestination implements TopNavigation {
        public static final EleventhDestination INSTANCE = new EleventhDestination();
    }
    public static final class TwelfthDestination implements TopNavigation {
        public static final TwelfthDestination INSTANCE = new TwelfthDestination();
    }
    public static final class ThirteenthDestination implements TopNavigation {
        public static final ThirteenthDestination INSTANCE = new ThirteenthDestination();
    }
    public static final class FourteenthDestination implements TopNavigation {
        public static final FourteenthDestination INSTANCE = new FourteenthDestination();
    }
    public static final class FifteenthDestination implements TopNavigation {
        public static final FifteenthDestination INSTANCE = new FifteenthDestination();
    }
    public static final class SixteenthDestination implements TopNavigation {
        public static final SixteenthDestination INSTANCE = new SixteenthDestination();
    }
    public static final class TopFavorite implements TopNavigation {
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
    public static final class SeventeenthDestination implements TopNavigation {
        public static final SeventeenthDestination INSTANCE = new SeventeenthDestination();
    }
    public static final class EighteenthDestination implements TopNavigation {
        public static final EighteenthDestination INSTANCE = new EighteenthDestination();
    }
    public static final class NineteenthDestination implements TopNavigation {
        public static final NineteenthDestination INSTANCE = new NineteenthDestination();
    }
    public static final class News implements TopNavigation {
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
            // anchor must be non-null when hashed.
            return this.anchor.hashCode();
        }

        public String toString() {
            return "News(anchor=" + this.anchor + ")";
        }

    }
    public static final class OtherWeb implements TopNavigation {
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
            // Equality and hash come from android.net.Uri itself. uri must be non-null here.
            return this.uri.hashCode();
        }

        public String toString() {
            return "OtherWeb(uri=" + this.uri + ")";
        }

    }
    public static final class PhoneCall implements TopNavigation {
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
            // phoneNumber must be non-null when hashed.
            return this.phoneNumber.hashCode();
        }

        public String toString() {
            return "PhoneCall(phoneNumber=" + this.phoneNumber + ")";
        }

    }
    public static final class NormalPaymentMethodList implements TopNavigation {
        public final AppMode$NormalDispatchMode dispatchMode;

        public NormalPaymentMethodList(AppMode$NormalDispatchMode dispatchMode) {
            super();
            this.dispatchMode = dispatchMode;
        }

        public final AppMode$NormalDispatchMode getDispatchMode() {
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
            // dispatchMode must be non-null when hashed.
            return this.dispatchMode.hashCode();
        }

        public String toString() {
            return "NormalPaymentMethodList(dispatchMode=" + this.dispatchMode + ")";
        }

    }
    /**
     * Both fields may be null, and equals and hashCode handle a null in either one.
     */
    public static final class SoldarioWallet implements TopNavigation {
        public final String stickerType;
        public final String uuid;

        /**
         * The constructor takes uuid first and stickerType second, which is the reverse of the
         * field declaration order. Positional arguments must follow the constructor, since both
         * are Strings and a swap compiles silently.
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
         * Null fields hash as 0. With uuid and stickerType both null the result is 0. A uuid hash
         * of 7 with a null stickerType gives 7*31 = 217. Adding a stickerType hash of 4 gives 221.
         */
        public int hashCode() {
            var res = 0;
            if (this.uuid == null) {
                res = 0;
            } else {
                res = (this.uuid).hashCode();
            }

            if (this.stickerType == null) {
                return (res * 31);
            }

            return (res * 31) + (this.stickerType).hashCode();
        }

        public String toString() {
            return "SoldarioWallet(uuid=" + this.uuid + ", stickerType=" + this.stickerType + ")";
        }

    }
    public static final class StartRegisterBusinessAccount implements TopNavigation {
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
            // businessAccountToken must be non-null when hashed.
            return this.businessAccountToken.hashCode();
        }

        public String toString() {
            return "StartRegisterBusinessAccount(businessAccountToken=" + this.businessAccountToken + ")";
        }

    }
}
