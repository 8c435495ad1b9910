/*
 * Shows the colour list as swatches and reports each tap to the EditToolListener under the tool
 * name "Border", with the tapped position and this adapter. The highlight comes from each item's
 * isSelected flag at bind time. The adapter never changes that flag, so a new highlight only
 * appears after the list is updated and rebound.
 */
package com.garranor.dslrcamera.Adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garranor.dslrcamera.R
import com.garranor.dslrcamera.model.EditItemsModel
import listeners.EditToolListener

/** The glow colours: position 0 opens the colour picker, the others are swatches of their colour. */
class BorderAdepter(
    private val colorList: ArrayList<EditItemsModel>,
    private val listener: EditToolListener?
) : RecyclerView.Adapter<BorderAdepter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorView = view.findViewById<TextView>(R.id.colorView)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_border_color, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = colorList[position]
        if (position == 0) {
            holder.colorView.text = item.name
            holder.colorView.setBackgroundColor(Color.DKGRAY)
        } else {
            holder.colorView.text = ""
            // Color.parseColor throws IllegalArgumentException on a string it can't read, so every
            // entry after the first needs a colour string in fontPath.
            holder.colorView.setBackgroundColor(Color.parseColor(item.fontPath))
        }
        holder.itemView.setBackgroundColor(
            if (item.isSelected) ContextCompat.getColor(holder.itemView.context, R.color.textTitleColor) else 0
        )
        holder.itemView.setOnClickListener {
            listener?.onToolItemSelected("Border", holder.adapterPosition, this)
        }
    }

    override fun getItemCount(): Int = colorList.size
}
