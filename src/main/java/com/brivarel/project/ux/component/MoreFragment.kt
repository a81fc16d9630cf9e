/*
 * Bottom-anchored dialog listing MenuItem rows, closed when a row, the cancel text or the root
 * view is tapped. Builder collects items and an optional title. build passes them to newInstance,
 * which packs them into the fragment's arguments, and onCreate reads them back. initView then
 * hands them to a MenuAdapter. The click listener is not stored in the arguments: build assigns it
 * straight onto the new instance. A fragment recreated from its arguments therefore has no
 * listener, and onDestroyView clears it as well.
 */
package com.brivarel.project.ux.component

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentMoreBinding
import com.brivarel.project.ux.dialog.DialogFragmentBase

class MoreFragment : DialogFragmentBase() {
    private var mDataBinding: FragmentMoreBinding? = null
    private var title: String? = null
    private var mDataList: List<MenuItem>? = null
    private var mAdapter = MenuAdapter()
    private var mOnItemClickListener: OnItemClickListener? = null
    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog's window exists, so the pop animation style can be
        // applied to it.
        dialog?.window?.setWindowAnimations(R.style.dialogFragmentPopAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, the list stays null and the adapter shows no rows.
            mDataList = it.getParcelableArrayList(DATA_KEY)
            title = it.getString(KEY_TITLE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter's anonymous listener, which refers back to this fragment, along with
        // the caller's listener.
        mAdapter.setItemClickListener(null)
        mOnItemClickListener = null
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_more, container, false)
        initView()
        // Falls back to an empty View if inflation produced no binding.
        return mDataBinding?.root ?: View(context)
    }

    private fun initView() {
        mDataBinding?.tvCancel?.setOnClickListener { dismiss() }
        // Tapping the root area around the list closes the dialog as well.
        mDataBinding?.root?.setOnClickListener { dismiss() }
        mAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(menuItem: MenuItem, position: Int) {
                mOnItemClickListener?.onItemClick(menuItem, position)
                // The caller's listener runs first, then the dialog closes, so the callback sees
                // the fragment still shown.
                dismiss()
            }
        })
        // The title is shown only when it is non-blank. For example, "  " trims to empty, so
        // tvTitle keeps the visibility set in the layout.
        if (title?.trim().isNullOrEmpty().not()) {
            mDataBinding?.tvTitle?.visibility = View.VISIBLE
            mDataBinding?.tvTitle?.text = title
        }

        mDataBinding?.apply {
            rvMore.layoutManager = LinearLayoutManager(activity)
            rvMore.adapter = mAdapter
            mAdapter.setData(mDataList)
        }
    }

    class Builder(context: Context) {
        /**
         * Nullable so that build can release the context after showing.
         */
        private var mContext: Context? = context
        private val data: ArrayList<MenuItem> = arrayListOf()
        private var title: String? = null
        private var onItemClickListener: OnItemClickListener? = null
        fun showTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * String ids are resolved through mContext when the item is added. A null id, or a context
         * already cleared by build, gives null text.
         */
        fun addItem(@DrawableRes leftIcon: Int?, @DrawableRes rightIcon: Int?, @StringRes content: Int?, @StringRes subContent: Int?): Builder {
            data.add(
                MenuItem(
                    leftIcon,
                    rightIcon,
                    content?.let { mContext?.getString(it) },
                    subContent?.let { mContext?.getString(it) })
            )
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

        fun addItem(@DrawableRes leftIcon: Int?, @StringRes content: Int?): Builder {
            data.add(MenuItem(leftIcon, null, content?.let { mContext?.getString(it) }, null))
            return this
        }

        /**
         * Adds a row with only a right icon and text, leaving the left icon and sub text null.
         */
        fun addSubIcon(@DrawableRes rightIcon: Int?, content: String?): Builder {
            data.add(MenuItem(null, rightIcon, content, null))
            return this
        }

        fun addSubIcon(@DrawableRes rightIcon: Int?, @StringRes content: Int?): Builder {
            data.add(MenuItem(null, rightIcon, content?.let { mContext?.getString(it) }, null))
            return this
        }

        fun setOnItemClickListener(onItemClickListener: OnItemClickListener): Builder {
            this.onItemClickListener = onItemClickListener
            return this
        }

        /**
         * Creates the fragment from the collected title and items, sets its listener, and shows it
         * through the base class using the stored context.
         */
        fun build() {
            newInstance(title, data).apply {
                mOnItemClickListener = onItemClickListener
                mContext?.let { show(it) }
            }
            // After this, a second build still creates a fragment, but it is not shown and has no
            // listener, because mContext is null.
            this.onItemClickListener = null
            mContext = null
        }
    }


    companion object {
        const val KEY_TITLE = "title"
        const val DATA_KEY = "data"
        fun newInstance(title: String?, itemBeans: ArrayList<MenuItem>): MoreFragment {
            val fragment = MoreFragment()
            val args = Bundle()
            args.putParcelableArrayList(DATA_KEY, itemBeans)
            // The title key is left out when null, so getString in onCreate returns null and the
            // title stays hidden.
            if (title != null) {
                args.putString(KEY_TITLE, title)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
