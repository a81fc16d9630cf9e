/*
 * Lays out the images picked for a new moment as a grid, followed by one extra cell for adding
 * more, with at most MAX_SIZE images. The view type depends only on position: positions inside
 * data are image cells and any later position is the add cell. Taps on add, on an image and on
 * delete go to ImageSelectorListener. The adapter never changes data itself, so its owner must
 * pass the new list through setData.
 */
package com.brivarel.project.moments.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.moments.listener.ImageSelectorListener
import com.brivarel.project.utils.ImageLoader
import com.brivarel.audioChatroom.ui.SquareImageView

class MomentImageAdapter(val context: Context, val listener: ImageSelectorListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val IMAGE_TYPE = 0
        const val SELECTOR_TYPE = 1
        /**
         * Once exactly this many images are present, the add cell disappears.
         */
        const val MAX_SIZE = 9

    }

    private var data: List<String> = emptyList()

    fun setData(list: List<String>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            IMAGE_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.post_moment_item, parent, false)
                MomentImageViewHolder(view, context, listener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.post_moment_add_item, parent, false)
                AddImageViewHolder(view)

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MomentImageViewHolder -> {
                holder.setImageUrl(data[position], position)
            }
            is AddImageViewHolder -> {
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 4 images give 5 items with the add cell last, and 9 images give 9 items.
        // Any other size adds one slot.
        return if (data.size == MAX_SIZE) {
            MAX_SIZE
        } else {
            data.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 4 images, positions 0 to 3 are images and position 4 is the add cell.
        return if (position < 0 || data.size <= position) SELECTOR_TYPE else IMAGE_TYPE
    }

    inner class AddImageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                listener.onAddImage()
            }
        }
    }

    class MomentImageViewHolder(itemView: View, val context: Context, val listener: ImageSelectorListener):
        RecyclerView.ViewHolder(itemView){
        /**
         * Both listeners capture the position at bind time. setData rebinds every cell through
         * notifyDataSetChanged, so the positions stay current after the list changes.
         */
        fun setImageUrl(url: String, position: Int) {
            itemView.findViewById<SquareImageView>(R.id.ivImage).run {
                ImageLoader.loadRoundImage(context, 6f, url, this)
            }

            itemView.findViewById<SquareImageView>(R.id.ivImage).setOnClickListener {
                listener.onImageClicked(position)
            }

            itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
                listener.onImageRemoved(position)
            }
        }

        /**
         * Dims the image to 0.6 alpha, and onItemClear restores it to full opacity.
         */
        fun onItemSelected() {
            itemView.findViewById<SquareImageView>(R.id.ivImage).alpha = 0.6f
        }

        fun onItemClear() {
            itemView.findViewById<SquareImageView>(R.id.ivImage).alpha = 1.0f
        }
    }
}
