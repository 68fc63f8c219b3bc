/*
 * Abstract base for an ArrivalDateDao implementation whose static getDependencies reports
 * ArrivalDateConverter as its only converter class.
 */
package app.dao;

import java.util.Arrays;
import java.util.List;

import app.converter.ArrivalDateConverter;

public abstract class AbstractDaoBinding implements ArrivalDateDao {
    public static List getDependencies() {
        return Arrays.asList(new Class[]{ArrivalDateConverter.class});
    }
}
