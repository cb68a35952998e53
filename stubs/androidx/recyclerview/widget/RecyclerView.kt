// Stand-in for AndroidX RecyclerView: lays out one bound row view per adapter item, vertically.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class RecyclerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var layoutManager: LayoutManager? = null
    var adapter: Adapter<*>? = null
        set(value) {
            field = value
            value?.attachTo(this)
        }

    init {
        orientation = VERTICAL
    }

    abstract class Adapter<VH : ViewHolder> {
        private var recyclerView: RecyclerView? = null

        abstract fun getItemCount(): Int

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        /**
         * Creates and binds a holder for every item at once, unlike AndroidX, which binds only
         * visible rows during layout and reuses holders.
         */
        fun notifyDataSetChanged() {
            val parent = recyclerView ?: return
            parent.removeAllViews()
            for (position in 0 until getItemCount()) {
                val holder = onCreateViewHolder(parent, 0)
                onBindViewHolder(holder, position)
                parent.addView(holder.itemView)
            }
        }

        internal fun attachTo(parent: RecyclerView) {
            recyclerView = parent
            notifyDataSetChanged()
        }
    }

    abstract class ViewHolder(val itemView: View)

    abstract class LayoutManager
}
