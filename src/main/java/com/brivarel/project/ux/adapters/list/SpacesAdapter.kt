/*
 * Shows a list of spaces where each ConversationBean's own type number picks the kind of row: the
 * user's own space, a create-space entry, a header slot or a regular space. The header row takes a
 * position in the data list like any other item, and its slot shows whatever view was given
 * through setHeader. Event handling goes to the SpaceEventHandler, which is held only weakly so
 * the adapter does not keep it alive. setHeader and setData store references without notifying
 * RecyclerView.
 */
package com.brivarel.project.ux.adapters.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.databinding.ItemMySpaceBinding
import com.brivarel.project.databinding.ViewholderSpaceBinding
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.ux.viewholders.CreateSpaceViewHolder
import com.brivarel.project.ux.viewholders.MySpaceViewHolder
import com.brivarel.project.ux.viewholders.OnlyViewHolder
import com.brivarel.project.ux.viewholders.SpaceViewHolder
import java.lang.ref.WeakReference

class SpacesAdapter(handler: SpaceEventHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerView: View? = null
    private var data: List<ConversationBean>? = null
    /**
     * get() returns null once the handler has been garbage collected, and holders created after
     * that receive null.
     */
    private var handlerWeakRef = WeakReference(handler)

    fun setHeader(headerView: View?) {
        this.headerView = headerView
    }

    fun setData(data: List<ConversationBean>?) {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types: 11 my space, 15 create space, 16 header, others regular space
        return when (viewType) {
            11 -> {
                val itemBinding =
                    ItemMySpaceBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                val handler = handlerWeakRef.get()
                MySpaceViewHolder(
                    itemBinding, handler
                )
            }
            15 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_create_space, parent, false)
                val handler = handlerWeakRef.get()
                CreateSpaceViewHolder(view, handler)
            }
            16 -> {
                // If no header view was set, an empty View fills the slot so the type still gets a
                // holder.
                headerView?.let {
                    OnlyViewHolder(it)
                } ?: OnlyViewHolder(View(parent.context))
            }
            else -> {
                val itemBinding =
                    ViewholderSpaceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false)
                val handler = handlerWeakRef.get()
                SpaceViewHolder(itemBinding, handler)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        // Items are read by the same position for every type, including the header, so data
        // entries and row positions line up one to one.
        val item = data?.get(position)
        when (itemViewType) {
            11 -> item?.let {
                (holder as MySpaceViewHolder).bind(item, position)
            }
            15 -> item?.let {
                (holder as CreateSpaceViewHolder).bind(item, position)
            }
            // The header row has nothing to bind.
            16 -> {
            }
            else -> item?.let {
                (holder as SpaceViewHolder).bind(item, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = data?.get(position)
        // A bean with a null type gets the base value 0, which onCreateViewHolder treats as a
        // regular space.
        return item?.type ?: super.getItemViewType(position)
    }
}
