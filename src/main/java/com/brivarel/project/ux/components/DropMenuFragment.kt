/*
 * Shows a dropdown menu as a dialog fragment. A Builder gathers menu items, packs them into the
 * argument bundle and shows a new fragment. The fragment reads the items back in onCreate, binds
 * them to a RecyclerView adapter in onCreateView, and relays each item click to the caller's
 * listener before dismissing itself. Tapping the mask or the root view also dismisses it, and both
 * listener references are cleared when the view is destroyed.
 */
package com.brivarel.project.ux.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentDropMenuBinding
import com.brivarel.project.ux.fragments.DialogFragmentBase

/**
 * @FileDescription 下拉菜单
 *
 */
class DropMenuFragment : DialogFragmentBase() {

    private var mDataBinding: FragmentDropMenuBinding? = null
    private var mDataList: List<MenuItem>? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Created once per fragment instance and reused across view recreations; its click listener is
     * replaced in initView and cleared in onDestroyView.
     */
    private var mAdapter = MenuAdapter()

    /**
     * Collects menu items in the order added; the Int overloads resolve text through the context,
     * so they must be called before build, which clears it.
     */
    class Builder(context: Context) {

        private var onItemClickListener: OnItemClickListener? = null
        private var mContext: Context? = context
        private val data = ArrayList<MenuItem>()
        private val bundle = Bundle()

        // A null resource id leaves that text null instead of being looked up.
        fun addItem(@DrawableRes leftIcon: Int?, @DrawableRes rightIcon: Int?, content: Int?, subContent: Int?): Builder {
            data.add(MenuItem(leftIcon, rightIcon,
                    content?.let { mContext?.getString(it) },
                    subContent?.let { mContext?.getString(it) }
            ))
            return this
        }

        fun addItem(@DrawableRes leftIcon: Int?, @DrawableRes rightIcon: Int?, content: String?, subContent: String?): Builder {
            data.add(MenuItem(leftIcon, rightIcon, content, subContent))
            return this
        }

        fun addItem(@DrawableRes leftIcon: Int?, content: String?): Builder {
            data.add(MenuItem(leftIcon, null, content, null))
            return this
        }

        fun addItem(@DrawableRes leftIcon: Int?, content: Int?): Builder {
            data.add(MenuItem(leftIcon, null, content?.let { mContext?.getString(it) }, null))
            return this
        }

        fun addSubIcon(@DrawableRes rightIcon: Int?, content: String?): Builder {
            data.add(MenuItem(null, rightIcon, content, null))
            return this
        }

        fun addSubIcon(@DrawableRes rightIcon: Int?, content: Int?): Builder {
            data.add(MenuItem(null, rightIcon, content?.let { mContext?.getString(it) }, null))
            return this
        }

        fun setOnItemClickListener(onItemClickListener: OnItemClickListener): Builder {
            this.onItemClickListener = onItemClickListener
            return this
        }

        // Items travel through the argument bundle, so MenuItem must be Parcelable; the click
        // listener is set directly on the instance and is not part of the arguments.
        fun build() {

            bundle.putParcelableArrayList(DATA_KEY, data)
            val dropMenuFragment = newInstance(bundle)
            dropMenuFragment.mOnItemClickListener = onItemClickListener
            dropMenuFragment.apply {
                // Showing needs the context; once build has cleared it, a second build creates a
                // fragment but never shows it.
                mContext?.let { show(it) }
            }
            // Clears the listener and context, but the item list and bundle are kept, so items
            // added later are appended to the earlier ones.
            onItemClickListener = null
            mContext = null
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the arguments are missing or hold no list under DATA_KEY.
        mDataList = arguments?.getParcelableArrayList(DATA_KEY)
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Clears both listeners so the adapter and the fragment no longer hold the caller's
        // listener after the view is gone.
        mAdapter.setItemClickListener(null)
        mOnItemClickListener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDimAmount(0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_drop_menu, container, false)
        initView()
        // Falls back to an empty View if inflation left the binding null.
        return mDataBinding?.root ?: View(context)
    }

    private fun initView() {
        mDataBinding?.tvMask?.setOnClickListener { dismiss() }
        mDataBinding?.root?.setOnClickListener { dismiss() }

        // Forwards the click first, then dismisses, so the caller's listener runs while the
        // fragment is still showing.
        mAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(menuItem: MenuItem, position: Int) {
                mOnItemClickListener?.onItemClick(menuItem, position)
                dismiss()
            }
        })
        mDataBinding?.rvDropMenu?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = mAdapter
            mAdapter.setData(mDataList)
        }
    }

    companion object {

        /**
         * The argument key under which newInstance and onCreate exchange the menu items.
         */
        const val DATA_KEY = "data"

        fun newInstance(bundle: Bundle): DropMenuFragment {
            return DropMenuFragment().apply {
                arguments = bundle
            }
        }
    }
}
