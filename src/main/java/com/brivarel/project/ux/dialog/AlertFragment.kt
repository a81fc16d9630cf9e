/*
 * Shows a dialog with a title, content text, up to three buttons and an optional text input, all
 * set up through the nested Builder. The Builder writes display options into a Bundle that becomes
 * the fragment's arguments, and it sets the listeners and reverseBg directly on the new instance.
 * onCreateView reads those arguments, inflates the binding, wires each button to call its listener
 * and then dismiss, and sets visibility. Only the Bundle values live in the arguments, while the
 * listeners and reverseBg live on this instance alone.
 */
package com.brivarel.project.ux.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.brivarel.project.R
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.databinding.FragmentAlertBinding
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.custom.AndroidBug5497Workaround

class AlertFragment : DialogFragmentBase() {
    /**
     * When true, the confirm and cancel buttons swap background drawables in onCreateView.
     */
    private var reverseBg: Boolean = false
    private var mDataBinding: FragmentAlertBinding? = null
    private var onConfirmListener: OnConfirmListener? = null
    private var onCancelListener: OnCancelListener? = null
    private var onNeutralListener: OnNeutralListener? = null
    private var onInputListener: OnInputListener? = null
    /**
     * Handed to the base class in onCreateView, each time the view is created and before the
     * binding is inflated.
     */
    private var onDismissListene: DialogFragmentBase.OnDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val title = arguments?.getString(TITLE)
        val content = arguments?.getString(CONTENT)
        val confirmText = arguments?.getString(CONFIRM_TEXT)
        val cancelText = arguments?.getString(CANCEL_TEXT)
        // Bundle.getBoolean returns false for a missing key, so these flags are false when the
        // matching Builder call was never made, and null only when there are no arguments at all.
        val isConfirm = arguments?.getBoolean(SHOW_CONFIRM)
        val isCancel = arguments?.getBoolean(SHOW_CANCEL)
        val isNeutral = arguments?.getBoolean(SHOW_NEUTRAL)
        val isInput = arguments?.getBoolean(SHOW_INPUT)
        // Holds the value given to setCannotDismiss, and true means a tap on the root view does
        // not dismiss.
        val isHintInfate = arguments?.getBoolean(CANDISMISS)
        val neutralText = arguments?.getString(NEUTRAL_TEXT)
        val inputHint = arguments?.getString(INPUT_HINT)
        // getInt returns 0 for a missing key, and 0 or any negative value means no length filter
        // is applied below.
        val inputMaxSize = arguments?.getInt(MAX_LENGTH) ?: 0

        if (this.onDismissListene != null) {
            super.setOnDismissListener(this.onDismissListene!!)
        }

        mDataBinding = FragmentAlertBinding.inflate(layoutInflater, container, false)

        // A tap anywhere on the root view, outside the buttons, dismisses with no listener called,
        // unless dismissing was turned off.
        mDataBinding?.root?.setOnClickListener { if (isHintInfate != true) dismiss() }

        // The listener runs before dismiss, and dismiss also hides the keyboard through the
        // override below.
        mDataBinding?.tvConfirm?.setOnClickListener {
            onConfirmListener?.onConfirm(it)
            dismiss()
        }
        mDataBinding?.tvCancel?.setOnClickListener {
            // In input mode the keyboard is hidden before the cancel listener runs, so the
            // listener sees it already closed.
            if (isInput == true) {
                KeyboardUtil.hideKeyboard(mDataBinding?.etInput)
            }
            onCancelListener?.onCancel(it)
            dismiss()
        }
        mDataBinding?.tvNeutral?.setOnClickListener {
            onNeutralListener?.onNeutral(it)
            dismiss()
        }


        mDataBinding?.setTitle(title)
        mDataBinding?.setContent(content)
        mDataBinding?.tvCancel?.text = cancelText
        mDataBinding?.tvConfirm?.text = confirmText

