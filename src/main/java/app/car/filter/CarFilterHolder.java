package app.car.filter;

/**
 * Supplies the currently held filter.
 */
public interface CarFilterHolder {
    kotlinx.coroutines.flow.Flow getFilter();
}
