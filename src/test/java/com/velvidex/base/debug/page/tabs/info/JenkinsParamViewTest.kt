/*
 * Shows JenkinsParamView in an Activity and checks its list. There must be 13 rows, BUILD_USER and
 * version_name must have the values given, and every key column must be at least 110 dp wide.
 */
package com.velvidex.base.debug.page.tabs.info

import android.view.ViewGroup
import android.widget.TextView
import com.velvidex.base.example.showJenkinsParamView
import com.velvidex.base.library.tool.MScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JenkinsParamViewTest {
    @Test
    fun listsOneRowPerBuildParameter() {
        val list = showJenkinsParamView()
        val rows = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
        // Child 0 is the key TextView and child 1 the value, in the order InfoAdapter adds them.
        val shown = rows.associate { (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1) as TextView).text.toString() }
        assertEquals(13, rows.size)
        assertEquals("group5", shown["BUILD_USER"])
        assertEquals("1.1.2", shown["version_name"])
        // Width is known only after layout, which showJenkinsParamView runs by idling the main
        // looper.
        assertTrue(rows.all { it.getChildAt(0).width >= MScreen.dp2px(110) })
    }
}
