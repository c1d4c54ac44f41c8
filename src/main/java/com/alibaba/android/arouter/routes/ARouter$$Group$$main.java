/*
 * Registers eleven activity routes of the "main" group into a map supplied by the caller, keyed by
 * route path. Each entry pairs a path with its activity class, the group name and a map from each
 * expected parameter name to an integer type code. Loading only adds entries, so a repeated key
 * would replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrelix.iot.poweros_pd.mvp.MainActivity;
import com.elrelix.iot.poweros_pd.mvp.view.AppDownloadActivity;
import com.elrelix.iot.poweros_pd.mvp.view.LoginActivity;
import com.elrelix.iot.poweros_pd.mvp.view.MapActivity;
import com.elrelix.iot.poweros_pd.mvp.view.StationInfoChartActivity;
import com.elrelix.iot.poweros_pd.mvp.view.StationInfoDataActivity;
import com.elrelix.iot.poweros_pd.mvp.view.VideoControlActivity;
import com.elrelix.iot.poweros_pd.mvp.view.VideoListActivity;
import com.elrelix.iot.poweros_pd.mvp.view.WarnningDetailActivity;
import com.elrelix.iot.poweros_pd.mvp.view.WarnningStationActivity;
import com.elrelix.iot.poweros_pd.mvp.view.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ARouter's IRouteGroup, so this group's routes are registered when loadInto is called
 * with the router's map.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Each route is written with put and nothing is read from the map, so an existing entry with the
   * same path is overwritten, and a null map would throw at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed-case path, while the third argument is its lower-case form. The
    // double-brace HashMap is an anonymous subclass filled in its initializer. The two trailing
    // arguments are the same for every route here.
    atlas.put("/main/AppDownload", RouteMeta.build(RouteType.ACTIVITY, AppDownloadActivity.class, "/main/appdownload", "main", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/Map", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/main/map", "main", new HashMap<String, Integer>() {{put("latitude", 7); put("longitude", 7); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/StationInfoChart", RouteMeta.build(RouteType.ACTIVITY, StationInfoChartActivity.class, "/main/stationinfochart", "main", new HashMap<String, Integer>() {{put("name", 8); put("monitorClass", 8); put("stationId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/StationInfoData", RouteMeta.build(RouteType.ACTIVITY, StationInfoDataActivity.class, "/main/stationinfodata", "main", new HashMap<String, Integer>() {{put("stationId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/VideoControl", RouteMeta.build(RouteType.ACTIVITY, VideoControlActivity.class, "/main/videocontrol", "main", new HashMap<String, Integer>() {{put("cameraId", 3); put("stationName", 8); put("cameraName", 8); put("cameraType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/VideoList", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/main/videolist", "main", new HashMap<String, Integer>() {{put("stationName", 8); put("stationId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/WarnningDetail", RouteMeta.build(RouteType.ACTIVITY, WarnningDetailActivity.class, "/main/warnningdetail", "main", new HashMap<String, Integer>() {{put("alarmInfoData", 10); }}, -1, Integer.MIN_VALUE));
    // Routes with no parameters pass null rather than an empty map, so code that reads parameter
    // types must allow for null.
    atlas.put("/main/WarnningStation", RouteMeta.build(RouteType.ACTIVITY, WarnningStationActivity.class, "/main/warnningstation", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/webactivity", "main", new HashMap<String, Integer>() {{put("bundle", 10); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Here the key is already lower case, so key and path are identical.
    atlas.put("/main/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/login", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
  }
}
