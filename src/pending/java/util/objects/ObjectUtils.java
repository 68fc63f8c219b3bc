package util.objects;

import app.functional.c_2;

public abstract class ObjectUtils {
  /**
   * One shared instance, since the predicate holds no state.
   */
  public static final c_2 EQUALS = new EqualsPredicate();

  /**
   * Comparing instead of subtracting keeps the result to -1, 0 or 1 and avoids overflow:
   * Integer.MIN_VALUE - 1 wraps to a positive number.
   */
  public static int compareInts(int x, int y) {
    if (x < y) {
      return -1;
    } else if (x > y) {
      return 1;
    } else {
      return 0;
    }
  }

  public static int compareLongs(long x, long y) {
    if (x < y) {
      return -1;
    } else if (x > y) {
      return 1;
    } else {
      return 0;
    }
  }

  public static boolean equal(Object a, Object b) {
    // The identity test covers two nulls and the same reference. A null a with a non-null b gives
    // false without calling equals.
    return a == b || (a != null && a.equals(b));
  }

  public static c_2 getEqualsPredicate() {
    return EQUALS;
  }

  public static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  /**
   * Checks that a number is > 0.
   *
   * @param value The number to checked.
   * @param field The field name to appear in the error if the number is not > 0.
   * @return The number that was positive.
   * @exception IllegalArgumentException if number is <= 0
   */
  public static int checkPositive(int value, String field) {
    if (value <= 0) {
      throw new IllegalArgumentException(field + " > 0 required but it was " + value);
    }
    return value;
  }

  public static final class EqualsPredicate implements c_2 {
    @Override
    public boolean test(Object a, Object b) {
      return ObjectUtils.equal(a, b);
    }
  }
}
