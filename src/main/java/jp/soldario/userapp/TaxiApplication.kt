/*
 * Initializes the app's libraries at process start and keeps process-wide state in companion
 * fields: the application context, display size and density, and whether any activity is visible.
 * A counter raised in onActivityStarted and lowered in onActivityStopped decides foreground versus
 * background, and its drop to zero resets the performance timer. Screen views go to
 * ViewEventTracker on every activity resume and, through KarteFragmentViewEventRecorder, on
 * fragment resumes, including children of ReserveOrderFragment and NavHostFragment.
 */
package jp.soldario.userapp

import logging.ErrorLogger
import jp.soldario.userapp.domain.service.KarteDomainService as EventBus
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.core.PerformanceTimer
import app.core.RsaKeyStoreManager
import app.di2.ResourceIds
import resources.ResourceLocales
import app.event.PushMessageHandler
import app.event.ViewEventTracker
import attribution.SessionStore
import com.jakewharton.threetenabp.AndroidThreeTen
import tracking.TrackingClient
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.messaging.FirebaseMessaging
import java.util.WeakHashMap
import javax.inject.Inject
import jp.soldario.userapp.domain.model.ApplicationStatus
import jp.soldario.userapp.view.top.reserve_order.ReserveOrderFragment

open class TaxiApplication() : ResourceLocales() {

    /**
     * Counts activities that have started but not stopped: if A starts (1), B starts (2) and A
     * stops (1), the app stays in the foreground, and when B stops (0) it switches to the
     * background.
     */
    private var runningActivityCount = 0

    @Inject
    lateinit var appsFlyerLibWrapper: SessionStore

    @Inject
    lateinit var karteViewEventRecorder: ViewEventTracker

    @Inject
    lateinit var karteDomainService: EventBus

    @Inject
    lateinit var kartePushMessageHandler: PushMessageHandler

    companion object {
        lateinit var applicationContext: Context
        /**
         * Starts as BACKGROUND and is written only by setApplicationStatus.
         */
        var applicationStatus = ApplicationStatus.BACKGROUND
            private set
        /**
         * These hold their defaults until initDisplayMetrics runs in onCreate.
         */
        var displayWidth = 0
        var displayHeight = 0
        var displayDensity = 1f
    }

    override fun onCreate() {
        // Assigned before super.onCreate() so the static context is already set for anything that
        // code reaches.
        TaxiApplication.applicationContext = getApplicationContext()
        super.onCreate()
        AndroidThreeTen.init(this)
        RsaKeyStoreManager.INSTANCE.ensureKeyPair(this)
        initDisplayMetrics()
        registerLifecycleCallbacks()
        createNotificationChannel()
        MapsInitializer.initialize(this)
        // These lateinit fields must be injected by this point, or reading them throws
        // UninitializedPropertyAccessException.
        appsFlyerLibWrapper.start()
        TrackingClient.setup(this)
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        kartePushMessageHandler.reset()
        karteDomainService.launch()
    }

    /**
     * Must run once; each extra call would register another callbacks object and double every
     * count.
     */
    private fun registerLifecycleCallbacks() {
        // Tracks the running activity count and records fragment views of every FragmentActivity
        registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                // Weak keys keep a destroyed activity collectable, and the map lets
                // onActivityDestroyed unregister the exact recorder it registered.
                private val recorders = WeakHashMap<Activity, KarteFragmentViewEventRecorder>()
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    if (activity is FragmentActivity) {
                        val recorder = KarteFragmentViewEventRecorder(
                            activity,
                            karteViewEventRecorder
                        )
                        recorders[activity] = recorder
                        // Non-recursive, so only the activity's top-level fragments are seen here;
                        // nested ones are reached when the recorder registers on selected child
                        // managers.
                        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                            recorder,
                            false
                        )
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    runningActivityCount++
                    with(this@TaxiApplication) {
                        // Set on every start, not only the first.
                        setApplicationStatus(ApplicationStatus.FOREGROUND)
                    }
                    ErrorLogger.log("onActivityStarted runningActivityCount:" + runningActivityCount)
                }

                override fun onActivityStopped(activity: Activity) {
                    runningActivityCount--
                    if (runningActivityCount == 0) {
                        // The reset runs only on a change from foreground to background.
                        if (applicationStatus == ApplicationStatus.FOREGROUND) {
                            resetSession()
                        }
                        this@TaxiApplication.setApplicationStatus(ApplicationStatus.BACKGROUND)
                    }
                    ErrorLogger.log("onActivityStopped runningActivityCount:" + runningActivityCount)
                }

                override fun onActivityResumed(activity: Activity) {
                    // A null fragment records the activity itself; fragment views are recorded
                    // separately in onFragmentResumed.
                    karteViewEventRecorder.attachTo(activity, null)
                }


                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (activity is FragmentActivity) {
                        recorders.remove(activity)?.let { recorder ->
                            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                                recorder
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Records resumed fragments, including the children of ReserveOrderFragment and NavHostFragment.
     */
    private class KarteFragmentViewEventRecorder(
        val activity: FragmentActivity,
        val recorder: ViewEventTracker
    ) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(
            fm: FragmentManager,
            f: Fragment,
            savedInstanceState: Bundle?
        ) {
            // The same callback instance is added to these fragments' child managers, so their
            // children's resumes are recorded too; children of any other fragment are not.
            if (f is ReserveOrderFragment || f is NavHostFragment) {
                f.childFragmentManager.registerFragmentLifecycleCallbacks(
                    this,
                    false
                )
            }
            if (f is NavHostFragment) {
                // Detach from the nav host's children once the activity is gone
                f.requireActivity().lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        f.childFragmentManager.unregisterFragmentLifecycleCallbacks(
                            this@KarteFragmentViewEventRecorder
                        )
                    }
                })
            }
        }

        /**
         * Mirrors onFragmentCreated, so the child-manager registration is dropped when the
         * fragment is destroyed.
         */
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            if (f is ReserveOrderFragment || f is NavHostFragment) {
                f.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            }
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // The host itself is skipped, so only its current destination fragment is recorded.
            if (f is NavHostFragment) {
                return
            }
            recorder.attachTo(activity, f)
        }
    }

    private fun createNotificationChannel() {
        val name: CharSequence = getString(ResourceIds.notificationChannelName)
        // High importance lets notifications on this channel make a sound and appear as heads-up.
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val channel: NotificationChannel =
            NotificationChannel(getString(ResourceIds.notificationChannelId), name, importance)
        // Register the channel with the system.
        val notificationManager: NotificationManager =
            getSystemService(
                NotificationManager::class.java
            )!!
        // Creating a channel whose id already exists doesn't add a second one, so repeating this
        // on every launch is fine.
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Called here when the running activity count drops to zero while the app is in the
     * foreground.
     */
    public fun resetSession() {
        PerformanceTimer.INSTANCE.reset()
    }

    private fun initDisplayMetrics() {
        val size = Point()
        val metrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
        (getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay.getMetrics(metrics)
        displayWidth = size.x
        displayHeight = size.y
        // Density is the dp-to-pixel factor, e.g. 3.0 on a 480 dpi screen, where 16 dp becomes 48
        // px.
        displayDensity = metrics.density
    }

    private fun setApplicationStatus(applicationStatus: ApplicationStatus) {
        // Kotlin lets the outer class use the companion's private setter, which makes this the
        // only writer of applicationStatus.
        Companion.applicationStatus = applicationStatus
    }
}
