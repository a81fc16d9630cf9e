/*
 * Lists CountryBean entries, some of which act as section headers. getItemViewType returns 1 for a
 * header and 2 for a country. onCreateViewHolder inflates item_third_title or item_country for
 * that type, and onBindViewHolder checks the holder class before binding. Only country rows
 * receive the CountryEventHandler, which is still null if setCountryEventHandler was never called.
 */
package com.brivarel.project.ux.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.eventhandler.CountryEventHandler
import com.brivarel.project.ux.viewholder.CountryViewHolder
import com.brivarel.project.ux.viewholder.ThirdTitleViewHolder

class CountryListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var countryList: List<CountryBean>? = null
    private var countryEventHandler: CountryEventHandler? = null

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must trigger a
     * refresh after setting new data.
     */
    fun setData(data: List<CountryBean>?) {
        countryList = data
    }

    fun setCountryEventHandler(countryEventHandler: CountryEventHandler) {
        this.countryEventHandler = countryEventHandler
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_third_title, parent, false)
                return ThirdTitleViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
                return CountryViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
                return CountryViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (countryList == null) {
            0
        } else {
            countryList!!.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        countryList?.let {
            val data = it[position]
            data?.let {
                // The type is recomputed from the data rather than read from the holder. The
                // is-checks leave the row unbound if the holder class does not match.
                if (getItemViewType(position) == 1) {
                    if (holder is ThirdTitleViewHolder) {
                        holder.bind(data)
                    }
                } else {
                    if (holder is CountryViewHolder) {
                        holder.bind(data, countryEventHandler)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data: CountryBean? = if (countryList == null) {
            null
        } else {
            countryList!![position]
        }
        // A bean is a header when either en or code equals "title". For example, code "title"
        // gives 1 whatever en holds, while a null list or null bean gives 2.
        data?.let {
            it.en?.let { en ->
                if (en == "title") {
                    return 1
                }
            }
            it.code?.let { code ->
                if (code == "title") {
                    return 1
                }
            }
        }
        return 2
    }

}
