/*
 * Formats and compares dates for display, mostly as Chinese-style strings chosen by how far the
 * date is from now. Calendar and SimpleDateFormat work in the device's default time zone and
 * locale, except getMS, which uses UTC. stringToData parses ISO-like text and hands the resulting
 * Date to getFormatTime, whose relative labels depend on the current clock at each call.
 */
package com.brivarel.project.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class TimeUtil {

    /**
     * 获取分享时间：往年显示年月日+时间，今年显示月日+时间
     */
    public static String getShareDate(Date selectDate) {
        // Dates in an earlier year get the full year-month-day pattern; the current year and any
        // later year drop the year. The pattern set at construction is always replaced before
        // formatting.
        if (selectDate != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd", Locale.getDefault());
            Date nowDate = new Date(System.currentTimeMillis());
            Calendar selectCal = Calendar.getInstance();
            Calendar nowCal = Calendar.getInstance();

            selectCal.setTime(selectDate);
            int yearS = selectCal.get(Calendar.YEAR);
            nowCal.setTime(nowDate);
            int yearN = nowCal.get(Calendar.YEAR);

            if (yearS < yearN) {
                simpleDateFormat.applyPattern("yyyy年MM月dd日 HH:mm");
                return simpleDateFormat.format(selectDate);
            } else {
                simpleDateFormat.applyPattern("MM月dd日 HH:mm");
                return simpleDateFormat.format(selectDate);
            }
        } else {
            return "";
        }
    }

    public static String getCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static String getMS(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // UTC keeps the zone offset out of a duration, so 125000 ms gives 02:05. Hours are not
        // shown, so 3725000 ms also gives 02:05.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(time);
    }

    public static String getHM(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Unlike getMS, this uses the default zone, so the argument is treated as an instant and
        // shown as local clock time.
        return dateFormat.format(time);
    }

    public static String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static boolean isSameYear(Date oldDate, Date selectDate) {
        Calendar oldCal = Calendar.getInstance();
        Calendar selectCal = Calendar.getInstance();

        oldCal.setTime(oldDate);
        int oldYear = oldCal.get(Calendar.YEAR);

        selectCal.setTime(selectDate);
        int selectYear = selectCal.get(Calendar.YEAR);

        return oldYear == selectYear;
    }

    public static boolean isSameDay(Date oldDate, Date selectDate) {
        // Year and day-of-year together identify a calendar day in the default zone; comparing
        // day-of-year alone would match the same day in different years.
        Calendar oldCal = Calendar.getInstance();
        Calendar selectCal = Calendar.getInstance();

        oldCal.setTime(oldDate);
        int oldYear = oldCal.get(Calendar.YEAR);
        int oldDay = oldCal.get(Calendar.DAY_OF_YEAR);

        selectCal.setTime(selectDate);
        int selectYear = selectCal.get(Calendar.YEAR);
        int selectDay = selectCal.get(Calendar.DAY_OF_YEAR);

        return oldYear == selectYear && oldDay == selectDay;
    }

    public static int getYear(Date selectedDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        return cal.get(Calendar.YEAR);
    }

    public static int getDayOfMonth(Date selectedDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(Date selectedDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        // Calendar.MONTH is zero-based, so January returns 1 after the increment.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int daysBetween(Date smdate) {
        if (smdate != null) {
            DateTime smdate2 = new DateTime(smdate);
            DateTime now = new DateTime(new Date());
            // Days.daysBetween counts whole days from smdate to now, and the +1 makes anything
            // less than a day ago count as 1 and 36 hours ago count as 2. A null date yields 0.
            return Days.daysBetween(smdate2, now).getDays() + 1;
        } else {
            return 0;
        }
    }

    /**
     * 获取对应（时间）的格式
     * 一分钟内发的：（刚刚）
     * 一小时内发的：（xx分前）
     * 当天发的：（xx:xx）
     * 今年其他日期发的：（xx月xx日 xx:xx）
     * 往年发的：（xxxx年xx月xx日 xx:xx）
     */
    public static String getFormatTime(long timeStamp) {
        Date utilDate = new Date(timeStamp);
        Date nowUtilDate = new Date(System.currentTimeMillis());

        Calendar utilDateCal = Calendar.getInstance();
        Calendar nowUtilDateCal = Calendar.getInstance();
        utilDateCal.setTime(utilDate);

        int utilDateYer = utilDateCal.get(Calendar.YEAR);
        int utilDateDay = utilDateCal.get(Calendar.DAY_OF_YEAR);

        nowUtilDateCal.setTime(nowUtilDate);
        int nowUtilDateYer = nowUtilDateCal.get(Calendar.YEAR);
        int nowUtilDateDay = nowUtilDateCal.get(Calendar.DAY_OF_YEAR);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        // Branches go from widest to narrowest: another year shows the full date, another day this
        // year drops the year, and only the same calendar day uses relative labels.
        if (utilDateYer != nowUtilDateYer) {
            return dateFormat.format(utilDate);
        } else if (utilDateDay != nowUtilDateDay) {
            dateFormat.applyPattern("MM月dd日 HH:mm");
            return dateFormat.format(utilDate);
        } else {
            long t1 = utilDate.getTime();
            long t2 = nowUtilDate.getTime();
            long time = t2 - t1;

            // Same-day example: 30 s ago gives 刚刚, 150000 ms gives 2分前 because integer division
            // drops the remainder, and two hours ago gives HH:mm. A later time on the same day
            // makes the difference negative and also gives 刚刚.
            if (time < 1000 * 60) {
                return "刚刚";
            } else if (time < 1000 * 60 * 60) {
                return time / (1000 * 60) + "分前";
            } else {
                dateFormat.applyPattern("HH:mm");
                return dateFormat.format(utilDate);
            }
        }
    }

    public static String getFormatTime(Date utilDate) {
        // Same rules as the timestamp overload, but a null date gives an empty string rather than
        // null.
        if (utilDate == null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        Date nowUtilDate = new Date(System.currentTimeMillis());

        Calendar utilDateCal = Calendar.getInstance();
        Calendar nowUtilDateCal = Calendar.getInstance();
        utilDateCal.setTime(utilDate);

        int utilDateYer = utilDateCal.get(Calendar.YEAR);
        int utilDateDay = utilDateCal.get(Calendar.DAY_OF_YEAR);

        nowUtilDateCal.setTime(nowUtilDate);
        int nowUtilDateYer = nowUtilDateCal.get(Calendar.YEAR);
        int nowUtilDateDay = nowUtilDateCal.get(Calendar.DAY_OF_YEAR);

        if (utilDateYer != nowUtilDateYer) {
            dateFormat.applyPattern("yyyy年MM月dd日 HH:mm");
            return dateFormat.format(utilDate);
        } else if (utilDateDay != nowUtilDateDay) {
            dateFormat.applyPattern("MM月dd日 HH:mm");
            return dateFormat.format(utilDate);
        } else {
            long t1 = utilDate.getTime();
            long t2 = nowUtilDate.getTime();
            long time = t2 - t1;

            if (time < 1000 * 60) {
                return "刚刚";
            } else if (time < 1000 * 60 * 60) {
                return time / (1000 * 60) + "分前";
            } else {
                dateFormat.applyPattern("HH:mm");
                return dateFormat.format(utilDate);
            }
        }
    }

    /**
     * A null string returns null. Text whose start does not parse as yyyy-MM-dd'T'HH:mm:ss leaves
     * date null, so the result is an empty string.
     */
    public static String stringToData(String timeStr) {
        if (timeStr == null) {
            return null;
        }

        Date date = null;
        try {
            // No zone is set, so the parsed time is read as local time in the default zone.
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            date = simpleDateFormat.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return getFormatTime(date);
    }

    public static String formatDate(Date date) {
        // Unlike getFormatTime, a null date returns null here, and the full pattern is used
        // however recent the date is.
        if (null == date) {
            return null;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());

        simpleDateFormat.applyPattern("yyyy年MM月dd日 HH:mm");
        return simpleDateFormat.format(date);
    }
}
