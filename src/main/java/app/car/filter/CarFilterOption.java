/*
 * Option type whose one variant here, NoFilter, is a shared singleton.
 */
package app.car.filter;

public interface CarFilterOption {

    final class NoFilter implements CarFilterOption {
        public static final NoFilter INSTANCE = new NoFilter();
    }

}
