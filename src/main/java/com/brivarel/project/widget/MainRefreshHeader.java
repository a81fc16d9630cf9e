/*
 * Pull-to-refresh header that keeps the base arrow header's behaviour and replaces the status text
 * for state numbers 0 to 3.
 */
package com.brivarel.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivarel.project.R;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;

public class MainRefreshHeader extends ArrowRefreshHeader {
    public MainRefreshHeader(Context context) {
        super(context);
    }

    public MainRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        // The status text view comes from the base header's layout and is fetched again on every
        // state change.
        TextView textView = (TextView) findViewById(R.id.refresh_status_textview);
        // States outside 0 to 3 leave the text as the base class set it.
        switch (state) {
            case 0:
                textView.setText("下拉换一批");
                break;
            case 1:
                if (getState() != 1) {
                    textView.setText(R.string.listview_header_hint_release);
                }
                break;
            case 2:
                textView.setText(R.string.refreshing);
                break;
            case 3:
                textView.setText(R.string.refresh_done);
                break;
        }
    }
}
