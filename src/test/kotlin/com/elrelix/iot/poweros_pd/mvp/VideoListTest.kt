/*
 * Checks the video list screen: one row per camera with its newest photo, a row tap that opens
 * camera control with the camera's details, and the history tab, which filters photos by the
 * picked camera and day. open builds the activity in steps so a block can act on the screen while
 * it is only created. It then finishes the lifecycle and waits until the camera count reads 2.
 * Pickers are found as the latest dialog and driven by their wheels and finish button. The server
 * is reset before each test.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.mvp.view.VideoControlActivity
import com.elrelix.iot.poweros_pd.mvp.view.VideoListActivity
import com.elrelix.iot.poweros_pd.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class VideoListTest {
    private val server = StubServer.shared()

    @Before
    fun resetServer() = server.reset()

    /** Opens the list as the station screen does, runs the block before the cameras can arrive, then waits for them. */
    private fun open(beforeCameras: (VideoListActivity) -> Unit = {}): VideoListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra("stationId", 1).putExtra("stationName", "城东配电站")
        // Only create runs here. start, resume and visible follow after the block.
        val controller = Robolectric.buildActivity(VideoListActivity::class.java, intent).create()
        beforeCameras(controller.get())
        val activity = controller.start().resume().visible().get()
        // "2" is the stub's two cameras for station 1.
        waitUntil { activity.findViewById<TextView>(R.id.tv_camera_num).text == "2" }
        return activity
    }

    private fun rows(activity: VideoListActivity, list: Int): List<View> {
        val view = activity.findViewById<RecyclerView>(list)
        return (0 until view.childCount).map { view.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun camerasShowTheirLatestPhotoAndARowOpensVideoControl() {
        val activity = open()
        val rows = rows(activity, R.id.rcy_current_photo_view)
        assertEquals(listOf("主变室云台", "大门枪机"), rows.map { text(it, R.id.tv_camera_name) })
        // Each row shows its newest photo: taken 30 and 45 minutes ago.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val minutesAgo = rows.map { (System.currentTimeMillis() - format.parse(text(it, R.id.tv_photo_time))!!.time) / 60000.0 }
        assertEquals(30.0, minutesAgo[0], 1.5)
        assertEquals(45.0, minutesAgo[1], 1.5)
        // Photos load after the rows appear. Each image counts as loaded once it is a
        // BitmapDrawable.
        waitUntil { rows.all { it.findViewById<ImageView>(R.id.iv_photo).drawable is BitmapDrawable } }

        rows[1].performClick()
        // The tap only queues the intent, and this reads it back.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VideoControlActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("cameraId", 0))
        assertEquals("大门枪机", next.getStringExtra("cameraName"))
        // This camera is type "1", the type the control test plays from a plain address.
        assertEquals("1", next.getStringExtra("cameraType"))
        assertEquals("城东配电站", next.getStringExtra("stationName"))
    }

    @Test
    fun historyPicksTheFirstCameraThenTheChosenCameraAndDay() {
        val activity = open()
        activity.findViewById<RadioButton>(R.id.radio_history_image).performClick()
        // Opening history picks the first camera.
        assertEquals("主变室云台", activity.findViewById<TextView>(R.id.tv_choose_camera_name).text.toString())
        val all = rows(activity, R.id.rcy_history_photo_view).map { text(it, R.id.tv_photo_time) }
        // The first camera has five history photos.
        assertEquals(5, all.size)

        activity.findViewById<View>(R.id.choose_camera_layer).performClick()
        val cameraPicker = ShadowDialog.getLatestDialog()
        // The wait on 大门枪机 below shows that a wheel click followed by finish selects the second
        // camera.
        cameraPicker.findViewById<WheelView>(R.id.options1).performClick()
        cameraPicker.findViewById<View>(R.id.tv_finish).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.tv_choose_camera_name).text == "大门枪机" }
        val gate = rows(activity, R.id.rcy_history_photo_view).map { text(it, R.id.tv_photo_time) }
        assertEquals(3, gate.size)

        // The first ten characters of the gate camera's second photo time give its yyyy-MM-dd day.
        val day = gate[1].substring(0, 10)
        activity.findViewById<View>(R.id.choose_date_layer).performClick()
        val datePicker = ShadowDialog.getLatestDialog()
        val (y, m, d) = day.split("-").map { it.toInt() }
        // Each wheel is set to the index of its number among the wheel's items.
        datePicker.findViewById<WheelView>(R.id.year).let { it.currentItem = it.items.indexOf(y) }
        datePicker.findViewById<WheelView>(R.id.month).let { it.currentItem = it.items.indexOf(m) }
        datePicker.findViewById<WheelView>(R.id.day).let { it.currentItem = it.items.indexOf(d) }
        datePicker.findViewById<View>(R.id.tv_finish).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.tv_date).text == day }
        // Only the gate photos from that day remain, in the same order.
        assertEquals(gate.filter { it.startsWith(day) }, rows(activity, R.id.rcy_history_photo_view).map { text(it, R.id.tv_photo_time) })
    }

    @Test
    fun historyOpenedBeforeTheCamerasArrivePicksTheFirstOnceTheyDo() {
        // The history tab is chosen while no cameras have arrived yet.
        val activity = open { it.findViewById<RadioButton>(R.id.radio_history_image).performClick() }
        assertEquals("主变室云台", activity.findViewById<TextView>(R.id.tv_choose_camera_name).text.toString())
        assertEquals(5, rows(activity, R.id.rcy_history_photo_view).size)
        activity.findViewById<View>(R.id.choose_date_layer).performClick()
        // Finishing without turning any wheel picks today.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_finish).performClick()
        val today = SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        waitUntil { activity.findViewById<TextView>(R.id.tv_date).text == today }
    }
}
