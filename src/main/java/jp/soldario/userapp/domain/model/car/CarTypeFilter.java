/*
 * Classifies a list of car type codes into one of four fixed filters. Each filter is a singleton
 * that returns a static list of CarTypeCode values built from CarTypeCode.Companion.
 * CarTypeFilterFactory.selectFilter converts both the given codes and each filter's codes to their
 * toString text, then returns the first filter whose codes all appear in the input. It tests the
 * broadest list first and falls back to EmptyCarTypeFilter. DEFAULT_FILTER exposes the factory
 * singleton through the interface.
 */
package jp.soldario.userapp.domain.model.car;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public sealed interface CarTypeFilter permits CarTypeFilter.SpecialCarTypeFilter, CarTypeFilter.StandardCarTypeFilter, CarTypeFilter.AllSelectableCarTypeFilter, CarTypeFilter.EmptyCarTypeFilter {
    final class SpecialCarTypeFilter implements CarTypeFilter {
        public static final SpecialCarTypeFilter INSTANCE = new SpecialCarTypeFilter();
        /**
         * Built once at class load from the default JTX and default wagon codes, followed by every
         * wrapping code.
         */
        public static final List CODES = CollectionsKt.plus(CollectionsKt.listOf(CarTypeCode.Companion.getDefaultJtx(), CarTypeCode.Companion.getDefaultWagon()), CarTypeCode.Companion.getWrappingCodes());

        @Override
        public List getCarTypeCodes() {
            return CODES;
        }
    }

    final class StandardCarTypeFilter implements CarTypeFilter {
        public static final StandardCarTypeFilter INSTANCE = new StandardCarTypeFilter();
        public static final List CODES = CarTypeCode.Companion.getWagonModeCodes();

        @Override
        public List getCarTypeCodes() {
            return CODES;
        }
    }

    final class CarTypeFilterFactory {
        public static final CarTypeFilterFactory INSTANCE = new CarTypeFilterFactory();

        /**
         * The order of the tests decides the result: an input that holds every code of several
         * filters gets the first one tested, so AllSelectable has to come before Standard and
         * Special. For example, the wagon-mode codes plus one extra code fail the AllSelectable
         * test and return Standard, and an empty list fails all three tests and returns
         * EmptyCarTypeFilter. Extra or duplicate codes in the input never prevent a match, and a
         * null element throws NullPointerException from toString.
         */
        public final CarTypeFilter selectFilter(List carTypeCodeList) {
            // The dispatch settings hold the codes as plain strings and the filters as CarTypeCode, so both sides are
            // compared by their text.
            List<String> selectedCodes = codeTexts(carTypeCodeList);
            AllSelectableCarTypeFilter allSelectableCarTypeFilter = AllSelectableCarTypeFilter.INSTANCE;
            if (selectedCodes.containsAll(codeTexts(allSelectableCarTypeFilter.getCarTypeCodes()))) {
                return allSelectableCarTypeFilter;
            }
            StandardCarTypeFilter standardCarTypeFilter = StandardCarTypeFilter.INSTANCE;
            if (selectedCodes.containsAll(codeTexts(standardCarTypeFilter.getCarTypeCodes()))) {
                return standardCarTypeFilter;
            }
            SpecialCarTypeFilter specialCarTypeFilter = SpecialCarTypeFilter.INSTANCE;
            return selectedCodes.containsAll(codeTexts(specialCarTypeFilter.getCarTypeCodes())) ? specialCarTypeFilter : EmptyCarTypeFilter.INSTANCE;
        }

        /**
         * Keeps the input order and any duplicates, using each element's toString as its code
         * text.
         */
        private static List<String> codeTexts(List codes) {
            List<String> texts = new ArrayList<>();
            for (Object code : codes) {
                texts.add(code.toString());
            }
            return texts;
        }
    }

    final class AllSelectableCarTypeFilter implements CarTypeFilter {
        public static final AllSelectableCarTypeFilter INSTANCE = new AllSelectableCarTypeFilter();
        public static final List CODES;

        static {
            // The groups are joined in this order without removing duplicates, which is harmless
            // because the factory only checks membership.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(CarTypeCode.Companion.getJtxCodes());
            arrayList.addAll(CarTypeCode.Companion.getSedanCodes());
            arrayList.addAll(CarTypeCode.Companion.getWagonCodes());
            arrayList.addAll(CarTypeCode.Companion.getWagonModeCodes());
            arrayList.addAll(CarTypeCode.Companion.getWrappingCodes());
            arrayList.add(CarTypeCode.Companion.getTest());
            arrayList.add(CarTypeCode.Companion.getDefaultRideShare());
            CODES = arrayList;
        }

        @Override
        public List getCarTypeCodes() {
            return CODES;
        }
    }

    final class EmptyCarTypeFilter implements CarTypeFilter {
        public static final EmptyCarTypeFilter INSTANCE = new EmptyCarTypeFilter();
        public static final List EMPTY_CODES = CollectionsKt.emptyList();

        @Override
        public List getCarTypeCodes() {
            return EMPTY_CODES;
        }
    }

    CarTypeFilterFactory DEFAULT_FILTER = CarTypeFilterFactory.INSTANCE;

    List getCarTypeCodes();
}
