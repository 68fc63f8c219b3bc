package app.expense.network;

import http.HttpClient;

import app.core.StringResources;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.data.api.expense.ExpenseApiService;

import javax.inject.Provider;

import provision.NonNullUnwrapper;

public abstract class ExpenseApiServiceProvider implements Provider {

    public static ExpenseApiService get(SessionModule instance, StringResources resources, HttpClient client, Moshi moshi) {
        // The unwrap fails rather than handing a null service to dependents.
        return (ExpenseApiService) NonNullUnwrapper.requireNonNull(instance.provideExpenseApiService(resources, client, moshi));
    }
}
