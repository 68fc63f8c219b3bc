/*
 * Describes a menu banner: a name, a per-language image URL, a link target, a title that may be
 * null, and a table of query parameters to add to the link. buildUri turns the link into a Uri for
 * a given user, appending one query parameter for each table entry whose type yields a value.
 */
package app.map.state;

import android.net.Uri;

import app.binding.adapter.TextUtils2;

import java.util.Map;
import java.util.Set;

import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.ui.BannerRequestParamType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MenuBanner {
    public final String name;
    public final MenuBannerImageUrl imageUrl;
    public final String linkUrl;
    public final MultilingualString title;
    public final MenuBannerLinkQueryParams queryParams;

    public MenuBanner(
            String name,
            MenuBannerImageUrl imageUrl,
            String linkUrl,
            MultilingualString title,
            MenuBannerLinkQueryParams queryParams
    ) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.title = title;
        this.queryParams = queryParams;
    }

    public final MenuBannerImageUrl getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final MultilingualString getTitle() {
        return this.title;
    }

    /**
     * Returns the parsed link unchanged when there are no parameters. Otherwise each entry's key
     * becomes a query name and its BannerRequestParamType decides the value: USER_ID_MD5 gives the
     * MD5 hex of the decimal user id, and UNDEFINED adds nothing. Example: params {uid:
     * USER_ID_MD5} with userId 42 appends uid=md5Hex("42").
     */
    public final Uri buildUri(final long userId) {
        if (queryParams.isEmpty()) {
            return Uri.parse(linkUrl);
        }

        final Uri.Builder builder = Uri.parse(linkUrl).buildUpon();

        // Entries are read in the iteration order of the wrapped map, which sets the order of the
        // appended parameters.
        for (final Map.Entry next : (Set<Map.Entry>) queryParams.entrySet()) {
            final String key = (String) next.getKey();
            final String paramValue;
            switch ((BannerRequestParamType) next.getValue()) {
                case USER_ID_MD5:
                    // A user id of 0 sends an empty string instead of a hash, but the parameter is
                    // still appended.
                    paramValue = userId == 0L ? "" : TextUtils2.md5Hex(String.valueOf(userId));
                    break;

                case UNDEFINED:
                    paramValue = null;
                    break;

                default:
                    // Any enum constant other than the two handled here stops the build with an
                    // exception.
                    throw new NoWhenBranchMatchedException();
            }
            // Only a null value skips the parameter; an empty string is still appended.
            if (paramValue != null) {
                builder.appendQueryParameter(key, paramValue);
            }
        }
        Uri parameterizedUri = builder.build();

        return parameterizedUri;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MenuBanner)) {
            return false;
        }

        final MenuBanner o = (MenuBanner) other;

        if (!Intrinsics.areEqual(name, o.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(imageUrl, o.imageUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(linkUrl, o.linkUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(title, o.title)) {
            return false;
        }

        return Intrinsics.areEqual(queryParams, o.queryParams);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + linkUrl.hashCode();
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + queryParams.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MenuBanner(name=" + name + ", imageUrl=" + imageUrl + ", linkUrl=" + linkUrl + ", title=" + title + ", queryParams=" + queryParams + ")";
    }

}
