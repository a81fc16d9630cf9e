package com.brivarel.project.ux.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivarel.project.R
import com.brivarel.project.databinding.FragmentMoreBinding
import com.brivarel.project.ux.fragments.DialogFragmentBase

/**
 * Bottom dialog listing MenuItem rows; choosing a row or tapping cancel or the background
 * dismisses it.
 */
class MoreFragment : DialogFragmentBase() {
  //region PROPERTY
  private var mDataBinding: FragmentMoreBinding? = null
  /**
   * Restored from arguments in onCreate, so the list survives recreation; the click listener is
   * not saved and is lost after recreation.
   */
  private var mDataList: List<MenuItem>? = null
  private var mAdapter: MenuAdapter = MenuAdapter()
  private var mOnItemClickListener: OnItemClickListener? = null

  //region SUB CLASS
  /**
   * The MoreFragment Builder.
   */
  class Builder {
    /**
     * Holds a context to resolve string resource ids; build clears it, so one Builder shows a
     * dialog only once.
     */
    private var onItemClickListener: OnItemClickListener? = null
    private var mContext: Context? = null
    private val data: ArrayList<MenuItem> = ArrayList()

    //region PUBLIC FUNCTION
    /**
     * Constructor for the MoreFragment.Builder
     * @param context the context
     */
    constructor(context: Context) {
      mContext = context
    }

    /**
     * Add a MenuItem instance into the list.
     * @param leftIcon left icon drawable resource
     * @param content content text
     * @return MoreFragment.Builder
     */
    fun addItem(leftIcon: Int?, content: String?): Builder {
      data.add(MenuItem(leftIcon, null, content, null))
      return this
    }

    /**
     * Add a MenuItem instance into the list.
     * @param leftIcon left icon drawable resource
     * @param content content resource identifier
     * @return MoreFragment.Builder
     */
    fun addItem(leftIcon: Int?, content: Int?): Builder {
      var contentString: String? = null
      if (content != null) {
        // With a null context the resource id cannot be resolved and the content stays null.
        contentString = mContext?.getString(content)
      }
      data.add(MenuItem(leftIcon, null, contentString, null))
      return this
    }

    /**
     * Add an item with a right icon and a content only.
     * @param rightIcon the right icon drawable resource
     * @param content the content text
     * @return MoreFragment.Builder
     */
    fun addSubIcon(rightIcon: Int?, content: String?): Builder {
      data.add(MenuItem(null, rightIcon, content, null))
      return this
    }

    /**
     * Add an item with a right icon and a content only.
     * @param rightIcon the right icon drawable resource
     * @param content the content resource id
     * @return MoreFragment.Builder
     */
    fun addSubIcon(rightIcon: Int?, content: Int?): Builder {
      var contentString: String? = null
      if (content != null) {
        contentString = mContext?.getString(content)
      }
      data.add(MenuItem(null, rightIcon, contentString, null))
      return this
    }

    /**
     * Add a MenuItem instance into the list.
     * @param leftIcon left icon drawable resource
     * @param rightIcon right icon drawable resource
     * @param content content text
     * @param subContent subContent text
     * @return MoreFragment.Builder
     */
    fun addItem(leftIcon: Int?, rightIcon: Int?, content: String?, subContent: String?): Builder {
      data.add(MenuItem(leftIcon, rightIcon, content, subContent))
      return this
    }

    /**
     * Add a MenuItem instance into the list.
     * @param leftIcon left icon drawable resource
     * @param rightIcon right icon drawable resource
     * @param content content resource identifier
     * @param subContent subContent resource identifier
     * @return MoreFragment.Builder
     */
    fun addItem(leftIcon: Int?, rightIcon: Int?, content: Int?, subContent: Int?): Builder {
      val contentString: String? = if (content != null) {
        mContext?.getString(content)
      } else {
        null
      }
      // The null checks here have the same effect as in the content branch: no context means null
      // text.
      val subContentString: String? = if (subContent != null && mContext != null) {
        mContext?.getString(subContent)
      } else {
        null
      }


      data.add(MenuItem(leftIcon, rightIcon, contentString, subContentString))
      return this
    }

    /**
     * Set the OnItemClickListener. used for the click event.
     * @param onItemClickListener OnItemClickListener
     * @return MoreFragment.Builder
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): Builder {
      this.onItemClickListener = onItemClickListener
      return this
    }

    /**
     * Build the MoreFragment and show it.
     */
    fun build() {
      // Items are copied into the fragment arguments as parcelables, so later changes to this
      // Builder do not reach the dialog.
      val fragment: MoreFragment = MoreFragment.newInstance(data)
      val context = mContext
      fragment.mOnItemClickListener = onItemClickListener
      if (context != null) {
        // Without a context the fragment is created but never shown.
        fragment.show(context)
      }
      this.onItemClickListener = null
      mContext = null
    }
  }

  // region LIFECYCLE
  override fun onStart() {
    super.onStart()
    // The window exists only once the dialog is created, so the animation is applied in onStart.
    if (dialog != null && dialog!!.window != null) {
      dialog!!.window!!.setWindowAnimations(R.style.dialogFragmentAnimation)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With no arguments mDataList stays null and the adapter shows no rows.
    val args: Bundle = arguments ?: return
    mDataList = args.getParcelableArrayList("data")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches listeners so the adapter and caller code are not held once the view is gone.
    mAdapter.setItemClickListener(null)
    mOnItemClickListener = null
  }

  //region OVERRIDE FUNCTION
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_more, container,
                                           false)
    initView()
    // A plain View is returned only if binding inflation gave null, since a non-null View must be
    // returned.
    return mDataBinding?.root ?: View(context)
  }

  //region HELPER
  private fun initView() {
    mDataBinding?.tvCancel?.setOnClickListener { dismiss() }
    // Tapping outside the list area on the root dismisses the dialog.
    mDataBinding?.root?.setOnClickListener { dismiss() }
    mAdapter.setItemClickListener(object : OnItemClickListener {
      override fun onItemClick(menuItem: MenuItem, position: Int) {
        if (mOnItemClickListener != null) {
          mOnItemClickListener!!.onItemClick(menuItem, position)
        }
        // The dialog always closes after a row is chosen, whether or not a listener is set.
        dismiss()
      }
    })
    mDataBinding?.rvMore?.layoutManager = LinearLayoutManager(activity)
    mDataBinding?.rvMore?.adapter = mAdapter
    mAdapter.setData(mDataList)
  }

  companion object {
    //region ATTRIBUTE
    const val DATA_KEY = "data"

    /**
     * Get a new instance of the MoreFragment.
     * @param itemBeans the data used to initialize.
     * @return MoreFragment
     */
    fun newInstance(itemBeans: ArrayList<MenuItem>): MoreFragment {
      val fragment = MoreFragment()
      val bundle = Bundle()
      // Key must match the one read in onCreate, which uses the same literal.
      bundle.putParcelableArrayList(DATA_KEY, itemBeans)
      fragment.arguments = bundle
      return fragment
    }
  }
}
