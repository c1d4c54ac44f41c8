/*
 * Tests the map screen opened through the router with a station's coordinates. It checks the
 * label, the camera's centre and zoom, the single marker, and the navigation chooser that a tap on
 * the map opens. Screen positions come from the map's projection, and a tap is a down and an up
 * touch event sent to the map view at the projected point. The chooser either starts a route view
 * intent in an installed map app or toasts that the chosen app is missing. Every controller opened
 * is destroyed after each test, and started() skips starts left over from earlier tests.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.mvp.view.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Keeps every controller opened so closeScreens can destroy it after the test.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /** Opens the map as the station data's location button does, once the location result is in. */
    private fun open(latitude: Double, longitude: Double): MapActivity {
        // The router records the start on the application, so the next started activity carries
        // the coordinates as extras.
        ARouter.getInstance().build("/main/Map").withDouble("longitude", longitude).withDouble("latitude", latitude).navigation()
        val activity = Robolectric.buildActivity(MapActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
        // Idling runs the setup the map screen posted, such as the camera move and the marker.
        looper.idle()
        return activity
    }

    /** The screens started, past any that a timer of an earlier test started. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }

    @Suppress("UNCHECKED_CAST")
    private fun markers(activity: MapActivity) =
        AMap::class.java.getDeclaredField("markers").let { it.isAccessible = true; it.get(activity.aMap) as List<Marker> }

    /** Where a point shows on the map view. */
    private fun onScreen(activity: MapActivity, latitude: Double, longitude: Double) =
        activity.aMap.projection.toScreenLocation(LatLng(latitude, longitude))

    /** Taps the map where the point shows and returns the dialog that opens. */
    private fun tap(activity: MapActivity, latitude: Double, longitude: Double): Dialog {
        val point = onScreen(activity, latitude, longitude)
        val map = activity.findViewById<View>(R.id.my_mapView)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the same point and time make a tap, not a drag.
            map.dispatchTouchEvent(MotionEvent.obtain(time, time, action, point.x.toFloat(), point.y.toFloat(), 0))
        }
        return ShadowDialog.getLatestDialog()
    }

    private fun choose(dialog: Dialog, id: Int) {
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(id).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun marksTheStationAndNavigatesThereWithAnInstalledMapApp() {
        val activity = open(32.0634, 118.8121)
        assertEquals("经度：118.8121，纬度：32.0634", activity.findViewById<TextView>(R.id.tv_longitude_latitude).text.toString())
        val map = activity.findViewById<View>(R.id.my_mapView)
        val centre = onScreen(activity, 32.0634, 118.8121)
        assertTrue(map.height > 0)
        // The station sits at the map view's centre, within 1 px.
        assertEquals(map.width / 2.0, centre.x.toDouble(), 1.0)
        assertEquals(map.height / 2.0, centre.y.toDouble(), 1.0)
        // Zoom 15: a hundredth of a degree east is 233 px to the right.
        assertEquals(233, onScreen(activity, 32.0634, 118.8221).x - centre.x)
        val marker = markers(activity).single()
        assertEquals(listOf(32.0634, 118.8121), listOf(marker.position.latitude, marker.position.longitude))

        // Installs the package the first chooser option starts, so that option can navigate.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        val chooser = tap(activity, 32.0634, 118.8121)
        looper.idle()
        // Right after the tap the marker has moved more than 0.001° north; two seconds later it is
        // back within 0.0001°.
        assertTrue(marker.position.latitude > 32.0634 + 0.001)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(32.0634, marker.position.latitude, 0.0001)

        choose(chooser, R.id.gd_map)
        // Takes the first view intent, past any other starts still recorded.
        val navigation = started().first { it.action == Intent.ACTION_VIEW }
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        assertEquals("com.autonavi.minimap", navigation.`package`)
        val uri = navigation.data!!
        // The route's destination latitude, longitude and name come from the coordinates the map
        // was opened with.
        assertEquals(listOf("androidamap", "route", "32.0634", "118.8121", "站点"),
            listOf(uri.scheme, uri.host, uri.getQueryParameter("dlat"), uri.getQueryParameter("dlon"), uri.getQueryParameter("dname")))
    }

    @Test
    fun noCoordinatesShowTheWholeMapAndMissingAppsAreNamed() {
        val activity = open(0.0, 0.0)
        // Zoom 1: the world is 512 px wide.
        assertEquals(128, onScreen(activity, 0.0, 90.0).x - onScreen(activity, 0.0, 0.0).x)
        // With neither of these two apps installed, each choice closes the chooser and toasts that
        // its app is missing.
        choose(tap(activity, 0.0, 0.0), R.id.bd_map)
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast())
        choose(tap(activity, 0.0, 0.0), R.id.tx_map)
        assertEquals("尚未安装腾讯地图", ShadowToast.getTextOfLatestToast())
        // No view intent may start when the chosen apps are missing.
        assertTrue(started().none { it.action == Intent.ACTION_VIEW })
    }
}
