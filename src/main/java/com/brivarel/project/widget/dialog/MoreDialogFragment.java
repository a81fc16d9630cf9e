/*
 * Dialog listing action items, each a drawable and a string resource, with an optional title and a
 * cancel button. newInstance packs the title and items into arguments; initView, run from the base
 * onCreateView, reads them back, fills a vertical RecyclerView through MoreDialogAdapter and
 * passes it the click listener. setOnItemClickListener must be called before the view is created,
 * since the listener reaches the adapter only in initView; setDataList can replace the items
 * afterwards.
 */
package com.brivarel.project.widget.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivarel.project.R;
import com.brivarel.project.databinding.DialogCommonMoreBinding;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.widget.recyclerview.divider.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MoreDialogFragment extends CommonDialogFragment {

    private static final int GRID_COUNT = 5;
    private static final String TITLE_KEY = "title";
    private static final String DATA_KEY = "data";
    public List<ItemBean> mDataList;
    private DialogCommonMoreBinding mDialogCommonMoreBinding;
    private MoreDialogAdapter mMoreDialogAdapter;
    private OnItemClickListener mOnItemClickListener;


    /**
     * @param title    if null then no title show
     * @param dataList items to show
     */
    public static MoreDialogFragment newInstance(@Nullable String title, @NonNull ArrayList<ItemBean> dataList) {
        // Arguments survive fragment re-creation, unlike plain fields, so the title and items are
        // restored when the system rebuilds the dialog.
        MoreDialogFragment dialogFragment = new MoreDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putParcelableArrayList(DATA_KEY, dataList);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public View getLayoutView(@Nullable ViewGroup container) {
        // Inflated with the activity's inflater and stored, so initView can reach its child views.
        mDialogCommonMoreBinding = DialogCommonMoreBinding.inflate(LayoutInflater.from(getActivity()), container, false);
        return mDialogCommonMoreBinding.getRoot();
    }

    @Override
    public void initView(View view) {
        String title = getArguments().getString(TITLE_KEY);
        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(title)) {
            mDialogCommonMoreBinding.tvTitle.setVisibility(View.GONE);
        } else {
            mDialogCommonMoreBinding.tvTitle.setText(title);
        }

        mDialogCommonMoreBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Items read here replace any list stored earlier through setDataList, since this runs
        // when the view is created.
        mDataList = getArguments().getParcelableArrayList(DATA_KEY);

        mDialogCommonMoreBinding.moreRecycler.setLayoutManager(new LinearLayoutManager(mActivity));

        mMoreDialogAdapter = new MoreDialogAdapter();
        mMoreDialogAdapter.mOnItemClickListener = mOnItemClickListener;
        // When the list is empty the adapter keeps no rows.
        if (!CommonUtil.isListEmpty(mDataList))
            mMoreDialogAdapter.setData(mDataList);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_line_f5_1);
        DividerItemDecoration decoration = new DividerItemDecoration(drawable);
        mDialogCommonMoreBinding.moreRecycler.addItemDecoration(decoration);

        mDialogCommonMoreBinding.moreRecycler.setAdapter(mMoreDialogAdapter);
    }

    /**
     * Before the view exists only the field is set; afterwards the adapter copies the list and
     * redraws all rows.
     */
    public void setDataList(List<ItemBean> dataList) {
        this.mDataList = dataList;
        if (mMoreDialogAdapter != null) {
            mMoreDialogAdapter.setData(dataList);
            mMoreDialogAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Reflects the latest list from the arguments or from setDataList.
     */
    public boolean isDataEmpty() {
        return CommonUtil.isListEmpty(mDataList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Parcelable so item lists can travel in the fragment arguments; writeToParcel and the Parcel
     * constructor must keep imgResId and strResId in the same order.
     */
    public static class ItemBean implements Parcelable {
        @DrawableRes
        public int imgResId;
        @StringRes
        public int strResId;

        public ItemBean(@DrawableRes int imgResId, @StringRes int strResId) {
            this.imgResId = imgResId;
            this.strResId = strResId;
        }

        /**
         * Leaves imgResId at 0, which the adapter shows as no icon.
         */
        public ItemBean(@StringRes int strResId) {
            this.strResId = strResId;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.imgResId);
            dest.writeInt(this.strResId);
        }

        public ItemBean() {
        }

        protected ItemBean(Parcel in) {
            this.imgResId = in.readInt();
            this.strResId = in.readInt();
        }

        public static final Parcelable.Creator<ItemBean> CREATOR = new Parcelable.Creator<ItemBean>() {
            @Override
            public ItemBean createFromParcel(Parcel source) {
                return new ItemBean(source);
            }

            @Override
            public ItemBean[] newArray(int size) {
                return new ItemBean[size];
            }
        };
    }
}
