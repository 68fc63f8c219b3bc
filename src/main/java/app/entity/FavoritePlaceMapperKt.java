/*
 * Turns a stored favorite-place record into a domain FavoritePlace. The display name is chosen
 * from the record's kind before the result is built.
 */
package app.entity;

import android.content.Context;

import app.di2.ResourceIds;

import jp.soldario.userapp.domain.model.DisplayNames;
import jp.soldario.userapp.domain.model.place.FavoritePlace;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class FavoritePlaceMapperKt {
   public static final FavoritePlace toFavoritePlace(FavoritePlaceEntity record, Context context) {
      Intrinsics.checkNotNullParameter(record, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      FavoritePlaceKind kind = record.getKind();
      String name;
      // Home and office use localized labels; other favorites keep their stored name.
      switch (kind) {
         case MY_HOME:
            name = context.getString(ResourceIds.myHomeLabel);
            break;
         case MY_OFFICE:
            name = context.getString(ResourceIds.myOfficeLabel);
            break;
         case FAVORITES:
            name = record.getName();
            break;
         // Reached only by a FavoritePlaceKind constant that has no case above. Adding a kind
         // without a branch fails here at runtime.
         default:
            throw new NoWhenBranchMatchedException();
      }

      // Fails fast if the chosen name is null, whether it came from a resource lookup or from the
      // stored record.
      Intrinsics.checkNotNullExpressionValue(name, "when (kind) {\n        Fa\u2026d.FAVORITES -> name\n    }");
      // Each DisplayNames gets one value in both slots, so the name, address and pickup location
      // read the same in either language.
      return new FavoritePlace(record.getId(), record.getKind(), record.getCoordinate(), new DisplayNames(name, name), new DisplayNames(record.getAddress(), record.getAddress()), new DisplayNames(record.getPickupLocation(), record.getPickupLocation()));
   }
}
