/*
 * Screen for creating a space: it reads the space type from the intent, passes it to the view
 * model and shows the keyboard on the title field. A live counter tracks the description length.
 * Tapping the action bar's right text first runs the view model's check on the title and the
 * agreement checkbox, and only then opens a confirmation dialog whose confirm button calls
 * createSpace. The view model reports a created room through onRoomCreate, which opens that
 * conversation.
 */
package com.brivarel.project.ux.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.databinding.ActivityCreateSpaceBinding
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.fragments.AlertFragment
import com.brivarel.project.view.CreateSpaceView
import com.brivarel.project.viewmodel.CreateSpaceViewModel
import com.youngfeng.snake.Snake
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class CreateSpaceActivity : ActivityBase(), CreateSpaceView {

    private var mDataBinding: ActivityCreateSpaceBinding? = null
    private var viewModel: CreateSpaceViewModel? = null
    /**
     * Defaults to ACTIVITY_SPACE (2) when the intent carries no KEY_SPACE extra; CUSTOM_SPACE is
     * 0.
     */
    private var type = ACTIVITY_SPACE

    companion object {
        const val KEY_SPACE = "CreateSpaceActivity_CREATE_SPACE"
        const val ACTIVITY_SPACE = 2
        const val CUSTOM_SPACE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_space
    }

    override fun initViewModel(): BaseViewModel {
        viewModel = CreateSpaceViewModel()
        // The same instance is kept in the field, so the binding and the confirm dialog use the
        // view model that the base class received.
        return viewModel as CreateSpaceViewModel
    }

    override fun withActionBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so that this bottom slide-out animation replaces the default transition
        // of the closing activity.
        overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_pop_out)
    }
    override fun onRoomCreate(homeItem: ConversationBean) {
        // The conversation type is set to 3 before the item is handed on to open the conversation.
        homeItem.conversationType = 3
        JumpUtil.startConversationActivity(this, homeItem, true)
    }

    private fun initView() {
        val contentView = findViewById<View>(android.R.id.content)
        AndroidBug5497Workaround.assistActivity(contentView)
        // The cast is nullable, so a missing binding leaves the field null and every later binding
        // access does nothing.
        mDataBinding = dataBinding as ActivityCreateSpaceBinding?
        mDataBinding?.viewModel = viewModel
        // Passing false turns off the drag-to-close that the class annotation declares.
        Snake.enableDragToClose(this, false)
        type = intent.getIntExtra(KEY_SPACE, ACTIVITY_SPACE)
        viewModel?.spaceType?.set(type)
        mDataBinding?.etSpaceDesc?.setSingleLine(false)
        // The keyboard is shown 200 ms later, from the view's message queue, not straight away
        // during creation.
        mDataBinding?.etSpaceTitle?.postDelayed({
            KeyboardUtil.showKeyboard(mDataBinding?.etSpaceTitle)
        }, 200)
        mDataBinding?.tvRule?.setOnClickListener { JumpUtil.startSpaceRule(this) }
        mDataBinding?.etSpaceDesc?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,  after: Int) {}
            // Only the label is updated, for example 37 characters gives "37/100"; the length of
            // the input is not capped here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && viewModel != null) {
                    viewModel?.wordsLimit?.set("${s.length}/100")
                }
            }

        });

        mActionBar?.title = "创建时空"
        mActionBar?.rightText = "提交"
        mActionBar?.setRightTextEvent {
            val spaceTitle = mDataBinding?.etSpaceTitle?.text
            val agree = mDataBinding?.cbAgree?.isChecked
            // If any of the title, checkbox state or view model is null, the tap is ignored.
            if (spaceTitle != null && agree != null && viewModel != null) {
                if (viewModel!!.check(spaceTitle.toString(), agree)) {
                    showCreateSpaceDialog(spaceTitle.toString())
                }
            }
        }
    }

    private fun showCreateSpaceDialog(title : String) {
        AlertFragment.Builder(this).apply {
            setTitle("确认创建？")
            setContent("每人每天只能创建一个新时空。提交后将进行审核，审核通过后释放该时空")
            setCancel("取消", null)
            setConfirm("确定",object : AlertFragment.OnConfirmListener {
                override fun onConfirm(view: View) {
                    // The description is read when confirm is pressed, while the title was
                    // captured when the submit text was tapped.
                    val spaceDesc = mDataBinding?.etSpaceDesc?.text
                    spaceDesc?.let {
                        viewModel?.createSpace(title, spaceDesc.toString())
                    }
                }
            })
        }.show()
    }
}
