/*
 * Renders a profile screen as one RecyclerView list in which each UserRecord's type picks the row
 * kind: -1000 is the header card, -1001 a divider carrying an about label, -1002 an empty-state
 * filler, and any other value a record row. setData stores the profile UserInfo and the list
 * without notifying, so the caller must refresh the adapter afterwards. The divider and empty rows
 * compare the profile's id with the signed-in user from UserManager to choose their text.
 */
package com.brivarel.project.ux.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.UserInfo;
import com.brivarel.project.common.network.bean.UserRecord;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.common.utils.DisplayUtils;
import com.brivarel.project.common.utils.UIUtils;
import com.brivarel.project.databinding.ItemViewAccountInfoBinding;
import com.brivarel.project.databinding.ViewholderUserInfoTopBinding;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.ux.viewholders.AccountRecordViewHolder;
import com.brivarel.project.ux.viewholders.EmptyViewHolder;
import com.brivarel.project.ux.viewholders.OnlyViewHolder;
import com.brivarel.project.ux.viewholders.UserInfoHeaderViewHolder;

import java.util.List;

public class AccountInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When this is null the list shows zero rows, because getItemCount returns 0 and no position
     * is ever asked for.
     */
    private List<UserRecord> mDataList;
    private UserInfo mUserInfo;

    public static final int VIEW_TYPE_TOP = 1;
    public static final int VIEW_TYPE_RECORD = 2;
    public static final int VIEW_TYPE_SPACE = 3;
    public static final int VIEW_TYPE_EMPTY = 4;

    public void setData(UserInfo userInfo,List<UserRecord> dataList) {
        this.mUserInfo = userInfo;
        // The caller's list is kept by reference, so edits made to it later appear on the next
        // bind once the adapter is notified.
        this.mDataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The sentinel type values are checked in order, and anything that is not a sentinel
        // counts as a normal record.
        UserRecord record = mDataList.get(position);
        if (record.type == -1000) {
            return VIEW_TYPE_TOP;
        } else if (record.type == -1001){
            return VIEW_TYPE_SPACE;
        } else if (record.type == -1002) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_RECORD;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_TOP: {
                return new UserInfoHeaderViewHolder(
                        ViewholderUserInfoTopBinding.
                                inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case VIEW_TYPE_SPACE: {
                return new OnlyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_divider, parent, false));
            }
            case VIEW_TYPE_EMPTY: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                // The empty row fills what is left of the screen below a 274 dp block and the
                // system bars. Example: a 2340 px display, dpToPx giving 822, a 72 px status bar
                // and a 126 px navigation bar leave 2340 - 822 - 72 - 126 = 1320 px.
                int h = UIUtils.getDisplayHeight(parent.getContext()) -
                        UIUtils.dpToPx(parent.getContext(), 274) -
                        DisplayUtils.getStatusBarHeight(parent.getContext()) -
                        DisplayUtils.getNavigationBarHeight(parent.getContext());
                // Inflating with a parent gives the view layout params. Writing the height into
                // them and setting them back applies it.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = h;
                view.setLayoutParams(params);
                return new EmptyViewHolder(view);
            }
            default:
                return new AccountRecordViewHolder(ItemViewAccountInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch casts the holder to the class that onCreateViewHolder built for the same
        // view type.
        if (getItemViewType(position) == VIEW_TYPE_TOP) {
            ((UserInfoHeaderViewHolder)holder).bind(mDataList.get(position),mUserInfo);
        } else if (getItemViewType(position) == VIEW_TYPE_RECORD) {
            ((AccountRecordViewHolder)holder).bind(mDataList.get(position));
        } else if (getItemViewType(position) == VIEW_TYPE_SPACE) {
            TextViewWrapper textViewWrapper = holder.itemView.findViewById(R.id.tvAbout);
            UserInfo userInfo = UserManager.Companion.get().getUserInfo();
            // With no signed-in user, or with a different id, the profile belongs to someone else
            // and the first label is used; otherwise the own-profile label is used.
            if (userInfo == null || !TextUtils.equals(mUserInfo.id,userInfo.id)) {
                textViewWrapper.setText("关于Ta");
            } else {
                textViewWrapper.setText("关于我");
            }
        } else if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            UserInfo userInfo = UserManager.Companion.get().getUserInfo();
            String msg = "";
            // Uses the same own-profile test as the divider to choose the empty-state message.
            if (userInfo == null || !TextUtils.equals(mUserInfo.id,userInfo.id)) {
                msg = "暂无交集";
            } else {
                msg = "暂无动态";
            }
            ((EmptyViewHolder)holder).bind(msg);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
}
