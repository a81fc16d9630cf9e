/*
 * Shows a list of SiriMessage items backed by SiriViewModel and a SiriGateWay. The view model, the
 * gateway built around it and the adapter built around the gateway are all created with the
 * activity. onCreate binds the layout and attaches the adapter, registers this activity as the
 * view model's SiriView, and only then initialises the gateway. Through the SiriView callbacks,
 * new data redraws the whole list, speech stopping hides the wave, destruction finishes the
 * activity and a share request opens a dialog.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.conversation.siri.SiriGateWay
import com.brivarel.project.conversation.siri.SiriGatewayImpl
import com.brivarel.project.conversation.siri.msg.SiriMessage
import com.brivarel.project.databinding.ActivitySiriBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.adapters.list.SiriAdapter
import com.brivarel.project.ux.fragments.ShareSiriDialogFragment
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.view.SiriView
import com.brivarel.project.viewmodel.SiriViewModel

class SiriActivity : ActivityBase(), SiriView {

    private var mDataBinding: ActivitySiriBinding? = null

    private val viewModel = SiriViewModel()
    /**
     * Property initialisers run in declaration order, so viewModel exists before the gateway and
     * the gateway exists before the adapter.
     */
    private var siriGateway : SiriGateWay = SiriGatewayImpl(viewModel)
    private var siriAdapter: SiriAdapter = SiriAdapter(siriGateway)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initView()
        viewModel.setView(this)
        // Runs after setView, so the view is registered before the gateway starts.
        siriGateway.init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_siri
    }

    override fun initViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun onSiriCreated() {

    }

    override fun onSpeechStart() {
    }

    override fun onSpeechStop() {
        // Hides the wave that startSrirWave shows.
        viewModel.showWave.set(false)
    }

    override fun onDataChanged(siriMessageList: List<SiriMessage>) {
        siriAdapter.setItems(siriMessageList)
        // setItems alone does not redraw; this call refreshes every row.
        siriAdapter.notifyDataSetChanged()
    }

    override fun onSiriDestroy() {
        finish()
    }

    override fun onShareSiri() {
        var shareSiriDialogFragment = ShareSiriDialogFragment()
        shareSiriDialogFragment.show(this)
    }

    private fun initView() {
        // A null binding makes every safe call below skip its setup.
        mDataBinding = dataBinding as ActivitySiriBinding?
        this.initSiriView()

        mDataBinding?.viewModel = viewModel
        // Applies the viewModel binding immediately instead of waiting for the next frame.
        mDataBinding?.executePendingBindings()

        // Clicks on the audio icon are consumed without any action
        mDataBinding?.ivAiAudio?.setOnClickListener {
        }
    }

    /**
     * Counterpart of onSpeechStop; it sets the same showWave flag to true.
     */
    private fun startSrirWave() {
        viewModel.showWave.set(true)
    }

    private fun initSiriView() {
        mDataBinding?.let {
            it.rvSiri.layoutManager = LinearLayoutManagerCompat(this)
            it.rvSiri.adapter = siriAdapter
        }

        mDataBinding?.ivBack?.setOnClickListener {
            onBackPressed()
        }
    }
}
