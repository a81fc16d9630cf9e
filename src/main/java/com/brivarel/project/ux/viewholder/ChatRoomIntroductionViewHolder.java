/*
 * Binds an IntroductionMessage to a data-bound chat row and sets the row's text to the introduce
 * icon followed by the introduction, built with SpanUtils.
 */
package com.brivarel.project.ux.viewholder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.brivarel.project.Boss7Application;
import com.brivarel.project.R;
import com.brivarel.project.common.im.message.IntroductionMessage;
import com.brivarel.project.databinding.ChatIntroductionItemBinding;

public class ChatRoomIntroductionViewHolder extends RecyclerView.ViewHolder {
    private ChatIntroductionItemBinding binding;

    public ChatRoomIntroductionViewHolder(ChatIntroductionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(IntroductionMessage message) {
        binding.setIntroduceMessage(message);
        binding.executePendingBindings();
        // Spans are appended in order: the image, then a gap, then the text, for example "[icon]
        // Welcome".
        SpanUtils spanUtils = new SpanUtils();
        Drawable drawable = ContextCompat.getDrawable(Boss7Application.getAppContext(), R.drawable.ic_introduce);
        if (drawable != null) {
            // The bounds fix the icon at 27×16 dp regardless of its intrinsic size; without bounds
            // the image span would have no size.
            drawable.setBounds(new Rect(0, 0, ConvertUtils.dp2px(27), ConvertUtils.dp2px(16)));
            spanUtils.appendImage(drawable, SpanUtils.ALIGN_BOTTOM);
            spanUtils.appendSpace(ConvertUtils.dp2px(4));
        }
        // With a null message the built span is discarded and the view's text is left as it was.
        if (message != null) {
            spanUtils.append(message.getIntroduction());
            binding.tvIntroduce.setText(spanUtils.create());
        }
    }
}
