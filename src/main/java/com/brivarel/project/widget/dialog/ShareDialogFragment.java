/*
 * Shows a centered dialog that shares one HomeItem to WeChat chat, WeChat Moments or Sina Weibo
 * through the Umeng share SDK. newInstance puts the item in the arguments, and initView reads it
 * back and wires the three buttons. Each button builds a link and invite text from the item and
 * the current user, starts a ShareAction and dismisses the dialog. The fragment is also the share
 * listener, so success, failure and cancel each end in a toast, and onActivityCreated sizes the
 * dialog window.
 */
package com.brivarel.project.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivarel.project.Boss7Appliation;
import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.databinding.DialogShareBinding;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.utils.UIUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialogFragment extends CommonDialogFragment implements UMShareListener {
    /**
     * Base of every shared link; the room id is appended, then a slash and the user id when
     * someone is logged in.
     */
    private static final String DOWNLOAD_URL = "http://rooms.example/share/room/";
    private static final String ITEM_KEY = "item";
    /**
     * Filled only in initView, and each share method dereferences it without a null check, so no
     * share can run before initView.
     */
    HomeItem homeItem;
    /**
     * Set in getLayoutView, which must run before initView because initView reads the button views
     * from this binding.
     */
    private DialogShareBinding mDialogShareBinding;

    /**
     * The item is kept in the fragment arguments, so a dialog the system recreates still has it;
     * initView reads it back into the field that each share method reads.
     */
    public static ShareDialogFragment newInstance(HomeItem homeItem) {
        ShareDialogFragment homePassDialogFragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ITEM_KEY, homeItem);
        homePassDialogFragment.setArguments(bundle);
        return homePassDialogFragment;
    }

    @Override
    public View getLayoutView(@Nullable ViewGroup container) {
        // attachToRoot is false because the dialog attaches the returned root itself; attaching
        // here too would add the view twice.
        mDialogShareBinding = DialogShareBinding.inflate(LayoutInflater.from(getActivity()), container, false);
        return mDialogShareBinding.getRoot();
    }

    @Override
    public void initView(View view) {
        // Reads the item back from the arguments bundle, so the fields used by the share methods
        // come from that bundle.
        homeItem = getArguments().getParcelable(ITEM_KEY);
        mDialogShareBinding.shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWx();
            }
        });
        mDialogShareBinding.shareSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSina();
            }
        });

        mDialogShareBinding.shareWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCircle();
            }
        });
    }

    private void shareWx() {
        UMWeb web;
        // Logged out, the link is just base plus room id, for example base + "42"; logged in as
        // user 7 it becomes base + "42/7".
        if (UserManager.getInstance().getUserInfo() != null) {
            // The left operand is already a String, so the char '/' is appended as text rather
            // than added as a number.
            web = new UMWeb(DOWNLOAD_URL + homeItem.id + '/' + UserManager.getInstance().getUserInfo().id);
        } else {
            web = new UMWeb(DOWNLOAD_URL + homeItem.id);
        }
        // Every WeChat card uses the app launcher icon as its thumbnail.
        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
        String title = "";
        int type = this.homeItem.type;
        String description = "";
        // With no user the name is empty, so the title starts with the space before the invite
        // text.
        String userName = UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().name : "";
        String keyword = homeItem.keyword;
        // An empty or null keyword falls back to the room name, so the activity phrase is never
        // blank.
        if (TextUtils.isEmpty(keyword)) {
            keyword = homeItem.name;
        }
        // Adds one for the sharer. A room with userCount 0 gives 1 and picks the solo sentence;
        // userCount 2 gives 3 and puts "3" into the group sentence.
        int userCount = homeItem.userCount + 1;

        // Types 0, 2 and 3 produce the same text with the keyword; type 1 uses fixed song wording
        // and type 4 fixed presence wording. Any other type leaves title and description as empty
        // strings.
        switch (type) {
            case 0:
                title = userName + " 邀请你加入「" + homeItem.name + "」";
                description = "此刻，在世界的不同角落，" + (userCount == 1 ? "只有我一个人在" + keyword + "?" : "有" + userCount + "人正在一起" + keyword + "。");
                break;
            case 1:
                title = userName + " 邀请你一起听「" + homeItem.name + "」";
                description = "此刻，在世界的不同角落，" + (userCount == 1 ? "只有我一个人在听这首歌?" : "有" + userCount + "人正在一起听这首歌。");
                break;
            case 2:
                title = userName + " 邀请你加入「" + homeItem.name + "」";
                description = "此刻，在世界的不同角落，" + (userCount == 1 ? "只有我一个人在"+keyword+"?" : "有" + userCount + "人正在一起"+keyword+"。");
                break;
            case 3:
                title = userName + " 邀请你加入「" + homeItem.name + "」";
                description = "此刻，在世界的不同角落，" + (userCount == 1 ? "只有我一个人在" + keyword + "?" : "有" + userCount + "人正在一起" + keyword + "。");
                break;
            case 4:
                title = userName + " 邀请你加入「" + homeItem.name + "」";
                description = userCount == 1 ? "此刻，只有我一个人在这儿?" : "此刻，有" + userCount + "人在这儿。";
                break;
        }
        web.setDescription(description);
        web.setTitle(title);


        // The fragment is passed as the callback, so the result arrives in onResult, onError or
        // onCancel below.
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(this)
                .share();

        // Dismisses as soon as the share is started, without waiting for the callback.
        dismiss();

    }

    /**
     * Moments gets only a title. Each case folds the count sentence into the title after a comma,
     * and sets no description.
     */
    private void shareCircle() {
        UMWeb web;
        if (UserManager.getInstance().getUserInfo() != null) {
            web = new UMWeb(DOWNLOAD_URL + homeItem.id + '/' + UserManager.getInstance().getUserInfo().id);
        } else {
            web = new UMWeb(DOWNLOAD_URL + homeItem.id);
        }
        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
        int type = this.homeItem.type;
        String title = "";
        String userName = UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().name : "";
        String keyword = homeItem.keyword;
        if (TextUtils.isEmpty(keyword)) {
            keyword = homeItem.name;
        }
        int userCount = homeItem.userCount + 1;
        switch (type) {
            case 0:
                title = userName + " 邀请你加入「" + homeItem.name + "」,";
                // For type 0 with userCount 3 and keyword "reading", the title reads name, invite,
                // comma, then the group phrase with 3, then "reading" and a full stop.
                title += userCount == 1 ? "此刻只有我一个人在" : "此刻有" + userCount + "人正在一起";
                title += keyword + "。";
                break;
            case 1:
                title = userName + " 邀请你一起听「" + homeItem.name + "」,";
                title += userCount == 1 ? "此刻只有我一个人在听这首歌。" : "此刻有" + userCount + "人正在一起听这首歌。";
                break;
            case 2:
                title = userName + " 邀请你加入「" + homeItem.name + "」,";
                title += userCount == 1 ? "此刻只有我一个人在" : "此刻有" + userCount + "人正在一起";
                title += keyword + "。";
                break;
            case 3:
                title = userName + " 邀请你加入「" + homeItem.name + "」,";
                title += userCount == 1 ? "此刻只有我一个人在" : "此刻有" + userCount + "人正在一起";
                title += keyword + "。";
                break;
            case 4:
                title = userName + " 邀请你加入「" + homeItem.name + "」,";
                title += userCount == 1 ? "此刻只有我一个人在这儿。" : "此刻有" + userCount + "人在这儿。";
                break;
        }

        web.setTitle(title);


        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .withMedia(web)
                .setCallback(this)//回调监听器
                .share();

        dismiss();

    }

    /**
     * Weibo gets plain text, not a web card, so the link is built as a string and placed inside
     * that text.
     */
    private void shareSina() {
        String url;
        if (UserManager.getInstance().getUserInfo() != null) {
            url = DOWNLOAD_URL + homeItem.id + '/' + UserManager.getInstance().getUserInfo().id;
        } else {
            url = DOWNLOAD_URL + homeItem.id;
        }
        String description = "";
        String title = "";
        int type = this.homeItem.type;
        String userName = UserManager.getInstance().getUserInfo() != null ? UserManager.getInstance().getUserInfo().name : "";
        String keyword = homeItem.keyword;
        if (TextUtils.isEmpty(keyword)) {
            keyword = homeItem.name;
        }
        int userCount = homeItem.userCount + 1;

        switch (type) {
            case 0:
                // Titles for types 0, 2 and 3 end with a comma and types 1 and 4 do not, because
                // title and description are joined directly into one post.
                title = userName + " 邀请你加入「" + homeItem.name + "」,";
                description = "此刻，在世界的不同角落，" + (userCount == 1 ? "只有我一个人在" + keyword + "。" : "有" + userCount + "人正在一起" + keyword + "。");
                break;
            case 1:
                title = userName + " 邀请你一起听「" + homeItem.name + "」";
                description = "此刻，在世界的不同角落，" + (userCount == 1 ? "只有我一个人在听这首歌。" : "有" + userCount + "人正在一起听这首歌。");
                break;
            case 2:
                title = userName + " 邀请你加入「" + homeItem.name + "」,";
                description = "此刻，在世界的不同角落，" + (userCount == 1 ? "只有我一个人在" + keyword + "。" : "有" + userCount + "人正在一起" + keyword + "。");
                break;
            case 3:
                title = userName + " 邀请你加入「" + homeItem.name + "」,";
                description = "此刻，在世界的不同角落，" + (userCount == 1 ? "只有我一个人在" + keyword + "。" : "有" + userCount + "人正在一起" + keyword + "。");
                break;
            case 4:
                title = userName + " 邀请你加入「" + homeItem.name + "」";
                description = userCount == 1 ? "此刻，只有我一个人在这儿。" : "此刻，有" + userCount + "人在这儿。";
                break;

        }

        // The post is title, description, a join phrase, the link and a fixed mention tag,
        // concatenated in that order with no separators other than the spaces written in.
        new ShareAction(getActivity())
                .setPlatform(SHARE_MEDIA.SINA)//传入平台
                .withText(title + description + "立即加入 " + url + " @share_example")
                .setCallback(this)
                .share();
        dismiss();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by onActivityCreated, so its window can be styled here.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params;
        // A transparent background and zero decor padding let the layout's own shape fill the
        // window without the default frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The window is fixed at 320 by 200 dp, converted to pixels with UIUtils.dpToPx, and
        // centered by the gravity above.
        params.height = UIUtils.dpToPx(getActivity(), 200);
        params.width = UIUtils.dpToPx(getActivity(), 320);
        window.setAttributes(params);
    }

    /**
     * The listener interface requires this method; nothing is shown when the share starts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Uses the application context because the dialog is already dismissed when results
        // arrive, and getActivity() can be null once the fragment detaches.
        UIUtils.showToast(Boss7Appliation.getAppContext(), "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        UIUtils.showToast(Boss7Appliation.getAppContext(), "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        UIUtils.showToast(Boss7Appliation.getAppContext(), "取消了分享");
    }
}
