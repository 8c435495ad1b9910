/*
 * Feeds a RecyclerView of background choices and hands every tap to the BackgroundListener with
 * the tapped position, that position's pathList entry and the adapter itself. pathList alone
 * decides both the item count and the path handed over, so a new background image is added by
 * appending its path. The first two entries must stay in place because onBindViewHolder draws
 * positions 0 and 1 as fixed tiles.
 */
package com.garranor.dslrcamera.Adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garranor.dslrcamera.R
import fragments.BackgroundFragment

/** The backgrounds: position 0 a colour of one's own, 1 a gallery photo, then the background images by path. */
class BackgroundAdapter(
    private val listener: BackgroundFragment.BackgroundListener?
) : RecyclerView.Adapter<BackgroundAdapter.ViewHolder>() {
    /**
     * Five entries give five tiles. Entries 0 and 1 are never loaded as images and are only passed
     * to the listener.
     */
    private val pathList = arrayListOf(
        "",
        "",
        "file:///android_asset/backgrounds/bg_1.png",
        "file:///android_asset/backgrounds/bg_2.png",
        "file:///android_asset/backgrounds/bg_3.png"
    )

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgBackground: ImageView = view.findViewById(R.id.imgBackground)
        val txtBackground: TextView = view.findViewById(R.id.txtBackground)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_background, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (position) {
            0 -> {
                // The picture is cleared because a recycled holder may still show a Glide image
                // from an image position.
                holder.imgBackground.setImageDrawable(null)
                holder.imgBackground.setBackgroundColor(Color.MAGENTA)
                holder.txtBackground.text = "Color"
            }
            1 -> {
                holder.imgBackground.setImageDrawable(null)
                holder.imgBackground.setBackgroundColor(Color.DKGRAY)
                holder.txtBackground.text = "Gallery"
            }
            else -> {
                holder.txtBackground.text = ""
                // Positions 2 onward load their asset through Glide, so position 2 shows bg_1.png.
                Glide.with(holder.itemView.context).load(pathList[position]).into(holder.imgBackground)
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured from the bind, so it stays
            // right after items move without a rebind.
            val index = holder.adapterPosition
            listener?.onBorderOrColorClick(index, pathList[index], this)
        }
    }

    override fun getItemCount(): Int = pathList.size
}
