/*
 * Turns a point balance into display text through a single format(Context) method, with one
 * implementation each for unregistered, empty and numeric states. The numeric form shows values up
 * to 99999. Above that it falls back to a shared over-limit label held by PointLimitText, which is
 * a plain holder and not itself a PointText.
 */
package jp.soldario.userapp.view.top.view_model;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Optional;

import jp.soldario.userapp.domain.model.Currency;

import jp.soldario.userapp.R;

/**
 * ポイント表示文字列
 */
public interface PointText {

  /**
   * ポイント上限値に関するテキスト
   */
  final class PointLimitText {
    public static final PointLimitText INSTANCE = new PointLimitText();
    /**
     * Built once when the class initializes, from the Currency text for 99999 followed by "+ pt".
     */
    public static final @NonNull String maxLabel = new Currency(99999) + "+ pt";

    public static @NonNull String getMaxLabel() {
      return maxLabel;
    }
  }

  /**
   * ポイントを登録していない場合
   */
  final class NotRegisteredPointText implements PointText {

    public static final NotRegisteredPointText INSTANCE = new NotRegisteredPointText();

    @NonNull
    @Override
    public String format(@NonNull Context context) {
      return context.getString(R.string.TP_TXT_COMMON_NOT_REGISTERED);
    }

  }

  /**
   * ポイント値
   */
  final class PointValueText implements PointText {

    public final int points;

    public PointValueText(int points) {
      this.points = points;
    }

    /**
     * Values up to 99999 pass the filter and print as the Currency text plus " pt"; for example,
     * 1200 becomes the Currency text of 1200 with " pt". 100000 fails the filter and returns the
     * max label. Negative values pass the filter.
     */
    @NonNull
    @Override
    public String format(@NonNull Context context) {
      // 上限を超える場合は上限値のラベルを表示する
      return Optional.ofNullable(points)
        .filter(it -> it <= 99999)
        .map(it -> new Currency(points) + " pt")
        .orElse(PointLimitText.getMaxLabel());
    }

    @NonNull
    @Override
    public String toString() {
      return "HasValue(point=" + points + ")";
    }

    @Override
    public boolean equals(Object o) {
      return this == o || o instanceof PointValueText && points == ((PointValueText) o).points;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(points);
    }
  }

  /**
   *  ポイントが無い場合のテキスト
   */
  final class EmptyPointText implements PointText {

    public static final EmptyPointText INSTANCE = new EmptyPointText();

// region Override
    @NonNull
    @Override
    public String format(@NonNull Context context) {
      return "";
    }
// endregion
  }

  /**
   * フォーマットする.
   */
  @NonNull String format(@NonNull Context context);
}
