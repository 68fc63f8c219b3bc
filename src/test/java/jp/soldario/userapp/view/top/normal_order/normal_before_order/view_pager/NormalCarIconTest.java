/*
 * resolve takes two lists of car type codes held as strings and returns a drawable and a wording
 * string. The tests check the case of no selected codes, where the first list alone decides the
 * wording, and the case of the wagon-mode codes, which resolve to the standard car.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.view_pager;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jp.soldario.userapp.R;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The taxi page's car icon, picked from the car type codes the dispatch settings hold as strings. */
@RunWith(RobolectricTestRunner.class)
public class NormalCarIconTest {

    @Test
    public void noSelectedCodesShowAnyCarInTheCompanyWording() {
        // With both lists empty, resolve gives ic_n0 with the any-car wording; a non-empty first
        // list such as "company" keeps ic_n0 but switches to the any-group wording.
        List<String> none = Collections.emptyList();
        assertEquals(new NormalCarIcon(R.drawable.ic_n0, R.string.car_type_group_any_car), NormalCarIcon.Companion.resolve(none, none));
        assertEquals(new NormalCarIcon(R.drawable.ic_n0, R.string.car_type_group_any_group_car),
                NormalCarIcon.Companion.resolve(Collections.singletonList("company"), none));
    }

    @Test
    public void theWagonModeCodesAsStringsShowTheStandardCar() {
        // The codes are turned into strings with toString, so resolve receives the same text the
        // settings hold; the match would fail if CarTypeCode.toString produced something else.
        List<String> wagonModeCodes = new ArrayList<>();
        for (CarTypeCode code : CarTypeCode.Companion.getWagonModeCodes()) {
            wagonModeCodes.add(code.toString());
        }
        // An empty first list together with the full set of wagon-mode codes resolves to ic_n1 and
        // the standard-car wording.
        assertEquals(new NormalCarIcon(R.drawable.ic_n1, R.string.car_type_group_standard_car),
                NormalCarIcon.Companion.resolve(Collections.emptyList(), wagonModeCodes));
    }
}
