/*
 * Data-bound alert dialog fragment whose title, content, button texts and visibility flags come
 * from its arguments Bundle, filled by the nested Builder, while the listeners are put into
 * private fields by Builder.show. onCreateView reads the arguments, wires each button to call its
 * listener and then dismiss, and shows only the buttons whose flag was set. In input mode an edit
 * field is shown, focused with the keyboard after a delay, and every text change goes to the input
 * listener.
 */
package com.brivarel.project.ux.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.brivarel.project.R
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.databinding.FragmentAlertBinding
import com.brivarel.project.ux.custom.AndroidBug5497Workaround

class AlertFragment : DialogFragmentBase() {

  private var mDataBinding: FragmentAlertBinding? = null

  private var onConfirmListener: OnConfirmListener? = null

  private var onCancelListener: OnCancelListener? = null

  private var onNeutralListener: OnNeutralListener? = null

  private var onInputListener: OnInputListener? = null

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    // Missing keys read as null strings and false flags, so any part the Builder never set stays
    // empty or hidden; a null arguments bundle makes every flag null, which also counts as hidden.
    val title = arguments?.getString(TITLE)
    val content = arguments?.getString(CONTENT)
    val confirmText = arguments?.getString(CONFIRM_TEXT)
    val cancelText = arguments?.getString(CANCEL_TEXT)
    val showConfirm = arguments?.getBoolean(SHOW_CONFIRM)
    val showCancel = arguments?.getBoolean(SHOW_CANCEL)
    val showNeutral = arguments?.getBoolean(SHOW_NEUTRAL)
    val showInput = arguments?.getBoolean(SHOW_INPUT)

    FragmentAlertBinding.inflate(layoutInflater, container, false).apply {
      mDataBinding = this
      // Tapping the root dismisses the dialog without calling any listener.
      root.setOnClickListener { dismiss() }
      // Each button calls its listener, if one was set, before dismissing.
      tvConfirm?.setOnClickListener { view ->
        onConfirmListener?.onConfirm(view)
        dismiss()
      }
      tvCancel?.setOnClickListener { view ->
        onCancelListener?.onCancel(view)
        dismiss()
      }
      tvNeutral?.setOnClickListener { view ->
        onNeutralListener?.onNeutral(view)
        dismiss()
      }
      setTitle(title)
      setContent(content)
      tvCancel?.text = cancelText
      tvConfirm?.text = confirmText
      tvNeutral?.text = arguments?.getString(NEUTRAL_TEXT)

      if (showInput == true) {
        // Assumes the dialog already exists; the workaround gets the view with id content from its
        // window.
        val window = dialog!!.window
        AndroidBug5497Workaround.assistActivity(window?.findViewById<View>(R.id.content))

        etInput?.visibility = View.VISIBLE

        // Focus and keyboard are requested 200 ms later, reading the field back through
        // mDataBinding.
        etInput?.postDelayed({
          mDataBinding?.etInput?.apply {
            this.isFocusable = true
            requestFocus()
          }
          KeyboardUtil.showKeyboard(mDataBinding?.etInput)
        }, 200)

        etInput?.addTextChangedListener(object : TextWatcher {

          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Sends the whole current text on every change, or null if the sequence is null.
            onInputListener?.onInputListener(s?.toString())
          }

          override fun afterTextChanged(s: Editable?) = Unit
        })

        // Resizes the window when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      } else {
        etInput?.visibility = View.GONE
      }

      if (showConfirm == true) {
        tvConfirm?.visibility = View.VISIBLE
      } else {
        tvConfirm?.visibility = View.GONE
      }

      if (showCancel == true) {
        tvCancel?.visibility = View.VISIBLE
      } else {
        tvCancel?.visibility = View.GONE
      }

