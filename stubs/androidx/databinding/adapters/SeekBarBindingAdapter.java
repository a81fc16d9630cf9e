// Stand-in for the androidx data binding adapters (databinding-adapters): android:progress,
// set only when it differs so a drag in progress is not reset.
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
