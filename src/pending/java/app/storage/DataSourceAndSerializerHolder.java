/*
 * Exposes a DataStream data source together with a Serializer.
 */
package app.storage;

import streams.DataStream;
import streams.Serializer;

public interface DataSourceAndSerializerHolder {

    DataStream getDataSource();

    Serializer getSerializer();
}
