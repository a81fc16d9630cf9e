/*
 * Shows a dialog-style drop-down menu built from a list of MenuItem entries. Callers fill a
 * Builder. Its build method puts the items into the arguments Bundle, creates the fragment, hands
 * it the click listener and shows it. onCreate reads the items back, and onCreateView wires them
 * into a MenuAdapter inside a RecyclerView. Tapping an item forwards it to the listener and
 * dismisses the menu; tapping the mask or the root view dismisses it as well.
 */
package com.brivarel.project.ux.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentDropMenuBinding
import com.brivarel.project.ux.dialog.DialogFragmentBase

class DropMenuFragment : DialogFragmentBase() {
  private var mDataBinding: FragmentDropMenuBinding? = null
  private var mOnItemClickListener: OnItemClickListener? = null
  private val mAdapter = MenuAdapter()

  private var mDataList: List<MenuItem>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mDataList = arguments?.getParcelableArrayList<MenuItem>(DATA_KEY)
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Clearing both listeners when the view is destroyed drops the references to the caller's
    // listener, held by the adapter's callback and by this fragment.
    mAdapter.setItemClickListener(null)
    mOnItemClickListener = null
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setDimAmount(0f)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_drop_menu, container, false)
    initView()
    // If inflation produced no binding, an empty View is returned so the non-null return type
    // still holds.
    return mDataBinding?.getRoot() ?: View(context)
  }

  private fun initView() {
    mDataBinding?.tvMask?.setOnClickListener { dismiss() }
    mDataBinding?.root?.setOnClickListener { dismiss() }
    mAdapter.setItemClickListener(object : OnItemClickListener {
      override fun onItemClick(menuItem: MenuItem, position: Int) {
        // The listener runs first and then the menu closes, so every item click also dismisses the
        // menu.
        mOnItemClickListener?.onItemClick(menuItem, position)
        dismiss()
      }
    })
    mDataBinding?.rvDropMenu?.apply {
      layoutManager = LinearLayoutManager(activity)
      adapter = mAdapter
      // mDataList was read from the arguments in onCreate, which runs before onCreateView, so the
      // adapter receives the Builder's items here.
      mAdapter.setData(mDataList)
    }
  }

  class Builder(context: Context) {

    private var onItemClickListener: OnItemClickListener? = null
    private var mContext: Context? = context

    private val data = ArrayList<MenuItem>()
    private val bundle = Bundle()

    fun addItem(leftIcon: Int?, rightIcon: Int?, content: Int?, subContent: Int?): Builder {
      var text: String? = null
      var subText: String? = null
      // Resource ids are resolved to strings when the item is added, using the Builder's context.
      // A null id leaves that text null.
      content?.let { text = mContext?.getString(it) }
      subContent?.let { subText = mContext?.getString(it) }
      data.add(MenuItem(leftIcon, rightIcon, text, subText))
      return this
    }

    fun addItem(
      leftIcon: Int?,
      rightIcon: Int?,
      content: String?,
      subContent: String?
    ): Builder {
      data.add(MenuItem(leftIcon, rightIcon, content, subContent))
      return this
    }

    fun addItem(leftIcon: Int?, content: Int?): Builder {
      var message: String? = null
      content?.let { message = mContext?.getString(it) }
      data.add(MenuItem(leftIcon, null, message, null))
      return this
    }

    fun addItem(leftIcon: Int?, content: String?): Builder {
      data.add(MenuItem(leftIcon, null, content, null))
      return this
    }

    fun addSubIcon(rightIcon: Int?, content: Int?): Builder {
      var message: String? = null
      content?.let { message = mContext?.getString(it) }
      data.add(MenuItem(null, rightIcon, message, null))
      return this
    }

    fun addSubIcon(rightIcon: Int?, content: String?): Builder {
      data.add(MenuItem(null, rightIcon, content, null))
      return this
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): Builder {
      this.onItemClickListener = onItemClickListener
      return this
    }

    fun build() {
      bundle.putParcelableArrayList(DATA_KEY, data)
      newInstance(bundle).apply {
        mOnItemClickListener = onItemClickListener
        // show is called only while the context is still set. After build, the context and
        // listener are cleared, so a second build on the same Builder creates a fragment that is
        // never shown.
        mContext?.let { show(it) }
      }
      onItemClickListener = null
      mContext = null
    }
  }

  companion object {
    const val DATA_KEY = "data"
    fun newInstance(bundle: Bundle): DropMenuFragment {
      return DropMenuFragment().apply {
        arguments = bundle
      }
    }
  }
}
