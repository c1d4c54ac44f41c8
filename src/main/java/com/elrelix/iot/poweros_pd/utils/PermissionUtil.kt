/*
 * Lists storage permissions for runtime requests and provides a check that reports whether a
 * single permission is currently granted.
 */
package com.elrelix.iot.poweros_pd.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * 动态权限申请
 */

var PERMISSION = arrayOf(
    /*------stroge-------*/
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
)

/**
 * 是否拥有某个权限
 * @param context Context
 * @param permission String
 * @return Boolean
 */
fun isGrantOfPermission(context: Context, permission: String): Boolean {
    // Short-circuits to false on any device below API 23 (M) without calling checkSelfPermission.
    // On API 23 and up, the result is the current grant state.
    return (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission)
            )
}
