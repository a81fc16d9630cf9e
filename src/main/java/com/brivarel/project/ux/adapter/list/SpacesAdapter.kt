/*
 * Renders a list of ConversationBean entries in a RecyclerView and picks one of four view holders
 * for each row from the bean's type. setData replaces the backing list, and getItemCount and
 * getItemViewType read from it. RecyclerView then calls onCreateViewHolder with the chosen type
 * and onBindViewHolder with the same position, so both when blocks must map each type to the same
 * holder class. The event handler is held only through a weak reference and is handed to each
 * holder when the holder is created.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemMySpaceBinding
import com.brivarel.project.databinding.ItemRandomSpaceBinding
import com.brivarel.project.databinding.ViewholderSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.ux.viewholder.ADViewHolder
import com.brivarel.project.ux.viewholder.MySpaceViewHolder
import com.brivarel.project.ux.viewholder.RandomViewHolder
import com.brivarel.project.ux.viewholder.SpaceViewHolder
import java.lang.ref.WeakReference

class SpacesAdapter(handler: SpaceEventHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<ConversationBean>? = null
    /**
     * The reference is weak, so the adapter does not keep the handler alive. get() is read each
     * time a holder is created and returns null once the handler has been collected; that holder
     * then receives null.
     */
    private val handlerWeakRef = WeakReference(handler)
    private var headerView: View? = null

    fun setHeader(headerView: View?) {
        this.headerView = headerView
    }

    /**
     * Swaps the reference only. This method sends RecyclerView no change notification.
     */
    fun setData(data: List<ConversationBean>?) {
        this.data = data
    }

    // View types: NB_TYPE = own space, RANDOM = random space, AD = ad, anything else = regular space
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ConversationBean.NB_TYPE -> {
                MySpaceViewHolder(
                    ItemMySpaceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), handlerWeakRef.get()
                )
            }
            ConversationBean.RANDOM -> {
                RandomViewHolder(
                    ItemRandomSpaceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), handlerWeakRef.get()
                )
            }
            // Ads reuse the random-space layout binding but get their own holder class.
            ConversationBean.AD -> {
                ADViewHolder(
                    ItemRandomSpaceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), handlerWeakRef.get()
                )
            }
            else -> {
                SpaceViewHolder(
                    ViewholderSpaceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), handlerWeakRef.get()
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the bean at this position, so each cast below matches the
        // holder that onCreateViewHolder built for that type. If the two mappings disagreed, a
        // cast would throw ClassCastException.
        val type = getItemViewType(position)
        val item = data?.get(position)
        when (type) {
            ConversationBean.NB_TYPE -> {
                item?.let { (holder as MySpaceViewHolder).bind(it, position) }
            }
            ConversationBean.RANDOM -> {
                item?.let { (holder as RandomViewHolder).bind(it, position) }
            }
            ConversationBean.AD -> {
                item?.let { (holder as ADViewHolder).bind(it, position) }
            }
            else -> {
                item?.let { (holder as SpaceViewHolder).bind(it, position) }
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = data?.get(position)
        // A bean with a null type falls back to the base adapter's type, 0. That value reaches the
        // regular-space branch unless one of the constants equals 0.
        return item?.type ?: super.getItemViewType(position)
    }

}
