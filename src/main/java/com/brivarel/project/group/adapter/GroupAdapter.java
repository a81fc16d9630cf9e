/*
 * Displays one mixed RecyclerView list of users, groups and a create-group entry built from
 * GroupItemWrapper objects. getItemViewType picks the row kind from whichever wrapper field is
 * set, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder
 * back to that kind before binding. Group and create-group holders receive the shared
 * GroupEventHandler so taps reach the caller; user holders do not get it. setList only swaps the
 * reference and does not notify the RecyclerView by itself.
 */
package com.brivarel.project.group.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.databinding.GroupItemGroupBinding;
import com.brivarel.project.databinding.GroupItemNewGroupBinding;
import com.brivarel.project.databinding.GroupItemUserBinding;
import com.brivarel.project.group.eventhandler.GroupEventHandler;
import com.brivarel.project.group.model.GroupItemWrapper;
import com.brivarel.project.group.viewholders.GroupViewHolder;
import com.brivarel.project.group.viewholders.NewGroupViewHolder;
import com.brivarel.project.group.viewholders.UserViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount returns 0 before setList; getList returns this same reference,
     * so edits made through it change what is shown.
     */
    private List<GroupItemWrapper> list = new ArrayList<>();
    private GroupEventHandler eventHandler;

    /**
     * These row kinds are nonzero, so they stay distinct from the default type 0 that
     * getItemViewType falls back to.
     */
    private static final int USER = 1;
    private static final int GROUP = 2;
    private static final int NEW_GROUP = 3;

    public GroupAdapter(GroupEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setList(List<GroupItemWrapper> list) {
        this.list = list;
    }

    public List<GroupItemWrapper> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; any value other than the three kinds, such as the
        // default 0, falls through to the user row built below.
        switch (viewType) {
            case USER:
                return new UserViewHolder(GroupItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case GROUP:
                return new GroupViewHolder(GroupItemGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), eventHandler);
            case NEW_GROUP:
                return new NewGroupViewHolder(GroupItemNewGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), eventHandler);
        }
        return new UserViewHolder(GroupItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupItemWrapper wrapper = list.get(position);
        // The type is recomputed from the same position, so the cast matches the holder made in
        // onCreateViewHolder; type 0 matches no case and leaves the holder unbound.
        switch (getItemViewType(position)) {
            case USER:
                ((UserViewHolder) holder).bind(wrapper);
                break;
            case GROUP:
                ((GroupViewHolder) holder).bind(wrapper);
                break;
            case NEW_GROUP:
                ((NewGroupViewHolder) holder).bind(wrapper);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in the order user, group, create-group, so a wrapper holding both a user and
        // a group shows as a user; a wrapper built with false has nothing set and yields
        // RecyclerView's default type 0.
        GroupItemWrapper wrapper = list.get(position);
        if (wrapper.getUserInfo() != null)
            return USER;
        if (wrapper.getGroup() != null)
            return GROUP;
        if (wrapper.isAddNewGroup())
            return NEW_GROUP;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
