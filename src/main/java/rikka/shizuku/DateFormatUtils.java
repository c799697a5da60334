/*
 * Static helpers that turn millisecond timestamps and Date objects into Chinese-labelled text,
 * split durations into days, hours and minutes, compute dates relative to now, and parse date
 * strings. The class holds no state; each call builds its own SimpleDateFormat or Calendar where
 * it needs one. Calendar-based and most formatting methods use the device's default time zone,
 * while parseDateGmt8 and getEveningTimestamp fix it to GMT+08:00 through getGmt8TimeZone.
 * formatDate and parseDateSafe swallow errors, returning an empty string or the current time, and
 * several helpers build on them.
 */
package rikka.shizuku;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {


    /**
     * 格式化时间戳
     *
     * @param timestamp 时间戳，单位为毫秒
     * @param format    格式化方式
     * @return 时间字符串
     */
    public static String formatTimestamp(long timestamp, String format) {
        // Locale.CHINA fixes month and weekday names while the zone stays the device default;
        // SimpleDateFormat.format accepts the boxed long as milliseconds since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(timestamp);
    }


    /**
     * Builds a 12-hour label from Calendar fields in the default zone. Calendar.HOUR runs 0 to 11,
     * so noon and midnight show hour 0, and only the minute is zero-padded. Example: 15:27 gives
     * AM_PM = PM, hour 3, minute 27, so the result is 下午3:27.
     */
    public static String formatTwelveHourTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int amPm = calendar.get(Calendar.AM_PM);
        if (amPm == Calendar.AM) {
            if (minute < 10) {
                return "上午" + hour + ":0" + minute;
            }
            return "上午" + hour + ":" + minute;
        } else if (minute < 10) {
            return "下午 " + hour + ":0" + minute;
        } else {
            return "下午" + hour + ":" + minute;
        }
    }

    /**
     * Produces the same morning/afternoon text as formatTwelveHourTime and prefixes it with the
     * month and day from formatTimestamp, joined by one space.
     */
    public static String formatDateAndTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int amPm = calendar.get(Calendar.AM_PM);
        String time;
        if (amPm == Calendar.AM) {
            if (minute < 10) {
                time = "上午" + hour + ":0" + minute;
            } else {
                time = "上午" + hour + ":" + minute;
            }
        } else if (minute < 10) {
            time = "下午 " + hour + ":0" + minute;
        } else {
            time = "下午" + hour + ":" + minute;
        }
        String date = DateFormatUtils.formatTimestamp(timestamp, "MM月dd日");
        return date + " " + time;
    }



    /**
     * 格式化日期
     *
     * @param date   时间
     * @param format 格式化方式
     * @return 日期
     */
    public static String formatDate(Date date, String format) {
        // Any exception, such as an invalid pattern rejected by the SimpleDateFormat constructor,
        // is printed and turned into an empty string instead of reaching the caller.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取未来的时间
     */
    public static String formatFutureTime(int day, int hour, int minute) {
        int time = 0;
        int realHour = 0;

        Calendar instance = Calendar.getInstance();
        int currentHour = instance.get(Calendar.HOUR_OF_DAY);

        int currentMinute = instance.get(Calendar.MINUTE);

        if (day > 0) {
            realHour = hour - (day * 24 - currentHour);
            time = currentMinute + minute;
            if (time >= 60) {
                time = time - 60;
                realHour = realHour + 1;
            }
        } else {
            realHour = hour + currentHour;
            time = currentMinute + minute;
            if (time >= 60) {
                time = time - 60;
                realHour += 1;
            }
        }

        if (day > 0) {
            if (day > 1) {
                return day + "天后  " + (realHour + ":" + time);
            }
            return "明天" + (realHour + ":" + time);
        }
        // Period labels: before 12 is 上午, exactly 12 is 中午, 13 to 17 is 下午, 18 and later is 晚上.
        if (realHour < 12) {
            return "上午" + realHour + ":" + time;
        } else if (realHour == 12) {
            return "中午" + realHour + ":" + time;
        } else if (realHour < 18) {
            return "下午" + (realHour) + ":" + time;
        } else {
            return "晚上" + realHour + ":" + time;
        }
    }

    /**
     * 格式化时间
     *
     * @param timeMillis 时间戳单位为毫秒
     * @return 单位：天 小时 分钟
     */
    public static String formatDuration(long timeMillis) {
        return formatDurationChinese(timeMillis);
    }

    public static String formatDurationChinese(long timeMillis) {
        long dayMillis = 24 * 60 * 60 * 1000; // 一天多少毫秒

        // Whole days, then whole hours of the remainder, then whole minutes; leftover seconds are
        // dropped. Example: 90,061,000 ms is 1 day, 1 hour and 1 minute, giving 1天1小时1分钟.
        long days = timeMillis / dayMillis;
        long hours = (timeMillis - (days * dayMillis)) / (60 * 60 * 1000);
        long mins = ((timeMillis - (days * dayMillis)) - (hours * 60 * 60 * 1000)) / (60 * 1000);

        // Leading zero units are omitted; inputs under a minute, and negative inputs whose units
        // are all zero or below, fall through to 0分钟.
        if (days > 0) {
            return days + "天" + hours + "小时" + mins + "分钟";
        } else if (hours > 0) {
            return hours + "小时" + mins + "分钟";
        } else if (mins > 0) {
            return mins + "分钟";
        } else {
            return "0分钟";
        }
    }


    public static String formatRemainingHours(long timeMillis) {
        long dayMillis = 24 * 60 * 60 * 1000; // 一天多少毫秒

        long days = timeMillis / dayMillis;

        // Whole days are discarded, so only the hours and minutes within the last day show:
        // 95,400,000 ms gives 2小时30分钟内.
        long leftTimeMillis = timeMillis - (days * dayMillis);

        long hours = leftTimeMillis / (60 * 60 * 1000);
        long mins = (leftTimeMillis - (hours * 60 * 60 * 1000)) / (60 * 1000);

        return hours + "小时" + mins + "分钟内";
    }

    public static List<String> getLastSevenDays() {
        List<String> lastSevenDays = new ArrayList<>();
        // Offsets 1 to 7 give the seven days before today, most recent first; today is excluded.
        for (int i = 1; i < 8; i++) {
            lastSevenDays.add(getDateDaysAgo(i));
        }
        return lastSevenDays;
    }

    public static String getDateDaysAgo(int daysAgo) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();

        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -daysAgo); // 減去指定天數
        Date dateAgo = calendar.getTime();

        return dateFormat.format(dateAgo);
    }

    /**
     * 获取当天零点时间戳
     */
    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        // Keeps today's date with hour, minute and second zero; milliseconds are cleared
        // separately because this set call leaves the MILLISECOND field from getInstance.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取当前日期
     *
     * @return 当前日期，格式 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * 获取当前时间
     *
     * @return 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 格式化时分秒
     *
     * @param timeMillis 总毫秒
     * @return 格式化后的时分秒
     */
    public static String formatHourMinuteSecond(long timeMillis) {

        timeMillis = Math.abs(timeMillis);

        int hour = (int) (timeMillis / (1000 * 60 * 60));
        int minute = (int) (timeMillis / (1000 * 60) - hour * 60);
        int second = (int) (timeMillis / 1000 - hour * 60 * 60 - minute * 60);

        // Hours are unpadded, minutes and seconds padded: 3,725,000 ms gives 1:02:05, 125,000 ms
        // gives 02:05 and 7,000 ms gives 07s, after the sign is dropped above.
        if (hour > 0) {
            String formatHour = String.format(Locale.CHINA, "%02d", minute);
            String formatMin = String.format(Locale.CHINA, "%02d", second);
            return hour + ":" + formatHour + ":" + formatMin;
        } else if (minute > 0) {
            String formatHour = String.format(Locale.CHINA, "%02d", minute);
            String formatMin = String.format(Locale.CHINA, "%02d", second);
            return formatHour + ":" + formatMin;
        } else {
            String formatMin = String.format(Locale.CHINA, "%02d", second);
            return formatMin + "s";
        }
    }

    /**
     * 将时间戳转为分钟
     *
     * @param timeMillis 时间戳
     * @return 分钟
     */
    public static int toMinutes(long timeMillis) {
        // Integer division truncates toward zero, so 119,999 ms is 1 minute and -90,000 ms is -1.
        return (int) (timeMillis / 1000 / 60);
    }

    /**
     * 获取东八区时区
     *
     * @return 东八区时区
     */
    public static TimeZone getGmt8TimeZone() {
        return TimeZone.getTimeZone("GMT+08:00");
    }

    /**
     * 解析日期
     *
     * @param date   日期
     * @param format 格式化样式
     * @return 日期
     */
    public static Date parseDateGmt8(String date, String format) {
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match, so callers must handle null; the text is read as GMT+08:00 time.
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(DateFormatUtils.getGmt8TimeZone());
        return sdf.parse(date, pos);
    }

    public static Date parseDateSafe(String date, String format) {
        try {
            // Parsed in the default zone; a ParseException or any other failure is printed and the
            // current time is returned, indistinguishable from a real present time.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            return sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * 获取夜晚时间戳（当天 22:00:00）
     *
     * @param time 时间戳
     */
    public static long getEveningTimestamp(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf.setTimeZone(DateFormatUtils.getGmt8TimeZone());
        Date date = new Date();
        date.setTime(time);
        // The calendar day is taken in GMT+08:00 and 22:00:00 of that day is parsed in the same
        // zone, so the result is 22:00 GMT+8 whatever the device zone.
        String format = sdf.format(date);
        Date date1 = DateFormatUtils.parseDateGmt8(format + " 22:00:00", "yyyy-MM-dd HH:mm:ss");
        return date1.getTime();
    }

    /**
     * 是否是未来时间
     */
    public static boolean isFutureDateTime(String timeString) {
        // An unparseable string falls back to a Date created just before now, so the difference is
        // not positive and the result is false.
        Date date = DateFormatUtils.parseDateSafe(timeString, "yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        return (date.getTime() - now.getTime()) > 0;
    }
}
