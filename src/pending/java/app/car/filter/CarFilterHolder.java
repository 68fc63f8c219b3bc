package app.car.filter;

/**
 * Supplies the currently held filter.
 */
public interface CarFilterHolder {
    Kc.b_2 getFilter();
}
