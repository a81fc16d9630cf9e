/*
 * Binds one country row: shows its code with a leading plus sign and its cn text, and forwards
 * taps to an optional handler.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.eventhandler.CountryEventHandler
import com.brivarel.project.ux.custom.TextViewWrapper

class CountryViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(countryBean: CountryBean, countryEventHandler: CountryEventHandler?) {
        itemView.findViewById<TextViewWrapper>(R.id.tvCountryCode).text =
            "+" + countryBean.code
        itemView.findViewById<TextViewWrapper>(R.id.tvCountry).text =
            countryBean.cn
        // The listener is replaced on every bind so a recycled row reports its current bean; with
        // a null handler a tap does nothing.
        itemView.setOnClickListener {
            countryEventHandler?.onClick(countryBean)
        }
    }
}