      if (showNeutral == true) {
        tvNeutral?.visibility = View.VISIBLE
      } else {
        tvNeutral?.visibility = View.GONE
      }
      return root
    }
  }

  /**
   * Drops the confirm, cancel and neutral listeners with the view; only Builder.show assigns them,
   * so a fragment rebuilt from its arguments alone has none.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    onConfirmListener = null
    onCancelListener = null
    onNeutralListener = null
  }

  interface OnConfirmListener {
    fun onConfirm(view: View)
  }

  interface OnCancelListener {
    fun onCancel(view: View)
  }

  interface OnNeutralListener {
    fun onNeutral(view: View)
  }

  interface OnInputListener {
    fun onInputListener(text: String?)
  }

  companion object {

    private const val TITLE = "alert_fragment_title"
    private const val CONTENT = "alert_fragment_content"
    private const val CONFIRM_TEXT = "alert_fragment_confirm_text"
    private const val CANCEL_TEXT = "alert_fragment_cancel_text"
    private const val NEUTRAL_TEXT = "alert_fragment_neutral_text"
    private const val SHOW_CONFIRM = "alert_fragment_confirm"
    private const val SHOW_CANCEL = "alert_fragment_cancel"
    private const val SHOW_NEUTRAL = "alert_fragment_neutral"
    private const val SHOW_INPUT = "alert_fragment_input"

    /**
     * Attaches the given Bundle as arguments unchanged; onCreateView reads it through the private
     * key constants.
     */
    fun newInstance(bundle: Bundle): AlertFragment {
      val fragment = AlertFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Texts and flags go into one Bundle that becomes the fragment's arguments; listeners are kept
   * apart and handed over as fields in show.
   */
  class Builder(activity: Activity) {
    private val bundle = Bundle()

    private var onConfirmListener: OnConfirmListener? = null

    private var onCancelListener: OnCancelListener? = null

    private var onNeutralListener: OnNeutralListener? = null

    private var onInputListener: OnInputListener? = null

    private var mActivity: Activity? = null

    init {
      mActivity = activity
    }

    fun setTitle(title: String?): Builder {
      bundle.putString(TITLE, title)
      return this
    }

    fun setContent(content: String?): Builder {
      bundle.putString(CONTENT, content)
      return this
    }

    /**
     * Calling this is what shows the confirm button, even when the text is null; setCancel and
     * setNeutral work the same way.
     */
    fun setConfirm(confirmText: String?, onConfirmListener: OnConfirmListener?): Builder {
      this.onConfirmListener = onConfirmListener
      bundle.putBoolean(SHOW_CONFIRM, true)
      bundle.putString(CONFIRM_TEXT, confirmText)
      return this
    }

    fun setCancel(cancelText: String?, onCancelListener: OnCancelListener?): Builder {
      this.onCancelListener = onCancelListener
      bundle.putBoolean(SHOW_CANCEL, true)
      bundle.putString(CANCEL_TEXT, cancelText)
      return this
    }

    /**
     * Stores only the flag and the listener; no text key is written for the input.
     */
    fun showInput(onInputListener: OnInputListener?) : Builder {
      this.bundle.putBoolean(SHOW_INPUT, true)
      this.onInputListener = onInputListener

      return this
    }

    fun setNeutral(neutralText: String?, onNeutralListener: OnNeutralListener?) : Builder {
      this.onNeutralListener = onNeutralListener
      this.bundle.putBoolean(SHOW_NEUTRAL, true)
      this.bundle.putString(NEUTRAL_TEXT, neutralText)
      return this
    }

    /**
     * Shows once: mActivity is nulled afterwards, so a second call creates nothing.
     */
    fun show() {
      mActivity?.also {activity ->
        newInstance(bundle).also {
          it.onConfirmListener = onConfirmListener
          it.onCancelListener = onCancelListener
          it.onNeutralListener = onNeutralListener
          it.onInputListener = onInputListener
          it.show(activity)
        }
      }
      mActivity = null
      onNeutralListener = null
      onCancelListener = null
      onConfirmListener = null
    }
  }
}
