package app.rx3;

import kotlin.Triple;

import app.functional.e_2;

import kotlin.support.j_2;

public final class TripleMapper implements e_2 {
    public static final TripleMapper instance = new TripleMapper();

    /**
     * Stateless. The shared instance builds the Triple in argument order: t, t1, t2.
     */
    @Override
    public final Triple a(Object t, Object t1, Object t2) {
        j_2.i(t, "t");
        j_2.i(t1, "t1");
        j_2.i(t2, "t2");
        return new Triple<>(t, t1, t2);
    }
}
