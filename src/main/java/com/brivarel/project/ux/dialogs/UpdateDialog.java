/*
 * Shows an update prompt whose title and text come from a Version passed under the "version"
 * argument. When that version is forced, back press and outside touches cannot cancel the dialog,
 * the positive button opens the upgrade flow without dismissing, and the negative button ends the
 * process; otherwise both buttons dismiss first.
 */
package com.brivarel.project.ux.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.Version;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.ux.fragments.DialogFragmentBase;

import org.jetbrains.annotations.Nullable;

public class UpdateDialog extends DialogFragmentBase {
    private Version version;
    private TextView title, content, positive, negative;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Without arguments version stays null, yet onActivityCreated and both click handlers
            // read version.force, so callers must supply it.
            this.version = arguments.getParcelable("version");
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // x ^ true equals !x: a forced update gives false, so neither back press nor an outside
        // touch cancels it.
        this.getDialog().setCancelable(this.version.force ^ true);
        this.getDialog().setCanceledOnTouchOutside(this.version.force ^ true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.dialog_update, (ViewGroup) null, false);

        title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        positive = view.findViewById(R.id.tv_positive);
        negative = view.findViewById(R.id.tv_negative);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!UpdateDialog.this.version.force) {
                    UpdateDialog.this.dismiss();
                }

                // Read at click time because the fragment may have been detached, in which case
                // nothing is launched.
                FragmentActivity activity = UpdateDialog.this.getActivity();
                if (activity != null) {
                    JumpUtil.INSTANCE.startToUpgrade(activity);
                }

            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (!UpdateDialog.this.version.force) {
                    UpdateDialog.this.dismiss();
                } else {
                    // A declined forced update terminates the process with status 0.
                    System.exit(0);
                }
            }
        });

        // Without a version the views keep the layout's default text.
        if (version != null) {
            title.setText(version.title);
            content.setText(version.content);
        }


        return view;
    }

}
