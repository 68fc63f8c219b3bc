package app.di;

import app.core.StringResources;
import http.HttpClient;
import javax.inject.Provider;
import util.NonNullUnwrapper;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService;

public abstract class ApiReceiptServiceFactory implements Provider {
    public static RetrofitSoldarioReceiptService provideReceiptService(ClockModule module,
                                                                    StringResources resources,
                                                                    HttpClient client,
                                                                    Moshi moshi) {
        // Builds the receipt service from the module with the injected resources, client and
        // Moshi, then passes it through NonNullUnwrapper.unwrap.
        return NonNullUnwrapper.unwrap(module.provideReceiptService(resources, client, moshi));
    }
}
