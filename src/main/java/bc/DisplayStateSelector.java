/*
 * Picks which marker image to show from a pair of candidate image and boolean flag; the class is
 * passed as a map function.
 */
package bc;

import function.ThrowingFunction;

import jp.soldario.userapp.domain.model.ui.ImageSource;

import kotlin.Pair;

public final class DisplayStateSelector implements ThrowingFunction {

  public static final DisplayStateSelector INSTANCE = new DisplayStateSelector();

  public final ImageSource selectDisplayState(Pair it) {
    ImageSource image = (ImageSource) it.component1();
    // A true flag always wins and gives NoImage; false passes the image through unchanged.
    return ((Boolean) it.component2()).booleanValue() ? ImageSource.NoImage.INSTANCE : image;
  }

  @Override
  public Object apply(Object o) {
    return selectDisplayState((Pair) o);
  }
}
