/*
 * Validates and formats user input for Android forms. Each InputValidType pairs an error string
 * resource with a regular expression. An instance's validInput matches text against that
 * expression and remembers the failing type's message id for getErrorMessageID. Static helpers
 * check EditText and TextView contents and show a toast through UIUtils, and the EditText helpers
 * also move focus to an empty field. The class also caps field lengths, groups an ID string with
 * spaces, has private date and checksum checks, and offers null-safe list checks.
 */
package com.brivarel.project.common.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brivarel.project.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 校验类
 */
public class CheckUtil {

    /**
     * 手机号最大长度 11
     */
    public final static int MOBILE_MAX_LENGTH = 11;
    /**
     * 昵称最大长度 12
     */
    public final static int NICK_MAX_LENGTH = 12;
    /**
     * 常规密码最大长度 32
     */
    public final static int PASSWORD_MAX_LENGTH = 32;
    /**
     * 常规密码最小长度 6
     */
    public final static int PASSWORD_MIN_LENGTH = 6;
    /**
     * 短信验证码最大长度 6
     */
    public final static int SMS_CODE_MAX_LENGTH = 6;
    /**
     * 邮编最大长度 6
     */
    public final static int POST_CODE_MAX_LENGTH = 6;
    /**
     * ID Card最大长度 18
     */
    public static final int IDENTITY_ID_MAX_LENGTH = 18;
    /**
     * 收货人姓名最大长度 60
     */
    public static final int RECEIVER_NAME_MAX_LENGTH = 60;
    /**
     * 证件姓名
     */
    public static final int IDENTITY_NAME_MAX_LENGTH = 60;
    /**
     * 备注文字最大长度 200
     */
    public static final int REMARK_MAX_LENGTH = 200;

    public enum InputValidType {

        /**
         * Accepts any text, but validInput still rejects empty input before the pattern is tried.
         * Its message id is 0.
         */
        InputValidTypeNone(0, "[\\s\\S]*"),

        InputValidTypeMobile(R.string.valid_error_mobile, "^\\d{11}$"),

        /**
         * Allows 6 to 32 characters drawn from digits, ASCII letters and the listed symbols, so a
         * space or a non-ASCII letter fails.
         */
        InputValidTypePassword(R.string.valid_error_password, "^([0-9a-zA-Z.,?!:/@\";'~()<>*&\\[\\]\\\\#$%^_+-={}|\\u20ac\\u00a3\\u00a5\\u2022]){6,32}$"),

        InputValidTypeSMSCode(R.string.valid_error_smscode,"^\\d{6}$"),

        InputValidTypeRemark(R.string.valid_error_remark,"^[\\s\\S]{0,200}$"),

        InputValidTypeNick(R.string.valid_error_nick, "^([\\s\\dA-Za-z\\u4e00-\\u9fa5]|[.,?!:/@\";'~()<>*&\\[\\]\\\\#$%^_+-={}|\\u20ac\\u00a3\\u00a5\\u2022]|[，。？！：、＠…“”；‘’～（）《》〈〉〔〕*\\uff06\\uff3b\\uff3d\\u3010\\u3011—｀#￥%·+-=｛｝．｜∶＇＂〃]){1,12}$"),
        /**
         * 邮政编码
         */
        InputValidTypePostCode(R.string.valid_error_postcode,"^\\d{6}$"),
        /**
         * 详细地址
         */
        InputValidTypeAddress(R.string.valid_error_address,"^.+$"),
        /**
         * 城市
         */
        InputValidTypeReceiverCity(R.string.valid_error_city,"^.{1,200}$"),
        /**
         * 收件人
         */
        InputValidTypeConsignee(R.string.valid_error_consignee, "^([A-Za-z\\u4e00-\\u9fa5]){1,60}$"),

        /**
         * validInput checks this type by length alone and never consults its empty expression.
         */
        InputValidTypeIdentityID(R.string.valid_error_identity_id, ""),

        InputValidTypeIdentityName(R.string.valid_error_identity_name, "^([\\u4e00-\\u9fa5]){1,60}$"),
        /**
         * 中国大陆手机号码
         */
        InputInValidTypeMobile(R.string.valid_error_mobile_number_format, "^\\d{11}$");

        private int mErrorMessageID;
        private String mRegularExpress;

        private InputValidType(int messageID, String regularExpress) {
            this.mErrorMessageID = messageID;
            this.mRegularExpress = regularExpress;
        }

        public String getRegularExpress() {
            return mRegularExpress;
        }

        public int getErrorMessageID() {
            return mErrorMessageID;
        }
    }

    /**
     * Set only when validInput rejects non-empty input. After a success or an empty-input
     * rejection it keeps its previous value, which starts at 0.
     */
    private int mErrorMessageID;

    public int getErrorMessageID() {
        return this.mErrorMessageID;
    }

    public static void setEditTextMaxLength(EditText editText, int length) {

        // Replaces every filter already on the field, so any other filters must be added again
        // afterwards.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public static String formatCardID(String cardID) {
        if (TextUtils.isEmpty(cardID)) {
            return "";
        }
        StringBuilder formattedCardID = new StringBuilder();

        // Splits the text into groups of 6, 8 and the rest, so "123456789012345678" becomes
        // "123456 78901234 5678" and "1234567890" becomes "123456 7890". Six characters or fewer
        // come back unchanged.
        if (cardID.length() > 14) {
            formattedCardID.append(cardID.substring(0, 6));
            formattedCardID.append(" ");
            formattedCardID.append(cardID.substring(6, 14));
            formattedCardID.append(" ");
            formattedCardID.append(cardID.substring(14));
        } else if (cardID.length() > 6) {
            formattedCardID.append(cardID.substring(0, 6));
            formattedCardID.append(" ");
            formattedCardID.append(cardID.substring(6));
        } else {
            formattedCardID.append(cardID);
        }
        return formattedCardID.toString();
    }

