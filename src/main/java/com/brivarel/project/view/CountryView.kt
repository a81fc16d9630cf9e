/*
 * Two callbacks: one delivers a list of country index entries and the other a list of country
 * beans, each as a separate response.
 */
package com.brivarel.project.view

import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.common.network.bean.CountryIndex

interface CountryView {

    fun onCountryIndexResponse(resource: List<CountryIndex>)

    fun onCountryResponse(resource: List<CountryBean>)

}