        // The input branch shows the EditText, focuses it, forwards its text changes and lets the
        // window resize for the keyboard.
        if (isInput == true) {
            (activity as? ActivityBase)?.let { activity ->
                if (!activity.enableImmersive()) {
                    null
                } else {
                    // The workaround is applied only when the host ActivityBase reports immersive
                    // mode, using the content view of the dialog window, and the other branches do
                    // nothing.
                    AndroidBug5497Workaround.assistActivity(this@AlertFragment.dialog?.window?.findViewById(R.id.content))
                }
            }
            mDataBinding?.etInput?.visibility = View.VISIBLE
            // Runs 200 ms later, after onCreateView has returned the view, then makes the field
            // focusable, focuses it and opens the keyboard.
            mDataBinding?.etInput?.postDelayed({
                mDataBinding?.etInput?.isFocusable = true
                mDataBinding?.etInput?.requestFocus()
                KeyboardUtil.showKeyboard(mDataBinding?.etInput)
            }, 200)
            mDataBinding?.etInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Sends the whole current text, not only the changed range, on every edit,
                    // such as "ab" after typing b into "a".
                    onInputListener?.onInputListener(p0?.toString())
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            mDataBinding?.etInput?.visibility = View.GONE
        }

        // With a neutral button the confirm and cancel visibility is not set here and keeps the
        // layout's default. For example, setNeutral together with setConfirm leaves confirm as the
        // layout defines it.
        if (isNeutral == true) {
            mDataBinding?.tvNeutral?.text = neutralText
            mDataBinding?.tvNeutral?.visibility = View.VISIBLE
        } else {
            mDataBinding?.tvNeutral?.visibility = View.GONE
            if (isConfirm == true) {
                mDataBinding?.tvConfirm?.visibility = View.VISIBLE
            } else {
                mDataBinding?.tvConfirm?.visibility = View.GONE
            }
            if (isCancel == true) {
                mDataBinding?.tvCancel?.visibility = View.VISIBLE
            } else {
                mDataBinding?.tvCancel?.visibility = View.GONE
            }
        }

        // Swaps the confirm and cancel selector drawables, so confirm takes the cancel look and
        // cancel takes the confirm look.
        if (reverseBg) {
            mDataBinding?.tvConfirm?.setBackgroundResource(R.drawable.selector_alert_cancel)
            mDataBinding?.tvCancel?.setBackgroundResource(R.drawable.selector_alert_confirm)
        }

        if (!inputHint.isNullOrEmpty()) {
            mDataBinding?.etInput?.hint = inputHint
        }

        // For example, setInputMaxSize(20) installs LengthFilter(20), and this replaces any
        // filters already on the field.
        if (inputMaxSize > 0) {
            mDataBinding?.etInput?.filters = arrayOf(InputFilter.LengthFilter(inputMaxSize))
        }

