/*
 * Binds EditItemsModel names into a list, keeps exactly one entry selected and passes the tapped
 * position plus this adapter to onItemClick. The selection lives in the models' own flags, so the
 * caller's list is changed in place.
 */
package com.garranor.dslrcamera.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garranor.dslrcamera.R
import com.garranor.dslrcamera.model.EditItemsModel

/** A list of named entries (effects or border styles); a tap marks the entry selected and reports its position. */
class EffectAdapter(
    private val itemList: ArrayList<EditItemsModel>,
    private val onItemClick: (Int, EffectAdapter) -> Unit
) : RecyclerView.Adapter<EffectAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtName = view.findViewById<TextView>(R.id.txtName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_effect, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.txtName.text = item.name
        holder.itemView.setBackgroundColor(
            if (item.isSelected) ContextCompat.getColor(holder.itemView.context, R.color.textTitleColor) else 0
        )
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            // Every flag is rewritten. With three entries, a tap on position 2 leaves false,
            // false, true, whatever was selected before.
            itemList.forEachIndexed { index, entry -> entry.setSelected(index == clicked) }
            // Rebinds all rows so the old highlight goes and the new one shows. This runs before
            // onItemClick, so the callback already sees the new selection.
            notifyDataSetChanged()
            onItemClick(clicked, this)
        }
    }

    override fun getItemCount(): Int = itemList.size
}
