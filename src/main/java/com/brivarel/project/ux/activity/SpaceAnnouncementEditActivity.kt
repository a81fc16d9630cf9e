/*
 * Lets the user edit one of two texts of a conversation, picked by an int intent extra: type 100
 * edits the introduce text and type 101 edits the opening text. handleIntent reads the
 * conversation and the type, then initActionBar and initView set the title, hint, 150-character
 * limit and starting text, and a TextWatcher keeps textCount and the counter label current. Saving
 * or going back compares the input with the loaded original and asks for confirmation through
 * AlertFragment only when they differ. When the view model reports success through the
 * SpaceAnnouncementEditView callbacks, the new value is handed to ChatRoomDriver, and also to
 * EventBus for the introduce text, before the screen closes.
 */
package com.brivarel.project.ux.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.project.R
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ActivitySpaceAnnouncementEditBinding
import com.brivarel.project.event.AnnouncementChangeEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.view.SpaceAnnouncementEditView
import com.brivarel.project.viewmodel.SpaceAnnouncementEditViewModel

import io.rong.eventbus.EventBus

class SpaceAnnouncementEditActivity : ActivityBase(), SpaceAnnouncementEditView {
    private lateinit var viewModel: SpaceAnnouncementEditViewModel
    private lateinit var dataBinding: ActivitySpaceAnnouncementEditBinding

    private var conversation : ConversationBean? = null
    /**
     * Length of the current input, set by the TextWatcher; saveAnnouncement compares it with
     * allTextCount to refuse over-long text.
     */
    private var textCount = 0
    /**
     * Character limit shown in the counter; both types set it to 150 in initActionBar.
     */
    private var allTextCount = 150
    /**
     * Values loaded from the conversation, or empty string when absent; onBackPressed and
     * saveAnnouncement compare the input against these to detect a change.
     */
    private var oldIntroduce = ""
    private var oldOpening = ""

    // 100: 空间简介, 101: 新人招呼
    private var mType = 100

    override fun getLayoutId(): Int {
        return R.layout.activity_space_announcement_edit
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = SpaceAnnouncementEditViewModel()
        return viewModel
    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Intent data is read first because the title, limit and starting text all depend on mType
        // and the old texts; initView calls getDataBinding, so it runs after super.onCreate.
        handleIntent()
        super.onCreate(savedInstanceState)
        initActionBar()
        initView()
    }

