package app.util;

/**
 * The base part of the file facade {@code ComparableKt}; it declares no members.
 */
public abstract class DateTimeComparisonKt {
}
