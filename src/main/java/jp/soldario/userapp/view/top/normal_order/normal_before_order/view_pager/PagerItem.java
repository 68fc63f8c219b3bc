/*
 * Describes what a page of the pre-order view pager shows. It is either a stateless Placeholder, a
 * Selected item whose image is compared by value, or the FixedItem singleton, whose getters expose
 * static label, description, icon and colour resource IDs.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager;

import jp.soldario.userapp.domain.model.ui.ImageSource;

import app.di2.ColorIds;
import app.di2.ResourceIds;
import app.di2.ResourceIds2;

import kotlin.jvm.internal.Intrinsics;

/**
 * ビューページャーの表示要素。
 */
public interface PagerItem {
  final class Placeholder implements PagerItem {

    /**
     * Singleton with no data; identity is the only thing that tells one Placeholder from another.
     */
    public static final PagerItem.Placeholder INSTANCE = new PagerItem.Placeholder();
  }

  final class Selected implements PagerItem {
    public final ImageSource image;

    public Selected(ImageSource image) {
      this.image = image;
    }

    public final ImageSource getImage() {
      return image;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof PagerItem.Selected)) {
        return false;
      }
      PagerItem.Selected other = (PagerItem.Selected) o;
      // Null-aware comparison: Selected items are equal when their images are equal, and hashCode
      // below uses the image hash to stay consistent with that.
      if (!Intrinsics.areEqual(image, other.image)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return image.hashCode();
    }

    @Override
    public String toString() {
      return "Selected(image=" + image + ")";
    }
  }

  final class FixedItem implements PagerItem {

    /**
     * Shared instance; the resource IDs are static, so the instance getters only give callers a
     * way to read them through an object.
     */
    public static final PagerItem.FixedItem INSTANCE = new PagerItem.FixedItem();

    public static final int labelRes = ResourceIds2.fixedItemLabel;


    public static final int descriptionRes = ResourceIds.fixedItemDescription;


    public static final int iconRes = ColorIds.fixedItemIcon;

    /**
     * The label's text colour (the pager's limited page sets it on the car name).
     */
    public static final int colorRes = ColorIds.defaultText;

    public final int getLabelRes() {
      return labelRes;
    }

    public final int getIconRes() {
      return iconRes;
    }

    public final int getColorRes() {
      return colorRes;
    }

    public final int getDescriptionRes() {
      return descriptionRes;
    }
  }
}
