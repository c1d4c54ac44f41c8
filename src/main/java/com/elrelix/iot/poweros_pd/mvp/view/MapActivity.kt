/*
 * Shows a map centred on a latitude and longitude passed in through the Intent, asks once for the
 * device's location, and drops a marker at the passed point. When the user taps that marker, it
 * bounces and a bottom sheet of navigation-app choices opens. onCreate injects the coordinates
 * before anything reads them, then runs initView and then setUpMap. That order matters because
 * setUpMap uses aMap, mUiSettings and mLocationClient, which initView assigns. The dialog field
 * links showDialog, which creates it, to mclick, which dismisses it.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.Interpolator
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.elrelix.iot.poweros_pd.R
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.databinding.ActivityMapBinding
import com.elrelix.iot.poweros_pd.mvp.contract.MapContract
import com.elrelix.iot.poweros_pd.utils.isBaiduMapInstalled
import com.elrelix.iot.poweros_pd.utils.isGdMapInstalled
import com.elrelix.iot.poweros_pd.utils.isTencentMapInstalled
import com.elrelix.iot.poweros_pd.utils.openBaiDuNavi
import com.elrelix.iot.poweros_pd.utils.openGaoDeNavi
import com.elrelix.iot.poweros_pd.utils.openTencentMap

import java.util.ArrayList

/**
 * Acts as its own LocationSource, so the map's activate and deactivate calls start and stop
 * mLocationClient. It is also the marker-click listener registered in setUpMap.
 */
