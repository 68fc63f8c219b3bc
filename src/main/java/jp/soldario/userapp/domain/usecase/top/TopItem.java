/*
 * Models the entries shown on the top screen as a closed set of three cases. An entry either opens
 * a SoldarioInAppBrowsableUri, opens a plain Uri, or is the Empty placeholder. The browsable
 * entries are value objects whose constructors reject null for required fields and whose equals
 * and hashCode cover every field.
 */
package jp.soldario.userapp.domain.usecase.top;

import android.net.Uri;

import jp.soldario.userapp.domain.model.SoldarioInAppBrowsableUri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Because the interface is sealed, only the three permitted classes can implement it, so handling
 * each of them covers every TopItem.
 */
public sealed interface TopItem permits TopItem.SoldarioBrowsable, TopItem.OtherBrowsable, TopItem.Empty {
    /**
     * name, imageUrl and browsableUri are required, while webTitle alone may be null.
     */
    public static final class SoldarioBrowsable implements TopItem {
        public final SoldarioInAppBrowsableUri browsableUri;
        public final String imageUrl;
        public final String name;
        public final String webTitle;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SoldarioBrowsable)) {
                return false;
            }
            SoldarioBrowsable soldarioBrowsable = (SoldarioBrowsable) obj;
            return Intrinsics.areEqual(this.name, soldarioBrowsable.name) && Intrinsics.areEqual(this.webTitle, soldarioBrowsable.webTitle) && Intrinsics.areEqual(this.imageUrl, soldarioBrowsable.imageUrl) && Intrinsics.areEqual(this.browsableUri, soldarioBrowsable.browsableUri);
        }

        @Override // java.lang.Object
        public int hashCode() {
            int hashCode = this.name.hashCode() * 31;
            String webTitle = this.webTitle;
            // A null webTitle contributes 0 in place of its hash. For example, hashes name=1,
            // imageUrl=2 and browsableUri=3 with no title give ((1*31+0)*31+2)*31+3 = 29856.
            return ((((hashCode + (webTitle == null ? 0 : webTitle.hashCode())) * 31) + this.imageUrl.hashCode()) * 31) + this.browsableUri.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "SoldarioBrowsable(name=" + this.name + ", webTitle=" + this.webTitle + ", imageUrl=" + this.imageUrl + ", browsableUri=" + this.browsableUri + ')';
        }

        public SoldarioBrowsable(String name, String webTitle, String imageUrl, SoldarioInAppBrowsableUri browsableUri) {
            // Throws for the first null among the three required arguments, checked in this order.
            // webTitle is deliberately left unchecked.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            Intrinsics.checkNotNullParameter(browsableUri, "browsableUri");
            this.name = name;
            this.webTitle = webTitle;
            this.imageUrl = imageUrl;
            this.browsableUri = browsableUri;
        }

        public final String getName() {
            return this.name;
        }

        public final String getWebTitle() {
            return this.webTitle;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final SoldarioInAppBrowsableUri getBrowsableUri() {
            return this.browsableUri;
        }
    }

    /**
     * Unlike SoldarioBrowsable, this holds a plain Uri and has no web title.
     */
    public static final class OtherBrowsable implements TopItem {
        public final String imageUrl;
        public final String name;
        public final Uri uri;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OtherBrowsable)) {
                return false;
            }
            OtherBrowsable otherBrowsable = (OtherBrowsable) obj;
            return Intrinsics.areEqual(this.name, otherBrowsable.name) && Intrinsics.areEqual(this.imageUrl, otherBrowsable.imageUrl) && Intrinsics.areEqual(this.uri, otherBrowsable.uri);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Every field is non-null, so no null guard is needed. For example, hashes name=1,
            // imageUrl=2 and uri=3 give (1*31+2)*31+3 = 1026.
            return (((this.name.hashCode() * 31) + this.imageUrl.hashCode()) * 31) + this.uri.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "OtherBrowsable(name=" + this.name + ", imageUrl=" + this.imageUrl + ", uri=" + this.uri + ')';
        }

        /**
         * All three arguments are required. A null for any of them throws before any field is set.
         */
        public OtherBrowsable(String name, String imageUrl, Uri uri) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.name = name;
            this.imageUrl = imageUrl;
            this.uri = uri;
        }

        public final String getName() {
            return this.name;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final Uri getUri() {
            return this.uri;
        }
    }

    /**
     * A field-less placeholder entry with no equals override, so compare it by identity with
     * Instance.
     */
    public static final class Empty implements TopItem {
        public static final Empty Instance = new Empty();
    }
}
