/*
 * Shows a fixed list of UserInfo rows from ItemUserBinding, binding each one together with the
 * single GroupDetail given to the constructor.
 */
package com.brivarel.project.ux.adapters.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.network.bean.GroupDetail;
import com.brivarel.project.common.network.bean.UserInfo;
import com.brivarel.project.databinding.ItemUserBinding;
import com.brivarel.project.ux.viewholders.InviteGroupDetailViewHolder;

import java.util.List;

public class InviteGroupDetailAdapter extends RecyclerView.Adapter<InviteGroupDetailViewHolder> {

    /**
     * Set only in the constructor, so the rows change only if the caller edits this same list and
     * then notifies the adapter.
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
        // Every row gets the same shared groupDetail alongside its own user.
        holder.bind(userInfos.get(position), groupDetail);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of failing.
        return userInfos != null ? userInfos.size() : 0;
    }
}
