/*
 * Runs the library end to end under Robolectric and prints the results. In turn it covers privacy
 * init and its callback, the push id the Backend took and MStore kept, one MStat event, the
 * NetHost values and the JenkinsParamView rows. The two top-level helpers are shared with the
 * tests. showJenkinsParamView mounts the debug view in an Activity, and keptPushId polls MStore
 * for the id that MNet saves on its background thread.
 */
package com.velvidex.base.example

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.backend.Backend
import com.velvidex.base.business.base.initAfterPrivacy
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.debug.page.tabs.info.JenkinsParamView
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.stat.MStat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The start: runs each job the way an app does and prints what came back.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleRun {
    @Test
    fun run() {
        Backend.received.clear() // starts the backend stand-in
        // With the debug net switch on, requests go to the offline host that the Backend proxy
        // answers, as AppOppoPushTest's expected URL shows.
        MStore.putBoolean(MStoreKey.KEY_DEBUG_NET_SWITCH, true)
        // Clears the first-open flag, as InitAfterPrivacyTest does before it expects the Sensors
        // SDK to be started.
        MStore.putBoolean(MStoreKey.APP_FIRST_OPEN, false)

        val done = CountDownLatch(1)
        initAfterPrivacy { done.countDown() }
        // Prints false if no callback came within 5 s; the run goes on either way.
        println("initAfterPrivacy called back: ${done.await(5, TimeUnit.SECONDS)}")
        // Backend adds the id to received before it answers 200, and MStore keeps it only after
        // 200. So once this returns an id, received is already filled for the next print.
        val pushId = keptPushId()
        println("push id received by the backend: ${Backend.received}")
        println("push id kept: $pushId")

        MStat.hit("example_event").put("from", "ExampleRun").send()
        // sent belongs to the SensorsDataAPI used here. After start, a send flushes, as MStatTest
        // shows, so the event appears in sent.
        println("events sent: ${SensorsDataAPI.sharedInstance().sent}")

        println("hosts: sapi ${NetHost.hostSAPI()}, user ${NetHost.hostUser()}, bp-api ${NetHost.hostBpApi()}, stat ${NetHost.hostStat()}, prefix ${NetHost.getServerPrefix()}")

        val list = showJenkinsParamView()
        println("rows shown:")
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i) as ViewGroup
            println("  ${(row.getChildAt(0) as TextView).text} = ${(row.getChildAt(1) as TextView).text}")
        }
    }
}

/**
 * Shows JenkinsParamView in a running Activity, as the debug page does, and gives its list.
 */
fun showJenkinsParamView(): ViewGroup {
    // setup takes the Activity through create, start and resume, so it can show a view.
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val view = JenkinsParamView(WeakReference(activity))
    view.initView()
    activity.setContentView(view.mRootView)
    // Idling the main looper runs pending layout, so the rows have real widths.
    shadowOf(Looper.getMainLooper()).idle()
    // !! relies on initView having set mRootView.
    return view.mRootView!!
}

/**
 * Waits up to 5 s for the backend to take the push id and MStore to keep it; gives what is kept.
 */
fun keptPushId(): String {
    // 50 tries 100 ms apart give the 5 s limit; an empty string means nothing is kept yet.
    for (i in 1..50) {
        val id = MStore.getString(MStoreKey.KEY_PUSH_ID, "")
        if (id.isNotEmpty()) return id
        Thread.sleep(100)
    }
    // Gives an empty string on timeout, so a caller comparing it with an id fails instead of
    // hanging.
    return ""
}
