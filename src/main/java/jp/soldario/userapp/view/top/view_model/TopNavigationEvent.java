/*
 * Describes where the top screen navigates next: nowhere, an in-app web page, or another page
 * opened by URI. The two web targets carry a display name, an image URL and a destination, and the
 * in-app one also holds an optional page title. Each checks its own class in equals, so an
 * InnerWeb never equals an OtherWeb even with the same data. Their equals and hashCode span all
 * their fields.
 */
package jp.soldario.userapp.view.top.view_model;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import jp.soldario.userapp.domain.model.SoldarioInAppBrowsableUri;

/**
 * トップからナビゲートするイベント
 */
public interface TopNavigationEvent {

  // 遷移しない
  final class TopNavigationNone implements TopNavigationEvent {
    /**
     * The stateless "no navigation" value. It defines no equals, so compare against INSTANCE by
     * reference.
     */
    public static final TopNavigationEvent.TopNavigationNone INSTANCE = new TopNavigationEvent.TopNavigationNone();
  }

  // アプリ内で開くwebページ
  final class InnerWeb implements TopNavigationEvent {

    public final @NonNull String name;
    public final @NonNull String imageUrl;
    /**
     * May be null; equals treats two nulls as equal and hashCode counts a null title as 0.
     */
    public final @Nullable String webTitle;
    /**
     * Only SoldarioInAppBrowsableUri is accepted here, unlike OtherWeb, which takes any android Uri.
     */
    public final @NonNull SoldarioInAppBrowsableUri uri;

    public InnerWeb(@NonNull String name, @NonNull String imageUrl, @Nullable String webTitle, @NonNull SoldarioInAppBrowsableUri uri) {
      this.name = name;
      this.imageUrl = imageUrl;
      this.webTitle = webTitle;
      this.uri = uri;
    }

    public final @NonNull String getImageUrl() {
      return imageUrl;
    }

    public final @NonNull String getName() {
      return name;
    }

    public final @NonNull SoldarioInAppBrowsableUri getUri() {
      return uri;
    }

    public final @Nullable String getWebTitle(){
      return webTitle;
    }

    @NonNull
    @Override
    public String toString() {
      return "InnerWeb(name=" + name + ", imageUrl=" + imageUrl + ", webTitle=" + webTitle + ", uri=" + uri + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof InnerWeb)) {
        return false;
      }
      InnerWeb other = (InnerWeb) o;
      return Objects.equals(name, other.name)
          && Objects.equals(imageUrl, other.imageUrl)
          && Objects.equals(webTitle, other.webTitle)
          && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
      // Folds name, imageUrl, webTitle and uri in order with the multiplier 31. For example,
      // hashes 2, 3, null and 5 give (2*31+3)*31 = 2015, then (2015+0)*31 + 5 = 62470.
      int result = (name.hashCode() * 31 + imageUrl.hashCode()) * 31;
      return (result + (webTitle == null ? 0 : webTitle.hashCode())) * 31 + uri.hashCode();
    }
  }

  // その他の遷移先ページ
  final class OtherWeb implements TopNavigationEvent {

    public final @NonNull String name;
    public final @NonNull String imageUrl;
    public final @NonNull Uri uri;

    public OtherWeb(@NonNull String name, @NonNull String imageUrl, @NonNull Uri uri) {
      this.name = name;
      this.imageUrl = imageUrl;
      this.uri = uri;
    }

    public final @NonNull String getImageUrl() {
      return imageUrl;
    }

    public final @NonNull String getName() {
      return name;
    }

    public final @NonNull Uri getUri() {
      return uri;
    }

    @NonNull
    @Override
    public String toString() {
      return "OtherWeb(name=" + name + ", imageUrl=" + imageUrl + ", uri=" + uri + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof OtherWeb)) {
        return false;
      }
      OtherWeb other = (OtherWeb) o;
      return Objects.equals(name, other.name)
          && Objects.equals(imageUrl, other.imageUrl)
          && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
      // Uses the same folding as InnerWeb without the title step; for example, hashes 2, 3 and 5
      // give 2015 + 5 = 2020. All three fields must be non-null or this throws.
      return (name.hashCode() * 31 + imageUrl.hashCode()) * 31 + uri.hashCode();
    }
  }
}
