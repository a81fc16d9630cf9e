/*
 * Gathers text, picked or captured images and a held-to-record voice clip, then posts them through
 * MomentsViewModel. images is the single list behind the grid adapter: picker, camera and preview
 * results, removals and drag moves all edit it and then hand it back to the adapter. Posting runs
 * as a chain. The post button starts the audio upload when a clip exists. onUploadFinished with an
 * audio URL stores it and starts the photo upload, and onUploadFinished without one posts with the
 * uploaded image list. The postMoment observer then finishes the screen on a non-null result. An
 * upload error only hides progress and shows the message.
 */
package com.brivarel.project.moments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.brivarel.project.R
import com.brivarel.project.bean.AudioBean
import com.brivarel.project.common.image.picker.PhotoPicker
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.event.MomentListRefreshEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.home.viewmodel.MomentsViewModel
import com.brivarel.project.moments.adapter.MomentImageAdapter
import com.brivarel.project.moments.dialog.MomentImageDialog
import com.brivarel.project.moments.dialog.MomentImageDialogListener
import com.brivarel.project.moments.helper.MomentResUploadCallback
import com.brivarel.project.moments.helper.MomentUploadHelper
import com.brivarel.project.moments.listener.ImageSelectorListener
import com.brivarel.project.moments.touchhelper.ItemPositionListener
import com.brivarel.project.recorder.Boss7Recorder
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.view.AudioView
import com.zhihu.matisse.MimeType
import io.rong.eventbus.EventBus
import java.io.File

/**
 * Posts a moment ("/jump/post/moment"): text, up to nine images and a voice clip (held record
 * button), uploaded before the post (the clip first). With a "conversationBean" extra the post goes
 * to that space's message board.
 */
