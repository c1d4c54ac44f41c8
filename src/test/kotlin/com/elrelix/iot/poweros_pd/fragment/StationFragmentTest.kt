/*
 * Tests the main screen's stations tab against the shared stub server. It covers the row of total,
 * online and warning counts, which also act as filters, the name search, and what a row tap opens.
 * Before each test the server is reset, the main screen is opened through MainTabs, the stations
 * tab is picked, and the test waits for its default list of five stations. Lists load
 * asynchronously, so every wait polls the footer text that states how many stations were shown.
 * MainTabs.closeAll runs after each test.
 */
package com.elrelix.iot.poweros_pd.fragment

import android.view.View
import android.widget.EditText
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.fragment.MainTabs.lit
import com.elrelix.iot.poweros_pd.fragment.MainTabs.names
import com.elrelix.iot.poweros_pd.fragment.MainTabs.text
import com.elrelix.iot.poweros_pd.mvp.MainActivity
import com.elrelix.iot.poweros_pd.mvp.view.StationInfoDataActivity
import com.elrelix.iot.poweros_pd.waitUntil
import com.elrelix.iot.poweros_pd.withoutServerFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class StationFragmentTest {
    private val server = StubServer.shared()
    private lateinit var main: MainActivity
    private lateinit var tab: View

    @Before
    fun openStationsTab() {
        server.reset()
        main = MainTabs.open()
        main.findViewById<View>(R.id.stationRadio).performClick()
        tab = MainTabs.tab(main)
        // The tab opens on online stations: five of the seven in the default data.
        shows(5)
    }

    @After
    fun close() = MainTabs.closeAll()

    /**
     * The footer names the count only once a load has ended, so matching it is the sign that the
     * list in view is complete.
     */
    private fun shows(count: Int) = waitUntil { text(tab, R.id.tv_count_station_num) == "共${count}个站房已展示完" }

    private fun tap(id: Int) = tab.findViewById<View>(id).performClick()

    private fun search(name: String) {
        tab.findViewById<EditText>(R.id.et_station_input).setText(name)
        tap(R.id.btn_query)
    }

    @Test
    fun opensOnOnlineStationsWithCountsAndARowOpensItsData() {
        assertEquals(listOf("城东110kV变电站", "城西配电房", "北山箱变", "滨江环网柜", "临时施工箱变"), names(tab, R.id.rcy_station_list))
        assertEquals(listOf("7", "5", "3"), listOf(R.id.tv_staticon_num, R.id.tv_online_num, R.id.tv_warning_num).map { text(tab, it) })
        // lit gives one highlight flag each for total, online and warning; online is the default.
        assertEquals(listOf(false, true, false), lit(tab))
        // Tapping the third row opens that station's data, and the extra carries its id, 4, not
        // its position in the list.
        MainTabs.rows(tab, R.id.rcy_station_list)[2].performClick()
        val opened = MainTabs.nextStarted()
        assertEquals(StationInfoDataActivity::class.java.name, opened.component!!.className)
        assertEquals(4, opened.getIntExtra("stationId", 0))
    }

    @Test
    fun countTabsFilterAndHighlightAndNameSearchListsAllWhenBlank() {
        // Both the numbers and their labels take taps: the warning label gives 3 stations, the
        // total number 7, the online label 5.
        tap(R.id.tv_warning_num_str)
        shows(3)
        assertEquals(listOf("城东110kV变电站", "北山箱变", "高新区配电室"), names(tab, R.id.rcy_station_list))
        assertEquals(listOf(false, false, true), lit(tab))
        tap(R.id.tv_staticon_num)
        shows(7)
        assertEquals(listOf(true, false, false), lit(tab))
        tap(R.id.tv_online_num_str)
        shows(5)
        assertEquals(listOf(false, true, false), lit(tab))

        // A search ignores the tabs' filter and highlights none of them.
        search(" 配电 ")
        // The spaces around the query don't stop the match: two station names contain it.
        shows(2)
        assertEquals(listOf("城西配电房", "高新区配电室"), names(tab, R.id.rcy_station_list))
        assertEquals(listOf(false, false, false), lit(tab))
        // A query of only spaces lists all seven, as if there were no search.
        search("  ")
        shows(7)
    }

    @Test
    fun reShownTabRepeatsTheLastFilterNotTheSearch() {
        // Filter by warnings, then search; switching tabs away and back reloads the warning
        // filter's three stations, not the search's two.
        tap(R.id.tv_warning_num)
        shows(3)
        search("城")
        shows(2)
        main.findViewById<View>(R.id.homeRadio).performClick()
        main.findViewById<View>(R.id.stationRadio).performClick()
        shows(3)
        assertEquals(listOf("城东110kV变电站", "北山箱变", "高新区配电室"), names(tab, R.id.rcy_station_list))
    }

    @Test
    fun aLostConnectionSaysSoAndEndsTheLoading() {
        // Inside this block the station-list request is expected to fail, with the common error
        // toast as the signal.
        withoutServerFor("baseStation/list") {
            tap(R.id.tv_staticon_num)
            waitUntil { ShadowToast.getTextOfLatestToast() == ERROR_MSG }
        }
        // Even when the request fails, the loading view ends up gone.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun aFilteredListUnlikeTheCountAsksForTheCountAgain() {
        // With station 7 set offline the online list drops to four, and the online count follows,
        // so loading a filtered list fetches the counts again too.
        server.setStationOnline(7, "0")
        tap(R.id.tv_online_num)
        shows(4)
        waitUntil { text(tab, R.id.tv_online_num) == "4" }
    }
}
