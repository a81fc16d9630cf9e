/*
 * Validates user input. It sets length limits for fields and uses an enum that pairs each field
 * type with a regular expression and an error string resource. Static checks show a toast when a
 * field is empty, and some also focus that field. validInput is an instance method: a caller
 * creates a CheckUtil, calls validInput, and on false reads getErrorMessageID for the message to
 * show, as checkPhoneNumValid does. The class also formats an ID number with spaces and tests
 * lists for emptiness.
 */
package com.brivarel.project.utils;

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

public class CheckUtil {

    public static final int MOBILE_MAX_LENGTH = 11;
    public static final int PASSWORD_MAX_LENGTH = 32;
    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int SMS_CODE_MAX_LENGTH = 6;
    public static final int REMARK_MAX_LENGTH = 200;
    public static final int NICK_MAX_LENGTH = 12;
    public static final int POST_CODE_MAX_LENGTH = 6;
    public static final int RECEIVER_NAME_MAX_LENGTH = 60;
    public static final int IDENTITY_ID_MAX_LENGTH = 18;
    public static final int IDENTITY_NAME_MAX_LENGTH = 60;

    /**
     * Holds the error message of the latest failed validInput call. It starts at 0, and a later
     * success leaves it unchanged.
     */
    private int mErrorMessageID;

    public int getErrorMessageID() {
        return mErrorMessageID;
    }

