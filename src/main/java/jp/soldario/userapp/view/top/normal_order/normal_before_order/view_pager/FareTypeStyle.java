/*
 * Maps a fare type selection to the label and icon resource IDs shown for it on the pre-order view
 * pager. Each of the three styles is a singleton whose getters return static IDs taken from the
 * resource ID classes. FareTypeStyleMapper chooses among them, and the interface constant MAPPER
 * exposes that same mapper instance.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager;

import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;

import kotlin.NoWhenBranchMatchedException;

import app.di2.ResourceIds;
import app.di2.ResourceIds2;

/**
 * 料金タイプごとの表示リソース。
 */
public interface FareTypeStyle {
    int getLabelRes();

    int getIconRes();

    final class AutoStyle implements FareTypeStyle {

        /**
         * Shared instance; the style holds no per-instance state, so every caller uses this one.
         */
        public static final FareTypeStyle.AutoStyle INSTANCE = new AutoStyle();

        public static final int iconRes = ResourceIds.autoFareIcon;

        public static final int labelRes = ResourceIds2.autoFareLabel;

        @Override
        public int getLabelRes() {
            return labelRes;
        }

        @Override
        public int getIconRes() {
            return iconRes;
        }
    }

    final class NormalStyle implements FareTypeStyle {

        public static final FareTypeStyle.NormalStyle INSTANCE = new NormalStyle();

        public static final int iconRes = ResourceIds.normalFareIcon;

        public static final int labelRes = ResourceIds2.normalFareLabel;

        @Override
        public int getLabelRes() {
            return labelRes;
        }

        @Override
        public int getIconRes() {
            return iconRes;
        }
    }

    final class PredeterminedStyle implements FareTypeStyle {

        public static final FareTypeStyle.PredeterminedStyle INSTANCE = new PredeterminedStyle();

        public static final int iconRes = ResourceIds.predeterminedFareIcon;

        public static final int labelRes = ResourceIds2.predeterminedFareLabel;

        @Override
        public int getLabelRes() {
            return labelRes;
        }

        @Override
        public int getIconRes() {
            return iconRes;
        }
    }

    /** 料金タイプからスタイルを選ぶ。 */
    final class FareTypeStyleMapper {

        public static final FareTypeStyleMapper INSTANCE = new FareTypeStyleMapper();

        /**
         * Normal and Predetermined are matched by reference against the FareType constants, and
         * Auto by type, so any Auto instance maps to AutoStyle; a selection matching none of the
         * three throws NoWhenBranchMatchedException.
         */
        public final FareTypeStyle styleFor(FareTypeSelection selection) {
            if (selection == FareType.Normal) {
                return NormalStyle.INSTANCE;
            } else if (selection == FareType.Predetermined) {
                return PredeterminedStyle.INSTANCE;
            } else if (selection instanceof FareTypeSelection.Auto) {
                return AutoStyle.INSTANCE;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Lets callers reach the mapper through the interface, for example
     * FareTypeStyle.MAPPER.styleFor(selection).
     */
    FareTypeStyleMapper MAPPER = FareTypeStyleMapper.INSTANCE;
}
