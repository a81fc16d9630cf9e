/*
 * Callback contract that receives the CountryBean of a clicked country.
 */
package com.brivarel.project.eventhandler

import com.brivarel.project.common.network.bean.CountryBean

interface CountryEventHandler {
    fun onClick(countryBean: CountryBean)
}
