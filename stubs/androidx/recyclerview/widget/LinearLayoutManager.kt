// Stand-in for AndroidX LinearLayoutManager: RecyclerView's stand-in always lays out vertically.
package androidx.recyclerview.widget

import android.content.Context

/**
 * Ignores orientation and reverseLayout, unlike AndroidX.
 */
class LinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : RecyclerView.LayoutManager() {
    companion object {
        const val VERTICAL = 1
    }
}
