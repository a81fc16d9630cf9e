/*
 * Shows a three-step hint overlay on the chat screen, anchored in turn to three views. A shared
 * preference flag gates it. The flag is set to false before the first popup appears, so the
 * sequence does not run again while the flag stays false. One PopupWindow and one inflated binding
 * are reused: each dismissal advances the enum's step counter, swaps the hint image and shows the
 * same window at the next anchor.
 */
package com.brivarel.project.chat.helpers;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brivarel.project.R;
import com.brivarel.project.databinding.ChatHintPopBinding;
import com.brivarel.project.utils.SharePreferenceUtils;
import com.brivarel.project.utils.UIUtils;

public enum FirstHintHelper {


    Instance;
    private String key="CHAT_SHOW_HINT";

    /**
     * Number of dismissals seen so far. A value of 1 moves the popup to the second anchor, 2 moves
     * it to the third, and later values show nothing more.
     */
    private int step;

    public void checkShow(final ViewGroup root, final View first,final View second,final View third){
        // Posting to the root defers the work until after layout, so the anchors' getWidth()
        // values are already measured.
        root.post(new Runnable() {
            @Override
            public void run() {
                final Context context=root.getContext();
                if(!SharePreferenceUtils.readBoolean(context,key,true)){
                    return;
                }
                SharePreferenceUtils.keepContent(context,key,false);

                final PopupWindow window=new PopupWindow(context);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setOutsideTouchable(false);
                window.setFocusable(true);
                final ChatHintPopBinding chatHintPopBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_hint_pop, root, false);
                window.setContentView(chatHintPopBinding.getRoot());
                // The negative x offset shifts the popup left of the anchor by the anchor's width
                // plus 90dp. For example, a 100px anchor with 90dp converting to 180px gives an
                // offset of -(100+180) = -280px.
                window.showAsDropDown(first, -first.getWidth()-UIUtils.dpToPx(context,90), 0);

                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        step++;

                        if(step==1){
                            chatHintPopBinding.image.setImageResource(R.drawable.hint2);
                            window.showAsDropDown(second,0,0);

                        }else if(step==2){
                            chatHintPopBinding.image.setImageResource(R.drawable.hint3);
                            window.showAsDropDown(third, -third.getWidth()-UIUtils.dpToPx(context,90), 100);

                        }
                    }
                });


            }
        });


    }
}
