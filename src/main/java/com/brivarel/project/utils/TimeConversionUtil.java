/*
 * Turns durations and epoch-millisecond timestamps into display strings. The convertTo* helpers
 * truncate a millisecond count to whole days, hours, minutes or seconds. Most duration formatters
 * subtract the next larger unit's total to get a remainder, pad it with a leading zero, and join
 * the parts with colons, Chinese unit words, or Android string resources read through a Context.
 * Timestamp formatters build a new SimpleDateFormat on each call, in the default time zone.
 * getDate, getPastDate and timeFormat4Type first compare calendar days with the current clock to
 * choose a relative label.
 */
package com.brivarel.project.utils;

import android.content.Context;

import com.brivarel.project.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeConversionUtil {
    /**
     * Used by the one-argument getElapsedTime once the gap reaches 24 hours.
     */
    public static final String FULL_DATE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String SHORT_DATE_FORMAT = "MM-dd HH:mm";

    /**
     * 获取构成 分:秒 的字符串
     */
    public static String getMSStringFromSeconds(long milliseconds) {
        // The argument is treated as seconds; scaling it by 1000 lets the millisecond-based
        // convertTo* helpers split it.
        milliseconds *= 1000L;

        // Seconds within the minute: for 3725 seconds, 3725 - 62 * 60 = 5, padded to "05".
        String seconds = Integer.toString(TimeConversionUtil.convertToSeconds(milliseconds)
                - TimeConversionUtil.convertToMinutes(milliseconds) * 60);

        // Minutes within the hour: 62 - 1 * 60 = 2, padded to "02".
        String minutes = Integer.toString(TimeConversionUtil.convertToMinutes(milliseconds)
                - TimeConversionUtil.convertToHours(milliseconds) * 60);

        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }

        // Hours are not part of the result, so 3725 seconds gives "02:05".
        return minutes + ":" + seconds;
    }


    /**
     * 获取构成 时:分:秒 的字符串
     */
    public static String getHMSStringFromSeconds(long milliseconds) {
        milliseconds *= 1000L;

        String seconds = Integer.toString(TimeConversionUtil.convertToSeconds(milliseconds)
                - TimeConversionUtil.convertToMinutes(milliseconds) * 60);

        String minutes = Integer.toString(TimeConversionUtil.convertToMinutes(milliseconds)
                - TimeConversionUtil.convertToHours(milliseconds) * 60);

        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }

        // Hours are prefixed, unpadded, only when nonzero: 3725 seconds gives "1:02:05" and 125
        // gives "02:05".
        if (TimeConversionUtil.convertToHours(milliseconds) > 0) {
            return Integer.toString(TimeConversionUtil.convertToHours(milliseconds)) + ":"
                    + minutes + ":" + seconds;
        }
        return minutes + ":" + seconds;
    }


    /**
     * 获取构成 　　小时:分:秒　　的字符串
     */
    public static String getMHSStringFromMilliseconds(long milliseconds) {
        // Unlike the two methods above, the argument is already in milliseconds and is not scaled.
        String seconds = Integer.toString(
                TimeConversionUtil.convertToSeconds(milliseconds) - TimeConversionUtil.convertToMinutes(milliseconds) * 60);
        String minutes = Integer.toString(TimeConversionUtil.convertToMinutes(milliseconds)
                - TimeConversionUtil.convertToHours(milliseconds) * 60);
        String hours = Integer.toString(TimeConversionUtil.convertToHours(milliseconds));

        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }

        // Hours always appear and are never padded, so 65000 gives "0:01:05" and 3725000 gives
        // "1:02:05".
        return hours + ":"+ minutes + ":" + seconds;
    }


    /**
     * 获取构成 　　X小时X分钟　　的字符串
     */
    public static String getMHStringFromMilliseconds(long milliseconds) {
        String seconds = Integer.toString(
                TimeConversionUtil.convertToSeconds(milliseconds) - TimeConversionUtil.convertToMinutes(milliseconds) * 60);
        String minutes = Integer.toString(TimeConversionUtil.convertToMinutes(milliseconds)
                - TimeConversionUtil.convertToHours(milliseconds) * 60);
        int hours = TimeConversionUtil.convertToHours(milliseconds);

        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }

        // Minutes are padded but hours are not: 3725000 gives "1小时02分钟" and 65000 gives "01分钟".
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * 获取构成 　　分:秒　　的字符串(分钟为总分钟数）
     */
    public static String getTimeString(long milliseconds) {
        String seconds = Integer.toString(
                TimeConversionUtil.convertToSeconds(milliseconds) - TimeConversionUtil.convertToMinutes(milliseconds) * 60);
        // Minutes are the full count, not reduced by hours, so 3725000 gives "62:05".
        String minutes = Integer.toString(TimeConversionUtil.convertToMinutes(milliseconds));
        // After the first pass each part has at least two digits, so the second pass leaves both
        // unchanged.
        for (int i = 0; i < 2; i++) {
            if (seconds.length() < 2) {
                seconds = "0" + seconds;
            }
            if (minutes.length() < 2) {
                minutes = "0" + minutes;
            }
        }
        return minutes + ":" + seconds;
    }


    /**
     * 获取 计时已开始的时间
     */
    public static String getSingleTimeStringFromMilliseconds(Context context, long milliseconds) {
        // Only the largest nonzero unit is returned, through its matching resource string. hours
        // subtracts whole days and minutes subtracts the hours just computed, so each value is a
        // true remainder in the branch where it is used, where the larger units are zero. For
        // 90000, days 0, hours 0, minutes 1 and seconds 90 - 60 = 30, giving the minutes string
        // filled with 1.
        int days = TimeConversionUtil.convertToDays(milliseconds);
        int hours = TimeConversionUtil.convertToHours(milliseconds) - days * 24;
        int minutes = TimeConversionUtil.convertToMinutes(milliseconds) - hours * 60;
        int seconds = TimeConversionUtil.convertToSeconds(milliseconds) - minutes * 60;

        if (days > 0) {
            return String.format(context.getString(R.string.live_days), days);
        } else if (hours > 0) {
            return String.format(context.getString(R.string.live_hours), hours);
        } else if (minutes > 0) {
            return String.format(context.getString(R.string.live_minutes), minutes);
        } else {
            return String.format(context.getString(R.string.live_seconds), seconds);
        }
    }


    /**
     * 获取 时间前缀描述
     */
    public static String getTimePrefix(Context context, int timeHour) {
        // Hours below 12, negatives included, give the forenoon string; 12 through 17 give
        // afternoon; 18 and above give night.
        if (timeHour < 12) {
            return context.getString(R.string.forenoon);
        } else if (timeHour >= 12 && timeHour < 18) {
            return context.getString(R.string.afternoon);
        } else {
            return context.getString(R.string.night);
        }
    }


    /**
     * 获取 (天) : (时) : (分) : (秒) : (毫秒) 的特定格式字符串
     */
    public static String getTimeCountdownFormatString(Context context, long milliseconds, int stringId) {
        // Days are the full count and are never wrapped, while hour, minute and second are taken
        // modulo 24, 60 and 60. Each part still a single digit goes through the with_zero_format
        // resource rather than a literal zero prefix.
        String day = String.valueOf(convertToDays(milliseconds));
        if (day.length() < 2) {
            day = generateIdToStr(context, R.string.with_zero_format, day);
        }
        String hour = String.valueOf(convertToHours(milliseconds) % 24);
        if (hour.length() < 2) {
            hour = generateIdToStr(context, R.string.with_zero_format, hour);
        }
        String minute = String.valueOf(convertToMinutes(milliseconds) % 60);
        if (minute.length() < 2) {
            minute = generateIdToStr(context, R.string.with_zero_format, minute);
        }
        String second = String.valueOf(convertToSeconds(milliseconds) % 60);
        if (second.length() < 2) {
            second = generateIdToStr(context, R.string.with_zero_format, second);
        }
        // For non-negative input this is a single digit from 0 to 9, the tenths of a second, so it
        // always passes through with_zero_format.
        String millisecond = String.valueOf(getMilliSecondsFromMilliseconds(milliseconds));
        if (millisecond.length() < 2) {
            millisecond = generateIdToStr(context, R.string.with_zero_format, millisecond);
        }
        // The five parts fill the stringId format in the order day, hour, minute, second, tenths.
        return generateIdToStr(context, stringId, day, hour, minute, second, millisecond);
    }

    /**
     * Reads the resource string and fills its format specifiers with the values through
     * String.format, in the default locale.
     */
    private static String generateIdToStr(Context context, int stringId, Object... objects) {
        return String.format(context.getString(stringId), objects);
    }


    /**
     * 获取 (天) : (时) : (分) : (秒)
     */
    public static String getTimeCountdownSecondFormat(Context context, long milliseconds) {
        // The day count stays an unpadded int and chooses the resource. With days, four strings go
        // to day_time_second_format; otherwise hour, minute and second go to
        // hour_time_second_format. 90061000 gives day 1, hour "01", minute "01", second "01".
        int day = convertToDays(milliseconds);
        String hour = String.valueOf(convertToHours(milliseconds) % 24);
        if (hour.length() < 2) {
            hour = "0" + hour;
        }
        String minute = String.valueOf(convertToMinutes(milliseconds) % 60);
        if (minute.length() < 2) {
            minute = "0" + minute;
        }
        String second = String.valueOf(convertToSeconds(milliseconds) % 60);
        if (second.length() < 2) {
            second = "0" + second;
        }
        if (day > 0) {
            return String.format(context.getString(R.string.day_time_second_format), String.valueOf(day), hour, minute, second);
        } else {
            return String.format(context.getString(R.string.hour_time_second_format), hour, minute, second);
        }
    }


    /**
     * 获取 时间信息
     */
    public static String getString(long mTime, String flag) {
        String day = String.valueOf(convertToDays(mTime));
        // Hour, minute and second are remainders within the next larger unit; the tenths digit is
        // the only part left unpadded.
        String hour = String.valueOf(convertToHours(mTime) - convertToDays(mTime) * 24);
        String minute = String.valueOf(convertToMinutes(mTime) - convertToHours(mTime) * 60);
        String millisecond = String.valueOf(getMilliSecondsFromMilliseconds(mTime));
        String sencond = String.valueOf(convertToSeconds(mTime) - convertToMinutes(mTime) * 60);
        if (day.length() < 2) {
            day = "0" + day;
        }
        if (hour.length() < 2) {
            hour = "0" + hour;
        }
        if (minute.length() < 2) {
            minute = "0" + minute;
        }
        if (sencond.length() < 2) {
            sencond = "0" + sencond;
        }
        // Any flag other than d, h, m or s returns the tenths digit; flag must not be null because
        // equals is called on it.
        if (flag.equals("d")) {
            return day;
        } else if (flag.equals("h")) {
            return hour;
        } else if (flag.equals("m")) {
            return minute;
        } else if (flag.equals("s")) {
            return sencond;
        } else {
            return millisecond;
        }
    }


    /**
     * 获取 时:分
     */
    public static String getHM(long mTime) {
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds. The
        // pattern is built without a Locale, so the default locale and time zone apply.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(mTime);
    }

    /**
     * Returns the hundreds digit of the last three decimal digits, i.e. tenths of a second: 12345
     * gives "345" and then 3. Values of three digits or fewer give their own hundreds digit, so
     * 500 gives 5.
     */
    public static int getMilliSecondsFromMilliseconds(long milliseconds) {
        String result = String.valueOf(milliseconds);
        if (result.length() > 3) {
            return Integer.valueOf(result.substring(result.length() - 3)) / 100;
        } else {
            return (int) (milliseconds / 100);
        }
    }


    /**
     * The convertTo* helpers truncate toward zero and cast the long count to int, which keeps only
     * the low 32 bits if the count exceeds the int range.
     */
    public static int convertToDays(long milliseconds) {
        return (int) TimeUnit.MILLISECONDS.toDays(milliseconds);
    }
    public static int convertToHours(long milliseconds) {
        return (int) TimeUnit.MILLISECONDS.toHours(milliseconds);
    }
    public static int convertToMinutes(long milliseconds) {
        return (int) TimeUnit.MILLISECONDS.toMinutes(milliseconds);
    }
    public static int convertToSeconds(long milliseconds) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(milliseconds);
    }


    /**
     * Labels for 0, 1 and 2 days from now, in the order getDate tests them.
     */
    private static final int[] DATE_STRING_LIST = {R.string.today, R.string.tomorrow, R.string.day_after_tomorrow};

    /**
     * 将时间戳 转 特定的时间格式
     */
    public static String getDate(Context context, long timestamp, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(System.currentTimeMillis());

        // Each pass compares the timestamp's local calendar date with calendar2, then moves
        // calendar2 one day forward. Only today, tomorrow and the day after get a label; past
        // dates and dates further ahead fall through.
        for (int dateStringId : DATE_STRING_LIST) {
            if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
                return context.getString(dateStringId);
            } else {
                calendar2.add(Calendar.DATE, 1);
            }
        }

        // format is a SimpleDateFormat pattern such as FULL_DATE_FORMAT, applied in the default
        // locale and time zone.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timestamp));
    }


    /**
     * Labels for 0, -1 and -2 days from now, in the order getPastDate tests them.
     */
    private static final int[] PAST_DATE_STRING_LIST = {R.string.today, R.string.yestoday, R.string.day_before_yesterday};

    /**
     * 获取 过去某天时间格式
     */
    public static String getPastDate(Context context, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(System.currentTimeMillis());

        for (int dateStringId : PAST_DATE_STRING_LIST) {
            if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
                // The label is followed directly by HH:mm with no separator, for example today's
                // label and then "09:30".
                return context.getString(dateStringId) + getCurrentHHmm(timestamp);
            } else {
                // Stepping back one day per pass, so dates after today never match and reach the
                // full pattern below.
                calendar2.add(Calendar.DATE, -1);
            }
        }

        // Dates outside the three labelled days get year, month, day and time in one string.
        return getCurrentHHmmChinese(timestamp);
    }

    /**
     * 将时间戳转为字符串
     *
     * @param timestamp 毫秒
     */
    public static String getCurrentYMDHMS(long timestamp) {
        // A new SimpleDateFormat per call keeps formatter instances from being shared between
        // threads; the default locale and time zone apply here and in the helpers below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(timestamp);
    }

    /**
     * 将时间戳转为字符串
     *
     * @param timestamp 毫秒
     */
    public static String getCurrentYMD(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(timestamp);
    }

    /**
     * 将时间戳转为字符串
     *
     * @param timestamp 毫秒
     */
    public static String getCurrentMDHM(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(SHORT_DATE_FORMAT);
        return format.format(timestamp);
    }

    /**
     * 将时间戳转为字符串
     *
     * @param timestamp 毫秒
     */
    public static String getCurrentMDHMChinese(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        return format.format(timestamp);
    }

    /**
     * 将时间戳转为字符串
     *
     * @param timestamp 毫秒
     */
    public static String getCurrentHHmm(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(timestamp);
    }

    /**
     * 将时间戳转为字符串
     *
     * @param timestamp 毫秒
     */
    public static String getCurrentHHmmChinese(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        return format.format(timestamp);
    }

    /**
     * 第一个时间和第二个时间相差的多少天
     *
     * @param date  第一个时间
     * @param date1 第二个时间
     * @return 天数 +的多少天 -的表示过了多少天
     */
    public static int getDays(long date, Long date1) {
        // Both times are moved to local midnight, so only calendar dates count; the result is
        // positive when date1 falls on a later day. date1 is unboxed by new Date, so a null
        // throws.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(date));

        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(date1));

        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);

        // Dividing by a day's length as a double and rounding absorbs days of 23 or 25 hours at
        // daylight-saving changes; 23:00 today against 01:00 tomorrow gives 1.
        long l = Math.round((c2.getTime().getTime() - c1.getTime().getTime()) / (1000 * 3600 * 24.0));

        return (int) l;

    }

    /**
     * 相距多久
     */
    public static String getElapsedTime(long start) {
        long date1 = System.currentTimeMillis();

        // Each difference is taken between truncated counts since the epoch, not cut from one
        // total gap. A start at 10:59:50 and a now of 11:01:00 give 70 seconds but a minute
        // difference of 2, so the result is "2分钟前".
        int hour2 = convertToHours(start);
        int hour1 = convertToHours(date1);
        int hour = hour1 - hour2;

        int minute2 = convertToMinutes(start);
        int minute1 = convertToMinutes(date1);
        int minute = minute1 - minute2;

        int second2 = convertToSeconds(start);
        int second1 = convertToSeconds(date1);
        int second = second1 - second2;

        // Units are checked from smallest up, and the first below its limit decides. A start later
        // than now gives a negative difference and also takes the first branch.
        if (second < 60) {
            return "刚刚";
        } else if (minute < 60) {
            return minute + "分钟前";
        } else if (hour < 24) {
            return hour + "小时前";
        } else {
            // Gaps of 24 hours or more show the start time with FULL_DATE_FORMAT in the default
            // locale.
            return new SimpleDateFormat(FULL_DATE_FORMAT, Locale.getDefault()).format(start);
        }


    }

    /**
     * 相距多久
     */
    public static String getElapsedTime(long start, String dateFormat) {
        // Same steps as the one-argument version, except that gaps of 24 hours or more use the
        // caller's dateFormat pattern.
        long date1 = System.currentTimeMillis();

        int hour2 = convertToHours(start);
        int hour1 = convertToHours(date1);
        int hour = hour1 - hour2;

        int minute2 = convertToMinutes(start);
        int minute1 = convertToMinutes(date1);
        int minute = minute1 - minute2;

        int second2 = convertToSeconds(start);
        int second1 = convertToSeconds(date1);
        int second = second1 - second2;

        if (second < 60) {
            return "刚刚";
        } else if (minute < 60) {
            return minute + "分钟前";
        } else if (hour < 24) {
            return hour + "小时前";
        } else {
            return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(start);
        }


    }

    /**
     * 毫秒值转为日期
     */
    public static String timeFormat(long mTime) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(mTime));
    }

    /**
     * dateFormat is a SimpleDateFormat pattern; an invalid one makes the constructor throw
     * IllegalArgumentException.
     */
    public static String timeFormat(long mTime, String dateFormat) {
        return new SimpleDateFormat(dateFormat).format(new Date(mTime));
    }


    public static String timeFormat4Type(long milliseconds) {
        // Counts calendar days from today to the timestamp, so 0 is today, 1 is tomorrow and
        // negatives are past days.
        int differDay = TimeConversionUtil.getDays(System.currentTimeMillis(), milliseconds);

        // Three or more days ahead, and any past day in the final branch, get month, day and time.
        // Offsets 0, 1 and 2 get a fixed Chinese day word joined directly to HH:mm.
        if (differDay >= 3) {
            return TimeConversionUtil.getCurrentMDHMChinese(milliseconds);
        } else if (differDay >= 2) {
            return "后天" + TimeConversionUtil.getCurrentHHmm(milliseconds);
        } else if (differDay >= 1) {
            return "明天" + TimeConversionUtil.getCurrentHHmm(milliseconds);
        } else if (differDay >= 0) {
            return "今天" + TimeConversionUtil.getCurrentHHmm(milliseconds);
        } else {
            return TimeConversionUtil.getCurrentMDHMChinese(milliseconds);
        }

    }
}
