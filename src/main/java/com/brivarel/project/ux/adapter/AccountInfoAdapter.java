/*
 * Shows a user profile as one RecyclerView list in which each UserRecord's type picks the row
 * kind: header, divider, empty-state filler, moment card or ordinary record row. setData supplies
 * the profile user and the rows, and the same type mapping drives both holder creation and
 * binding. Whether the profile belongs to the signed-in user is checked against UserManager when
 * record holders are created and when the divider is bound.
 */
package com.brivarel.project.ux.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.network.bean.user.UserRecord;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.common.utils.DisplayUtils;
import com.brivarel.project.common.utils.UIUtils;
import com.brivarel.project.databinding.ItemViewAccountInfoBinding;
import com.brivarel.project.databinding.ViewholderUserInfoTopBinding;
import com.brivarel.project.eventhandler.UserInfoItemEventHandler;
import com.brivarel.project.moments.util.MomentUtil;
import com.brivarel.project.moments.viewholder.MomentViewHolder;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.ux.viewholder.AccountRecordViewHolder;
import com.brivarel.project.ux.viewholder.EmptyViewHolder;
import com.brivarel.project.ux.viewholder.OnlyViewHolder;
import com.brivarel.project.ux.viewholder.UserInfoHeaderViewHolder;

import java.util.List;

public class AccountInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserRecord> mDataList;
    private UserInfo mUserInfo;
    public static final int VIEW_TYPE_TOP = 1;
    public static final int VIEW_TYPE_RECORD = 2;
    public static final int VIEW_TYPE_SPACE = 3;
    public static final int VIEW_TYPE_EMPTY = 4;
    public static final int VIEW_TYPE_MOMENT = 5;

    private UserInfoItemEventHandler userInfoItemEventHandler;

    /**
     * The handler is handed to each record row when it is bound.
     */
    public AccountInfoAdapter(UserInfoItemEventHandler userInfoItemEventHandler) {
        this.userInfoItemEventHandler = userInfoItemEventHandler;
    }

    /**
     * Stores both references without notifying the RecyclerView, so the caller must trigger a
     * refresh. mUserInfo must be set before any record or divider row is created or bound, because
     * both read its id.
     */
    public void setData(@NonNull UserInfo userInfo, @NonNull List<UserRecord> dataList) {
        this.mUserInfo = userInfo;
        this.mDataList = dataList;
    }

    public List<UserRecord> getData() {
        return mDataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Moment types are checked before the placeholder codes. Any other type, including the
        // Constant codes other than 3 and 5, becomes a plain record row.
        UserRecord userRecord = mDataList.get(position);

        // record types 5 and 3 are shown as moments
        if (userRecord.type == 5 || userRecord.type == 3) {
            return VIEW_TYPE_MOMENT;
        }

        // negative record types are placeholder rows: header, divider, empty
        if (userRecord.type == -1000) {
            return VIEW_TYPE_TOP;
        } else if (userRecord.type == -1001) {
            return VIEW_TYPE_SPACE;
        } else if (userRecord.type == -1002) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_RECORD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_TOP:
                holder = new UserInfoHeaderViewHolder(ViewholderUserInfoTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                break;
            case VIEW_TYPE_SPACE:
                holder = new OnlyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_divider, parent, false));
                break;
            case VIEW_TYPE_EMPTY:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                // The filler takes the screen height minus 274 dp and both system bars. For
                // example, a 2000 px display with 274 dp = 822 px at 3x density, a 75 px status
                // bar and a 130 px navigation bar leaves 973 px.
                int totalHeight = UIUtils.getDisplayHeight(parent.getContext()) - UIUtils.dpToPx(parent.getContext(), 274) - DisplayUtils.getStatusBarHeight(parent.getContext()) - DisplayUtils.getNavigationBarHeight(parent.getContext());
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = totalHeight;
                view.setLayoutParams(params);
                holder = new EmptyViewHolder(view);
                break;
            case VIEW_TYPE_MOMENT:
                holder = new MomentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moments_item, parent, false));
                break;
            case VIEW_TYPE_RECORD:
            default:
                UserInfo myInfo = UserManager.Companion.get().getUserInfo();
                // isYou is fixed when the holder is created, so a recycled record holder keeps the
                // value for the profile shown at that time.
                boolean isYou = myInfo != null && mUserInfo.id.equals(myInfo.id);
                ItemViewAccountInfoBinding itemViewAccountInfoBinding = ItemViewAccountInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new AccountRecordViewHolder(itemViewAccountInfoBinding, isYou);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputing the type from the same row keeps each cast below consistent with the holder
        // that onCreateViewHolder built.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_TOP:
                ((UserInfoHeaderViewHolder) holder).bind(mDataList.get(position), mUserInfo);
                break;
            case VIEW_TYPE_RECORD:
                ((AccountRecordViewHolder) holder).bind(mDataList.get(position), mUserInfo, userInfoItemEventHandler);
                break;
            case VIEW_TYPE_SPACE:
                TextViewWrapper tvAbout = (TextViewWrapper) holder.itemView.findViewById(R.id.tvAbout);
                final UserInfo myInfo2 = UserManager.Companion.get().getUserInfo();
                // TextUtils.equals accepts a null id on either side.
                if (myInfo2 != null && TextUtils.equals(mUserInfo.id, myInfo2.id)) {
                    tvAbout.setText("关于我");
                } else {
                    tvAbout.setText("关于Ta");
                }
                break;
            case VIEW_TYPE_EMPTY:
                UserInfo myInfo3 = UserManager.Companion.get().getUserInfo();
                if (myInfo3 != null) {
                    TextUtils.equals(mUserInfo.id, myInfo3.id);
                }
                ((EmptyViewHolder) holder).bind("暂无动态");
                break;
            case VIEW_TYPE_MOMENT:
                ((MomentViewHolder) holder).setMomentInProfile(MomentUtil.convertUserRecordToMoment(mDataList.get(position), mUserInfo));
                break;
            default:
                ((AccountRecordViewHolder) holder).bind(mDataList.get(position), mUserInfo, userInfoItemEventHandler);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero until setData has been called.
        return null == mDataList ? 0 : mDataList.size();
    }
}
