/*
 * Lets the user pick a country or region from a list and hands the choice back to the caller.
 * onCreate wires up the list and the side index bar, then asks the view model to load data. The
 * rows arrive through onCountryResponse and the index entries through onCountryIndexResponse.
 * Tapping a row returns the CountryBean under the countryBean extra with result code 100, the pair
 * that BindPhoneActivity's onActivityResult checks for.
 */
package com.brivarel.project.ux.activity

import android.content.Intent
import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.CountryBean
import com.brivarel.project.common.network.bean.CountryIndex
import com.brivarel.project.databinding.ActivityCountryBinding
import com.brivarel.project.eventhandler.CountryEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.CountryListAdapter
import com.brivarel.project.ux.custom.CountryIndexBar
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.CountryView
import com.brivarel.project.viewmodel.CountryViewModel

/**
 * 国家或地区

 */
class CountryActivity : ActivityBase(), CountryView {

    private var mDataBinding: ActivityCountryBinding? = null
    private val viewModel = CountryViewModel()
    private var mAdapter = CountryListAdapter()
    /**
     * Kept as a field so the index bar listener can scroll this same manager.
     */
    private val layoutManager = LinearLayoutManagerCompat(this)

    override fun getLayoutId(): Int = R.layout.activity_country

    override fun initViewModel(): BaseViewModel? = viewModel

    override fun withActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        // Called after initView so the adapter and index bar are already attached when results
        // come back.
        viewModel.fetchCountryResource(this)
    }

    override fun onCountryResponse(resource: List<CountryBean>) {
        mAdapter.setData(resource)
        mAdapter.notifyDataSetChanged()
    }

    override fun onCountryIndexResponse(resource: List<CountryIndex>) {
        mDataBinding?.cib?.setCountryIndexList(resource)
    }

    private fun initView() {
        mActionBar?.setTitle("选择国家或地区")
        mDataBinding = dataBinding as ActivityCountryBinding?
        mDataBinding?.rvCountry?.layoutManager = layoutManager
        mDataBinding?.rvCountry?.adapter = mAdapter

        /*
         动态事件代理：点击当前选中的国家
         */
        mAdapter.setCountryEventHandler(object : CountryEventHandler {
            override fun onClick(countryBean: CountryBean) {
                val intent = Intent()
                intent.putExtra("countryBean", countryBean)
                setResult(100, intent)
                finish()
            }
        })

        /*
         动态事件代理：点击国家目录索引
         */
        mDataBinding?.cib?.setCountryIndexListener(object : CountryIndexBar.OnCountryIndexListener {
            override fun onCancel() {

            }

            override fun onCountryChanged(countryIndex: CountryIndex) {
                // The entry's index is used as an adapter position, and offset 0 puts that row at
                // the top of the list rather than just bringing it into view.
                layoutManager.scrollToPositionWithOffset(countryIndex.index, 0)
            }
        })
    }

}
