/*
 * Builds the screen where a user names and describes a new space, searching existing spaces as the
 * title is typed and submitting the form after a rules dialog. Each title edit clears the list and
 * starts a new search, and a load-more request fetches the next page. The `appendData` flag tells
 * the `searchSpaceList` observer whether to replace or extend the adapter rows. Submission first
 * checks the loaded results for a space with the same name and offers to open it instead of
 * calling `createSpace`. The nested `EventHandler` opens a chosen space, holding the activity only
 * weakly.
 */
package com.brivarel.project.ux.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.KeyboardUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ActivityCreateSpaceBinding
import com.brivarel.project.event.CloseCreateSpaceEvent
import com.brivarel.project.eventhandler.SpaceEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.Constant
import com.brivarel.project.ux.adapter.list.SearchSpaceAdapter
import com.brivarel.project.ux.custom.AndroidBug5497Workaround
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.view.CreateSpaceView
import com.brivarel.project.viewmodel.CreateSpaceViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_create_space.*
import java.lang.ref.WeakReference

class CreateSpaceActivity : ActivityBase(), CreateSpaceView, View.OnClickListener {

    /**
     * Set by `initViewModel`. Every later use goes through `?.`, so a call made before it is set
     * does nothing.
     */
    private var viewModel: CreateSpaceViewModel? = null
    private var mDataBinding: ActivityCreateSpaceBinding? = null
    /**
     * Starts from the intent extra read in `initView`. The value is copied into the view model's
     * space type, which the type buttons in `onClick` later overwrite.
     */
    private var type: Int = ACTIVITY_SPACE
    /**
     * False while results belong to a new keyword, so the observer replaces rows. True after a
     * load-more request, so the observer appends rows.
     */
    private var appendData = true
    lateinit var searchSpaceAdapter: SearchSpaceAdapter

