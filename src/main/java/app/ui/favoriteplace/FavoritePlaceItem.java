/*
 * Turns domain FavoritePlace records into display items, each with an icon, a title and a
 * subtitle, and reports clicks back through a callback the caller supplies. The nested Factory
 * singleton builds one anonymous item per place. Each getter computes its value from the place on
 * every call, so an item shows whatever the place returns at that moment. Home and office entries
 * use fixed labels and icons, while favorites show their own name.
 */
package app.ui.favoriteplace;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.domain.model.place.FavoritePlace;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;

import kotlin.NoWhenBranchMatchedException;

import app.di2.ResourceIds;
import app.di2.ResourceIds2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public interface FavoritePlaceItem {
    /**
     * Shortcut that lets callers reach the factory through the interface itself.
     */
    public static final Factory companion = Factory.INSTANCE;

    ImageSource getIcon();

    Text getSubtitle();

    Text getTitle();

    void onClick();

    public static final class Factory {

        public static final Factory INSTANCE = new Factory();

        public final List<FavoritePlaceItem> toItems(List<FavoritePlace> list, final Function1 onClick) {
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            ArrayList arrayList = new ArrayList();
            // The capacity is the input size, because a List is always a Collection.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (FavoritePlace favoritePlace : list) {
                FavoritePlaceItem item = INSTANCE.toItem(favoritePlace, onClick);
                arrayList2.add(item);
            }
            // Items are built into one list and then copied into the returned one; order follows
            // the input, and an empty input gives an empty list.
            arrayList.addAll(arrayList2);
            return arrayList;
        }

        public final FavoritePlaceItem toItem(final FavoritePlace place, final Function1 onClick) {
            Intrinsics.checkNotNullParameter(place, "place");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            return new FavoritePlaceItem() {
                @Override
                public Text getSubtitle() {
                    // A place with no display names gets a placeholder subtitle resource instead
                    // of empty text.
                    if (place.getDisplayNames().isEmpty()) {
                        return Text.Companion.fromResId(ResourceIds.subtitlePlaceholder);
                    }
                    return place.getDisplayNames().toText();
                }

                @Override
                public Text getTitle() {
                    FavoritePlaceKind kind = place.getKind();
                    // For example, a MY_HOME place shows the home label whatever its stored name
                    // is; only FAVORITES uses place.getName().
                    switch (kind) {
                        case MY_HOME:
                            return Text.Companion.fromResId(ResourceIds.myHomeLabel);
                        case MY_OFFICE:
                            return Text.Companion.fromResId(ResourceIds.myOfficeLabel);
                        case FAVORITES:
                            return place.getName().toText();
                    }
                    // Reached only for a kind outside the three handled cases; a null kind fails
                    // earlier with NullPointerException at the switch.
                    throw new NoWhenBranchMatchedException();
                }

                @Override
                public ImageSource getIcon() {
                    FavoritePlaceKind kind = place.getKind();
                    switch (kind) {
                        case MY_HOME:
                            return new ImageSource.Res(ResourceIds2.icMyHome);
                        case MY_OFFICE:
                            return new ImageSource.Res(ResourceIds2.icMyOffice);
                        case FAVORITES:
                            return new ImageSource.Res(ResourceIds2.icFavorite);
                    }
                    throw new NoWhenBranchMatchedException();
                }

                @Override
                public void onClick() {
                    // The callback receives the domain place itself, not the item.
                    onClick.invoke(place);
                }
            };
        }
    }
}
