/*
 * Chooses which menu banner to show next from a configured list, rotating past the one shown now.
 * findNextBanner finds the current banner's position and orders the candidates to start after it
 * and wrap around. It takes the first candidate that has a link URL and whose condition matches,
 * and toBanner turns that candidate into a MenuBanner.
 */
package app.banner;

import app.booking.MenuBannerMatchingContext;

import app.map.state.MenuBanner;
import app.map.state.MenuBannerImageUrl;
import app.map.state.MenuBannerLinkQueryParams;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.soldario.userapp.domain.model.AppConfigModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BannerRotator {

    public final List<AppConfigModel.MenuBanner> banners;

    public BannerRotator(List<AppConfigModel.MenuBanner> banners) {
        Intrinsics.checkNotNullParameter(banners, "banners");
        this.banners = banners;
    }

    /**
     * Image URLs for ja and en default to empty strings when absent. A null link URL throws,
     * though findNextBanner only passes banners that have one.
     */
    public final MenuBanner toBanner(AppConfigModel.MenuBanner menuBanner) {
        String id = menuBanner.getId();
        Map<String, String> imageUrls = menuBanner.getImageUrls();

        String ja = imageUrls.get("ja");
        String en = imageUrls.get("en");
        MenuBannerImageUrl menuBannerImageUrl = new MenuBannerImageUrl(ja == null ? "" : ja, en == null ? "" : en);
        String linkUrl = menuBanner.getLinkUrl();
        if (linkUrl == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        MenuBannerLinkQueryParams menuBannerLinkQueryParams = new MenuBannerLinkQueryParams(MapsKt.emptyMap());
        return new MenuBanner(id, menuBannerImageUrl, linkUrl, null, menuBannerLinkQueryParams);
    }

    public final MenuBanner getBanner(MenuBannerMatchingContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return findNextBanner(context);
    }

    public final MenuBanner findNextBanner(MenuBannerMatchingContext context) {
        Object found;
        Iterator it = this.banners.iterator();
        // Ends as the index of the first banner whose id equals the current id, or -1 if none
        // matches or the list is empty; the -1 also keeps the modulo below from dividing by zero.
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(((AppConfigModel.MenuBanner) it.next()).getId(), context.getCurrentBannerId())) {
                break;
            } else {
                index++;
            }
        }
        // Candidates start right after the current banner and wrap around; without a current one, the list as is.
        List list = index == -1 ? CollectionsKt.toList(this.banners) : rotateList(this.banners, (index + 1) % this.banners.size());

        // Example: ids [A, B, C] with current B give index 1 and start (1 + 1) % 3 = 2, so the
        // candidates are [C, A, B]. B itself is chosen again only when neither C nor A qualifies.
        Iterator candidateIterator = list.iterator();
        while (true) {
            // Reset on each pass, so running out of candidates leaves null and the method returns
            // null.
            found = null;
            if (!candidateIterator.hasNext()) {
                break;
            }
            Object next = candidateIterator.next();
            AppConfigModel.MenuBanner menuBanner = (AppConfigModel.MenuBanner) next;
            if (menuBanner.getLinkUrl() != null && menuBanner.matches(context.getCondition())) {
                found = next;
                break;
            }
        }
        AppConfigModel.MenuBanner matched = (AppConfigModel.MenuBanner) found;
        if (matched != null) {
            return toBanner(matched);
        }
        return null;
    }

    public final List<AppConfigModel.MenuBanner> rotateList(List<AppConfigModel.MenuBanner> list, int startIndex) {
        if (list.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // Joins the tail from startIndex with the head before it. startIndex must lie in 0..size,
        // which the modulo in findNextBanner guarantees.
        return CollectionsKt.plus(list.subList(startIndex, list.size()), list.subList(0, startIndex));
    }
}
