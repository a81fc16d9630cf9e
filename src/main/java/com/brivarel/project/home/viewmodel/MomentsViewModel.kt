/*
 * Backs the moments feed and its discussion threads: it loads moments, single moments and
 * discussion pages from MomentsApi, and runs the like, discuss, delete, post and share actions.
 * Each request is an Rx subscription passed to addDisposable, and its result lands in a
 * MutableLiveData field the UI observes. Like and discuss changes are also posted as EventBus
 * events for other listeners. After a discussion or a discussion like, the author is sent an IM
 * custom message plus a random corpus message. A post made inside a conversation announces itself
 * to that conversation instead. The paging counters live in this instance: a refresh resets them,
 * and each load-more advances them.
 */
package com.brivarel.project.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.brivarel.project.Boss7Application
import com.brivarel.project.bean.AudioBean
import com.brivarel.project.bean.DiscussBean
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.MomentsApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.Utils
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.event.DiscussLikeEvent
import com.brivarel.project.event.MomentDiscussEvent
import com.brivarel.project.event.MomentLikeEvent
import com.brivarel.project.framework.vm.BaseViewModel
import io.rong.eventbus.EventBus

class MomentsViewModel : BaseViewModel() {

    /**
     * Each fetched page replaces the value rather than being appended. An empty list is set both
     * for a failed request and for an empty page.
     */
    var momentsList = MutableLiveData<List<MomentBean>>()
    var momentsBean = MutableLiveData<MomentBean>()
    private var pageNum = 1
    /**
     * Paging cursor sent with every page request. It holds the id of the last moment on the last
     * non-empty page, and refresh resets it to 0.
     */
    var since = 0L

    /**
     * refresh resets to page 1 with since 0, and any other call increments pageNum first. Example:
     * after a refresh that returns moments ending at id 905, the next call requests page 2 with
     * since 905.
     */
    fun fetchMoments(refresh: Boolean = false) {
        if (refresh) {
            pageNum = 1
            since = 0L
        } else pageNum++
        addDisposable(MomentsApi.getMoments(pageNum, 20, since).subscribe({
            AppLog.d(TAG, "fetchMoments success")
            momentsList.value = it
            if (!it.isNullOrEmpty()) {
                // A null or empty page leaves since unchanged. A last moment with a null id resets
                // since to 0.
                since = it[it.size - 1].id ?: 0L
            }
        }, {
            AppLog.d(TAG, "fetchMoments error ${it.message}")
            // pageNum keeps its incremented value here, so the next load-more asks for the page
            // after it.
            momentsList.value = ArrayList()
        }))
    }

    /**
     * Failure is only logged, and momentsBean keeps whatever value it had.
     */
    fun fetchMoment(id: Long) {
        addDisposable(MomentsApi.getMoment(id).subscribe({
            AppLog.d(TAG, "fetchMoment success")
            momentsBean.value = it
        }, {
            AppLog.d(TAG, "fetchMoment error ${it.message}")
        }))
    }

    /**
     * Moments without an id are skipped with no request. Success changes no local state and only
     * posts a MomentLikeEvent with isLike true, so observers must update themselves. Failure is
     * only logged.
     */
    fun likeMoment(momentBean: MomentBean) {
        momentBean.id?.let { id ->
            addDisposable(MomentsApi.likeMoment(id).subscribe({
                MomentLikeEvent().apply {
                    isLike = true
                    this.id = id
                }.run { EventBus.getDefault().post(this) }
            }, {
                AppLog.d(TAG, "likeMoment error ${it.message}")
            }))
        }
    }

    /**
     * Mirrors likeMoment but posts the event with isLike false.
     */
    fun unLikeMoment(momentBean: MomentBean) {
        momentBean.id?.let { id ->
            addDisposable(MomentsApi.unLikeMoment(id).subscribe({
                MomentLikeEvent().apply {
                    isLike = false
                    this.id = id
                }.run { EventBus.getDefault().post(this) }

            }, {
                AppLog.d(TAG, "unLikeMoment error ${it.message}")
            }))
        }
    }

