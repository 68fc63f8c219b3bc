package app.storage;

import streams.DataStream;

/**
 * Exposes the underlying data stream.
 */
public interface DataSourceHolder {

    DataStream getDataSource();
}
