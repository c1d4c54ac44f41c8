package com.elrelix.iot.poweros_pd.apiWapper

import com.elrelix.iot.poweros_pd.apiService.CommonApiService
import com.elrelix.iot.poweros_pd.data.AlarmDetail
import com.elrelix.iot.poweros_pd.data.AlarmInfoData
import com.elrelix.iot.poweros_pd.data.AppVersion
import com.elrelix.iot.poweros_pd.data.CameraInfo
import com.elrelix.iot.poweros_pd.data.CountStation
import com.elrelix.iot.poweros_pd.data.MonitorData
import com.elrelix.iot.poweros_pd.data.StationData
import com.elrelix.iot.poweros_pd.data.StationInfo
import com.elrelix.iot.poweros_pd.data.TerminalControlLog
import com.elrelix.iot.poweros_pd.data.TerminalState
import com.elrelix.iot.poweros_pd.data.User
import com.elrelix.iot.poweros_pd.data.VideoAddress
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.elrelix.iot.poweros_pd.net.SUCCESS_OK
import com.elrelix.iot.poweros_pd.net.interceptor.HttpCommonInterceptor
import com.elrelix.iot.poweros_pd.net.HttpResult
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The app's calls to its server: each posts the caller's JSON and gives the data of the answer.
 * A success code with data gives the data; anything else fails with an APIException carrying the
 * answer's code and msg, so a success without data arrives there with code "1".
 */
class CommonApiWapper private constructor() : HttpRetrofitClient<CommonApiService>() {

    companion object {
        private val single: CommonApiWapper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonApiWapper()
        }

        fun getInstance(): CommonApiWapper {
            return single
        }
    }

    init {
        addInterceptor(HttpCommonInterceptor())
    }

    private fun service(): CommonApiService {
        return getService(CommonApiService::class.java)
    }

    private fun body(json: JsonObject): RequestBody {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T, R> unwrap(result: Observable<HttpResult<T>>): Observable<R> {
        return result.map {
            val data = it.data
            if (it.code == SUCCESS_OK && data != null) data as R else throw APIException(it.code, it.msg)
        }
    }

    fun doLogin(json: JsonObject): Observable<User> = unwrap(service().doLogin(body(json)))
    fun getStationList(json: JsonObject): Observable<List<StationData>> = unwrap(service().getStationList(body(json)))
    fun getStationInfo(json: JsonObject): Observable<List<StationInfo>> = unwrap(service().getStationInfo(body(json)))
    fun getAlarmList(json: JsonObject): Observable<List<AlarmInfoData>> = unwrap(service().getAlarmList(body(json)))
    fun getAlarmDetail(json: JsonObject): Observable<List<AlarmDetail>> = unwrap(service().getAlarmDetail(body(json)))
    fun setAlarmHang(json: JsonObject): Observable<String> = unwrap(service().setAlarmHang(body(json)))
    fun setCancleHang(json: JsonObject): Observable<String> = unwrap(service().setCancleHang(body(json)))
    fun setAlarmDeal(json: JsonObject): Observable<String> = unwrap(service().setAlarmDeal(body(json)))
    fun getCameraPhotoInfo(json: JsonObject): Observable<List<CameraInfo>> = unwrap(service().getCameraPhotoInfo(body(json)))
    fun getVideoAddress(json: JsonObject): Observable<VideoAddress> = unwrap(service().getVideoAddress(body(json)))
    fun closeVideo(json: JsonObject): Observable<String> = unwrap(service().closeVideo(body(json)))
    fun cameraHeartbeat(json: JsonObject): Observable<String> = unwrap(service().cameraHeartbeat(body(json)))
    fun moveCamera(json: JsonObject): Observable<String> = unwrap(service().moveCamera(body(json)))
    fun checkAppVersioin(json: JsonObject): Observable<AppVersion> = unwrap(service().checkAppVersioin(body(json)))
    fun remoteTerminalControl(json: JsonObject): Observable<String> = unwrap(service().remoteTerminalControl(body(json)))
    fun generalInterrogation(json: JsonObject): Observable<StationData> = unwrap(service().generalInterrogation(body(json)))
    fun getTerminalControlLog(json: JsonObject): Observable<TerminalControlLog> = unwrap(service().getTerminalControlLog(body(json)))
    fun getCountStation(json: JsonObject): Observable<CountStation> = unwrap(service().getCountStation(body(json)))
    fun getStationMonitorTerminal(json: JsonObject): Observable<List<MonitorData>> = unwrap(service().getStationMonitorTerminal(body(json)))
    fun findVisitHistory(json: JsonObject): Observable<List<StationData>> = unwrap(service().findVisitHistory(body(json)))
    fun getStationData(json: JsonObject): Observable<StationData> = unwrap(service().getStationData(body(json)))
    fun getTerminalStateList(json: JsonObject): Observable<TerminalState> = unwrap(service().getTerminalStateList(body(json)))
}
