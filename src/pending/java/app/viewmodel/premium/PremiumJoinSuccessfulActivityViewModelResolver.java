package app.viewmodel.premium;

import k7.a_2;

import w5.c_2;

public abstract class PremiumJoinSuccessfulActivityViewModelResolver implements a_2 {
    /**
     * Returns the class name after passing it through c_2.c.
     */
    public static String resolveClassName() {
        return (String) c_2.c(PremiumJoinSuccessfulActivityViewModelName.getClassName());
    }
}