    /**
     * Verify user input
     */
    public boolean validInput(String obj, InputValidType type) {

        // Null or empty input fails here without setting mErrorMessageID, so getErrorMessageID may
        // then return 0 or an older id.
        if (TextUtils.isEmpty(obj)) {
            return false;
        }
        if (InputValidType.InputValidTypeIdentityID == type) {
            // Only the length is checked, so any 18 characters pass, letters included.
            if (CheckUtil.IDENTITY_ID_MAX_LENGTH == obj.length()) {
                return true;
            } else {
                this.mErrorMessageID = type.getErrorMessageID();
                return false;
            }
        } else {
            if (obj == null || !obj.matches(type.getRegularExpress())) {
                this.mErrorMessageID = type.getErrorMessageID();
                return false;
            }
        }
        return true;
    }

    /**
     * Check the date is valid
     */
    private boolean validDate(String dateStr, String pattern) {
        // The pattern must begin with a four-character year followed by a two-digit month and day,
        // because month and day are later cut from positions 4 to 6 and 6 onward.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Dates after the current moment are rejected, while now and earlier go on to the month
        // and day checks.
        if (!new Date().before(date)) {
            GregorianCalendar calendar = new GregorianCalendar();

            // A non-digit in these positions makes parseInt throw NumberFormatException, and this
            // method does not catch it.
            int month = Integer.parseInt(dateStr.substring(4, 6));
            int day = Integer.parseInt(dateStr.substring(6));

            if (month < 1 || month > 12) {
                return false;
            }
            // The parsed date supplies the year for the February leap test. "20200229" passes
            // because 2020 is a leap year, while "20190229" fails on day 29.
            calendar.setTime(date);
            switch (month) {
                case 1:

                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:


                    if (day < 1 || day > 31) {
                        return false;
                    }
                    break;

                case 4:

                case 6:
                case 9:
                case 11:
                    if (day < 1 || day > 30) {
                        return false;
                    }
                    break;
                case 2:

                    if (calendar.isLeapYear(calendar.get(Calendar.YEAR))) {
                        if (day < 1 || day > 29) {
                            return false;
                        }
                    } else {
                        if (day < 1 || day > 28) {
                            return false;
                        }
                    }
                    break;
                default:
                    return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check id sum code
     */
    private boolean checkIDSum(String cardID) {
        // The input needs at least 17 characters, or substring throws. Everything from the 18th
        // character on is the check text, so a 17-character input always fails the final
        // comparison.
        String preSum = cardID.substring(0, 17);
        String sum = cardID.substring(17);
        if (!preSum.matches("^[0-9]{17}$")) {
            return false;
        }
        int[] arr = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String[] sums = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};

        int sumValue = 0;
        try {
            for (int i = 0; i < preSum.length(); i++) {
                sumValue += (Integer.parseInt(String.valueOf(preSum.charAt(i))) * arr[i]);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        // The weighted sum modulo 11 picks the expected check character, so a sum of 100 gives
        // index 1 and "0". The comparison ignores case, so "x" matches "X".
        return sum.equalsIgnoreCase(sums[sumValue % 11]);
    }

    /**
     * Returns true for any non-empty string and does no format check. Null and "" return false.
     */
    public static boolean checkPhoneNumValid(String phoneNum) {

        if (!TextUtils.isEmpty(phoneNum)) {
            return true;
        }

        return false;
    }

    public static boolean checkPhoneNumValid(EditText editText) {

        if (editText == null) {
            return false;
        }

        Context mContext = editText.getContext();
        // A fresh instance is used so that the error id comes from this check alone.
        CheckUtil checkUtil = new CheckUtil();
        // An empty field shows the generic prompt and takes focus. A non-empty but malformed
        // number, such as ten digits, shows the type's message without moving focus.
        if (TextUtils.isEmpty(editText.getText())) {
            UIUtils.showToast(mContext, R.string.valid_input_phone_num);
            editText.requestFocus();
            return false;
        }

        if (!checkUtil.validInput(editText.getText().toString(), InputValidType.InputValidTypeMobile)) {
            UIUtils.showToast(mContext, checkUtil.getErrorMessageID());
            return false;
        }
        return true;
    }

    public static boolean checkEditTextValid(EditText editText, String toastMessage) {

        if (TextUtils.isEmpty(editText.getText())) {
            UIUtils.showToast(editText.getContext(), toastMessage);

            editText.requestFocus();
            return false;
        }

        return true;
    }

    public static boolean checkEditTextValid(EditText editText) {
        // The field's hint is used as the toast text, so the EditText must have a hint, or
        // toString throws NullPointerException.
        return checkEditTextValid(editText, editText.getHint().toString());
    }

    public static boolean checkEditTextValid(EditText editText, int toastMessage) {
        if (TextUtils.isEmpty(editText.getText())) {
            UIUtils.showToast(editText.getContext(), toastMessage);

            editText.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Unlike the EditText variants, this one does not request focus when the check fails.
     */
    public static boolean checkTextViewValid(TextView textView, int toastMessage) {
        if (TextUtils.isEmpty(textView.getText())) {
            UIUtils.showToast(textView.getContext(), toastMessage);

            return false;
        }

        return true;
    }

    public static boolean isListNotEmpty(List list) {
        // Treats a null list as empty, so isListEmpty and isListNotEmpty always return opposite
        // values.
        return list != null && list.size() > 0;
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
