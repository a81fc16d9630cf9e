// Stand-in for the androidx data binding adapters (databinding-adapters): the TextView setters
// the generated bindings call; text is only set when it differs, as the real adapter does.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && !(text instanceof Spanned) && !(oldText instanceof Spanned)
                && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