    override fun initViewModel(): BaseViewModel {
        viewModel = CreateSpaceViewModel()
        return viewModel as CreateSpaceViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_space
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
        overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_pop_out)
    }

    /**
     * Sends `CloseCreateSpaceEvent` on both branches. A created space of type `Constant.TYPE_CALL`
     * only shows a toast and closes this screen with the slide-out animation. Any other type opens
     * the new conversation, passing `true` as the flag.
     */
    override fun onRoomCreate(homeItem: ConversationBean) {
        EventBusManager.sendEvent(CloseCreateSpaceEvent())
        if (homeItem.type== Constant.TYPE_CALL){
            UIUtils.showToast(this,"时空正在审核中。")
            onBackPressed()
        }else{
            JumpUtil.startSpaceConversation(this, homeItem, true)
        }
    }

    override fun onNormalSearch(normalSpaceList: ArrayList<ConversationBean>) {
    }

    private fun initView() {
        if (enableImmersive()) {
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        }

        // The base class's binding is cast to this layout's binding type. All view access below
        // goes through it, except `refreshLayout`, `rv_spaces` and `et_space_title`, which come
        // from synthetic view access.
        mDataBinding = dataBinding as ActivityCreateSpaceBinding

        searchSpaceAdapter = SearchSpaceAdapter()

        mDataBinding?.rvSpaces?.layoutManager = LinearLayoutManager(this)
        mDataBinding?.rvSpaces?.adapter = searchSpaceAdapter
        mDataBinding?.rvSpaces?.overScrollMode = View.OVER_SCROLL_NEVER
        mDataBinding?.viewModel = viewModel
        mDataBinding?.executePendingBindings()
        type = intent.getIntExtra(KEY_SPACE, ACTIVITY_SPACE)
        // Passes the launch type to the view model so the bound layout starts in that mode.
        viewModel?.getSpaceType()?.set(type)
        mDataBinding?.etSpaceDesc?.setSingleLine(false)
        // Focuses the title field and shows the keyboard 200 ms after posting.
        mDataBinding?.etSpaceTitle?.postDelayed(object : Runnable {
            override fun run() {
                KeyboardUtil.showKeyboard(mDataBinding?.etSpaceTitle)
            }
        }, 200)
        mDataBinding?.tvRule?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                JumpUtil.startSpaceRule(this@CreateSpaceActivity)
            }
        })
        mDataBinding?.etSpaceDesc?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null)
                    return
                // Live counter for the description. With 151 characters, the label reads "151/150"
                // and `isOverLimit` becomes true.
                viewModel?.wordsLimit?.set(s.length.toString() + "/150")
                viewModel?.isOverLimit?.set(s.length > 150)
            }

        })

        mDataBinding?.etSpaceTitle?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword = s.toString()
                // Each keystroke starts a new search: the flag is reset, the view model is
                // cleared, and the header, footer and rows are all removed. Load-more stays off
                // until a full first page arrives. An empty title leaves the list blank and sends
                // no request.
                appendData = false
                viewModel?.clear()
                searchSpaceAdapter.removeAllHeaderView()
                searchSpaceAdapter.removeAllFooterView()
                searchSpaceAdapter.setNewInstance(ArrayList())
                refreshLayout.setEnableLoadMore(false)
                if (!TextUtils.isEmpty(keyword)) {

                    viewModel?.searchNormalSpace(keyword)
                }
            }

        })



        mActionBar?.setTitle("创建时空")
        mActionBar?.setRightText("提交")
        // Submit runs `check` on the current title and description first. Only if it passes does
        // the rules dialog appear, and the dialog decides between opening an existing space and
        // creating a new one.
        mActionBar?.setRightTextEvent(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val title = mDataBinding?.etSpaceTitle?.text.toString()
                val desc = mDataBinding?.etSpaceDesc?.text.toString()

                viewModel?.let {
                    if (it.check(title, desc)) {

                        showCreateSpaceDialog(title)
                    }
                }
            }

        })

        mDataBinding?.ivSpaceTypeSingle?.setOnClickListener(this)
        mDataBinding?.ivSpaceTypeMore?.setOnClickListener(this)
        mDataBinding?.tvOneToOne?.setOnClickListener(this)
        mDataBinding?.tvOneToMore?.setOnClickListener(this)

        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        // Requests the next page for the current title text, with `false` as the second argument.
        // `appendData` is then set so the next result is added to the end of the list.
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                viewModel?.searchNormalSpace(et_space_title.text.toString(), false)
                appendData = true
            }

        })


        // One observer handles both first pages and later pages. It always ends the load-more
        // spinner first. An empty result turns load-more off. If that empty result is for a new
        // keyword, the list is cleared. The header and "no more" footer are added only if rows
        // remain from earlier pages.
        viewModel
                ?.searchSpaceList
                ?.observe(this, Observer<List<ConversationBean>> { list ->
                    refreshLayout.finishLoadMore()
                    if (list.isEmpty()){
                        refreshLayout.setEnableLoadMore(false)
                        if (!appendData){
                            searchSpaceAdapter.setNewInstance(list.toMutableList())
                        }
                        if (searchSpaceAdapter.data.isNotEmpty()){
                            addHeaderView()
                            addNoMoreView()
                        }
                        return@Observer
                    }
                    // A non-empty result always gets the hint header. `addHeaderView` checks the
                    // header count, so this call and the one below add at most one header.
                    addHeaderView()
                    // For a new keyword, load-more is enabled only when the page has at least 20
                    // rows. Example: 12 results replace the list, disable load-more and add the
                    // footer. With 20 results, load-more stays on, and a later empty page adds the
                    // footer.
                    if (!appendData) {
                        searchSpaceAdapter.setNewInstance(list.toMutableList())
                        refreshLayout.setEnableLoadMore(true)
                        if (list.size<20){
                            refreshLayout.setEnableLoadMore(false)
                            addHeaderView()
                            addNoMoreView()
                        }
                    } else {

                        searchSpaceAdapter.addData(list)
                    }
                })




        searchSpaceAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val conversationBean: ConversationBean = adapter.data[position] as ConversationBean
                // Opening a space of type `Constant.TYPE_CALL` is blocked while
                // `RCloudCallManager` shows its floating view. Otherwise this screen's close event
                // is sent and the conversation opens with `false`, whereas `onRoomCreate` and
                // `EventHandler` pass `true`.
                if (conversationBean.type == Constant.TYPE_CALL && RCloudCallManager.get().isShowFloating) {
                    UIUtils.showToast(Boss7Application.getAppContext(), "当前在语音通话中，请稍后再试")
                }else{

                    EventBusManager.sendEvent(CloseCreateSpaceEvent())
                    JumpUtil.startSpaceConversation(this@CreateSpaceActivity, conversationBean, false)
                }
            }
        })




        // A touch on the result list clears the title field's focus before handing the event to
        // `onScreenTouched`.
        KeyboardUtil.registerHideKeyboardTouchEvent(rv_spaces) {
            mDataBinding?.etSpaceTitle?.clearFocus()
            onScreenTouched(it)
        }


    }

    private fun addNoMoreView() {
        // The footer count check keeps the footer to a single instance, even when both observer
        // branches ask for it. Nothing is added when the synthetic `rv_spaces` view is null.
        if (searchSpaceAdapter.footerLayoutCount <= 0 && rv_spaces != null) {


            val footerView = LayoutInflater.from(this).inflate(R.layout.common_no_more_view, null)

            searchSpaceAdapter.addFooterView(footerView)
        }
    }

    /**
     * Adds the hint header once. It is built as a span: an icon, an 8 dp gap, grey text, a bold
     * green phrase, then more grey text.
     */
    private fun addHeaderView() {
        if (searchSpaceAdapter.headerLayoutCount <= 0 && rv_spaces != null) {

            val hintView = LayoutInflater.from(this).inflate(R.layout.search_space_header_view, null)
            val textView = hintView.findViewById<TextView>(R.id.tvHeader)
            val spanUtils = SpanUtils()
            spanUtils.appendImage(R.drawable.search_conversation_hint_icon, SpanUtils.ALIGN_CENTER)
                    .appendSpace(ConvertUtils.dp2px(8F))
                    .append("审核时间较长，大量").setForegroundColor(Color.parseColor("#999999"))
                    .append("相似时空").setForegroundColor(Color.parseColor("#30CB9A")).setBold()
                    .append("可直接进入").setForegroundColor(Color.parseColor("#999999"))
            textView.text = spanUtils.create()
            searchSpaceAdapter.addHeaderView(hintView)
        }
    }


    /**
     * The single-type controls (image or text) set `spaceTypeSingle` to true and the type to
     * `Constant.TYPE_CALL`. The multi-type controls set it to false and the type to 0.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSpaceTypeSingle, R.id.tv_one_to_one -> {
                viewModel?.spaceTypeSingle?.set(true)
                viewModel?.getSpaceType()?.set(Constant.TYPE_CALL)
            }
            R.id.ivSpaceTypeMore, R.id.tv_one_to_more -> {
                viewModel?.spaceTypeSingle?.set(false)
                viewModel?.getSpaceType()?.set(0)
            }
        }
    }

    private fun showCreateSpaceDialog(title: String) {
        AlertFragment.Builder(this)
                .setTitle("时空创建规则")
                .setContent(
                        "禁止发布黄赌毒等内容\n" +
                                "禁止发布广告\n" +
                                "禁止发布政治敏感内容\n" +
                                "发现以上内容将进行封号处理")
                .setCancel("取消", null)
                .setConfirm("提交", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        // Duplicates are found only among rows already loaded into the adapter, by
                        // exact match of the name with the title. A space with the same name that
                        // was never loaded is not detected. In that case `createSpace` runs with
                        // the description text, or an empty string if it is missing.
                        val equalSpace = searchSpaceAdapter.data.firstOrNull { it.name == title }
                        if (equalSpace != null) {
                            AlertFragment.Builder(this@CreateSpaceActivity)
                                    .setTitle("已有一模一样的时空")
                                    .setContent("已经有人创建了相同的时空，直接进去吧")
                                    .setCancel("取消", null)
                                    .setConfirm("直接进入", object : AlertFragment.OnConfirmListener {
                                        override fun onConfirm(view: View) {
                                            JumpUtil.startSpaceConversation(this@CreateSpaceActivity, equalSpace, false)
                                        }
                                    })
                                    .show()
                        } else {
                            val content = mDataBinding?.etSpaceDesc?.text?.toString() ?: ""
                            viewModel?.createSpace(title, content)
                        }
                    }
                })
                .show()
    }

    /**
     * `KEY_SPACE` is the intent extra key read in `initView`. `ACTIVITY_SPACE` is used when the
     * extra is absent.
     */
    companion object {
        const val CUSTOM_SPACE = 0
        const val ACTIVITY_SPACE = 2
        const val KEY_SPACE = "CreateSpaceActivity_CREATE_SPACE"
    }

    /**
     * Holds the activity through a `WeakReference`. Once the activity is collected, `enterSpace`
     * does nothing.
     */
    class EventHandler(activity: Activity) : SpaceEventHandler {
        private val activityWeakRef: WeakReference<Activity> = WeakReference(activity)

        /**
         * A bean with an empty name clears the result list, and only when the held activity is a
         * `CreateSpaceActivity`. A named bean follows the same in-call check as the item click. If
         * that check passes, it sends the close event and opens the conversation with `true`.
         */
        override fun enterSpace(conversationBean: ConversationBean) {
            activityWeakRef.get()?.let {
                if (TextUtils.isEmpty(conversationBean.name)) {
                    if (it is CreateSpaceActivity) {
                        it.hideCreateSpaceTips()
                    }
                } else {
                    if (conversationBean.type == Constant.TYPE_CALL && RCloudCallManager.get().isShowFloating) {
                        UIUtils.showToast(Boss7Application.getAppContext(), "当前在语音通话中，请稍后再试")
                    } else {
                        EventBusManager.sendEvent(CloseCreateSpaceEvent())
                        JumpUtil.startSpaceConversation(it, conversationBean, true)
                    }
                }
            }
        }
    }


    /**
     * Replaces the adapter rows with an empty list. Any header and footer already added stay in
     * place.
     */
    fun hideCreateSpaceTips() {
        searchSpaceAdapter.setNewInstance(ArrayList())
    }

}
