/*
 * Lists catalogue items with their thumbnail and name, and sends each tap to the EditToolListener
 * as the "NeonArts" tool with the tapped position and this adapter. The list object is kept as
 * passed, so changes its owner makes show after the next rebind. refreshSelection rebinds every
 * row, which is how a changed isSelected flag reaches the screen.
 */
package com.garranor.dslrcamera.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garranor.dslrcamera.R
import com.garranor.dslrcamera.model.ItemDataApi
import listeners.EditToolListener

/** The NeonArts items: thumbnail and name; a tap goes to the listener, the selected item is highlighted. */
class ProfileEditAdapter(
    private val itemList: ArrayList<ItemDataApi?>,
    private val listener: EditToolListener?
) : RecyclerView.Adapter<ProfileEditAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgThumb = view.findViewById<ImageView>(R.id.imgThumb)!!
        val txtName = view.findViewById<TextView>(R.id.txtName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        val context = holder.itemView.context
        // A null item gives Glide a null model, so nothing is loaded into the thumbnail.
        Glide.with(context).load(item?.thumbImage).into(holder.imgThumb)
        // The name falls back to itemId when catName is null. With a null item both are null and
        // the text is cleared.
        holder.txtName.text = item?.catName ?: item?.itemId
        // Compared with true so that a null item and a false flag both give no highlight.
        holder.itemView.setBackgroundColor(
            if (item?.isSelected == true) ContextCompat.getColor(context, R.color.textTitleColor) else 0
        )
        holder.itemView.setOnClickListener {
            listener?.onToolItemSelected("NeonArts", holder.adapterPosition, this)
        }
    }

    override fun getItemCount(): Int = itemList.size

    fun refreshSelection() {
        notifyDataSetChanged()
    }
}
