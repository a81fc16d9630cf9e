/*
 * Bottom dialog menu with three entries for creating a space. Each click posts a
 * CreateSpaceMenuEvent carrying its SpaceType on the default EventBus and then closes the menu.
 * Handling the event is left to whoever subscribes to it.
 */
package com.brivarel.project.ux.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivarel.project.databinding.FragmentSearchActivitySpaceBinding
import com.brivarel.project.event.CreateSpaceMenuEvent
import com.brivarel.project.event.SpaceType
import com.brivarel.project.ux.dialog.DialogFragmentBase
import io.rong.eventbus.EventBus

class SearchActivitySpaceMenuFragment: DialogFragmentBase() {
    private var mDataBinding: FragmentSearchActivitySpaceBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the supplied inflater and no container, then wires the click listeners
        // before returning the root.
        mDataBinding = FragmentSearchActivitySpaceBinding.inflate(inflater)
        initView()
        return mDataBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Bottom gravity is passed to the base class before its own onActivityCreated runs.
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The ?. calls wire nothing if the binding is null; onCreateView assigns it just before
     * calling this.
     */
    private fun initView(){
        mDataBinding?.vMenu1?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Each entry posts its own space type, book, movie or custom, through the default EventBus,
                // then dismisses the dialog.
                EventBus.getDefault().post(CreateSpaceMenuEvent(SpaceType.BOOK_TYPE))
                dismiss()
            }
        })
        // The second and third entries follow the same pattern with their own types.
        mDataBinding?.vMenu2?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                EventBus.getDefault().post(CreateSpaceMenuEvent(SpaceType.MOVIE_TYPE))
                dismiss()
            }
        })
        mDataBinding?.vMenu3?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                EventBus.getDefault().post(CreateSpaceMenuEvent(SpaceType.CUSTOM_TYPE))
                dismiss()
            }
        })
    }
}
