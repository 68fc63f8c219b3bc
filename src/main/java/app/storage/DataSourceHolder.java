/*
 * Exposes a data source as a raw, untyped RxJava Flowable.
 */
package app.storage;

import io.reactivex.rxjava3.core.Flowable;

public interface DataSourceHolder {

    Flowable getDataSource();
}
