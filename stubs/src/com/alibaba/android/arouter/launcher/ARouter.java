// Stand-in for ARouter (com.alibaba.android.arouter.launcher.ARouter). The published ARouter is an AAR
// that finds its route tables by scanning the APK's dex files, which a JVM host has not, and needs the
// old support library; so this project carries its own small router in stubs/. It reads the same
// route tables (routes/ARouter$$Group$$<group>) and runs the same "$$ARouter$$Autowired" injectors.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final String ROUTE_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final ARouter INSTANCE = new ARouter();

    private static Context appContext;
    /** Every route of the groups loaded so far, by path. */
    private final Map<String, RouteMeta> atlas = new HashMap<>();
    private final Set<String> loadedGroups = new HashSet<>();

    private ARouter() {
    }

    /** Keeps the application, whose context starts the activities of the routes. */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * Finds the provider of a service. This app registers no provider, so there is none to give
     * and the callers get null.
     */
    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /**
     * Starts the activity of the postcard's path with its extras, from the application context in
     * a new task. An unknown path, or a router not yet initialised, is logged and nothing starts.
     */
    public Object navigation(Postcard postcard) {
        String path = postcard.getPath();
        RouteMeta route = find(path);
        if (route == null) {
            Log.w(TAG, "No route for path " + path);
            return null;
        }
        if (appContext == null) {
            Log.w(TAG, "ARouter.init has not been called; cannot open " + path);
            return null;
        }
        Intent intent = new Intent(appContext, route.getDestination());
        intent.putExtras(postcard.getExtras());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
        return null;
    }

    /**
     * Runs the injector generated for the target's class, "<class name>$$ARouter$$Autowired".
     * A class without one has nothing to inject.
     */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No injector " + name);
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create injector " + name, e);
        }
        syringe.inject(target);
    }

    /** Looks the path up, loading its group's table (named by the path's first segment) once. */
    private synchronized RouteMeta find(String path) {
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            return null;
        }
        String group = path.substring(1, path.indexOf('/', 1));
        if (loadedGroups.add(group)) {
            try {
                IRouteGroup table = (IRouteGroup) Class.forName(ROUTE_PACKAGE + ".ARouter$$Group$$" + group)
                        .getDeclaredConstructor().newInstance();
                table.loadInto(atlas);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "No route table for group " + group);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load route table of group " + group, e);
            }
        }
        return atlas.get(path);
    }
}
