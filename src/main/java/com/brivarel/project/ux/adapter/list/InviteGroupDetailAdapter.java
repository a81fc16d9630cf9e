/*
 * Shows a list of users, one row each, with every row bound to the same group detail alongside its
 * user. Both values come in through the constructor and are kept by reference, so the owner must
 * notify the adapter after changing the list.
 */
package com.brivarel.project.ux.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.group.GroupDetail;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.databinding.ItemUserBinding;
import com.brivarel.project.ux.viewholder.InviteGroupDetailViewHolder;

import java.util.List;

public class InviteGroupDetailAdapter extends RecyclerView.Adapter<InviteGroupDetailViewHolder> {
    /**
     * May be null, which counts as zero rows.
     */
    private List<UserInfo> userInfos;
    private GroupDetail groupDetail;

    public InviteGroupDetailAdapter(List<UserInfo> userInfos, GroupDetail groupDetail) {
        this.userInfos = userInfos;
        this.groupDetail = groupDetail;
    }

    @NonNull
    @Override
    public InviteGroupDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteGroupDetailViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviteGroupDetailViewHolder holder, int position) {
        // Each row gets its user by position plus the shared group detail, so rows for different
        // users all see the same group.
        holder.bind(userInfos.get(position), groupDetail);
    }

    @Override
    public int getItemCount() {
        return userInfos != null ? userInfos.size() : 0;
    }
}
