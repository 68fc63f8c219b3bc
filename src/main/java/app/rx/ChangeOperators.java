/*
 * Holds static RxJava operators that turn a stream of items into a stream of Change pairs, plus
 * one that keeps present Options and unwraps them. toChanges and toChangesWithInitial scan each
 * item into a sliding list of at most the last two items. They then drop scan's empty seed and map
 * the list of one or two items to a Change. The singleton nested classes are the accumulator,
 * filter and mapping steps these pipelines use.
 */
package app.rx;


import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.util.Optionals;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;

public abstract class ChangeOperators {

    /**
     * Scan accumulator that appends the new item and keeps the last two, so the list never exceeds
     * two elements. Example: [a] plus b gives [a, b]; [a, b] plus c gives [b, c].
     */
    public static final class AccumulateLastTwo implements BiFunction {

        public static final AccumulateLastTwo INSTANCE = new AccumulateLastTwo();

        private AccumulateLastTwo() {
        }

        @Override
        public Object apply(Object t1, Object t2) {
            return accumulate((List) t1, t2);
        }

        private List accumulate(List list, Object value) {
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(value, "value");
            return CollectionsKt.takeLast(CollectionsKt.plus(list, value), 2);
        }
    }

    /**
     * Same two-item sliding window as AccumulateLastTwo, but casting items to Option for
     * toChangesWithInitial.
     */
    public static final class AccumulateLastTwoOptional implements BiFunction {
        public static final AccumulateLastTwoOptional INSTANCE = new AccumulateLastTwoOptional();
        private AccumulateLastTwoOptional() {
        }

        @Override
        public Object apply(Object t1, Object t2) {
            return accumulate((List) t1, (Option) t2);
        }

        private List accumulate(List list, Option value) {
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(value, "value");
            return CollectionsKt.takeLast(CollectionsKt.plus(list, value), 2);
        }
    }

    /**
     * Removes the empty seed list that scan emits first, so the mapping step only sees sizes one
     * and two.
     */
    public static final class NonEmptyPredicate implements Predicate {
        public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();
        private NonEmptyPredicate() {
        }

        @Override
        public boolean test(Object t) {
            return isNotEmpty((List) t);
        }

        private boolean isNotEmpty(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return !it.isEmpty();
        }
    }

    /**
     * Same seed-removing filter as NonEmptyPredicate, used in the Option pipeline.
     */
    public static final class NonEmptyOptionalPredicate implements Predicate {
        public static final NonEmptyOptionalPredicate INSTANCE = new NonEmptyOptionalPredicate();
        private NonEmptyOptionalPredicate() {
        }

        @Override
        public boolean test(Object t) {
            return isNotEmpty((List) t);
        }

        private boolean isNotEmpty(List it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return !it.isEmpty();
        }
    }

    /**
     * For items a, b, c this emits Changes built from (null, a), then (a, b), then (b, c). Each
     * item after the first is paired with its immediate predecessor.
     */
    public static final Flowable toChanges(Flowable flowable) {

        Intrinsics.checkNotNullParameter(flowable, "<this>");

        Flowable res = flowable
                .scan(CollectionsKt.emptyList(), AccumulateLastTwo.INSTANCE)
                .filter(NonEmptyPredicate.INSTANCE)
                .map(ToChangeFromList.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(res, "scan(emptyList()) { list\u2026ception()\n        }\n    }");
        return res;
    }

    public static final class ToChangeFromList implements Function {
        public static final ToChangeFromList INSTANCE = new ToChangeFromList();
        private ToChangeFromList() {
        }

        @Override
        public Object apply(Object t){
            return toChange((List) t);
        }

        /**
         * Size 1 occurs only for the stream's first item and size 2 for every later one. Inside
         * toChanges, the window bound and the non-empty filter leave the default branch
         * unreachable.
         */
        public final Change toChange(List values) {
            Intrinsics.checkNotNullParameter(values, "values");

            Change result;
            switch (values.size()) {
                case 1:
                    result = new Change(null, values.get(0));
                    break;
                case 2:
                    result = new Change(values.get(0), values.get(1));
                    break;
                default:
                    throw new IllegalStateException();
            }

            return result;
        }
    }

    /**
     * Keeps only present Options and emits their unwrapped contents; empty Options are dropped
     * rather than ending the stream.
     */
    public static final Flowable somesOnly(Flowable flowable) {

        Intrinsics.checkNotNullParameter(flowable, "<this>");

        Flowable res = flowable
                .filter(IsSomePredicate.INSTANCE)
                .map(UnwrapSome.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(res, "filter { it.isSome }.map { it.get() }");
        return res;
    }

    public static final class IsSomePredicate implements Predicate {
        public static final IsSomePredicate INSTANCE = new IsSomePredicate();

        private IsSomePredicate() {
        }

        @Override
        public boolean test(Object t) {
            return isSome((Option) t);
        }

        private boolean isSome(Option it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.isSome();
        }
    }

    public static final class UnwrapSome implements Function {
        public static final UnwrapSome INSTANCE = new UnwrapSome();

        private UnwrapSome() {
        }

        @Override
        public Object apply(Object t) {
            return unwrap((Option) t);
        }

        private Object unwrap(Option it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.unwrap();
        }
    }

    /**
     * Works like toChanges for streams of Option, except that the first Change has
     * Optionals.empty() as previous. Later Changes pair the Option items as they are, without
     * rewrapping. Example: items x and y give Change(empty, x), then Change(x, y).
     */
    public static final Flowable toChangesWithInitial(Flowable flowable) {

        Intrinsics.checkNotNullParameter(flowable, "<this>");

        Flowable res = flowable
                .scan(CollectionsKt.emptyList(), AccumulateLastTwoOptional.INSTANCE)
                .filter(NonEmptyOptionalPredicate.INSTANCE)
                .map(ToChangeFromOptionalList.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(res, "scan(emptyList()) { list\u2026ception()\n        }\n    }");
        return res;
    }

    public static final class ToChangeFromOptionalList implements Function {

        public static final ToChangeFromOptionalList INSTANCE = new ToChangeFromOptionalList();

        private ToChangeFromOptionalList() {
        }

        @Override
        public Object apply(Object t) {
            return toChange((List) t);
        }

        private Change toChange(List values) {
            Intrinsics.checkNotNullParameter(values, "values");

            switch (values.size()) {
                case 1:
                    break;
                case 2:
                    Object current = values.get(1);
                    return new Change(
                            (Option) values.get(0),
                            (Option) current);
                default:
                    throw new IllegalStateException();
            }
            // Reached only for a single-element list, which is the stream's first item.
            return new Change(Optionals.empty(), (Option) values.get(0));
        }
    }
}
