/*
 * Shows a list of users as a single row type: each row inflates the invite-detail user binding and
 * is bound to the UserInfo at its position. The list given to the constructor is read directly, so
 * it must not be null.
 */
package com.brivarel.project.group.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.databinding.InviteGroupDetailItemUserBinding;
import com.brivarel.project.group.viewholders.InviteGroupDetailViewHolder;
import com.brivarel.project.network.model.UserInfo;

import java.util.List;

public class InviteGroupDetailAdapter extends RecyclerView.Adapter<InviteGroupDetailViewHolder> {

    /**
     * Held by reference, so later changes to the caller's list change both the count and the rows.
     */
    private List<UserInfo> userInfos;

    public InviteGroupDetailAdapter(List<UserInfo> userInfos) {
        this.userInfos = userInfos;
    }

    @NonNull
    @Override
    public InviteGroupDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteGroupDetailViewHolder(InviteGroupDetailItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviteGroupDetailViewHolder holder, int position) {
        // position is always below getItemCount(), because RecyclerView only binds positions that
        // the count reports.
        UserInfo userInfo = userInfos.get(position);
        holder.bind(userInfo);
    }

    @Override
    public int getItemCount() {
        return userInfos.size();
    }
}