    /**
     * Shared by discussMoment and deleteMomentDiscuss. It holds the new discussion after posting,
     * the deleted one after deleting, and null after either fails.
     */
    var discussBean = MutableLiveData<DiscussBean>()

    /**
     * Does nothing when the moment or its id is null. conversationBean is used only to build the
     * message sent to the author.
     */
    fun discussMoment(momentBean: MomentBean?, conversationBean: ConversationBean?, content: String) {
        momentBean?.id?.let { momentId ->
            addDisposable(MomentsApi.discussMoment(momentId, content).subscribe({
                discussBean.value = it
                AppLog.d(TAG, "discussComment success")
                // Unlike the delete path, isDiscuss is not set here, so the event carries that
                // field's default.
                MomentDiscussEvent().apply {
                    discussBean = it
                    this.momentId = momentBean.id
                }.run { EventBus.getDefault().post(this) }
                // notify the moment's author unless the current user wrote it
                if (UserManager.get().getUserInfo()?.id != momentBean.creatorId?.toString()
                        && momentBean.creatorId != null) {
                    // The !! cannot fail because the condition above requires creatorId to be
                    // non-null. The current user's id is compared as a String with
                    // creatorId.toString().
                    val url = momentBean.creatorId!!.toString()
                    val name = momentBean.creatorName ?: ""
                    val target = IMTarget(url, name, IMTarget.TYPE_PRIVATE)
                    IMManagerDelegate.get().sendCustomMessage(
                        target,
                        ConversationHelper.obtainMomentDiscuss(momentBean, conversationBean, content)
                    )
                    // Sent to the same private target right after the custom message, with the
                    // argument 6.
                    CorpusHelper.sendRandomCorpus(6, target)
                }
            }, {
                ToastUtils.showShort("网络不给力，稍后再试试吧～")
                discussBean.value = null
                AppLog.d(TAG, "discussComment error ${it.message}")
            }))
        }
    }

    /**
     * The request is keyed only by the discussion id. momentBean may be null and only supplies the
     * moment id carried by the event.
     */
    fun deleteMomentDiscuss(momentBean: MomentBean?, discussBean: DiscussBean?) {
        discussBean?.id?.let { id ->
            addDisposable(MomentsApi.deleteMomentDiscuss(id).subscribe({
                // The this. qualifier is needed because the discussBean parameter shadows the
                // property.
                this.discussBean.value = discussBean
                AppLog.d(TAG, "deleteCommentDiscuss success")
                MomentDiscussEvent().apply {
                    isDiscuss = false
                    this.discussBean = discussBean
                    this.momentId = momentBean?.id
                }.run { EventBus.getDefault().post(this) }
                ToastUtils.showShort("删除成功")
            }, {
                ToastUtils.showShort("网络不给力，稍后再试试吧～")
                this.discussBean.value = null
                AppLog.d(TAG, "deleteCommentDiscuss error ${it.message}")
            }))
        }
    }

    var discussList = MutableLiveData<List<DiscussBean>>()
    private var discussPageNum = 1

    fun fetchDiscussList(momentId: Long, refresh: Boolean) {
        // Uses the same paging as fetchMoments but has no cursor. A failed load-more request steps
        // the page number back.
        if (refresh) discussPageNum = 1 else discussPageNum++
        addDisposable(MomentsApi.getMomentDiscuss(momentId, discussPageNum, 20).subscribe({
            AppLog.d(TAG, "fetchDiscussList success")
            discussList.value = it
        }, {
            // Example: discussPageNum 3 becomes 4 for a load-more. If that fails it returns to 3,
            // so a retry asks for page 4 again. A failed refresh stays at 1, and the list value is
            // left untouched.
            if (!refresh) discussPageNum--
            AppLog.d(TAG, "fetchDiscussList error ${it.message}")
        }))
    }

    /**
     * Holds the moment returned by the server, or null when the post failed.
     */
    var postMoment = MutableLiveData<MomentBean>()

