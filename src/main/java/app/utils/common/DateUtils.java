/*
 * Converts between timestamps in seconds, date strings and week numbers, and checks whether a
 * millisecond time is more than a day old. Every SimpleDateFormat uses the default time zone and
 * locale. The parsing methods catch failures and fall back to 0 or "0".
 */
package app.utils.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * 时间戳转日期
     *
     * @param time   时间戳 单位秒
     * @param format 格式化类型
     */
    public static String formatTimestamp(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Seconds become milliseconds before building the Date; time 90 becomes 90000 ms.
        return sdf.format(new Date(time * 1000L));
    }

    /**
     * 时间戳转日期
     *
     * @param time 时间戳 单位秒
     */
    public static String formatDate(long time) {
        return DateUtils.formatTimestamp(time, "yyyy-MM-dd");
    }

    /**
     * 今天是当年的第几周
     *
     * @param today 格式为 2020-11-23
     */
    public static int getWeekOfYear(String today) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            //获取今天是一周的第几天  以周一为第一天
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            //一年中的第一周，一周中最少需要的天数
            calendar.setMinimalDaysInFirstWeek(1);
            // Weeks start on Monday and one day is enough for a first week, so week 1 is the
            // Monday-to-Sunday span that holds January 1.
            calendar.setTime(formatter.parse(today));
            return calendar.get(Calendar.WEEK_OF_YEAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; real week numbers start at 1, so 0 marks the failure.
        return 0;

    }

    /**
     * 日期转时间戳(毫秒)
     *
     * @param date 格式为 2020-11-23 12:00:00；无法解析时返回 "0"
     */
    public static String dateToStamp(String date) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 记录的时间(毫秒)是否已超过一天
     */
    public static boolean isExpired(long time) {
        // The difference must be strictly greater than 86,400,000 ms, so a time exactly one day
        // old is not expired. A time in the future gives a negative difference and false.
        return System.currentTimeMillis() - time > 24 * 60 * 60 * 1000L;
    }
}
