package com.elrelix.iot.poweros_pd.constant

//token
const val KEY_TOKEN:String="token"
//用户
const val KEY_USER:String="key_user"
//是否保存用户密码
const val KEY_IS_SAVE:String="is_save_user"
//是否首次启动
const val KEY_ISFIRSTLAUNCH:String="isFirstLaunch"


/**
 * These codes are strings, so they compare against string fields such as isHang, not numbers.
 */
const val onlineState_0:String="0"
const val onlineState_1:String="1"


const val stat_0:String="0"//正常
const val stat_1:String="1"//离线
const val stat_2:String="2"//故障

const val IsHang_0:String="0"//可接警
const val IsHang_1:String="1"//已挂起

const val IsDeal_0:String="0"//未处理
const val IsDeal_1:String="1"//已处理

const val IsAlarm_0="0"//未报警
const val IsAlarm_1="1"//报警

const val monitorAlarm_0="0"//正常
const val monitorAlarm_1="1"//告警
const val monitorAlarm_2="2"//故障

const val monitorClass_1="1"//环境
const val monitorClass_2="2"//电力设备
const val monitorClass_3="3"//其他

const val ShowHourCount=4//默认获取最近四个小时数据

const val cameraType_1 = "1";//监控相机
const val cameraType_2 = "2";//智能相机

//ysy控制指令
const val left = "left";//相机向左运移
const val right = "right";//相机向右运移
const val up = "up";//相机向上运移
const val down = "down";//相机向下运移
const val zoomin = "zoomin";//摄像机镜头放大
const val zoomout = "zoomout";//摄像机镜头缩小
const val stop = "stop";//停止

/**
 * 终端类型  0 数字量通道类型 1 模拟量通道类型
 */
const val TerminalVal_0="0"
const val TerminalVal_1="1"
/**
 * Double forms of TerminalVal_0 and TerminalVal_1, for comparing numeric channel values.
 */
const val TerminalVal_00=0.0
const val TerminalVal_11=1.0

/**
 * 终端动作设置时，其值为0或1
 * 终端为模拟量通道时TerminalActionVal 实际为重量设置
 */
const val TerminalActionVal_0=0
const val TerminalActionVal_1=1

const val Speed_Slow=10
/**
 * This is 100, ten times Speed_Slow, and below Speed_Quick at 200.
 */
const val Speed_Middle=Speed_Slow*10
const val Speed_Quick=200

/**
 * Each point ends with \n, so the text shows one numbered item per line.
 */
const val PRIVACY_TEXT = "感谢您信任并使用星河巡检！\n" +
        "星河巡检非常重视您的个人信息保护，\n" +
        "特就《隐私权政策》向您说明如下：\n" +
        "1、为向您提供数字化运维服务相关基本功能，我们会收集、使用必要的信息。\n" +
        "2、为保障您的账号与使用安全、我们需要获取读取本机识别码权限；为进行日志缓存，或为您提供图片、视频等上传下载，我们需要获取本机存储权限。您也有权拒绝或者取消授权。\n" +
        "3、我们会采取业界先进的安全措施保护您的信息安全。\n" +
        "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息。\n" +
        "5、您可以查询、更正您的个人信息，我们也提供账户注销的渠道。\n"
