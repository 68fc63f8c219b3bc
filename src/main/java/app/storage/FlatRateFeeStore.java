package app.storage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetReserveFlatRateFeeListResponse;
import jp.soldario.userapp.util.Option;

/**
 * The reservation's flat-rate fee list as the reserve API last gave it (app.pref.FlatRateFeeRepository):
 * getDataSource() holds the stored response (jp.soldario.userapp.util.Option of
 * GetReserveFlatRateFeeListResponse, none until fetched), fetch() asks the API and stores its answer.
 */
public interface FlatRateFeeStore {
    Flowable<Option<GetReserveFlatRateFeeListResponse>> getDataSource();

    Completable fetch();
}
