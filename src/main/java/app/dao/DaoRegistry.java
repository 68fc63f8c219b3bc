package app.dao;

import java.util.Arrays;
import java.util.List;

import app.converter.ArrivalDateConverter;

/**
 * Base class that declares the converter this group of DAOs needs, which is ArrivalDateConverter.
 */
abstract public class DaoRegistry
        implements DaoBase {
    /**
     * Type converter classes this DAO needs from the database.
     */
    public static List<Class<?>> getDaoClasses() {
        return Arrays.asList(new Class<?>[] { ArrivalDateConverter.class });
    }
}
