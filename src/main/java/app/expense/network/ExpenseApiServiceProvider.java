/*
 * Static factory that gets the expense API service from SessionModule.provideExpenseApiService;
 * Dagger's provides check throws if the module returns null, so callers never receive a null
 * service.
 */
package app.expense.network;

import okhttp3.OkHttpClient;

import app.core.StringResources;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.data.api.expense.ExpenseApiService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ExpenseApiServiceProvider implements Provider {

    public static ExpenseApiService get(SessionModule instance, StringResources resources, OkHttpClient client, Moshi moshi) {
        return (ExpenseApiService) Preconditions.checkNotNullFromProvides(instance.provideExpenseApiService(resources, client, moshi));
    }
}
