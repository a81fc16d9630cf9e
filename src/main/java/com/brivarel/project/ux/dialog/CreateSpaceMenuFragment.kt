/*
 * Shows a bottom-anchored menu of four space types. Tapping a type posts a CreateSpaceMenuEvent
 * with the matching SpaceType on the default EventBus and closes the menu. Cancel, or a tap on the
 * root view, just closes it. Gravity is set to BOTTOM before the base class sizes the window, and
 * a pop animation style is applied each time the dialog starts.
 */
package com.brivarel.project.ux.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentCreateSpaceBinding
import com.brivarel.project.event.CreateSpaceMenuEvent
import com.brivarel.project.event.SpaceType
import io.rong.eventbus.EventBus

class CreateSpaceMenuFragment : DialogFragmentBase() {

    private var mDataBinding: FragmentCreateSpaceBinding? = null

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the animation style is applied again when the fragment comes
        // back from the background.
        dialog?.window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Gravity is set here because setGravity needs the dialog window, and it must run before
        // super so the base sizes the window for a bottom sheet.
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's layout attributes from XML are not resolved
        // against any container.
        mDataBinding = FragmentCreateSpaceBinding.inflate(inflater)
        initView()
        return mDataBinding!!.root
    }

    private fun initView(){
        // A tap on the bare root closes the menu; item views have their own listeners and consume
        // their taps, so those taps never reach this one.
        mDataBinding?.root?.setOnClickListener {
            dismiss()
        }

        mDataBinding?.llMusic?.setOnClickListener {
            EventBus.getDefault().post(CreateSpaceMenuEvent(SpaceType.MUSIC_TYPE))
            dismiss()
        }

        mDataBinding?.llMovie?.setOnClickListener {
            EventBus.getDefault().post(CreateSpaceMenuEvent(SpaceType.MOVIE_TYPE))
            dismiss()
        }

        mDataBinding?.llRead?.setOnClickListener {
            EventBus.getDefault().post(CreateSpaceMenuEvent(SpaceType.BOOK_TYPE))
            dismiss()
        }

        mDataBinding?.llCustom?.setOnClickListener {
            EventBus.getDefault().post(CreateSpaceMenuEvent(SpaceType.CUSTOM_TYPE))
            dismiss()
        }

        mDataBinding?.tvCancel?.setOnClickListener {
            dismiss()
        }
    }
}