        // The binding was assigned near the top of this method, so its root is returned here.
        return mDataBinding!!.root
    }

    /**
     * If the view is created again, it finds these listeners null, so buttons only dismiss and no
     * dismiss listener is passed to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onConfirmListener = null
        onCancelListener = null
        onNeutralListener = null
        onDismissListene = null
    }

    /**
     * Every dismissal that goes through this method, including button and root taps, hides the
     * keyboard first.
     */
    override fun dismiss() {
        mDataBinding?.etInput?.let { KeyboardUtil.hideKeyboard(it) }
        super.dismiss()
    }

    fun interface OnConfirmListener {
        fun onConfirm(view: View)
    }

    fun interface OnNeutralListener {
        fun onNeutral(view: View)
    }

    fun interface OnCancelListener {
        fun onCancel(view: View)
    }

    fun interface OnInputListener {
        fun onInputListener(string: String?)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        private const val TITLE = "alert_fragment_title"
        private const val CONTENT = "alert_fragment_content"
        private const val SHOW_CONFIRM = "alert_fragment_confirm"
        private const val SHOW_CANCEL = "alert_fragment_cancel"
        private const val SHOW_INPUT = "alert_fragment_input"
        private const val SHOW_NEUTRAL = "alert_fragment_neutral"
        private const val CONFIRM_TEXT = "alert_fragment_confirm_text"
        private const val CANCEL_TEXT = "alert_fragment_cancel_text"
        private const val NEUTRAL_TEXT = "alert_fragment_neutral_text"
        private const val INPUT_HINT = "alert_fragment_input_hint"
        private const val MAX_LENGTH = "alert_fragment_max_input_length"
        private const val CANDISMISS = "alert_can_dismiss"
        /**
         * Attaches the given Bundle as the arguments without copying it.
         */
        fun newInstance(bundle: Bundle): AlertFragment {
            val fragment = AlertFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Collects options into a Bundle and listeners into fields, then hands all of them to one
     * fragment in show().
     */
    class Builder(activity: Activity) {
        private var mActivity: Activity? = activity
        private val bundle = Bundle()
        private var reverseBg: Boolean = false
        private var onConfirmListener: OnConfirmListener? = null
        private var onCancelListener: OnCancelListener? = null
        private var onNeutralListener: OnNeutralListener? = null
        private var onInputListener: OnInputListener? = null
        private var onDismissListener: DialogFragmentBase.OnDismissListener? = null

        fun setTitle(title: String?): Builder {
            bundle.putString(TITLE, title)
            return this
        }

        fun setReverseBg(reverseBg: Boolean): Builder {
            this.reverseBg = reverseBg
            return this
        }

        fun setContent(content: String?): Builder {
            bundle.putString(CONTENT, content)
            return this
        }

        fun setConfirm(confirmText: String?, onConfirmListener: OnConfirmListener?): Builder {
            this.onConfirmListener = onConfirmListener
            bundle.putBoolean(SHOW_CONFIRM, true)
            bundle.putString(CONFIRM_TEXT, confirmText)
            return this
        }

        fun setOnDismissListener(onDismissListener: DialogFragmentBase.OnDismissListener?): Builder {
            this.onDismissListener = onDismissListener
            return this
        }

        /**
         * Passing true stops taps on the root view from dismissing the dialog, and the buttons
         * still dismiss it.
         */
        fun setCannotDismiss(dismiss: Boolean): Builder {
            bundle.putBoolean(CANDISMISS, dismiss)
            return this
        }

        fun setCancel(cancelText: String?, onCancelListener: OnCancelListener?): Builder {
            this.onCancelListener = onCancelListener
            bundle.putBoolean(SHOW_CANCEL, true)
            bundle.putString(CANCEL_TEXT, cancelText)
            return this
        }

        /**
         * Only sets the input flag, and the hint and length limit come from setHint and
         * setInputMaxSize.
         */
        fun showInput(onInputListener: OnInputListener?): Builder {
            bundle.putBoolean(SHOW_INPUT, true)
            this.onInputListener = onInputListener
            return this
        }

        fun setNeutral(neutralText: String?, onNeutralListener: OnNeutralListener?): Builder {
            this.onNeutralListener = onNeutralListener
            bundle.putBoolean(SHOW_NEUTRAL, true)
            bundle.putString(NEUTRAL_TEXT, neutralText)
            return this
        }

        fun setHint(hint: String?): Builder {
            bundle.putString(INPUT_HINT, hint)
            return this
        }

        fun setInputMaxSize(size: Int): Builder {
            bundle.putInt(MAX_LENGTH, size)
            return this
        }

        /**
         * Builds the fragment and shows it only if an activity is still held. It then drops the
         * activity and three listeners, so a second call returns a fragment that is not shown.
         */
        fun show(): AlertFragment {
            val activity = mActivity
            // The fragment receives this same Bundle instance as its arguments.
            val fragment = newInstance(bundle)
            fragment.reverseBg = reverseBg
            fragment.onConfirmListener = onConfirmListener
            fragment.onCancelListener = onCancelListener
            fragment.onNeutralListener = onNeutralListener
            fragment.onInputListener = onInputListener
            fragment.onDismissListene = onDismissListener

            activity?.let {
                fragment.show(it)
            }
            mActivity = null
            onConfirmListener = null
            onCancelListener = null
            onNeutralListener = null
            return fragment
        }
    }
}
