/*
 * Shows key/value InfoData as RecyclerView rows built in code. updateData copies the list and
 * redraws, and onBindViewHolder fills each row's two TextViews. keyMinWidth is read at bind time,
 * so a later change reaches only rows bound afterwards.
 */
package com.velvidex.base.debug.page.tabs.info

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One row per item: the key, at least keyMinWidth wide, then the value.
 */
class InfoAdapter(private val context: Context) : RecyclerView.Adapter<InfoAdapter.Holder>() {
    /**
     * Pixels, since TextView.minWidth takes pixels; 0 sets no minimum.
     */
    var keyMinWidth = 0
    private val list = ArrayList<InfoData>()

    fun updateData(list: List<InfoData>) {
        // Copies into its own list, so later changes to the caller's list show only after another
        // updateData.
        this.list.clear()
        this.list.addAll(list)
        // Redraws every row; there is no per-item update.
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // LinearLayout is horizontal by default, so the key and value sit side by side.
        val row = LinearLayout(context)
        val key = TextView(context)
        val value = TextView(context)
        row.addView(key)
        row.addView(value)
        return Holder(row, key, value)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Set on every bind because holders can be reused for other positions.
        holder.key.minWidth = keyMinWidth
        holder.key.text = list[position].key
        holder.value.text = list[position].value
    }

    class Holder(row: LinearLayout, val key: TextView, val value: TextView) : RecyclerView.ViewHolder(row)
}
