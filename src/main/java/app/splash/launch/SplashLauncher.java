/*
 * Defines the steps of app launch on the splash screen, plus a SharedFlow that publishes launch
 * state. Each step method takes a Continuation, the Kotlin suspend convention.
 */
package app.splash.launch;

import kotlinx.coroutines.flow.SharedFlow;

import jp.soldario.userapp.domain.usecase.splash.SplashDomainModel;
import jp.soldario.userapp.view.splash.SplashLaunchData;

import kotlin.coroutines.Continuation;

public interface SplashLauncher {
    /**
     * Observers collect SplashDomainModel values from this flow.
     */
    SharedFlow<SplashDomainModel> getState();
    Object loadInitialConfig(Continuation continuation);
    Object checkMaintenance(Continuation continuation);
    Object checkAppVersion(Continuation continuation);
    Object registerDevice(Continuation continuation);
    Object handleLaunchData(SplashLaunchData splashLaunchData, Continuation continuation);
    Object navigateNext(Continuation continuation);
}
