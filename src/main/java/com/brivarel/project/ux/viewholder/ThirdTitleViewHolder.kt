/*
 * Fills a title row with the cn field of a CountryBean and looks up the tvTitle view on every
 * bind.
 */
package com.brivarel.project.ux.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.ux.custom.TextViewWrapper

class ThirdTitleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(countryBean: CountryBean){
        itemView.findViewById<TextViewWrapper>(R.id.tvTitle).text = countryBean.cn
    }

}
