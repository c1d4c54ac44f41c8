/*
 * Checks the camera control screen: the WebRTC stream with its once-a-minute heartbeat and close
 * on leaving, pan-tilt-zoom moves at the chosen speed, an unknown camera, a camera played from a
 * plain address, and the presenter's answer-SDP reordering. Before each test a TestScheduler
 * becomes the computation scheduler, so minute-based timers advance only when the test moves the
 * clock. The real schedulers are restored afterwards. The stub server records each request as its
 * name and JSON body, and tests filter those records to count opens, heartbeats, moves and closes.
 * Controllers are kept so that teardown destroys the ones a test left open.
 */
package com.elrelix.iot.poweros_pd.mvp

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.mvp.presenter.VideoControlPresenter
import com.elrelix.iot.poweros_pd.mvp.view.VideoControlActivity
import com.elrelix.iot.poweros_pd.videoview.EVideoView
import com.elrelix.iot.poweros_pd.waitUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoControlTest {
    private val server = StubServer.shared()
    /**
     * JUnit makes a new instance for each test, so each test gets its own clock, starting at zero.
     */
    private val clock = TestScheduler()

    /** Screens left open still hear the address events on the bus, so each test closes its own. */
    private val opened = mutableListOf<ActivityController<VideoControlActivity>>()

    @Before
    fun setUp() {
        server.reset()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() {
        // Skips controllers that a test already destroyed, so each one is destroyed only once.
        opened.filter { !it.get().isDestroyed }.forEach { it.destroy() }
        RxJavaPlugins.reset()
    }

    /** Opens the screen as a camera row of the video list does. */
    private fun open(cameraId: Int, name: String, type: String): ActivityController<VideoControlActivity> {
        // These are the extras the video list puts on a camera row's intent. cameraType decides
        // between the WebRTC path ("2") and the plain-address path ("1").
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoControlActivity::class.java)
            .putExtra("cameraId", cameraId).putExtra("cameraName", name)
            .putExtra("stationName", "城东配电站").putExtra("cameraType", type)
        return Robolectric.buildActivity(VideoControlActivity::class.java, intent).setup().also { opened += it }
    }

    /** That kind of request for camera 1, as the server got them. */
    private fun commands(kind: String) = server.commands().filter { it.startsWith("$kind {\"cameraId\":1") }

    /** A finger on the view: the touch goes to the window at the view's place, as on a device. */
    private fun touch(view: View, action: Int) {
        // Targets the view's centre in window coordinates. A view at (100, 400) that is 60 wide
        // and 40 high is touched at (130, 420).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        (view.context as VideoControlActivity).dispatchTouchEvent(
            MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /** Opens camera 1 and waits until its WebRTC stream has arrived. */
    private fun openStreaming(): ActivityController<VideoControlActivity> {
        val controller = open(1, "主变室云台", "2")
        // The stream arrives only once the answer, which the server sends audio first, has been put
        // into the offer's order (video first).
        waitUntil { controller.get().findViewById<View>(R.id.aviloading).visibility != View.VISIBLE }
        return controller
    }

    @Test
    fun webrtcStreamPlaysHeartbeatsEveryMinuteAndLeavingClosesTheCamera() {
        val controller = openStreaming()
        val activity = controller.get()
        assertEquals("城东配电站", activity.findViewById<TextView>(R.id.tv_station_name).text.toString())
        assertEquals("主变室云台", activity.findViewById<TextView>(R.id.tv_camera_name).text.toString())
        // Opening the screen must have sent exactly one openCamera.
        assertEquals(listOf("openCamera {\"cameraId\":1}"), commands("openCamera"))

        // No heartbeat is sent before the first minute.
        assertTrue(commands("keep").isEmpty())
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        waitUntil { commands("keep").size == 1 }
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        waitUntil { commands("keep").size == 2 }

        // Destroying the screen must close the camera.
        controller.pause().stop().destroy()
        waitUntil { commands("closeCamera") == listOf("closeCamera {\"cameraId\":1}") }
        // Five more minutes would add five heartbeats if the timer outlived the screen. Idling the
        // looper and sleeping let any such request land before the count, which must still be 2.
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertEquals(2, commands("keep").size)
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's screen: the host's default is too short for all the controls
    fun ptzPressMovesAtThePickedSpeedAndReleaseStops() {
        val activity = openStreaming().get()
        val center = activity.findViewById<Button>(R.id.btn_center)
        assertEquals("中速", center.text.toString())
        // Held long enough for the move to reach the camera before the release.
        touch(activity.findViewById(R.id.btn_to_up), MotionEvent.ACTION_DOWN)
        // The press alone must send a move. Waiting for it before the release keeps the move ahead
        // of the stop at the server.
        waitUntil { commands("moveCamera").size == 1 }
        touch(activity.findViewById(R.id.btn_to_up), MotionEvent.ACTION_UP)
        waitUntil { commands("moveCamera").size == 2 }
        // The speed picker opens as the latest dialog. A click on its wheel followed by finish
        // moves the label from 中速 to 快速.
        center.performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<WheelView>(R.id.options1).performClick()
        picker.findViewById<View>(R.id.tv_finish).performClick()
        assertEquals("快速", center.text.toString())
        val buttons = mapOf(R.id.btn_minus to "zoomout", R.id.btn_add to "zoomin", R.id.btn_left to "left",
            R.id.btn_right to "right", R.id.btn_down to "down")
        // With 快速 chosen, each button sends its own move and then a stop, both at speed 200.
        for ((id, move) in buttons) {
            val sent = commands("moveCamera").size
            touch(activity.findViewById(id), MotionEvent.ACTION_DOWN)
            waitUntil { commands("moveCamera").size == sent + 1 }
            touch(activity.findViewById(id), MotionEvent.ACTION_UP)
            waitUntil { commands("moveCamera").size == sent + 2 }
            assertEquals(listOf("moveCamera {\"cameraId\":1,\"ptzcmd\":\"$move\",\"speed\":200}",
                "moveCamera {\"cameraId\":1,\"ptzcmd\":\"stop\",\"speed\":200}"), commands("moveCamera").drop(sent))
        }
        // The first up press, made at 中速, was sent with speed 100, so the speed follows the label
        // at the time of the press.
        assertEquals(listOf(
            "moveCamera {\"cameraId\":1,\"ptzcmd\":\"up\",\"speed\":100}",
            "moveCamera {\"cameraId\":1,\"ptzcmd\":\"stop\",\"speed\":100}"), commands("moveCamera").take(2))
    }

    @Test
    fun anUnknownCameraShowsTheServersMessageAndLeavingStillClosesIt() {
        val controller = open(99, "无", "2")
        // The toast carries the server's own error text for the unknown camera.
        waitUntil { ShadowToast.getTextOfLatestToast() == "摄像机不存在" }
        controller.pause().stop().destroy()
        // The close is still sent when the camera never played.
        waitUntil { server.commands().contains("closeCamera {\"cameraId\":99}") }
    }

    @Test
    fun aPlainAddressPlaysInTheVideoViewAndTypeOneHidesTheControls() {
        val activity = open(2, "大门枪机", "1").get()
        val video = activity.findViewById<EVideoView>(R.id.video_view)
        waitUntil { video.visibility == View.VISIBLE }
        // A type "1" camera plays its address in the video view. The address comes from the stub
        // server's port.
        assertEquals("http://127.0.0.1:${server.port()}/live/CAM-CD-02.flv", shadowOf(video).videoURIString)
        assertTrue(video.isPlaying)
        // The WebRTC render surface stays invisible on this path.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.video_surface_render).visibility)
        for (id in listOf(R.id.btn_minus, R.id.btn_to_up, R.id.btn_add, R.id.btn_left, R.id.btn_center,
                R.id.btn_right, R.id.btn_left_down, R.id.btn_down, R.id.btn_right_down)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
    }

    @Test
    fun theAnswerSectionsFollowTheOffersOrder() {
        // Reaches the presenter's private convertAnswerSdp(String, String) by reflection.
        val convert = VideoControlPresenter::class.java.getDeclaredMethod("convertAnswerSdp", String::class.java, String::class.java)
        convert.isAccessible = true
        // The activity is only constructed, not created. The invokes below need the presenter
        // field to be set by construction.
        val presenter = Robolectric.buildActivity(VideoControlActivity::class.java).get().let {
            VideoControlActivity::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(it)
        }
        val offer = "v=0\r\nm=video 9\r\na=mid:0\r\nm=audio 9\r\na=mid:1\r\n"
        val swapped = "v=0\r\ns=-\r\nm=audio 9\r\na=mid:1\r\nm=video 9\r\na=mid:0\r\n"
        // The answer's session lines, such as s=-, stay first. Its audio-then-video sections are
        // reordered to the offer's video-then-audio order.
        assertEquals("v=0\r\ns=-\r\nm=video 9\r\na=mid:0\r\nm=audio 9\r\na=mid:1\r\n", convert.invoke(presenter, offer, swapped))
        // An answer already in the offer's order comes back unchanged.
        assertEquals(offer, convert.invoke(presenter, offer, offer))
        // A null answer gives an empty string.
        assertEquals("", convert.invoke(presenter, offer, null))
    }
}
