/*
 * Builds the chat room's "more input" panel, which holds gallery, camera and robot buttons
 * inflated into the flInputMore slot. It watches the container's InputMore state and re-anchors
 * the panel: it is pinned to the parent's bottom when shown and pushed below it when hidden. Image
 * and audio paths arrive as board messages and go to InputMoreHelper together with the container's
 * IM target. setup must run first, because the observer reads the lateinit root and
 * inputMoreLayout; onDestroy clears the helper and unregisters the observer.
 */
package com.brivarel.audioChatroom.board

import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivarel.audioChatroom.extension.getIMTarget
import com.brivarel.audioChatroom.helper.InputMoreHelper
import com.brivarel.audioChatroom.model.InputMore
import com.brivarel.audioChatroom.model.RobotWaken
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.imgsel.ISNav
import com.brivarel.imgsel.config.ISCameraConfig
import com.brivarel.project.R
import com.brivarel.project.common.image.picker.PhotoPicker
import com.brivarel.project.common.utils.UIUtils
import com.zhihu.matisse.MimeType
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ChatRoomInputMoreBoard(container: Container) : Board(container) {
    companion object {
        const val PRC_PHOTO_PICKER = 1
        const val PRC_PHOTO_CAPTURE = 3
    }

    private lateinit var ivGallery: ImageView
    private lateinit var ivTakePhoto: ImageView
    private lateinit var ivRobot: ImageView
    private lateinit var inputMoreLayout: ConstraintLayout

    private lateinit var root: ViewGroup

    override fun setup(root: ViewGroup) {
        val ctx = getContext()
        val inflater = LayoutInflater.from(ctx)
        // attachToRoot is true, so the inflated children become part of root and the lookups below
        // find them.
        inflater.inflate(R.layout.container_audio_chat_room_input_more, root.findViewById<FrameLayout>(R.id.flInputMore), true)
        this.ivGallery = root.findViewById<ImageView>(R.id.ivGallery)
        this.ivTakePhoto = root.findViewById<ImageView>(R.id.ivTakePhoto)
        this.ivRobot = root.findViewById<ImageView>(R.id.ivRobot)
        this.inputMoreLayout = root.findViewById<ConstraintLayout>(R.id.inputMoreLayout)
        // Kept for the observer, which looks up flInputMore again on every InputMore change.
        this.root = root

        this.ivGallery.setOnClickListener {
            this.openGallery()
        }

        this.ivTakePhoto.setOnClickListener {
            this.capture()
        }

        this.ivRobot.setOnClickListener {
            this.openRobot()
        }
        // Registered only after every lateinit view field is assigned, so any change delivered
        // later finds them initialised.
        this.getContainer()?.observe(InputMore::class.java)?.addObserver(this.observer)
    }

    override fun onDestroy() {
        this.helper.clear()
        // Unregistering stops later InputMore updates from touching this board's views after it is
        // destroyed.
        this.getContainer()?.observe(InputMore::class.java)?.removeObserver(this.observer)
        super.onDestroy()
    }

    /**
     * When the grant result for PRC_PHOTO_CAPTURE is passed to EasyPermissions, this method runs
     * again and takes the granted branch.
     */
    @AfterPermissionGranted(PRC_PHOTO_CAPTURE)
    private fun capture() {
        val perms: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        // Both the camera and the permission request cast the context to Activity, so this board
        // must be hosted by an Activity.
        if (EasyPermissions.hasPermissions(this.getContext(), *perms)) {
            val config = ISCameraConfig.Builder()
                .build()
            ISNav.getInstance().toCameraActivity(this.getContext() as Activity, config, PRC_PHOTO_CAPTURE)
        } else {
            EasyPermissions.requestPermissions((this.getContext() as Activity),
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                PRC_PHOTO_CAPTURE,
                *perms)
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private fun openGallery() {
        val perms: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        if (EasyPermissions.hasPermissions(this.getContext(), *perms)) {
            // The picker is limited to image MIME types, and its result is tagged with
            // PRC_PHOTO_PICKER.
            PhotoPicker.picker((this.getContext() as Activity), PRC_PHOTO_PICKER, MimeType.ofImage())
        } else {
            EasyPermissions.requestPermissions((this.getContext() as Activity),
                "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                PRC_PHOTO_PICKER,
                *perms)
        }
    }

    /**
     * Maps InputMore.status to the panel layout. 0 hides it, 1 shows the panel with its button
     * grid, and any other value (for example 2) anchors it but sets the grid to GONE.
     */
    private val observer = object: IObserver<InputMore> {
        override fun onChanged(obj: InputMore) {
            this@ChatRoomInputMoreBoard.runOnUIThread {
                val cl = this@ChatRoomInputMoreBoard.root.findViewById<FrameLayout>(R.id.flInputMore)
                val lp = cl.layoutParams as ConstraintLayout.LayoutParams
                if (obj.status != 0) {
                    //set input more visible
                    container.dispatchMessage(BoardMessage.MSG_HIDE_KEYBOARD)
                    lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // The opposite constraint is cleared in each branch, because keeping both
                    // would pull the frame two ways.
                    lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                    if (obj.status == 1) {
                        this@ChatRoomInputMoreBoard.inputMoreLayout.visibility = View.VISIBLE
                    } else {
                        this@ChatRoomInputMoreBoard.inputMoreLayout.visibility = View.GONE
                    }
                } else {
                    //set input more hidden
                    lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    lp.topToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // Reassigning layoutParams makes the view lay out again; only mutating lp would
                // not request a new layout.
                this@ChatRoomInputMoreBoard.root.findViewById<FrameLayout>(R.id.flInputMore).layoutParams = lp
            }

        }
    }

    private val helper = InputMoreHelper()

    override fun onReceiveMessage(msgType: Int, msg: Any?) {
        when (msgType) {
            BoardMessage.MSG_SEND_IMAGE -> {
                // Nothing is sent when the container has no IM target. msg must be a List of image
                // path strings here and a single String for audio.
                this.getContainer()?.getIMTarget()?.let { target ->
                    val images: List<String> = msg as List<String>
                    //notify picture selected, so send images
                    this.helper.sendImages(images, target)
                }
            }
            BoardMessage.MSG_SEND_AUDIO -> {
                this.getContainer()?.getIMTarget()?.let { target ->
                    val audio = msg as String
                    //select audio, so send audio
                    this.helper.sendAudio(audio, target)
                }
            }
        }
    }

    private fun openRobot() {
        // A null RobotWaken counts as not open, so the robot is woken. An already open robot only
        // triggers a toast.
        if (this.getContainer()?.acquire(RobotWaken::class.java)?.open == true) {
            UIUtils.showToast(getContext(), R.string.robot_called_toast)
        } else {
            //wake up robot
            this.getContainer()?.observe(RobotWaken::class.java)?.update {
                return@update RobotWaken(true)
            }
        }
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        // Only these two message types are routed to onReceiveMessage.
        return msgType == BoardMessage.MSG_SEND_IMAGE ||
                msgType == BoardMessage.MSG_SEND_AUDIO
    }
}
