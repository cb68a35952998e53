/*
 * Wraps one private SharedPreferences file named MStore. Each call looks the file up through
 * BaseApp.instance, so it works only after BaseApp.onCreate.
 */
package com.velvidex.base.library.tool

import android.content.Context
import com.velvidex.base.business.base.BaseApp

object MStore {
    private val sp
        get() = BaseApp.instance.getSharedPreferences("MStore", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    /**
     * getString is declared nullable, so a null becomes the default.
     */
    fun getString(key: String, default: String): String = sp.getString(key, default) ?: default

    /**
     * apply updates memory at once and writes to disk later, so a following get already sees the
     * value.
     */
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()
}
