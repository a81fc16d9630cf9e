/*
 * Clickable text span that opens its stored string through the web view helper when tapped, and
 * draws as a link with no underline in the app's link color.
 */
package com.brivarel.project.ux.spannables;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brivarel.project.Boss7Application;
import com.brivarel.project.R;
import com.brivarel.project.common.utils.IntentUtils;

import io.reactivex.annotations.Nullable;

public class WebSpan extends ClickableSpan {
    private String mString;

    public WebSpan(String string) {
        super();
        mString = string;
    }

    @Override
    public void onClick(@Nullable View v) {
        // The tapped view's own context launches the web view, so the span keeps no activity
        // reference.
        IntentUtils.invokeWebView(v.getContext(), mString);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base call sets the default link color and underline first, so the two overrides
        // after it must come later to take effect.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);

        ds.setColor(ContextCompat.getColor(Boss7Application.getAppContext(), R.color.primaryLink));
    }
}
