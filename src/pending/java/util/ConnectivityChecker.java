/*
 * Tells whether the active network reports internet capability, through one shared instance.
 * isConnected rejects a null context and then delegates. hasInternetCapability queries
 * ConnectivityManager inside a try, keeps the answer or the caught throwable in a Kotlin Result,
 * logs failures, and falls back to false.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class ConnectivityChecker {
    public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();

    /**
     * コンテキストがインターネット接続状態かどうかを判定する
     * @param context コンテキスト
     * @return インターネット接続状態の場合はtrue、そうでない場合はfalse
     */
    public final boolean isConnected(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return hasInternetCapability(context);
    }

    /**
     * NetworkCapabilities を確認して、インターネットに接続しているかどうかを判定する
     */
    public final boolean hasInternetCapability(Context context) {
        Object result;
        // The manager is fetched outside the try, but its not-null check runs inside, so a null
        // manager throws into the catch and not out of the method.
        ConnectivityManager systemService = context.getSystemService(ConnectivityManager.class);
        try {
            Result.Companion companion = Result.Companion;
            Intrinsics.checkNotNullExpressionValue(systemService, "manager");
            // A null NetworkCapabilities stores a null value, and the method then returns false.
            NetworkCapabilities networkCapabilities = systemService.getNetworkCapabilities(systemService.getActiveNetwork());
            // 12 = NET_CAPABILITY_INTERNET
            result = Result.b(networkCapabilities != null ? Boolean.valueOf(networkCapabilities.hasCapability(12)) : null);
        } catch (Throwable th) {
            // Catching Throwable here keeps any lookup failure from escaping isConnected.
            Result.Companion companion = Result.Companion;
            result = Result.b(ResultKt.createFailure(th));
        }
        Throwable d = Result.d(result);
        if (d != null) {
            Logger.error("Karte.Connectivity", "Failed to get the NetworkCapabilities", d);
        }
        Boolean bool = (Boolean) (!Result.f(result) ? result : null);
        if (bool != null) {
            return bool.booleanValue();
        }
        // Reached when no Boolean was obtained, whether from null capabilities or a failed lookup.
        return false;
    }
}