    /**
     * Replaces every filter already on the field with this single length filter.
     */
    public static void setEditTextMaxLength(EditText et, int maxLength) {
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Groups the value as 6 characters, 8 characters and the rest, separated by spaces.
     * "123456789012345678" becomes "123456 78901234 5678", ten characters give "123456 7890", and
     * six or fewer stay as they are.
     */
    public static String formatCardID(String idCard) {
        if(TextUtils.isEmpty(idCard)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        if (idCard.length() > 14) {
            builder.append(idCard.substring(0,6)).append(" ");
            builder.append(idCard.substring(6,14)).append(" ");
            builder.append(idCard.substring(14));
        } else if (idCard.length() > 6) {
            builder.append(idCard.substring(0,6)).append(" ");
            builder.append(idCard.substring(6));
        } else {
            builder.append(idCard);
        }
        return builder.toString();
    }

    public boolean validInput(String input, InputValidType inputValidType) {

        // Empty input fails without setting an error message ID, so getErrorMessageID still holds
        // the previous value.
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        // This type has an empty pattern and is checked only for exactly 18 characters, of any
        // kind.
        if(InputValidType.InputValidTypeIdentityID == inputValidType) {
            if(IDENTITY_ID_MAX_LENGTH == input.length()) {
                return true;
            } else {
                mErrorMessageID = inputValidType.getErrorMessageID();
                return false;
            }
        }

        // String.matches must cover the whole input; the ^ and $ anchors in the patterns only
        // restate that.
        if (null != input && input.matches(inputValidType.getRegularExpress())) {
            return true;
        } else {
            mErrorMessageID = inputValidType.getErrorMessageID();
            return false;
        }

    }

    private boolean validDate(String expiryTime, String pattern) {
        SimpleDateFormat simpleDateFormat  = new SimpleDateFormat(pattern, Locale.CHINA);
        Date expiryDate = null;
        try {
            expiryDate = simpleDateFormat .parse(expiryTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        Date today = new Date();
        if(today.before(expiryDate)) {
            return false;
        }

        GregorianCalendar calendar = new GregorianCalendar();
        int month = Integer.parseInt(expiryTime.substring(4, 6));
        int day = Integer.parseInt(expiryTime.substring(6));
        if (month < 1 || month > 12) {
            return false;
        } else {
            calendar.setTime(expiryDate);
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    return (day > 0 && day < 32);
                case 2:
                    if (calendar.isLeapYear(calendar.get(Calendar.YEAR))) {
                        return (day > 0 && day < 30);
                    } else {
                        return (day > 0 && day < 29);
                    }
                case 4:
                case 6:
                case 9:
                case 11:
                    return (day > 0 && day < 31);
                default:
                    break;
            }
        }
        return false;
    }

    private boolean checkIDSum(String idNumber) {
        String theIDNumber = idNumber.substring(0, 17);
        String theCheckCode = idNumber.substring(17);
        if (!theIDNumber.matches("^[0-9]{17}$")) {
            return false;
        }
        int[] coefficient = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String[] parity = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
        try {
            int sum = 0;
            for (int i = 0; i < theIDNumber.length(); i++) {
                sum += Integer.parseInt(String.valueOf(theIDNumber.charAt(i))) * coefficient[i];
            }
            int divisionRemainder = sum % 11;
            if (theCheckCode.equalsIgnoreCase(parity[divisionRemainder])) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    public enum InputValidType {
        /**
         * Accepts any text, newlines included, once validInput has rejected empty input.
         */
        InputValidTypeNone(0, "[\\s\\S]*"),
        /**
         * Exactly 11 digits.
         */
        InputValidTypeMobile(R.string.valid_error_mobile, "^\\d{11}$"),
        /**
         * 6 to 32 characters, each a letter, a digit or one of the listed symbols; spaces do not
         * match.
         */
        InputValidTypePassword(R.string.valid_error_password, "^([0-9a-zA-Z.,?!:/@\";'~()" +
                "<>*&\\[\\]\\\\#$%^_+-={}|\\u20ac\\u00a3\\u00a5\\u2022]){6,32}$"),
        InputValidTypeSMSCode(R.string.valid_error_smscode, "^\\d{6}$"),
        /**
         * The pattern allows 0 characters, but validInput rejects empty input first, so 1 to 200
         * pass.
         */
        InputValidTypeRemark(R.string.valid_error_remark, "^[\\s\\S]{0,200}$"),
        /**
         * 1 to 12 characters, each a whitespace character, a digit, a Latin letter, a character in
         * the given Unicode range, or one from the listed symbol sets.
         */
        InputValidTypeNick(R.string.valid_error_nick, "^([\\s\\dA-Za-z\\u4e00-\\u9fa5]|"
                + "[.,?!:/@\";'~()<>*&\\[\\]\\\\#$%^_+-={}|\\u20ac\\u00a3\\u00a5\\u2022]|"
                + "[\uff0c\u3002\uff1f\uff01\uff1a\u3001\uff20\u2026\u201c\u201d\uff1b\u2018\u2019\uff5e\uff08\uff09\u300a\u300b\u3008\u3009\u3014\u3015*\\uff06\\uff3b\\uff3d\\u3010\\u3011\u2014\uff40#\uffe5%\u00b7+-=\uff5b\uff5d\uff0e\uff5c\u2236\uff07\uff02\u3003]){1,12}$"),
        InputValidTypePostCode(R.string.valid_error_postcode, "^\\d{6}$"),
        /**
         * One or more characters with no line breaks, since . does not match them.
         */
        InputValidTypeAddress(R.string.valid_error_address, "^.+$"),
        /**
         * 1 to 200 characters, again with no line breaks.
         */
        InputValidTypeReceiverCity(R.string.valid_error_city, "^.{1,200}$"),
        /**
         * Latin letters and the same Unicode range as the nickname, 1 to 60 characters.
         */
        InputValidTypeConsignee(R.string.valid_error_consignee, "^([A-Za-z\\u4e00-\\u9fa5]){1,60}$"),
        InputValidTypeIdentityID(R.string.valid_error_identity_id, ""),
        InputValidTypeIdentityName(R.string.valid_error_identity_name, "^([\\u4e00-\\u9fa5]){1,60}$"),
        /**
         * Same 11-digit rule as the mobile type, with a different error message.
         */
        InputInValidTypeMobile(R.string.valid_error_mobile_number_format,"^\\d{11}$");

        private int mErrorMessageID;

        private String mRegularExpress;

        InputValidType(int messageID, String regularExpress){
            this.mErrorMessageID  = messageID;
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
     * Empty text gets a prompt toast and focus. Non-empty text that fails the mobile rule gets
     * that rule's error toast, but focus stays where it is.
     */
    public static boolean checkPhoneNumValid(EditText editText) {
        Context context = editText.getContext();
        CheckUtil checkUtil = new CheckUtil();
        if (TextUtils.isEmpty(editText.getText())) {
            UIUtils.showToast(context, R.string.valid_input_phone_num);
            editText.requestFocus();
            return false;
        } else {
            if (!checkUtil.validInput(editText.getText().toString(), CheckUtil.InputValidType.InputValidTypeMobile)) {
                UIUtils.showToast(context, checkUtil.getErrorMessageID());
                return false;
            }
        }
        return true;
    }

    public static boolean checkEditTextValid(EditText editText, String validMsg) {
        if (TextUtils.isEmpty(editText.getText())) {
            UIUtils.showToast(editText.getContext(), validMsg);
            editText.requestFocus();
            return false;
        }
        return true;
    }

    public static boolean checkEditTextValid(EditText editText) {
        // Uses the field's hint as the message, so a field without a hint throws at toString.
        return checkEditTextValid(editText, editText.getHint().toString());
    }

    public static boolean checkEditTextValid(EditText editText, int msgID) {
        if (TextUtils.isEmpty(editText.getText())) {
            UIUtils.showToast(editText.getContext(), msgID);
            editText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Unlike the EditText checks, this requests no focus.
     */
    public static boolean checkTextViewValid(TextView textView, int msgID) {
        if (TextUtils.isEmpty(textView.getText())) {
            UIUtils.showToast(textView.getContext(), msgID);
            return false;
        }
        return true;
    }


    public static boolean isListNotEmpty(List list) {
        return null != list && list.size() > 0;
    }

    /**
     * Gives the same result as negating isListNotEmpty.
     */
    public static boolean isListEmpty(List list) {
        return null == list || 0 == list.size();
    }

}
