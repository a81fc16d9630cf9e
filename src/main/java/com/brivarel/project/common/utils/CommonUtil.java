/*
 * Gathers stateless helpers, nearly all static: hashing and Base64 text, camera file and Uri
 * setup, toasts, unit conversion, geometry checks, list sizing, Bundle to JSON conversion, package
 * lookups and gallery saves. No method keeps state between calls, and none needs another to be
 * called first. A few chain: the resource-ID toast resolves its text and hands it to the text
 * toast, and sendPhone masks the bound phone through getMaskedPhone. Several methods catch
 * failures and return a fallback value (an empty string, -1, false or a partly filled JSON object)
 * instead of throwing.
 */
package com.brivarel.project.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.brivarel.project.R;
import com.brivarel.project.common.user.UserManager;

@SuppressLint("DefaultLocale")
public class CommonUtil {

    /**
     * Returns the digest as 32 lowercase hex characters; null or empty input throws instead of
     * hashing. The bytes come from the platform default charset, so the same text gives the same
     * hash only where that charset agrees.
     */
    public static String md5(String source) {
        String md5 = "";
        if (source == null || source.length() == 0) {
            throw new IllegalArgumentException(
                    "String to encript cannot be null or zero length");
        }

        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source.getBytes());
            byte[] hash = md.digest();
            for (int i = 0; i < hash.length; i++) {
                // A byte below 0x10 would give only one hex digit, so a zero is put in front: byte
                // 0x0a becomes "0a", which keeps two characters per byte.
                if ((0xff & hash[i]) < 0x10) {
                    hexString.append("0"
                            + Integer.toHexString((0xFF & hash[i])));
                }
                else {
                    hexString.append(Integer.toHexString(0xFF & hash[i]));
                }
            }
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable the buffer stays empty and an empty string is returned.
        md5 = hexString.toString();
        return md5;
    }

    /**
     * This is an instance method, unlike the String overload, and null gives an empty string.
     * DEFAULT flags wrap the output every 76 characters and end it with a newline.
     */
    public String parseToBase64(byte[] b) {
        if (null == b) {
            return "";
        }
        return Base64.encodeToString(b, 0, b.length, Base64.DEFAULT);
    }

    /**
     * Any view in the activity's window shares the decor view's window token, so the keyboard is
     * hidden whichever view holds focus.
     */
    public static void hideImm(Activity activity) {
        InputMethodManager imm = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (null != imm) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                            .getWindowToken(), 0);
        }
    }

    /**
     * Only builds the path, a timestamped .jpg name in the cache directory from StorageUtils; no
     * file is created here.
     */
    public static File generateTakePhotoFile(Context context) {
        File imageSaveDir = StorageUtils.getCacheDirectory(context);
        return new File(imageSaveDir, "tmp_wish_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
    }

    public static Uri getTakePhotoUri(Context context, File file) {
        Uri uri;
        // Below API 24 a plain file Uri is returned. From 24 on the Uri goes through FileProvider
        // with the package name plus ".fileprovider" as authority, so a provider with exactly that
        // authority must be declared or getUriForFile throws.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return uri;
    }

    /**
     * Encodes the text's default-charset bytes with DEFAULT flags, so the result ends with a
     * newline; null input throws.
     */
    public static String parseToBase64(final String pwd) {
        String passWord;
        byte[] b = pwd.getBytes();
        passWord = Base64.encodeToString(b, 0, b.length, Base64.DEFAULT);
        return passWord;
    }

    /**
     * Reverses parseToBase64(String). Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String base64ParseToString(final String coded) {

        return new String(Base64.decode(coded, Base64.DEFAULT));

    }

    /**
     * Overwrites the private file each call. A write failure is only logged and the stream is
     * closed then too.
     */
    @SuppressWarnings("static-access")
    public static void writeFileData(String fileName, String message, Context mContext) {
        try (FileOutputStream fout = mContext.openFileOutput(fileName, mContext.MODE_PRIVATE)) {
            byte[] bytes = message.getBytes();
            fout.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks under the app's files directory, the same place openFileOutput in writeFileData writes
     * to, so it tells whether a name written there exists.
     */
    public static boolean isFileExists(String filePath, Context mContext) {
        String mUrl = mContext.getFilesDir().getAbsolutePath() + "/" + filePath;
        File file = new File(mUrl);
        return file.exists();
    }

    /**
     * Plain Euclidean distance: (0,0) to (3,4) gives 5.
     */
    public static double distance(double x1, double y1, double x2, double y2) {
        double ab = Math.sqrt(Math.abs(x1 - x2) * Math.abs(x1 - x2)
                + Math.abs(y1 - y2) * Math.abs(y1 - y2));
        return ab;

    }

    /**
     * x is passed as atan2's first argument, so the angle is measured from the positive y axis.
     * (1,0) gives 90, (0,1) gives 0, and results range from -180 to 180.
     */
    public static double pointTotoDegrees(double x, double y) {
        return Math.toDegrees(Math.atan2(x, y));
    }

    public static boolean isListEmpty(List list) {
        if (null == list || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A point counts as inside when it lies within r plus a fixed margin of 20 units. With r 50, a
     * point 65 away passes and one 70 away does not.
     */
    public static boolean checkInRound(float x, float y, float r, float ox, float oy) {
        double distance = Math.sqrt((x - ox) * (x - ox) + (y - oy) * (y - oy));
        return distance < r + 20;
    }

    /**
     * Filtering is on. Scale 0.5 turns a 200x100 bitmap into 100x50, and the source bitmap is not
     * recycled.
     */
    public static Bitmap zoom(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Works like the single-scale zoom, but each axis is scaled separately: 2 and 1 turn 100x50
     * into 200x50.
     */
    public static Bitmap zoom(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Replaces every occurrence of {0}, {1} and so on with the arguments in order, so
     * format("{0}-{1}-{0}", "a", 5) gives "a-5-a". Placeholders with no argument stay as written,
     * and a null argument throws at toString. Because the replacements run in order, an argument
     * whose text holds a later placeholder such as "{1}" gets replaced too.
     */
    public static String format(String pattern, Object... arguments) {
        int index = 0;

        for (Object argument : arguments) {
            pattern = pattern.replace("{" + index + "}", argument.toString());
            index++;
        }
        return pattern;
    }

    /**
     * Does nothing for a null context or empty text. Otherwise the toast is centred and shifted 20
     * pixels down.
     */
    public static void showToast(Context context, String text, int duration) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast toast = Toast.makeText(context, text, duration);
            toast.setGravity(Gravity.CENTER, 0, 20);
            toast.show();
        }
    }

    /**
     * The string is resolved before the other overload's null check runs, so a null context fails
     * here instead of being skipped.
     */
    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }

    /**
     * Unlike showToast, this always shows, even for empty text, and always uses the long duration.
     */
    public static void showCustomToast(Context context,String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 20);
        toast.setDuration(toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Sizes the list to show every row without scrolling. Each row is built through the adapter
     * and measured unconstrained, then the dividers between rows and the extra height are added:
     * three 40-pixel rows, a 2-pixel divider and an extra 10 give 120 + 4 + 10 = 134. Every row
     * view is built once per call, so the cost grows with the item count.
     */
    public static void setListViewParams(BaseAdapter adapter, ListView listView, int height) {
        int totalHeight = 0;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        listView.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1)) + height)));

    }

    /**
     * Deletes the two WebView database files; deleteDatabase simply returns false for a file that
     * is absent.
     */
    private static void clearWebCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }

    /**
     * On exit this only clears those WebView databases; nothing is closed or finished.
     */
    public static void AppExit(Context context) {
        clearWebCache(context);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2, 10.3dp gives
     * 21.1, then 21.
     */
    public static int Dp2Px(Context context, float dp) {

        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dp * scale + 0.5f);

    }


    /**
     * Uses the same rounding in the other direction: at density 3, 31 pixels gives 10.83, then 10.
     */
    public static int Px2Dp(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        return (int) (pxValue / scale + 0.5f);
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string means the package lookup failed.
        return "";
    }

    public static int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 marks a failed lookup.
        return -1;
    }

    public static String getTrimmedET(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Trims the text and strips grouping commas, so " 1,234.50 " becomes "1234.50".
     */
    public static String getAmountET(EditText editText) {
        String amount = CommonUtil.getTrimmedET(editText);
        return amount.replace(",", "");
    }

    /**
     * True when any digit appears: "ab3" passes and "abc" does not.
     */
    public static boolean hasDigit(String text) {
        Pattern pattern = Pattern.compile(".*\\d+.*");
        Matcher m = pattern.matcher(text);
        return m.matches();
    }

    /**
     * Digits with an optional decimal point and fraction, e.g. "12.3"; "12a3" does not pass.
     */
    public static boolean isNumber(String text) {
        Pattern pattern = Pattern.compile("^[0-9]+(\\.[0-9]*)?$");
        Matcher m = pattern.matcher(text);
        return m.matches();
    }

    /**
     * Copies each non-empty key with its raw value, and a null bundle gives an empty object. A
     * value that JSONObject rejects drops only that key. An error while reading the bundle stops
     * the copy but keeps what was already put. The result is logged before it is returned.
     */
    public static JSONObject formatBundleToJson(Bundle bundle) {
        JSONObject jsonData = new JSONObject();

        if (null == bundle) {
            return jsonData;
        }

        try {
            Set<String> keyset = bundle.keySet();
            if (keyset != null && keyset.size() > 0) {
                for (String key : keyset) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    Object value = bundle.get(key);
                    try {
                        jsonData.put(key, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        LogUtil.i("commonUtil", jsonData.toString());
        return jsonData;
    }

    /**
     * Returns -1 for null or non-numeric text, which cannot be told apart from parsing "-1"
     * itself.
     */
    public static long stringToLong(String string) {
        long result = -1;
        try {
            result = Long.parseLong(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The remove method was renamed in API 16, so older devices need the old name.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }

    public static boolean isMeiZu() {
        // Case-insensitive substring test on the manufacturer string; an empty manufacturer gives
        // false.
        if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains("meizu"))
            return true;
        else
            return false;
    }

    public static boolean isLeTV() {
        boolean isLetv = false;
        // Same case-insensitive manufacturer test as above, with a different token.
        if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains("letv"))
            isLetv = true;
        return isLetv;
    }

    /**
     * Formats in the default locale without grouping. 1234567.891234 becomes "1234567.891",
     * because the default keeps at most three fraction digits and rounds half-even. The decimal
     * separator follows the locale.
     */
    public static String doubleToString(double mDouble) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(mDouble);
    }

    /**
     * Removes every child of a container; other views are left as they are.
     */
    public static void clearUi(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * A random offset in [-bound, bound].
     */
    public static int getRandom(int bound) {
        // Non-positive bounds give 0. For bound 3, nextInt(7) yields 0 to 6, and subtracting 3
        // shifts that to -3 to 3.
        if (bound <= 0) {
            return 0;
        }
        return new Random().nextInt(bound * 2 + 1) - bound;
    }

    public static boolean isWeiboInstall(Context context) {
        try {
            // Presence test for one hard-coded package; getPackageInfo throws when that package is
            // not installed.
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hides the middle four digits of an 11-digit number, e.g. 138****5678.
     */
    public static String getMaskedPhone(String phone) {
        // Shorter or null input is returned as it is. Longer input keeps the three leading
        // characters and everything from index 7, so a 12-character value keeps its last five.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The line telling where the verification code goes: the bound phone, masked.
     */
    public static String sendPhone() {
        String phone = UserManager.get().getUserBindPhone();
        // A null bound phone leaves just the prefix string.
        return com.brivarel.project.Boss7Application.getAppContext().getString(R.string.verify_code_send_to)
                + (phone == null ? "" : getMaskedPhone(phone));
    }

    /**
     * Puts the image file into the gallery under the given name; false when that fails.
     */
    public static boolean saveImage(Context context, File file, String name) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The MIME type follows only the name: a ".gif" suffix gives image/gif, anything else
        // image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".gif") ? "image/gif" : "image/jpeg");
        // insert creates the gallery row before any bytes are written; a null Uri means the insert
        // was refused.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            java.nio.file.Files.copy(file.toPath(), out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the row inserted above, so a failed copy leaves no empty gallery entry.
            context.getContentResolver().delete(uri, null, null);
            return false;
        }
    }

}
