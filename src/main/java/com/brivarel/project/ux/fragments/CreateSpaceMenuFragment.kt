/*
 * Dialog fragment menu with music, movie and custom rows: each row posts a CreateSpaceMenuEvent
 * with code 0, 1 or 2 on the default EventBus and then dismisses, while tapping the root or the
 * cancel text dismisses without posting anything.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentCreateSpaceBinding
import com.brivarel.project.event.CreateSpaceMenuEvent
import io.rong.eventbus.EventBus

class CreateSpaceMenuFragment : DialogFragmentBase() {

  private var mDataBinding: FragmentCreateSpaceBinding? = null

  override fun onStart() {
    super.onStart()
    // Set in onStart, when the dialog window exists, to apply the dialogFragmentAnimation style.
    dialog?.window?.setWindowAnimations(R.style.dialogFragmentAnimation)
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // Inflated without a container; the non-null assertion below relies on this assignment.
    mDataBinding = FragmentCreateSpaceBinding.inflate(inflater)
    initView()
    return mDataBinding!!.root
  }

  private fun initView() {
    mDataBinding?.root?.setOnClickListener { dismiss() }
    mDataBinding?.llMusic?.setOnClickListener {
      EventBus.getDefault().post(CreateSpaceMenuEvent(0))
      dismiss()
    }
    mDataBinding?.llMovie?.setOnClickListener {
      EventBus.getDefault().post(CreateSpaceMenuEvent(1))
      dismiss()
    }
    mDataBinding?.llCustom?.setOnClickListener {
      EventBus.getDefault().post(CreateSpaceMenuEvent(2))
      dismiss()
    }
    mDataBinding?.tvCancel?.setOnClickListener { dismiss() }
  }
}
