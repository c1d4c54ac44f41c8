/*
 * Runs the alarm detail screen: getAlarmDetail shows loading and asks WarnningDetailModel to
 * fetch, and the getters then read the model's lists. setAarmHang, setAarmDeal and setCancleHang
 * each send {"recID": id} through CommonApiWapper on the IO scheduler and handle the result on the
 * main thread. They report back by posting SetAlarmHangEvent, SetAlarmDealEvent or
 * SetCancelHangEvent on the default EventBus, not by calling the view. Each event carries a
 * success flag, a message and a code.
 */
package com.elrelix.iot.poweros_pd.mvp.presenter

import android.util.Log

import com.elrelix.iot.poweros_pd.apiWapper.CommonApiWapper
import com.elrelix.iot.poweros_pd.base.BasePresenter
import com.elrelix.iot.poweros_pd.data.AlarmDetail
import com.elrelix.iot.poweros_pd.event.SetAlarmDealEvent
import com.elrelix.iot.poweros_pd.event.SetAlarmHangEvent
import com.elrelix.iot.poweros_pd.event.SetCancelHangEvent
import com.elrelix.iot.poweros_pd.mvp.contract.WarnningDetailContract
import com.elrelix.iot.poweros_pd.mvp.model.WarnningDetailModel
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG
import com.elrelix.iot.poweros_pd.constant.ERROR_MSG_CODE
import com.elrelix.iot.poweros_pd.net.HttpRetrofitClient
import com.elrelix.iot.poweros_pd.widget.ChartData
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class WarnningDetailPresenter(mView: WarnningDetailContract.IView) :
    BasePresenter<WarnningDetailContract.IView, WarnningDetailModel>(mView),
    WarnningDetailContract.IPresenter {
    /**
     * Log tag used by the result and error handlers of the three request methods.
     */
    val TAG = "WarnningDetailPresenter"

    init {
        // Every later method dereferences model with !!, so this registration must leave it set; a
        // null model throws NullPointerException on first use.
        registerModel(WarnningDetailModel::class.java)
    }

    override fun getAlarmDetail(alarmID: Int, terminalId: Int) {
        mView.showLoading(true)
        // No result is returned here; the fetched data is read afterwards through getLabels,
        // getDataSeries and getAlarmDatailData.
        model!!.getAlarmDetail(alarmID, terminalId)
    }

    override fun getLabels(): Array<String?> {
        // Converts the model's label list to an array for the chart; an empty list gives an empty
        // array.
        return model!!.mLabels.toTypedArray<String?>()
    }

    override fun getDataSeries(): ArrayList<ChartData> {
        return model!!.chartDataS
    }

    override fun getAlarmDatailData(): ArrayList<AlarmDetail> {
        return model!!.alarmDetails
    }

    override fun setAarmHang(recID: Int) {
        mView.showLoading(true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("recID", recID)
        // The request body is a one-field JSON object, for example recID 42 gives {"recID":42}.
        CommonApiWapper.getInstance().setAlarmHang(jsonObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String?> {
                override fun accept(s: String?) {
                    // Gson serializes the String as a quoted JSON string, or as null when s is
                    // null.
                    Log.d(TAG, "onNext=" + Gson().toJson(s))
                    // A normal reply always counts as success and carries no message or code.
                    EventBus.getDefault()
                        .post(SetAlarmHangEvent(true, null, null))
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    Log.d(TAG, "onError:" + e.message)
                    // APIException posts by its code. Any other error, such as a lost connection,
                    // posts a failure event with ERROR_MSG and ERROR_MSG_CODE.
                    if (e is HttpRetrofitClient.APIException) {
                        // An APIException with code "1" is still reported as success with the
                        // server message. For example, code "1" posts SetAlarmHangEvent(true, msg,
                        // "1"), while code "0" posts SetAlarmHangEvent(false, msg, "0").
                        if (e.code == "1") {
                            EventBus.getDefault().post(
                                SetAlarmHangEvent(
                                    true,
                                    e.msg,
                                    e.code
                                )
                            )
                        } else {
                            EventBus.getDefault().post(
                                SetAlarmHangEvent(
                                    false,
                                    e.msg, e.code
                                )
                            )
                        }
                    } else {
                        EventBus.getDefault().post(SetAlarmHangEvent(false, ERROR_MSG, ERROR_MSG_CODE))
                    }
                }
            })
    }

    /**
     * Follows the same flow as setAarmHang, but posts SetAlarmDealEvent, so subscribers tell the
     * two actions apart by event type.
     */
    override fun setAarmDeal(recID: Int) {
        mView.showLoading(true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("recID", recID)
        CommonApiWapper.getInstance().setAlarmDeal(jsonObject).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String?> {
                override fun accept(s: String?) {
                    Log.d(TAG, "onNext=" + Gson().toJson(s))
                    EventBus.getDefault()
                        .post(SetAlarmDealEvent(true, null, null))
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    Log.d(TAG, "onError:" + e.message)
                    if (e is HttpRetrofitClient.APIException) {
                        // As with hang, code "1" inside an APIException counts as success; any
                        // other code is a failure.
                        if (e.code == "1") {
                            EventBus.getDefault().post(
                                SetAlarmDealEvent(
                                    true,
                                    e.msg,
                                    e.code
                                )
                            )
                        } else {
                            EventBus.getDefault().post(
                                SetAlarmDealEvent(
                                    false,
                                    e.msg, e.code
                                )
                            )
                        }
                    } else {
                        // Errors that are not APIException, such as network failures, fall back to
                        // the shared ERROR_MSG and ERROR_MSG_CODE.
                        EventBus.getDefault().post(SetAlarmDealEvent(false, ERROR_MSG, ERROR_MSG_CODE))
                    }
                }
            })
    }

    /**
     * Follows the same flow again, reporting through SetCancelHangEvent.
     */
    override fun setCancleHang(recID: Int) {
        mView.showLoading(true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("recID", recID)
        CommonApiWapper.getInstance().setCancleHang(jsonObject).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<String?> {
                override fun accept(s: String?) {
                    Log.d(TAG, "onNext=" + Gson().toJson(s))
                    EventBus.getDefault()
                        .post(SetCancelHangEvent(true, null, null))
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    Log.d(TAG, "onError:" + e.message)
                    if (e is HttpRetrofitClient.APIException) {
                        // Code "1" is treated as success here too; the flag, message and code go
                        // to subscribers unchanged.
                        if (e.code == "1") {
                            EventBus.getDefault().post(
                                SetCancelHangEvent(
                                    true,
                                    e.msg,
                                    e.code
                                )
                            )
                        } else {
                            EventBus.getDefault().post(
                                SetCancelHangEvent(
                                    false,
                                    e.msg, e.code
                                )
                            )
                        }
                    } else {
                        EventBus.getDefault().post(SetCancelHangEvent(false, ERROR_MSG, ERROR_MSG_CODE))
                    }
                }
            })
    }
}
