/*
 * Sends analytics events to a dispatcher that is fetched through Dagger Hilt EntryPoints from the
 * application context. Callers use the companion's track. It forwards to the single default
 * tracker, whose track passes the data straight to the dispatcher's dispatch.
 */
package analytics

import jp.soldario.userapp.TaxiApplication
import dagger.hilt.EntryPoints

interface AnalyticsTracker2 {
    fun track(analyticsData: AnalyticsData)

    companion object AnalyticsTrackerHolder {
        private class DefaultAnalyticsTracker : AnalyticsTracker2 {
            /**
             * Resolved once, when the tracker is constructed. Every later track call reuses this
             * same dispatcher.
             */
            private val dispatcher: AnalyticsDispatcher =
                EntryPoints.get(
                    TaxiApplication.applicationContext,
                    DispatcherProvider::class.java
                )
                    .getDispatcher()

            override fun track(analyticsData: AnalyticsData) {
                dispatcher.dispatch(analyticsData)
            }
        }

        // Looked up with EntryPoints.get, so the application's component must be able to provide
        // this interface.
        interface DispatcherProvider {
            fun getDispatcher(): AnalyticsDispatcher
        }

        // Built when the companion is first used, so the EntryPoints lookup runs then and needs
        // the application context to be ready.
        private val defaultTracker: AnalyticsTracker2 = DefaultAnalyticsTracker()

        fun getTracker(): AnalyticsTracker2 {
            return defaultTracker
        }

        fun track(analyticsData: AnalyticsData) {
            getTracker().track(analyticsData)
        }
    }
}