class PostMomentActivity : ActivityBase(), ImageSelectorListener, ItemPositionListener,
    MomentImageDialogListener, MomentResUploadCallback {

    /**
     * Request codes that onActivityResult uses to tell picker, camera and preview results apart.
     */
    companion object {
        const val RC_CHOOSE_PHOTO = 1
        const val RC_CAPTURE = 2
        const val RC_PREVIEW = 3
    }

    private var conversationBean: ConversationBean? = null
    private lateinit var viewModel: MomentsViewModel
    private lateinit var adapter: MomentImageAdapter
    private lateinit var uploadHelper: MomentUploadHelper
    /**
     * The same list is handed to the adapter; every change here is followed by setData or a notify
     * call so the grid matches.
     */
    private var images = ArrayList<String>()
    private lateinit var recorder: Boss7Recorder
    /**
     * Set when a recording stops, replacing any earlier clip; its url is filled in after the clip
     * uploads.
     */
    private var audio: AudioBean? = null

    override fun getLayoutId(): Int = R.layout.activity_post_moment

    override fun initViewModel(): BaseViewModel {
        viewModel = MomentsViewModel()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        conversationBean = intent.getParcelableExtra("conversationBean")
        uploadHelper = MomentUploadHelper(File(cacheDir, "moment").path, this)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener { onBackPressed() }

        adapter = MomentImageAdapter(this, this)
        findViewById<RecyclerView>(R.id.rvImages).let {
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = adapter
            ItemTouchHelper(DragCallback()).attachToRecyclerView(it)
        }
        adapter.setData(images)

        recorder = Boss7Recorder(this)
        val audioView = findViewById<AudioView>(R.id.audioView)
        // Pressing starts recording; release or cancel stops it only if the recorder is recording.
        // The duration is divided by 1000 and truncated, so 2700 becomes 2.
        findViewById<TextView>(R.id.tvRecord).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> recorder.startRecord()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (recorder.isRecording) {
                    recorder.stopRecord()
                    audio = AudioBean().apply { duration = (recorder.duration / 1000).toInt() }
                    audioView.setData(recorder.mWavPath, audio!!.duration.toLong())
                    audioView.visibility = View.VISIBLE
                }
            }
            // Consuming every event keeps the following move and up events coming to this
            // listener.
            true
        }

        findViewById<TextView>(R.id.tvPost).setOnClickListener {
            showProgress()
            // The clip uploads first, and its onUploadFinished callback then starts the photos, so
            // one tap drives the whole chain.
            if (audio != null) uploadHelper.uploadAudio(recorder.mWavPath) else uploadPhotosAndPost()
        }
        viewModel.postMoment.observe(this) {
            hideProgress()
            // A null result keeps the screen open with progress hidden; a non-null one refreshes
            // moment lists and closes the screen.
            if (it != null) {
                EventBus.getDefault().post(MomentListRefreshEvent())
                finish()
            }
        }
    }

    private fun uploadPhotosAndPost() {
        // With no images it posts at once; otherwise the post happens in onUploadFinished.
        if (images.isEmpty()) post(null) else uploadHelper.compressAndUploadPhotos(images)
    }

    private fun post(photos: Array<String>?) {
        // The text is read at posting time, after the uploads finish, so edits made meanwhile are
        // included.
        val content = findViewById<EditText>(R.id.etContent).text.toString()
        viewModel.postMoment(content, photos, audio, conversationBean)
    }

    override fun onAddImage() {
        MomentImageDialog.newInstance(this).show(this)
    }

    override fun onGalleryClicked() {
        PhotoPicker.picker(this, RC_CHOOSE_PHOTO, MimeType.ofImage())
    }

    override fun onCameraClicked() {
        PhotoPicker.capture(this, RC_CAPTURE)
    }

    override fun onImageClicked(position: Int) {
        // Sends a copy of the list; deletions made in the preview come back as the RC_PREVIEW
        // result.
        ARouter.getInstance().build("/jump/moments/preview")
            .withStringArrayList("imageList", ArrayList(images))
            .withInt("currentIndex", position)
            .withBoolean("canDelete", true)
            .withBoolean("canSave", false)
            .navigation(this, RC_PREVIEW)
    }

    override fun onImageRemoved(position: Int) {
        images.removeAt(position)
        adapter.setData(images)
    }

    override fun onItemSwap(fromPosition: Int, targetPosition: Int) {
        // This moves rather than swaps: moving 0 to 2 in [a, b, c], removeAt gives [b, c] and
        // add(2, a) gives [b, c, a].
        images.add(targetPosition, images.removeAt(fromPosition))
        // Moves the cells without rebinding them; clearView rebinds once the drag ends.
        adapter.notifyItemMoved(fromPosition, targetPosition)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val picked = when (requestCode) {
            RC_CHOOSE_PHOTO -> PhotoPicker.obtainResult(data)
            // A capture returns one path, wrapped in a list so all cases share the loop below; a
            // null result ends the method.
            RC_CAPTURE -> PhotoPicker.obtainCaptureResult()?.let { mutableListOf(it) }
            RC_PREVIEW -> {
                // A preview result replaces the whole list with the returned paths.
                images.clear()
                data?.getStringArrayListExtra("result")
            }
            else -> null
        } ?: return
        // Adds paths only while the list is below MAX_SIZE and drops the rest; with two places
        // left, only the first two of four paths are kept.
        for (path in picked) if (images.size < MomentImageAdapter.MAX_SIZE) images.add(path)
        adapter.setData(images)
    }

    override fun onUploadProgressUpdate(desc: String?) {}

    override fun onUploadFinished(imageList: ArrayList<String>?, audioUrl: String?) {
        // A null audio URL means the photo stage finished, so it posts with the uploaded list, or
        // with null if none came back.
        if (audioUrl == null) return post(imageList?.toTypedArray())
        audio?.url = audioUrl
        // The clip is done; its URL is stored before the photo stage, so post later sends the
        // audio with it.
        uploadPhotosAndPost()
    }

    override fun onUploadError(desc: String?) {
        // Only progress is hidden; tapping post again restarts the chain from the audio upload.
        hideProgress()
        ToastUtils.showShort(desc)
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadHelper.clear()
        recorder.stopRecord()
        recorder.clear()
    }

    /** Long-press drag reorders the images; the "add" cell stays put. */
    private inner class DragCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Only image cells can move; the add cell returns 0 and can't be dragged.
            if (viewHolder !is MomentImageAdapter.MomentImageViewHolder) return 0
            val dirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dirs, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (target !is MomentImageAdapter.MomentImageViewHolder) return false
            onItemSwap(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) (viewHolder as? MomentImageAdapter.MomentImageViewHolder)?.onItemSelected()
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // The cell's drag look is reset. The rebind is posted so it runs after the touch
            // helper finishes its own clean-up.
            super.clearView(recyclerView, viewHolder)
            (viewHolder as? MomentImageAdapter.MomentImageViewHolder)?.onItemClear()
            // rebinds so each cell's click listeners hold its new position
            recyclerView.post { adapter.setData(images) }
        }
    }
}
