/*
 * Declares the Retrofit contract for the app's backend, covering login, station lists and
 * monitoring, alarm handling, camera control, remote terminal commands, statistics and version
 * checks. Callers serialize their own RequestBody and subscribe to the returned RxJava Observable.
 * Each reply is decoded into HttpResult carrying the typed payload, so any check on that wrapper
 * happens in the caller, not here.
 */
package com.elrelix.iot.poweros_pd.apiService

import com.elrelix.iot.poweros_pd.data.AlarmDetail
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.AppVersion
import com.elrelix.iot.poweros_pd.data.CameraInfo
import com.elrelix.iot.poweros_pd.data.CountStation
import com.elrelix.iot.poweros_pd.data.MonitorData
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.data.StationInfo
import com.elrelix.iot.poweros_pd.data.TerminalControlLog
import com.elrelix.iot.poweros_pd.data.TerminalData
import com.elrelix.iot.poweros_pd.data.TerminalState
import com.elrelix.iot.poweros_pd.data.User
import com.elrelix.iot.poweros_pd.data.VideoAddress
import com.elrelix.iot.poweros_pd.net.HttpResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call POSTs a body the caller builds. Paths have no leading slash, so Retrofit resolves
 * them under the base URL's own path.
 */
interface CommonApiService {
    /**
     * Returns the User for the submitted credentials, wrapped in HttpResult; the body's format is
     * left entirely to the caller.
     */
    @POST("sso/loginApp")
    fun doLogin(
        @Body body: RequestBody
    ): Observable<HttpResult<User>>

    /**
     * Station lists decode into List<StationData>, and findVisitHistory uses the same element
     * type, so a field change in StationData affects both calls.
     */
    @POST("application/baseStation/list")
    fun getStationList(@Body body: RequestBody): Observable<HttpResult<List<StationData>>>

    @POST("application/stationMonit/stationTerminal")
    fun getStationTerminal(@Body body: RequestBody): Observable<HttpResult<List<TerminalData>>>

    @POST("application/stationMonit/stationInfo")
    fun getStationInfo(@Body body: RequestBody): Observable<HttpResult<List<StationInfo>>>

    @POST("application/stationMonit/stationMonitor")
    fun getStationMonitor(@Body body: RequestBody): Observable<HttpResult<List<MonitorData>>>

    @POST("application/alarm/list")
    fun getAlarmList(@Body body: RequestBody): Observable<HttpResult<List<AlarmInfoData>>>

    @POST("application/alarm/detail")
    fun getAlarmDetail(@Body body: RequestBody): Observable<HttpResult<List<AlarmDetail>>>

    /**
     * Hang and cancelHang are opposite operations on an alarm; both, like deal, yield only a
     * String payload.
     */
    @POST("application/alarm/hang")
    fun setAlarmHang(@Body body: RequestBody): Observable<HttpResult<String>>

    @POST("application/alarm/cancelHang")
    fun setCancleHang(@Body body: RequestBody): Observable<HttpResult<String>>

    @POST("application/alarm/deal")
    fun setAlarmDeal(@Body body: RequestBody): Observable<HttpResult<String>>

    @POST("application/baseCamera/listStationCamera")
    fun getCameraPhotoInfo(@Body body: RequestBody): Observable<HttpResult<List<CameraInfo>>>

    /**
     * openCamera is the only camera call whose reply carries data, a VideoAddress; close, keep and
     * move return just a String.
     */
    @POST("application/baseCamera/openCamera")
    fun getVideoAddress(@Body body: RequestBody): Observable<HttpResult<VideoAddress>>

    @POST("application/baseCamera/closeCamera")
    fun closeVideo(@Body body: RequestBody): Observable<HttpResult<String>>

    @POST("application/baseCamera/keep")
    fun cameraHeartbeat(@Body body: RequestBody): Observable<HttpResult<String>>

    @POST("application/baseCamera/moveCamera")
    fun moveCamera(@Body body: RequestBody): Observable<HttpResult<String>>

    @POST("application/download/getAppVersion")
    fun checkAppVersioin(@Body body: RequestBody): Observable<HttpResult<AppVersion>>

    @POST("application/cmd/remoteControl")
    fun remoteTerminalControl(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * Unlike the station list calls, this decodes a single StationData object rather than a list.
     */
    @POST("application/cmd/generalInterrogation")
    fun generalInterrogation(@Body body: RequestBody): Observable<HttpResult<StationData>>

    /**
     * Posts to the same terminalStat path as getTerminalStateList but decodes the reply into
     * TerminalControlLog, so editing that path changes what both methods call.
     */
    @POST("application/stationMonit/terminalStat")
    fun getTerminalControlLog(@Body body: RequestBody): Observable<HttpResult<TerminalControlLog>>

    @POST("application/dataCalculate/countStation")
    fun getCountStation(@Body body: RequestBody): Observable<HttpResult<CountStation>>

    @POST("application/stationMonit/stationMonitorTerminal")
    fun getStationMonitorTerminal(
        @Body body: RequestBody
    ): Observable<HttpResult<List<MonitorData>>>

    @POST("application/baseStation/findVisit")
    fun findVisitHistory(
        @Body body: RequestBody
    ): Observable<HttpResult<List<StationData>>>

    @POST("application/baseStation/get")
    fun getStationData(
        @Body body: RequestBody
    ): Observable<HttpResult<StationData>>

    @POST("application/stationMonit/terminalStat")
    fun getTerminalStateList(
        @Body body: RequestBody
    ): Observable<HttpResult<TerminalState>>
}
