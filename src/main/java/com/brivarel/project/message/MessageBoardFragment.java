/*
 * Shows a room's message board as a recycler list where the user can post text with an optional
 * picked image, delete their own entries, report other people's entries, toggle likes and preview
 * entry images. The room id passes from newInstance through the arguments bundle into the view
 * model in onCreate. Pressing Enter in the query box sends the text alone, or, when mUri holds a
 * picked image, reads the image bytes on a worker thread and sends the text and bytes from the UI
 * thread. addLeaveMsgSuccess then clears the text and the image. Picking and previewing images
 * each check permissions first, and a grant reruns the gated method.
 */
package com.brivarel.project.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.brivarel.project.BaseRecyclerViewFragment;
import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.databinding.FragmentMessageBoardBinding;
import com.brivarel.project.message.adapter.MessageBoardAdapter;
import com.brivarel.project.message.view.MessageBoardView;
import com.brivarel.project.message.viewmodel.MessageBoardViewModel;
import com.brivarel.project.network.model.LeaveMsg;
import com.brivarel.project.network.model.ReportParameter;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.utils.FrescoUtil;
import com.brivarel.project.utils.ImageUtil;
import com.brivarel.project.utils.LogUtil;
import com.brivarel.project.utils.UIUtils;
import com.brivarel.project.widget.dialog.MoreDialogFragment;
import com.brivarel.project.widget.recyclerview.divider.DividerItemDecoration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MessageBoardFragment extends BaseRecyclerViewFragment<List<LeaveMsg>, MessageBoardView, MessageBoardViewModel, FragmentMessageBoardBinding> implements MessageBoardView {

    /**
     * Permission request code for the photo picker. A grant reruns choicePhotoWrapper through its
     * matching annotation.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Activity request code for the picker. onActivityResult acts only on results that carry it.
     */
    private static final int RC_CHOOSE_PHOTO = 2;


    /**
     * Image picked for the next post. It is null before any pick and Uri.EMPTY after closeImage,
     * and both mean no image, so every send check tests for both.
     */
    private Uri mUri;

    /**
     * Stays true for 500 ms after an Enter press, and further Enter events in that window are
     * passed through unhandled.
     */
    private boolean mDoublePress;

    /**
     * Permission request code for the preview path, shared by the annotations on
     * startPhtoPreviewActivity and runPendingPreview.
     */
    private static final int SAVE_IMG = 0x0003;

    // Preview waiting for the SAVE_IMG permission grant
    private Runnable mPendingPreview;

    // Clears the double-press guard after the delay
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The only message ever sent is the delayed one from the key listener, so any message
            // here just ends the double-press window.
            super.handleMessage(msg);
            mDoublePress = false;
        }
    };

    /**
     * onCreate reads the room id from the arguments, so the fragment must be built here and not
     * through a bare constructor.
     */
    public static MessageBoardFragment newInstance(String roomId) {
        MessageBoardFragment fragment = new MessageBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setKeyListener() {
        LogUtil.i("setKeyListener", "setKeyListener run");
        // A key listener on the query box acts as the send button.
        mViewDataBinding.editQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter is consumed, and other keys return false so the text field handles
                // them as usual. Enter delivers both a down event and an up event: the down at t=0
                // sends and sets mDoublePress, and the up at about t=100 ms finds the flag set and
                // returns false, so one press sends once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    LogUtil.i("setKeyListener", "enter press, mDoublePress = " + mDoublePress);
                    if (mDoublePress) {
                        return false;
                    } else {
                        // Any pending reset is removed before a fresh one is queued, so at most
                        // one 500 ms timer is waiting at a time.
                        mHandler.removeCallbacksAndMessages(null);
                        mDoublePress = true;
                        mHandler.sendEmptyMessageDelayed(100, 500);
                    }
                    LogUtil.i("KEYCODE_ENTER", "KEYCODE_ENTER press");
                    // A send happens only when there is text or a real image. An empty box with no
                    // image still hides the keyboard and consumes the key.
                    if (!TextUtils.isEmpty(mViewDataBinding.editQuery.getText()) || (mUri != null && !mUri.equals(Uri.EMPTY))) {
                        showLoading(false);
                        // Image posts go through the byte path, which also picks up the current
                        // text. Text-only posts go straight to the view model.
                        if (mUri != null && !mUri.equals(Uri.EMPTY)) {
                            getImageBytesAndReport();
                        } else {
                            viewModel.addLeaveMsg(mViewDataBinding.editQuery.getText().toString());
                        }
                    }
                    CommonUtil.hideImm(getActivity());
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Reads the selected image on a background thread, then posts it from the UI thread. If the
     * file cannot be opened or read, only a stack trace is printed. The loading indicator shown by
     * the caller is not dismissed here. The stream is closed once reading ends.
     */
    public void getImageBytesAndReport() {
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                try {
                    // The activity is taken on the UI thread before this thread starts, so a
                    // later detach does not leave it null here.
                    inputStream = activity.getContentResolver().openInputStream(mUri);
                    // The whole image is held in memory before it is posted.
                    final byte[] bytes = getBytes(inputStream);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The text is read on the UI thread when the bytes are ready, so edits
                            // made during the read are included. An empty box is sent as an empty
                            // string, not as null.
                            String content = "";
                            if (!TextUtils.isEmpty(mViewDataBinding.editQuery.getText())) {
                                content = mViewDataBinding.editQuery.getText().toString();
                            }
                            viewModel.addLeaveMsg(content, bytes);
                        }
                    });

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();

    }

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1. For example, a
     * 2500-byte image takes reads of 1024, 1024 and 452 bytes. The stream is not closed here;
     * getImageBytesAndReport closes it in its finally block.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model gets the room id before initView runs, and any later requests use it from
        // there.
        viewModel.mRoomId = getArguments().getString("roomId");

    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

        // mXRecyclerView is a field of the base class. It is assigned and decorated here before
        // super.initView is called.
        mXRecyclerView = mViewDataBinding.recyclerview;
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_f5_10);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(drawable);
        mXRecyclerView.addItemDecoration(dividerItemDecoration);


        super.initView(view, savedInstanceState);
        // The title is set on the hosting activity's shared navigation bar.
        getBaseActivity().mActivityBaseBinding.navigation.title.setText(R.string.rc_cs_leave_message);


        // The key listener is attached only once the binding exists, which is after
        // super.initView.
        setKeyListener();

        // The layout's image buttons either start picking a photo or discard the current pick.
        mViewDataBinding.setHandler(new MessageBoardHandler() {

            @Override
            public void onClickImage(View view) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickCloseImage(View view) {
                closeImage();
            }
        });
    }

    /**
     * Resets the pick to Uri.EMPTY and clears the preview both through Fresco at 30 dp and through
     * the view's own URI. It then hides the preview row, so the next Enter sends text only.
     */
    private void closeImage() {
        mUri = Uri.EMPTY;

        FrescoUtil.load(mUri, mViewDataBinding.selectImage,
                UIUtils.dpToPx(getActivity(), 30),
                UIUtils.dpToPx(getActivity(), 30));

        mViewDataBinding.selectImage.setImageURI(mUri);

        mViewDataBinding.selectImageLayout.setVisibility(View.GONE);
    }


    private void showDeleteDialog(final LeaveMsg leaveMsg) {
        // The dialog has a single confirm item, so any item tap means delete.
        final ArrayList<MoreDialogFragment.ItemBean> list = new ArrayList<>(1);
        list.add(new MoreDialogFragment.ItemBean(R.string.ok));

        final MoreDialogFragment moreDialogFragment = MoreDialogFragment.newInstance("您确定删除本条留言", list);
        moreDialogFragment.setOnItemClickListener(new MoreDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The deleted entry leaves the list only when deleteSuccess is called later.
                viewModel.deleteMsg(getActivity(), leaveMsg);
                moreDialogFragment.dismiss();
            }
        });
        // The dialog is shown through the child fragment manager, so it is tied to this fragment's
        // lifecycle.
        moreDialogFragment.show(getChildFragmentManager(), "a");
    }

    private void showReportDialog(final LeaveMsg leaveMsg) {


        // There are five report reasons, and their order here is the order of the dialog items.
        final ArrayList<MoreDialogFragment.ItemBean> list = new ArrayList<>(5);
        list.add(new MoreDialogFragment.ItemBean(R.string.ad_or_other));
        list.add(new MoreDialogFragment.ItemBean(R.string.eyi));
        list.add(new MoreDialogFragment.ItemBean(R.string.seqing));
        list.add(new MoreDialogFragment.ItemBean(R.string.weifa));
        list.add(new MoreDialogFragment.ItemBean(R.string.other));

        final MoreDialogFragment moreDialogFragment = MoreDialogFragment.newInstance("举报", list);
        moreDialogFragment.setOnItemClickListener(new MoreDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ReportParameter reportParameter = new ReportParameter();
                reportParameter.targetUserId = leaveMsg.userId;
                reportParameter.msgType = 3;
                // The tapped position indexes this same list, which turns the chosen item into its
                // reason string. msgType is always 3 on this screen.
                reportParameter.reason = getString(list.get(position).strResId);
                reportParameter.msgId = leaveMsg.id;
                viewModel.reportMsg(getActivity(), reportParameter);

                moreDialogFragment.dismiss();
            }
        });
        moreDialogFragment.show(getChildFragmentManager(), "a");
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new MessageBoardAdapter(new MessageBoardItemHandler() {
            @Override
            public void onItemClick(LeaveMsg leaveMsg) {

            }

            @Override
            public void onItemLikeClick(LeaveMsg leaveMsg) {
                // The like state is toggled from the entry's current isLike flag.
                if (leaveMsg.isLike) {
                    viewModel.cancelLikeLike(leaveMsg);
                } else {
                    viewModel.addLike(leaveMsg);
                }
            }

            @Override
            public void onItemLongClick(LeaveMsg leaveMsg) {
                // The entry's numeric userId is compared as a string with the logged-in user's id.
                // The user's own entries get the delete dialog and all other entries get the
                // report dialog.
                if (TextUtils.equals(String.valueOf(leaveMsg.userId), UserManager.getInstance().getUserInfo().id)) {
                    showDeleteDialog(leaveMsg);
                } else {
                    showReportDialog(leaveMsg);
                }
            }

            @Override
            public void onItemImageClick(final LeaveMsg leaveMsg) {

                // The on-disk cached copy is used when it exists. Otherwise the image is
                // downloaded first. Both routes end in the same permission-checked preview.
                File file = ImageUtil.getCachedImageOnDisk(leaveMsg.imgUrl);
                if (file != null && file.exists()) {
                    startPhtoPreviewActivity(file);
                } else {

                    ImageUtil.downloadImage(getActivity(), leaveMsg.imgUrl, new ImageUtil.DownloadImageListener() {
                        @Override
                        public void onDownloadImageSuccess(File file) {
                            startPhtoPreviewActivity(file);


                        }
                    });
                }
            }

            // The preview lets the user save the image, so storage permissions are checked first.
            // EasyPermissions looks up annotations only on the fragment passed to
            // requestPermissions, so a grant reruns this through runPendingPreview.
            @AfterPermissionGranted(SAVE_IMG)
            private void startPhtoPreviewActivity(final File file) {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    if (file != null && file.exists()) {
                        // The preview is given a save directory, which is created if it is
                        // missing. mkdir creates only the last folder of the path.
                        File saveImgDir = FrescoUtil.getDownloadImageFilePath();
                        if (!saveImgDir.exists()) {
                            saveImgDir.mkdir();
                        }
                        Intent photoPickerIntent = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                                .previewPhoto(file.getPath())
                                .saveImgDir(saveImgDir)
                                .build();
                        // startActivity is called on the fragment, not the anonymous handler,
                        // because this code runs inside the adapter callback.
                        MessageBoardFragment.this.startActivity(photoPickerIntent);
                    }
                } else {
                    // Do not have permissions, request them now
                    mPendingPreview = new Runnable() {
                        @Override
                        public void run() {
                            startPhtoPreviewActivity(file);
                        }
                    };
                    EasyPermissions.requestPermissions(MessageBoardFragment.this, "保存图片需要以下权限:\n\n1.读取存储空间\n\n2.写入存储空间",
                            (int) SAVE_IMG, perms);
                }
            }
        });
    }

    @Override
    protected void addAdapterItems(List<LeaveMsg> items) {
        ((MessageBoardAdapter) getAdapter()).addData(items);
    }

    @Override
    protected void setAdapterItems(List<LeaveMsg> items) {
        ((MessageBoardAdapter) getAdapter()).setData(items);
    }


    @Override
    public Class<MessageBoardViewModel> getViewModelClass() {
        return MessageBoardViewModel.class;
    }

    @AfterPermissionGranted(SAVE_IMG)
    private void runPendingPreview() {
        if (mPendingPreview != null) {
            Runnable pending = mPendingPreview;
            mPendingPreview = null;
            pending.run();
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getActivity())
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合，可以传null
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for RC_CHOOSE_PHOTO is handled. A cancel leaves any earlier
        // pick in place.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            List<String> imgs = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (imgs != null && imgs.size() > 0) {
                String imgUri = "file://" + imgs.get(0);
                mUri = Uri.parse(imgUri);
                mViewDataBinding.selectImageLayout.setVisibility(View.VISIBLE);
                mViewDataBinding.selectImage.setImageURI(mUri);

            }
        }

    }


    @Override
    public void notifyDatasetChange() {
        // Redraws every row, for example after a like state changes.
        mViewDataBinding.recyclerview.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void addLeaveMsgSuccess(LeaveMsg leaveMsg) {
        // A successful post clears the text, puts the new entry at the top of the list and drops
        // the picked image, ready for the next post.
        mViewDataBinding.editQuery.setText("");
        ((MessageBoardAdapter) getAdapter()).addDataFirst(leaveMsg);
        closeImage();
    }

    @Override
    public void deleteSuccess(LeaveMsg leaveMsg) {
        ((MessageBoardAdapter) getAdapter()).deleteData(leaveMsg);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_message_board;
    }

    /**
     * Row callbacks that MessageBoardAdapter calls. createAdapter implements them.
     */
    public interface MessageBoardItemHandler {
        void onItemClick(LeaveMsg leaveMsg);

        void onItemLikeClick(LeaveMsg leaveMsg);

        void onItemLongClick(LeaveMsg leaveMsg);

        void onItemImageClick(LeaveMsg leaveMsg);
    }

    /**
     * Click callbacks bound into the layout for the picked-image controls.
     */
    public interface MessageBoardHandler {
        void onClickImage(View view);

        void onClickCloseImage(View view);

    }


}
