/*
 * Creates one shared instance in a static initializer; its method a() returns null.
 */
package Dd;

public final class a_2
{

  public static final a_2 a;

  public final a_3 a()
  {
    return null;
  }

  static
  {
    a_2 instance = new a_2();
    a = instance;
  }

  public interface a_3
  {
  }
}
