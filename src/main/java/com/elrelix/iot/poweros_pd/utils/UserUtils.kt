/*
 * Persists the signed-in user, a remember-user flag and a login token through
 * SharedPreferencesUtil, and reads them back. The user is stored as a Gson JSON string under
 * "key_user". saveUser writes an empty string for a null user, and getUser turns that empty string
 * back into null. getUserTag builds a label from whatever getUser returns.
 */
package com.elrelix.iot.poweros_pd.utils

import android.content.Context
import com.elrelix.iot.poweros_pd.application.AppApplication
import com.elrelix.iot.poweros_pd.data.User
import com.google.gson.Gson

/**
 * 保存用户信息 为 JSON 格式
 *
 * @param context
 * @param user
 */
fun saveUser(context: Context, user: User?) {
    if (user != null) {
        SharedPreferencesUtil.instance(context).put("key_user", Gson().toJson(user))
    } else {
        SharedPreferencesUtil.instance(context).put("key_user", "")
    }
}

/**
 * 保存是否记住用户
 * @param context
 * @param isSave
 */
fun setIsSave(context: Context, isSave: Boolean) {
    SharedPreferencesUtil.instance(context).put("is_save_user", isSave)
}

fun isSaveUser(context: Context): Boolean {
    // Returns false until setIsSave has stored a value.
    return SharedPreferencesUtil.instance(context).getBoolean("is_save_user", false)
}

/**
 * 保存用户Token
 * @param context
 * @param token
 */
fun saveToken(context: Context, token: String) {
    SharedPreferencesUtil.instance(context).put("token", token)
}

/**
 * 获取用户信息
 */
fun getUser(context: Context): User? {
    val json = SharedPreferencesUtil.instance(context)
        .getString("key_user")
        .toString()
    // An empty string, which saveUser writes for a null user, means no user is stored.
    if (json.isEmpty()) return null
    val user: User? = Gson().fromJson(json, User::class.java)
    return user as User
}

/**
 * 获取用户Token
 */
fun getToken(context: Context): String? {
    // Reads through the application instance, not through the context that was passed in.
    return SharedPreferencesUtil.instance(AppApplication.instance())
        .getString("token")
}

fun getUserTag(context: Context?): String {
    // The context must not be null, because !! throws on null.
    val user = getUser(context!!)
    if (user !== null) {
        // For account "a1" and userName "Li" the tag is "a1-Li".
        return "${user.account}-${user.userName}"
    }
    return "unKnow"
}
