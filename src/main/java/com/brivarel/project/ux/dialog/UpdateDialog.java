/*
 * Shows an upgrade prompt built from a Version passed in the fragment arguments under the key
 * "version". onCreate reads that Version, onActivityCreated uses its force flag to set whether the
 * dialog can be cancelled, and onCreateView fills the title and content and wires the two buttons.
 * When force is set the dialog can't be dismissed: the positive button opens the upgrade screen
 * while the dialog stays up, and the negative button ends the process.
 */
package com.brivarel.project.ux.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.common.Version;
import com.brivarel.project.common.utils.JumpUtil;

/**
 * 升级提示弹窗
 */
public class UpdateDialog extends DialogFragmentBase {
    private TextView title;
    private TextView content;
    private TextView positive;
    private TextView negative;

    private Version version;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getArguments is null when the dialog was created without arguments, and version then
            // stays null.
            version = bundle.getParcelable("version");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreate, so version has already been read; a forced update blocks
        // dismissal both by the back key and by a touch outside.
        getDialog().setCancelable(!version.force);
        getDialog().setCanceledOnTouchOutside(!version.force);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update, null, false);
        title = view.findViewById(io.rong.imkit.R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        positive = view.findViewById(R.id.tv_positive);
        negative = view.findViewById(R.id.tv_negative);

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a forced update the dialog stays open, so it is still showing when the user
                // returns from the upgrade screen.
                if (!version.force) {
                    dismiss();
                }
                FragmentActivity activity = getActivity();
                // getActivity returns null once the fragment is detached, and the jump is skipped
                // in that case.
                if (activity != null) {
                    JumpUtil.INSTANCE.startToUpgrade(activity);
                }
            }
        });

        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!version.force) {
                    dismiss();
                } else {
                    // 强制升级不能取消 点击 退出应用
                    System.exit(0);
                }
            }
        });

        // The texts are set only when a Version was supplied; otherwise the layout keeps its own
        // text.
        if (version != null) {
            title.setText(version.title);
            content.setText(version.content);
        }
        return view;
    }
}
