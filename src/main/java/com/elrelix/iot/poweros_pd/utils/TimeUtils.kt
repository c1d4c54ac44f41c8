/*
 * Formats durations and timestamps as strings and compares date strings. All parsing and
 * formatting goes through SimpleDateFormat, which uses the default locale and time zone. The
 * compare helpers parse both strings with the same pattern and return false on null, empty or
 * unparseable input.
 */
package com.elrelix.iot.poweros_pd.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间工具类
 */

fun long2String(time: Long): String? {
    // The value is truncated to Int before dividing, so inputs above Int.MAX_VALUE milliseconds
    // wrap. For example, 125000 ms gives second 125, min 2 and sec 5, producing "02:05". Minutes
    // are not capped, so 3725000 ms gives "62:05".
    val second = time.toInt() / 1000
    val min = second / 60
    val sec = second % 60
    if (min < 10) { //如果分钟数少于10
        return if (sec < 10) { //秒数少于10
            "0$min:0$sec"
        } else { //秒数不少于10
            "0$min:$sec"
        }
    } else { //分钟数不少于10
        return if (sec < 10) { //秒数小于10
            "$min:0$sec"
        } else { //秒数不少于10
            "$min:$sec"
        }
    }
}


fun getCurrentTime(): String? {
    return getCurrentTime("yyyyMMddHHmmss")
}

fun getCurrentTime(format: String?): String? {
    // The Long timestamp is accepted because DateFormat.format takes any Number as milliseconds. A
    // null pattern makes the SimpleDateFormat constructor throw NullPointerException.
    return SimpleDateFormat(format).format(System.currentTimeMillis())
}


/***
 * 先将毫秒转换为Date，再按指定模式转化为字符串
 * @param time 毫秒
 */
fun formatMsec2Date(time: Long): String {
    val date = Date(time)
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    return formatter.format(date)
}

/***
 * 先将毫秒转换为Date，再按指定模式转化为字符串
 * @param time 毫秒
 */
fun formatMsec2Time(time: Long): String {
    val date = Date(time)
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return formatter.format(date)
}


fun formatData2Time(date: Date?): String {
    return formatData2Time(date, "yyyy-MM-dd")
}

fun formatData2Time(date: Date?, formatStrng: String?): String {
    val formatter = SimpleDateFormat(formatStrng)
    return formatter.format(date)

}


fun compareTime(startTime: String?, endTime: String?): Boolean {
    return compareTime(startTime, endTime, "yyyy-MM-dd")
}

fun compareDateTime(startTime: String?, endTime: String?): Boolean {
    return compareTime(startTime, endTime, "yyyy-MM-dd HH:mm:ss")
}

/**
 * 比较两个时间大小
 */
fun compareTime(startTime: String?, endTime: String?, formatStr: String?): Boolean {
    // Returns true only when the end time is strictly after the start time. Equal times, an
    // earlier end, blank input, or a ParseException all give false.
    if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return false
    val sdf = SimpleDateFormat(formatStr)
    var bt: Long = 0
    var et: Long = 0
    return try {
        val btime = sdf.parse(startTime)
        val etime = sdf.parse(endTime)
        if (etime.time < btime.time) {
            false
        } else if (etime.time == btime.time) {
            false
        } else {
            et = etime.time
            bt = btime.time
            et > bt
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        false
    }
}

/***
 * 判断两个时间是否相等
 */
fun compareTimeIsEqual(startTime: String?, endTime: String?): Boolean {
    return compareTimeIsEqual(startTime, endTime, "yyyy-MM-dd")
}

fun compareTimeIsEqual(startTime: String?, endTime: String?, formatStr: String?): Boolean {
    // Returns true only when both strings parse to the same instant under formatStr. For example,
    // with the default day pattern, two identical date strings give true and different days give
    // false.
    if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return false
    val sdf = SimpleDateFormat(formatStr)
    var bt: Long = 0
    var et: Long = 0
    try {
        val btime = sdf.parse(startTime)
        val etime = sdf.parse(endTime)
        if (etime.time < btime.time) {
            return false
        } else if (etime.time == btime.time) {
            return true
        } else {
            et = etime.time
            bt = btime.time
        }
        return false
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return false
}
