/*
 * Shows the build's Jenkins parameters in the debug panel as a vertical list of key/value rows.
 * initView inflates the list layout and sets up an InfoAdapter. getData turns
 * BuildConfig.JENKINS_PARAMS into one InfoData row per top-level key, and initView feeds those
 * rows to the adapter.
 */
package com.velvidex.base.debug.page.tabs.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvidex.base.BuildConfig
import com.velvidex.base.R
import com.velvidex.base.debug.page.base.BaseView
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.log.MLog

import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Jenkins打包参数展示
 */
class JenkinsParamView(weakActivity: WeakReference<Activity>) : BaseView(weakActivity) {

    companion object {
        private const val TAG = "JenkinsParamView"
    }

    override fun initView() {
        // If the activity has already been collected, mRootView stays unset and no list is built.
        val activity = weakActivity.get() ?: return
        mRootView = LayoutInflater.from(activity).inflate(R.layout.debug_plugin_list, null) as ViewGroup
        val recyclerView = mRootView?.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val adapterInfo = InfoAdapter(activity)
        // Gives the key column a minimum width of 110 dp, converted to pixels for the adapter.
        adapterInfo.keyMinWidth = MScreen.dp2px(110)
        // The rows are loaded before the adapter is attached, so the first layout already shows
        // all of them.
        adapterInfo.updateData(this.getData())
        recyclerView?.adapter = adapterInfo
    }

    private fun getData(): ArrayList<InfoData> {
        // This is a var because it is replaced by the transcoded text below; the raw value is
        // logged first so both forms can be compared in the log.
        var jenkinsParams = BuildConfig.JENKINS_PARAMS
        MLog.d(TAG, "Jenkins打包参数: $jenkinsParams")

        var json: JSONObject = JSONObject()
        try {
            // Reinterprets the text's Latin-1 bytes as UTF-8; ASCII-only text such as today's
            // parameters comes out unchanged.
            jenkinsParams = jenkinsParams.toByteArray(Charsets.ISO_8859_1).toString(Charsets.UTF_8)
            MLog.d(TAG, "转码后Jenkins打包参数: $jenkinsParams")
            // org.json accepts the parameters' unquoted keys and values. If parsing fails, json
            // stays empty and the list shows no rows.
            json = JSONObject(jenkinsParams)
        } catch (e: Exception) {
            MLog.e(TAG, "Jenkins参数异常, ${e.message}")
        }

        val list = ArrayList<InfoData>()
        // Each top-level key becomes one row; optString renders a nested object or array as its
        // JSON text.
        json.keys().forEach { key: String ->
            list.add(InfoData(key, json.optString(key), 1))
        }
        return list
    }

    override fun release() {
    }
}
