/*
 * Turns a span of milliseconds into a short English "N units ago" phrase. It also checks whether
 * the device's current local time of day falls inside a window given as clock strings. Both window
 * checks read the clock themselves, so their results depend on when they run.
 */
package com.online.AndroidJalratix.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeAgo {

    /**
     * Unit lengths in milliseconds, largest first. Each index pairs with the same index of
     * timesString, so the two lists must keep the same order and size. A month counts as 30 days
     * and a year as 365.
     */
    public static final List<Long> times = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1));


    public static final List<String> timesString = Arrays.asList("year", "month", "day", "hour", "minute", "second");


    public static String toDuration(long duration) {

        StringBuffer res = new StringBuffer();
        for (int i = 0; i < times.size(); i++) {
            // Integer division picks the first unit that fits at least once. For example,
            // 5,400,000 ms gives 0 years, 0 months and 0 days, then 1 hour, so "1 hour ago". A
            // value of 7,200,000 gives "2 hours ago".
            long current = duration / times.get(i);
            if (current > 0) {
                res.append(current).append(" ").append(timesString.get(i)).append(current > 1 ? "s" : "").append(" ago");
                break;
            }
        }
        // The buffer is still empty when duration is below one second, including zero or negative
        // values.
        if ("".equals(res.toString()))
            return "Just Now";
        return res.toString();
    }

    public static boolean isTimeBetweenTwoTime(String argStartTime,
                                               String argEndTime) {

        Calendar calendar = Calendar.getInstance();
        // Zero-padded HH:mm:ss strings sort in clock order, and the string comparisons below rely
        // on that.
        String time = new SimpleDateFormat("HH:mm:ss").format(calendar.getTime());


        try {
            String reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$";

            if (argStartTime.matches(reg) && argEndTime.matches(reg) && time.matches(reg)) {
                boolean valid = false;

                // Start Time
                Date start = new SimpleDateFormat("HH:mm:ss").parse(argStartTime);
                Calendar startTime = Calendar.getInstance();
                startTime.setTime(start);

                // Current Time
                Date current = new SimpleDateFormat("HH:mm:ss").parse(time);
                Calendar currentTime = Calendar.getInstance();
                currentTime.setTime(current);

                // End Time
                Date end = new SimpleDateFormat("HH:mm:ss").parse(argEndTime);
                Calendar endTime = Calendar.getInstance();
                endTime.setTime(end);

                // An end before the start marks a window that wraps past midnight. Take start
                // 22:00:00, end 02:00:00 and now 01:00:00: both now and end move to the next day,
                // so 22:00 <= 01:00(+1) < 02:00(+1) holds.
                if (argEndTime.compareTo(argStartTime) < 0 && time.compareTo(argStartTime) < 0)
                {
                    endTime.add(Calendar.DATE, 1);
                    currentTime.add(Calendar.DATE, 1);
                }

                // In a wrapped window with now after the start, for example 23:00:00, only the end
                // moves forward a day.
                if (argEndTime.compareTo(argStartTime) < 0 && argStartTime.compareTo(time) < 0)
                {
                    endTime.add(Calendar.DATE, 1);
                }
                Date currentTimeDate = currentTime.getTime();
                // The start is inclusive and the end exclusive.
                if (currentTimeDate.after(startTime.getTime()) || currentTimeDate.compareTo(startTime.getTime()) == 0) {
                    valid = currentTimeDate.before(endTime.getTime());
                }
                return valid;
            } else {
                // This unchecked exception leaves the method, because the catch below handles only
                // parse failures. After a parse failure the method returns true.
                throw new IllegalArgumentException("Not a valid time, expecting HH:MM:SS format");
            }

        } catch (ParseException e) {
        }
        
        return true;
    }

    public static boolean betweenTwoTime(String startTime, String endTime) {
        try {
            SimpleDateFormat inputParser = new SimpleDateFormat("HH:mm");
            Date date =  inputParser.parse(startTime);
            Calendar time= Calendar.getInstance();
            time.setTime(date);
            Date date2 =  inputParser.parse(endTime);
            Calendar time2= Calendar.getInstance();
            time2.setTime(date2);

            Calendar currentTime = Calendar.getInstance();
            int hours = currentTime.get(Calendar.HOUR_OF_DAY);
            int minutes = currentTime.get(Calendar.MINUTE);
            // The current time is rebuilt from hour and minute without zero padding, for example
            // "9:5", which the HH:mm parser still reads as 09:05. Seconds are dropped.
            Date date3 = inputParser.parse(hours + ":" + minutes);
            Calendar currentTime2= Calendar.getInstance();
            currentTime2.setTime(date3);
            Date x = currentTime2.getTime();
            // Both ends are exclusive, so a current minute equal to the start or the end gives
            // false.
            return x.after(time.getTime()) && x.before(time2.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure has been printed.
        return true;
    }
}
