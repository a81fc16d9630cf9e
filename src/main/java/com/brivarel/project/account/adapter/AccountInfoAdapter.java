/*
 * Shows one account as a list whose row 0 is the AccountInfo summary and whose remaining rows are
 * its AccountRecord entries, all held in one untyped list. getItemViewType picks the layout from
 * the position alone, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts
 * each row back to the type its position must hold.
 */
package com.brivarel.project.account.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.account.viewholder.AccountInfoTopViewHolder;
import com.brivarel.project.account.viewholder.AccountRecordViewHolder;
import com.brivarel.project.databinding.ItemViewAccountInfoBinding;
import com.brivarel.project.databinding.ItemViewAccountInfoTopBinding;
import com.brivarel.project.network.model.AccountInfo;
import com.brivarel.project.network.model.AccountRecord;
import com.brivarel.project.common.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static final int VIEW_TYPE_TOP = 1;
  public static final int VIEW_TYPE_RECORD = VIEW_TYPE_TOP + 1;
  /**
   * Raw list mixing one AccountInfo with AccountRecords, so the casts in onBindViewHolder depend
   * on the order setData builds.
   */
  private List mDataList = new ArrayList();

  /**
   * Replaces whatever is already held, so the summary always stays at row 0; no change
   * notification is sent.
   */
  public void setData(AccountInfo accountInfo) {
    // A null argument leaves the current rows untouched.
    if (accountInfo != null) {
      mDataList.clear();
      mDataList.add(accountInfo);
      // An AccountInfo with no records still yields the summary row, giving a count of 1.
      if (!CommonUtil.isListEmpty(accountInfo.recordList)) {
        mDataList.addAll(accountInfo.recordList);
      }
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == VIEW_TYPE_TOP) {
      holder = new AccountInfoTopViewHolder(ItemViewAccountInfoTopBinding.inflate(LayoutInflater.from(
          parent.getContext()), parent, false));
    } else {
      holder = new AccountRecordViewHolder(ItemViewAccountInfoBinding.inflate(LayoutInflater.from(
          parent.getContext()), parent, false));
    }
    return holder;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == VIEW_TYPE_TOP) {
      AccountInfoTopViewHolder topViewHolder = (AccountInfoTopViewHolder) holder;
      topViewHolder.bind((AccountInfo) mDataList.get(position));
    } else {
      AccountRecordViewHolder recordViewHolder = (AccountRecordViewHolder) holder;
      recordViewHolder.bind((AccountRecord) mDataList.get(position));
    }
  }

  @Override public int getItemCount() {
    return mDataList.size();
  }

  /**
   * Position alone decides the type: an info with 3 records gives types 1, 2, 2, 2 for rows 0 to
   * 3.
   */
  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return VIEW_TYPE_TOP;
    } else {
      return VIEW_TYPE_RECORD;
    }
  }
}
