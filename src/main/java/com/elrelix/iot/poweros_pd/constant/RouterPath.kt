/*
 * Router path strings, each formed by appending a screen name to the shared "/main/" prefix, so
 * APP_Login is "/main/login" and APP_Main is "/main/main".
 */
package com.elrelix.iot.poweros_pd.constant

const val APP="/main/"
const val APP_Login="${APP}login"
const val APP_MAP="${APP}Map"
const val APP_Main="${APP}main"
const val APP_WEBACTIVITY="${APP}WebActivity"

//变电站数据
const val APP_StationInfoData="${APP}StationInfoData"

//告警
const val APP_WarnningDetail="${APP}WarnningDetail"

const val APP_WarnningStation="${APP}WarnningStation"

//app升级
const val APP_AppDownload="${APP}AppDownload"


//数据走势
const val APP_StationInfoChart="${APP}StationInfoChart"

//监控视频
const val APP_VideoList="${APP}VideoList"

//监控控制
const val  APP_VideoControl="${APP}VideoControl"