    /**
     * Without a conversation it posts a public moment through postMoment. With one, it sets roomId
     * from the conversation id, posts through postComment, and then announces the post in that
     * conversation.
     */
    fun postMoment(content: String?, photos: Array<String>?, audio: AudioBean?, conversationBean: ConversationBean? = null) {
        val moment = MomentBean().apply {
            this.content = content
            this.photos = photos
            this.audio = audio
        }
        if (conversationBean == null) addDisposable(MomentsApi.postMoment(moment).subscribe({
            postMoment.value = it
        }, {
            postMoment.value = null
            ToastUtils.showShort("网络不给力，稍后再试试吧～")
        })) else {
            moment.roomId = conversationBean.id.toLong()
            addDisposable(MomentsApi.postComment(moment).subscribe({
                postMoment.value = it
                // tell the conversation about the new message board post
                val url = conversationBean.id ?: ""

                val name = conversationBean.name ?: ""

                // Unlike the private notifications elsewhere, the target type comes from the
                // conversation.
                val target = IMTarget(url,name, conversationBean.conversationType)

                // Picks the first that applies: the server's text, then a fixed photo label, then
                // a fixed voice label, else the server's empty or null text. Photos and audio are
                // checked from the arguments, not the response. Example: empty text with one photo
                // gives the photo label.
                val content = if (!it.content.isNullOrEmpty()) it.content
                else if (!photos.isNullOrEmpty()) "发布了图片"
                else if (audio != null) "发布了一条语音" else it.content
                IMManagerDelegate.get().sendCustomMessage(
                    target,
                    ConversationHelper.obtainMessageBoardMessage(content, it.photos?.firstOrNull())
                )
            }, {
                postMoment.value = null
                ToastUtils.showShort("网络不给力，稍后再试试吧～")
            }))
        }
    }

    /**
     * Posts a DiscussLikeEvent without setting isLike, whereas unLikeDiscuss sets it false. The
     * author is then notified only when the current user's id differs from the creator id string.
     */
    fun likeDiscuss(discussBean: DiscussBean, momentBean: MomentBean?, conversationBean: ConversationBean?) {
        discussBean.id?.let { discussId ->
            addDisposable(MomentsApi.likeDiscuss(discussId).subscribe({
                val event = DiscussLikeEvent()
                event.apply {
                    id = discussId
                    this.momentId = momentBean?.id
                }.run { EventBus.getDefault().post(this) }
                if (UserManager.get().getUserInfo()?.id != discussBean.creatorId?.toString()) {
                    val url = discussBean.creatorId?.toString() ?: ""
                    val name = discussBean.creatorName ?: ""

                    val target = IMTarget(url,name,IMTarget.TYPE_PRIVATE)
                    IMManagerDelegate.get().sendCustomMessage(
                        target,
                        ConversationHelper.obtainLikeLeaveMessage(
                            momentBean?.spaceName,
                            discussBean.content, null, null, conversationBean, momentBean
                        )
                    )
                    // Follows the like message with a random corpus message, using the argument 3.
                    CorpusHelper.sendRandomCorpus(3, target)
                }
            }, {
                ToastUtils.showShort("网络不给力，稍后再试试吧～")
            }))
        }
    }

    /**
     * On failure no event is posted, so listeners keep showing the discussion as liked.
     */
    fun unLikeDiscuss(discussBean: DiscussBean, momentBean: MomentBean?) {
        discussBean.id?.let { discussId ->
            addDisposable(MomentsApi.unLikeDiscuss(discussId).subscribe({
                val event = DiscussLikeEvent().apply {
                    id = discussId
                    isLike = false
                    this.momentId = momentBean?.id
                }
                EventBus.getDefault().post(event)
            }, {
                ToastUtils.showShort("网络不给力，稍后再试试吧～")
            }))
        }
    }

    /**
     * Passes the returned url, or an empty string when it is null, to Utils.copy, then shows a
     * confirmation toast with the duration argument 0.
     */
    fun shareMoment(momentId: Long) {
        addDisposable(
            MomentsApi.shareMoment(momentId).subscribe({
                Utils.copy(it.url ?: "")
                CommonUtil.showToast(Boss7Application.getAppContext(), "复制成功", 0)
            }, {
                ToastUtils.showShort("网络不给力，稍后再试试吧～")
            })
        )
    }
}