class MapActivity  : BaseActivity(), MapContract.IView,
    LocationSource, AMap.OnMarkerClickListener {
    lateinit var binding: ActivityMapBinding
    /**
     * Assigned in initView; reading aMap, mUiSettings or mLocationClient before initView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var aMap: AMap
    lateinit var mUiSettings: UiSettings //定义一个UiSettings对象
    lateinit var mLocationClient: AMapLocationClient //声明AMapLocationClient类对象
    //声明AMapLocationClientOption对象
    lateinit var mLocationOption: AMapLocationClientOption

    // 由 MapActivity$$ARouter$$Autowired 从Intent中注入
    @JvmField
    var latitude: Double = 0.0

    /**
     * Both fields stay 0.0 when the Intent lacks the extra, and the location listener treats
     * 0.0/0.0 as "no target" and zooms out to level 1.
     */
    @JvmField
    var longitude: Double = 0.0
    /**
     * Holds the most recent dialog from showDialog; mclick dereferences it with !!, so clicks are
     * only expected while such a dialog exists.
     */
    var dialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: it fills latitude and longitude from the Intent extras, and both the
        // label below and the location listener read them.
        ARouter.getInstance().inject(this)
        //获取地图控件引用
        binding = ActivityMapBinding.inflate(layoutInflater)
        // The MapView lifecycle is forwarded here and in onResume, onPause and onDestroy.
        binding.myMapView.onCreate(savedInstanceState) //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        setContentViews(binding.root)
        initView()
        //设置地图的定位信息以及自定义定位蓝点
        setUpMap()
        // Shows the injected target, not the device fix; with no extras both values read 0.0.
        binding.tvLongitudeLatitude.text = "经度：$longitude，纬度：$latitude"
    }

    fun initView() {
        aMap = binding.myMapView.map
        // Registering this activity lets the map call activate() and deactivate() below.
        aMap.setLocationSource(this) // 设置定位监听

        mUiSettings = aMap.uiSettings //实例化UiSettings类

        //声明mLocationClient对象
        mLocationClient = AMapLocationClient(this)

        //声明定位回调监听器
        val locationListener = AMapLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                // An error code of 0 counts as success; any other code is only logged.
                if (aMapLocation.errorCode == 0) {
                    val lat = aMapLocation.latitude
                    val lon = aMapLocation.longitude
                    Log.d(TAG, "latitude=$lat,longitude=$lon")
                    // Frames the device fix at zoom 12, but the target move below replaces this
                    // view whenever the target passes the sign check.
                    aMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat, lon), 12f
                        )
                    )
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e(
                        "AmapError", "location Error, ErrCode:"
                                + aMapLocation.errorCode + ", errInfo:"
                                + aMapLocation.errorInfo
                    )
                }
            }
            // Runs on every callback, even for a null or failed location, so the target marker is
            // drawn whatever the fix result.
            Log.d(TAG, "LocationListener")
            Log.d(TAG, "latitude=$latitude,longitude=$longitude")
            // Zoom 15 is used for a real target. For example, latitude 31.2 and longitude 121.5
            // keep level 15, while 0.0/0.0 drops it to 1 for a wide view.
            var level = 15f
            if (latitude == 0.0 && longitude == 0.0) {
                level = 1f
            }
            // Only targets with both values ≥ 0 are drawn; latitude -33.9, for example, skips the
            // clear, the camera move and the marker.
            if (latitude >= 0 && longitude >= 0) {
                // Clearing first keeps a single target marker instead of adding one per callback.
                aMap.clear() //清除地图上标记
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude), level
                    )
                ) //可以设置地图的中心点

                //标记位置目标，定义自定义的标记 ,以供下步来使用
                val giflist = ArrayList<BitmapDescriptor>()
                // The three default hues become the marker's frame list through icons() below, so
                // the marker cycles through blue, red and yellow.
                giflist.add(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                giflist.add(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                giflist.add(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW))


                //自定义标记
                val marker = MarkerOptions().anchor(0.5f, 0.5f).period(10)
                marker.position(LatLng(latitude, longitude))
                marker.visible(true) //可见true 不可见false
                marker.icons(giflist)
                // The marker can be dragged, but latitude and longitude are not updated from it,
                // so navigation still uses the injected values.
                marker.draggable(true) //设置可拉动
                aMap.addMarker(marker).showInfoWindow()
            }
        }
        // Must be set before setUpMap calls startLocation, otherwise the one-shot result has no
        // receiver.
        mLocationClient.setLocationListener(locationListener) //设置定位回调监听
    }

    fun setUpMap() { // 自定义系统定位蓝点
        // Clicks on the target marker go to onMarkerClick, which bounces it and opens the
        // navigation sheet.
        aMap.setOnMarkerClickListener(this)
        val myLocationStyle = MyLocationStyle() //实例化定位样式对象
        aMap.setMyLocationStyle(myLocationStyle) //设置定位蓝点的Style
        mUiSettings.logoPosition = 0 //设置logo的位置
        mUiSettings.isZoomControlsEnabled = true //显示默认的放大缩小按钮
        mUiSettings.zoomPosition = 2 //设置缩放按钮的位置
        mUiSettings.isMyLocationButtonEnabled = false
        // With my-location on, the map can invoke activate() on the LocationSource set in
        // initView, which calls startLocation as well.
        aMap.isMyLocationEnabled = true // 设置为true表示启动显示定位蓝点

        //设置定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位场景为精度模式，即设置定位模式，共有三种模式，见AMapLocationMode文档
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) //高精度定位模式
        mLocationOption.setNeedAddress(true) //设置为true表示会返回地址描述等地址信息
        // Once-location mode delivers a single result, so the 2000 ms interval below does not
        // bring repeated callbacks.
        mLocationOption.setOnceLocation(true) //获取一次定位结果，该方法默认为false
        mLocationOption.setMockEnable(false) //不允许模拟定位
        mLocationOption.setInterval(2000) //设置定位间隔,单位毫秒
        mLocationClient.setLocationOption(mLocationOption) //给定位客户端设置定位参数

        //正式进行定位
        mLocationClient.startLocation() //启动定位
    }

    override fun onResume() {
        super.onResume()
        binding.myMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.myMapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.myMapView.onDestroy()
        // mLocationClient is assigned in initView, so this assumes onCreate ran to completion.
        mLocationClient.onDestroy()
    }

    /**
     * Requested all together by detectGPS when fine location is not yet granted.
     */
    private val LOCATIONGPS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * If the GPS provider is on, it requests permissions on API 23 and above only when fine
     * location is missing. If GPS is off, it shows a dialog that can open the system location
     * settings.
     */
    fun detectGPS() {
        //1.判断GPS是否打开
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (ok) {
            //1.1判断是否授权
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Only ACCESS_FINE_LOCATION is checked, yet all three LOCATIONGPS entries are
                // requested under code 100.
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(this, LOCATIONGPS, 100)
                }
            }
        } else {
            //1.2跳转到开启GPS界面
            val builder = AlertDialog.Builder(this)
            builder.setTitle("开启GPS定位服务提示")
            builder.setMessage("提高定位精度,开启GPS定位服务?")
            builder.setPositiveButton("确定",
                DialogInterface.OnClickListener { di, i ->
                    //2.进入手机定位设置界面
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    // Request code 1315 identifies the return from the settings screen in
                    // onActivityResult.
                    startActivityForResult(intent, 1315)
                })
            builder.setNegativeButton("取消",
                DialogInterface.OnClickListener { di, i ->
                    Toast.makeText(this@MapActivity, "已取消", Toast.LENGTH_SHORT).show()
                })
            builder.show()
        }
    }

    //激活定位。
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        // The listener argument is not kept, so location results reach this class only through the
        // AMapLocationListener set in initView.
        mLocationClient.startLocation()
    }

    //停止定位
    override fun deactivate() {
        mLocationClient.stopLocation()
    }

    /**
     * 点击Marker时让其跳动，并弹出导航方式选择框
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (aMap != null && marker != null) {
            jumpPoint(marker)
            showDialog()
        }
        // Returning false lets the map's own marker-click handling run after this one.
        return false
    }

    /**
     * Animates the marker from a point 100 px above it back down to its position with a bounce
     * over 1500 ms. It re-posts itself on a Handler created on the calling thread.
     */
    fun jumpPoint(marker: Marker) {
        // 获取Marker当前地理坐标
        val markerLatlng = marker.position
        val handler = Handler()
        val startTime = SystemClock.uptimeMillis()
        val duration = 1500f
        val projection = aMap.projection
        // Offsetting in screen pixels keeps the jump height at 100 px at any zoom level.
        val targetPoint = projection.toScreenLocation(markerLatlng) //将地理坐标（经纬度）转换为屏幕坐标（像素）
        // 向上偏移100像素作为跳动起点
        targetPoint.offset(0, -100)
        val targetLatlng = projection.fromScreenLocation(targetPoint) //地理坐标

        //使用Interpolator设置Marker的动画效果
        val interpolator: Interpolator = BounceInterpolator()
        val start = marker.position

        handler.post(object : Runnable {
            override fun run() {
                // elapsed counts up from 0 and t =
                // elapsed / 1500. For example, 750 ms gives t = 0.5.
                val elapsed = SystemClock.uptimeMillis() - startTime
                val t = elapsed.toFloat() / duration
                // The interpolation value weights the start point: at 0 the marker sits at
                // targetLatlng, 100 px up, and at 1 it is back at start. At 0.5 it is halfway
                // between the two.
                val interpolation = interpolator.getInterpolation(t).toDouble()
                //设置Marker的动画效果，再次调用setPosition
                marker.position =
                    LatLng(interpolation * start.latitude + (1 - interpolation) * targetLatlng.latitude,
                        interpolation * start.longitude + (1 - interpolation) * targetLatlng.longitude)
                //动画未结束时继续执行
                if (interpolation < 1) {
                    // The loop ends once interpolation reaches 1; a 16 ms spacing gives about 62
                    // updates per second.
                    handler.postDelayed(this, 16)
                }
            }
        })
    }

    /**
     * Each of the three branches checks its app, then calls its helper with 0.0, 0.0, null and the
     * injected latitude and longitude, or shows a toast if the app is missing. The dialog is
     * dismissed in both cases.
     */
    var mclick = View.OnClickListener { view ->
        when (view.id) {
            R.id.gd_map -> {
                if (isGdMapInstalled()) {
                    openGaoDeNavi(this, 0.0, 0.0, null, latitude, longitude, "站点")
                } else {
                    Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show()
                }
                dialog!!.dismiss()
            }
            R.id.bd_map -> {
                if (isBaiduMapInstalled()) {
                    openBaiDuNavi(this, 0.0, 0.0, null, latitude, longitude, "站点")
                } else {
                    Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show()
                }
                dialog!!.dismiss()
            }
            R.id.tx_map -> {
                if (isTencentMapInstalled()) {
                    openTencentMap(
                        this, 0.0, 0.0, null,
                        latitude, longitude, "站点"
                    )
                } else {
                    Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show()
                }
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Builds a new Dialog on each call and overwrites dialog, so mclick dismisses only the newest
     * one.
     */
    fun showDialog() {
        //获取Dialog布局
        dialog = Dialog(this@MapActivity, R.style.ActionSheetDialogStyle)
        // Inflated with a null root; the dialog's position comes from the window gravity and lp.y
        // set below.
        val view = LayoutInflater.from(this@MapActivity).inflate(R.layout.map_dialog, null)

        //获取自定义Dialog布局中的控件
        val gdMap = view.findViewById<TextView>(R.id.gd_map)
        val bdMap = view.findViewById<TextView>(R.id.bd_map)
        val txMap = view.findViewById<TextView>(R.id.tx_map)
        gdMap.setOnClickListener(mclick)
        bdMap.setOnClickListener(mclick)
        txMap.setOnClickListener(mclick)

        //将布局设置给Dialog
        dialog!!.setContentView(view)

        //获取Dialog所在的窗体
        val dialogWindow = dialog!!.window
        //设置Dialog从窗体底部弹出
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        //获得窗体的属性
        val lp = dialogWindow.attributes
        lp.y = 20 //设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.attributes = lp
        dialog!!.show() //显示对话框
    }
}
