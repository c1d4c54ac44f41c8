/*
 * Wraps one private SharedPreferences file through a single editor created at construction. The
 * put overloads stage values on that editor and commit them, returning the wrapper so calls can be
 * chained. The getters check contains first and return a fixed fallback when the key is absent.
 * Each call to instance constructs a fresh wrapper over the same file.
 */
package com.elrelix.iot.poweros_pd.utils

import android.content.Context
import android.content.SharedPreferences
import com.elrelix.iot.poweros_pd.single.NotNUllSingleValueVar

class SharedPreferencesUtil private constructor(context: Context) {
    private var sp: SharedPreferences
    private var editor: SharedPreferences.Editor
    var MODE = Context.MODE_PRIVATE

    companion object {
        private var instance: SharedPreferencesUtil by NotNUllSingleValueVar()

        fun instance(context: Context):SharedPreferencesUtil {
            return SharedPreferencesUtil(context)
        }
    }


     val SHAREDPREFERENCES_FILENAME = "com.elrelix.poweros_pd"

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below MODE and the
     * file-name property. Moved above them, it would read them before they are assigned.
     */
    init {
        sp = context.getSharedPreferences(SHAREDPREFERENCES_FILENAME, MODE)
        editor = sp.edit()
    }


    /**
     * Stages every entry first and then writes once with a synchronous commit. An empty map
     * commits nothing new.
     */
    fun put(map: Map<String, String>): SharedPreferencesUtil {
        for (k in map.keys) {
            editor.putString(k, map[k])
        }
        editor.commit()
        return this
    }



    /**
     * apply queues an asynchronous write, and commit then writes synchronously, blocking the
     * caller until the value is stored. Commit's success flag is discarded. The same pattern is
     * used in the Boolean, Long and Int overloads below.
     */
    fun put(key: String?, value: String?): SharedPreferencesUtil {
        editor.putString(key, value)
        editor.apply()
        editor.commit()
        return this
    }

    fun put(key: String?, value: Boolean): SharedPreferencesUtil {
        editor.putBoolean(key, value)
        editor.apply()
        editor.commit()
        return this
    }

    fun put(key: String?, value: Long): SharedPreferencesUtil {
        editor.putLong(key, value)
        editor.apply()
        editor.commit()
        return this
    }

    fun put(key: String?, value: Int): SharedPreferencesUtil {
        editor.putInt(key, value)
        editor.apply()
        editor.commit()
        return this
    }

    /**
     * Clears the in-memory values immediately, and the disk write happens asynchronously through
     * apply.
     */
    @Throws(Exception::class)
    fun removeAll() {
        editor.clear()
        editor.apply()
    }

    fun remove(key: String?) {
        editor.remove(key)
        editor.apply()
    }

    /**
     * Returns an empty string when the key is absent. If the key holds a non-string value,
     * SharedPreferences throws ClassCastException.
     */
    fun getString(key: String?): String? {
        var res: String? = ""
        if (sp.contains(key)) {
            res = sp.getString(key, "")
        }
        return res
    }

    fun getString(key: String?, defaultValue: String?): String? {
        var res: String? = defaultValue
        if (sp.contains(key)) {
            res = sp.getString(key, res)
        }
        return res
    }

    fun getLong(key: String?): Long {
        var res: Long = 0L
        if (sp.contains(key)) {
            res = sp.getLong(key, res)
        }
        return res
    }


    fun getInt(key: String?): Int {
        var res: Int = 0
        if (sp.contains(key)) {
            res = sp.getInt(key, res)
        }
        return res
    }


    fun getBoolean(key: String?): Boolean {
        var res = false
        if (sp.contains(key)) {
            res = sp.getBoolean(key, false)
        }
        return res
    }


    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        if (sp.contains(key)) {
            return sp.getBoolean(key, defaultValue)
        }
        return false
    }

    /**
     * 用于获取默认值为true的Boolean变量
     */

    fun getDefaultBoolean(key: String?, defaultValue: Boolean): Boolean {
        var res = defaultValue
        if (sp.contains(key)) {
            res = sp.getBoolean(key, res)
        }
        return res
    }


    /**
     * Edits made through the returned editor are not saved until something calls apply or commit
     * on it, for example the next put call on this wrapper.
     */
    fun getEditor(): SharedPreferences.Editor {
        return editor
    }
}
