/*
 * Provides two moderation actions, each offered through a MoreDialogFragment. showReportDialog
 * extracts a message's payload up front and installs a long-click listener that offers five report
 * reasons. It then sends the chosen reason and the payload to the report endpoint through
 * Retrofit. black asks the IM client whether a user is blacklisted, offers a single item that
 * toggles that state, and reports the outcome with a toast.
 */
package com.brivarel.project.chat.helpers;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brivarel.project.R;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.network.HttpResult;
import com.brivarel.project.network.RetrofitApi;
import com.brivarel.project.network.model.ReportParameter;
import com.brivarel.project.utils.UIUtils;
import com.brivarel.project.widget.dialog.MoreDialogFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public enum ReportHelper {

    Instance;

    /**
     * Nothing is shown right away; the view only gains a long-click listener. The payload is read
     * now and kept as captured strings. The view's context must be a FragmentActivity for the cast
     * below.
     */
    public void showReportDialog(View view, MessageWrapper wrapper){
        final FragmentActivity activity=((FragmentActivity)view.getContext());
        final Message message=wrapper.message;
        // Type codes are 1 for text content, 2 for an image's remote URI string and 3 for voice
        // Base64. Any other content is sent as type 1 with an empty string.
        int type=1;
        String temp="";
        if (message.getContent() instanceof TextMessage) {
            temp= ((TextMessage) message.getContent()).getContent();
            type=1;
        } else if (message.getContent() instanceof ImageMessage) {
            temp= ((ImageMessage) message.getContent()).getRemoteUri().toString();
            type=2;
        } else if (message.getContent() instanceof VoiceMessage) {
            temp= ((VoiceMessage) message.getContent()).getBase64();
            type=3;
        }

        final String finalData=temp;
        final int finalDataType=type;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The reasons are listed in a fixed order, and the dialog's which index selects
                // the matching string resource.
                final List<MoreDialogFragment.ItemBean> list = new ArrayList<>(5);
                list.add(new MoreDialogFragment.ItemBean(R.string.ad_or_other));
                list.add(new MoreDialogFragment.ItemBean(R.string.eyi));
                list.add(new MoreDialogFragment.ItemBean(R.string.seqing));
                list.add(new MoreDialogFragment.ItemBean(R.string.weifa));
                list.add(new MoreDialogFragment.ItemBean(R.string.other));
                final MoreDialogFragment moreDialogFragment = MoreDialogFragment.newInstance("举报", list);
                moreDialogFragment.setOnItemClickListener(new MoreDialogFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int which) {
                        ReportParameter parameter=new ReportParameter();
                        // The sender ID must be a decimal number; Long.parseLong throws
                        // NumberFormatException otherwise.
                        parameter.targetUserId=Long.parseLong(message.getSenderUserId());
                        // msgType is always 2 for reports sent from here.
                        parameter.msgType=2;
                        parameter.reason=activity.getString(list.get(which).strResId);
                        parameter.msgId=message.getMessageId();
                        parameter.dataType=finalDataType;
                        parameter.data=finalData;
                        // A successful HTTP response with an accepted result shows the success
                        // toast; error statuses, rejected results and network failures show a
                        // failure toast.
                        RetrofitApi.getRetrofitApiService().report(ReportParameter.toMap(parameter)).enqueue(new Callback<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                                if (response.isSuccessful() && response.body() != null && response.body().status) {
                                    UIUtils.showToast(activity,"举报成功" );
                                } else {
                                    UIUtils.showToast(activity,"举报失败" );
                                }
                            }

                            @Override
                            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                                UIUtils.showToast(activity,"举报失败" );
                            }
                        });
                        // The dialog closes as soon as the request is queued, without waiting for
                        // the response.
                        moreDialogFragment.dismiss();
                    }
                });
                // The tag identifies this dialog fragment in the activity's support fragment
                // manager.
                moreDialogFragment.show(activity.getSupportFragmentManager(), "b");

                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    public void black(final Context context, final String id){
        // The lookup is asynchronous. The dialog is built in the callback so its single item can
        // show either the add or the remove label.
        RongIM.getInstance().getBlacklistStatus(id, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                final boolean isblack=blacklistStatus.equals(RongIMClient.BlacklistStatus.IN_BLACK_LIST);
                int res=isblack?R.string.cancel_black:R.string.black;
                // The context must be a FragmentActivity; the cast is needed to reach the support
                // fragment manager.
                final FragmentActivity activity = ((FragmentActivity) context);
                final List<MoreDialogFragment.ItemBean> list = new ArrayList<>(5);
                list.add(new MoreDialogFragment.ItemBean(res));
                final MoreDialogFragment moreDialogFragment = MoreDialogFragment.newInstance("", list);
                moreDialogFragment.setOnItemClickListener(new MoreDialogFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int which) {
                        moreDialogFragment.dismiss();
                        // isblack is captured when the dialog is built, so the action taken
                        // matches the label the user saw.
                        if(!isblack){
                            RongIM.getInstance().addToBlacklist(id, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    UIUtils.showToast(activity,"拉黑成功");
                                }

                                // Errors from the IM client show a failure toast.
                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    UIUtils.showToast(activity,"拉黑失败");
                                }
                            });

                        }else{
                            RongIM.getInstance().removeFromBlacklist(id, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    UIUtils.showToast(activity,"取消拉黑成功");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    UIUtils.showToast(activity,"取消拉黑失败");
                                }
                            });
                        }

                    }
                });
                moreDialogFragment.show(activity.getSupportFragmentManager(), "c");

            }

            // A failed status lookup shows no dialog and no message.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });


    }
}