    override fun onBackPressed() {
        // Whitespace-only input counts as empty, so an original of "" and an input of "   "
        // compare equal and back exits without a dialog.
        val content : String = if(dataBinding.etSpaceAnnouncement.text.toString().isBlank()) "" else dataBinding.etSpaceAnnouncement.text.toString()
        // Type 100 compares with oldIntroduce and 101 with oldOpening; any other type skips the
        // dialog and goes back normally.
        if (mType == 100 && content != oldIntroduce) {
            showBackDialog()
        } else if (mType == 101 && content != oldOpening) {
            showBackDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun handleIntent() {
        val intent = intent
        if (intent != null) {
            // conversation stays null if the extra is missing, and mType defaults to 100.
            conversation = intent.getParcelableExtra(KEY_CONVERSATION)
            mType = intent.getIntExtra(KEY_CONVERSATION_TYPE, 100)
        }

        // A null introduce or opening becomes "" so later string comparisons with the input work.
        oldIntroduce = if (conversation?.introduce != null) conversation?.introduce as String else ""
        oldOpening = if (conversation?.opening != null) conversation?.opening as String else ""
    }

    // 设置ActionBar
    private fun initActionBar() {
        //标题
        when (mType) {
            // Both types use the same limit; any other type keeps the default 150 and gets no
            // title.
            100 -> {
                allTextCount = 150
                mActionBar?.setTitle(getString(R.string.space_announcement_title))
            }
            101 -> {
                allTextCount = 150
                mActionBar?.setTitle(getString(R.string.space_welcome_new))
            }
        }

        //右侧完成按钮
        mActionBar?.setRightText(getString(R.string.space_announcement_done))
        //右侧完成按钮事件
        mActionBar?.setRightTextEvent { saveAnnouncement() }
    }

    /**
     * 页面布局
     */
    private fun initView() {
        dataBinding = getDataBinding() as ActivitySpaceAnnouncementEditBinding
        // Binding the view model lets the layout read allTextCount and hideTip.
        dataBinding.viewModel = viewModel
        when (mType) {
            100 -> {
                viewModel.allTextCount.set(150)
                viewModel.hideTip.set(resources.getString(R.string.space_announcement_hint))
            }
            101 -> {
                viewModel.allTextCount.set(150)
                viewModel.hideTip.set(resources.getString(R.string.space_welcome_new_max))
            }
        }

        //说明输入文字变化监听
        dataBinding.etSpaceAnnouncement?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Also fires for the setText call below, so the counter shows the starting length at
            // once, e.g. a 20-character original shows "20/150".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textCount = if(s != null) {
                    s.length
                } else {
                    0
                }

                updateTextCount()
            }
        })

        //初始文字
        when (mType) {
            100 -> {
                // The loaded text is put in the field with the cursor at its end.
                dataBinding.etSpaceAnnouncement?.setText(oldIntroduce)
                dataBinding.etSpaceAnnouncement?.setSelection(oldIntroduce.length)
            }
            101 -> {
                dataBinding.etSpaceAnnouncement?.setText(oldOpening)
                dataBinding.etSpaceAnnouncement?.setSelection(oldOpening.length)
            }
        }

        Handler().postDelayed({
            KeyboardUtil.showKeyboard(dataBinding.etSpaceAnnouncement)
        }, 200)
    }

    /**
     * 更新文字统计
     */
    private fun updateTextCount() {
        // Example: 151 characters shows "151/150" in red; 150 or fewer stays grey.
        val textCountString = "$textCount/$allTextCount"
        dataBinding.tvCount?.text = textCountString

        if (textCount > allTextCount) {
            dataBinding.tvCount?.setTextColor(ContextCompat.getColor(this, R.color.red))
        } else {
            dataBinding.tvCount?.setTextColor(ContextCompat.getColor(this, R.color.primaryGrey))
        }
    }

    /**
     * 保存空间说明
     */
    private fun saveAnnouncement() {
        val content : String = if(dataBinding.etSpaceAnnouncement.text.toString().isBlank()) "" else dataBinding.etSpaceAnnouncement.text.toString()
        // Over-limit input only shows a toast; unchanged input closes the screen without sending
        // anything.
        if (textCount <= allTextCount) {
            when (mType) {
                100 -> {
                    if (content != oldIntroduce) {
                        showConfirmDialog(content)
                    } else {
                        finish()
                    }
                }
                101 -> {
                    if (content != oldOpening) {
                        showConfirmHiDialog(content)
                    } else {
                        finish()
                    }
                }
            }

        } else {
            UIUtils.showToast(this, R.string.space_announcement_over_count_toast)
        }
    }

    /**
     * 更换空间简介前询问确认
     */
    private fun showConfirmDialog(introduce : String) {
        // The keyboard is hidden before the dialog appears.
        KeyboardUtil.hideKeyboard(dataBinding.etSpaceAnnouncement)

        val title = getString(R.string.space_announcement_confirm_title)
        val content = getString(R.string.space_announcement_confirm_content)
        val confirmStr = getString(R.string.space_announcement_confirm_ok)
        val cancelStr = getString(R.string.space_announcement_confirm_cancel)

        AlertFragment.Builder(this)
                .setTitle(title)
                .setContent(content)
                .setCancel(cancelStr, null)
                .setConfirm(confirmStr, object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        // The request goes out only when the conversation has an id; it sends the
                        // new introduce text and keeps the existing opening. finish runs right
                        // after, whether or not a request was made.
                        conversation?.id?.let { id ->
                            viewModel.saveAnnouncement(id, introduce, conversation?.opening, mType)
                        }

                        finish()
                    }
                })
                .show()
    }

    /**
     * 修改新人招呼前询问确认
     */
    private fun showConfirmHiDialog(hi : String) {
        // The opening text is changed here; the existing introduce is passed back unchanged.
        KeyboardUtil.hideKeyboard(dataBinding.etSpaceAnnouncement)

        val title = getString(R.string.space_announcement_confirm_title)
        val content = getString(R.string.space_welcome_new_tip)
        val confirmStr = getString(R.string.space_announcement_confirm_ok)
        val cancelStr = getString(R.string.space_announcement_confirm_cancel)

        AlertFragment.Builder(this)
                .setTitle(title)
                .setContent(content)
                .setCancel(cancelStr, null)
                .setConfirm(confirmStr, object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        // Mirrors showConfirmDialog: the request needs an id, and the screen
                        // closes either way.
                        conversation?.id?.let { id ->
                            viewModel.saveAnnouncement(id, conversation?.introduce, hi, mType)
                        }

                        finish()
                    }
                })
                .show()
    }

    /**
     * 未保存修改时提示
     */
    private fun showBackDialog() {
        KeyboardUtil.hideKeyboard(dataBinding.etSpaceAnnouncement)

        val title = getString(R.string.space_announcement_back_title)
        val cancelStr = getString(R.string.space_announcement_back_quit)
        val confirmStr = getString(R.string.space_announcement_back_resume)

        // Here the cancel button quits the screen and discards the edit, while the confirm button
        // has no listener, so only cancel finishes the activity.
        AlertFragment.Builder(this)
                .setTitle(title)
                .setCancel(cancelStr, object : AlertFragment.OnCancelListener {
                    override fun onCancel(view: View) {
                        finish()
                    }
                })
                .setConfirm(confirmStr, null)
                .show()
    }

    /**
     * 更新空间简介成功
     */
    override fun onUpdateSuccess(introduce: String?) {
        AppLog.d(TAG, "onUpdateSuccess")

        // On success the new introduce is dispatched to ChatRoomDriver under the
        // announcement-update message and a toast is shown; an EventBus AnnouncementChangeEvent is
        // posted only when the value is non-null.
        ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_SPACE_ANNOUNCEMENT_UPDATE, introduce)
        UIUtils.showToast(this, R.string.space_announcement_update_success)
        if (introduce != null) {
            EventBus.getDefault().post(AnnouncementChangeEvent(introduce))
        }
        finish()
    }

    /**
     * 更新新人招呼成功
     */
    override fun onUpdateWelcomeNewSuccess(hi: String?) {
        AppLog.d(TAG, "onUpdateWelcomeNewSuccess()")
        // The ConversationBean held by ChatRoomDriver is updated in place: opening is set to the
        // new text and the same object is returned; no EventBus event is posted for this type.
        ChatRoomDriver.instance?.observe(ConversationBean::class.java)?.update {
            it?.opening = hi
            it
        }

        UIUtils.showToast(this, R.string.space_announcement_update_success)
        finish()
    }

    companion object {
        /**
         * Intent extra keys: callers put the ConversationBean parcelable under KEY_CONVERSATION
         * and 100 or 101 under KEY_CONVERSATION_TYPE.
         */
        const val KEY_CONVERSATION = "key_conversation"
        const val KEY_CONVERSATION_TYPE = "key_conversation_type"
    }
}
