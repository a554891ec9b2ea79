/*
 * Date helpers that expand a begin and end string into a list of formatted days or months, plus a
 * local timestamp builder. Both list methods parse their inputs, step a Calendar forward from the
 * begin date, and format each step. Any parse or format exception is printed and the list built so
 * far is returned. All patterns and separators come from StringDecoder.
 */
package oil.painting.color.by.number.util;

import android.text.format.Time;

import common.text.decoder.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
    /**
     * Steps one day at a time and adds the date after each step, so the last entry is the first
     * day not before end. Begin on the 1st and end on the 3rd give the 2nd and 3rd, plus the 1st
     * when includeFirst is true.
     */
    public static List<String> listDays(String begin, String end, boolean includeFirst) {
        List<String> lDates = new ArrayList<>();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
            Date beginDate = new SimpleDateFormat(StringDecoder.decode("")).parse(begin);
            Date endDate = new SimpleDateFormat(StringDecoder.decode("")).parse(end);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(beginDate);
            if (includeFirst) { // this is included so add to list
                String startDate = simpleDateFormat.format(beginDate);
                lDates.add(startDate);
            }
            // If begin is not before end, the loop never runs and the list holds at most the begin
            // date.
            while (calendar.getTime().before(endDate)) {
                calendar.add(Calendar.DATE, 1);
                SimpleDateFormat simpleDate = new SimpleDateFormat(StringDecoder.decode(""));
                String date = simpleDate.format(calendar.getTime());
                lDates.add(date);
                System.out.println(date);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lDates;
    }
    /**
     * Begin is always the first entry; months are then added until a date is no longer before end.
     * Begin 1 January and end 15 February give 1 January, 1 February and 1 March, since 1 February
     * is still before the end.
     */
    public static List<String> listMonths(String begin, String end) {
        List<String> lDates = new ArrayList<>();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
            Date beginDate = new SimpleDateFormat(StringDecoder.decode("")).parse(begin);
            Date endDate = new SimpleDateFormat(StringDecoder.decode("")).parse(end);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(beginDate);
            String startDate = simpleDateFormat.format(beginDate);
            lDates.add(startDate);
            while (calendar.getTime().before(endDate)) {
                calendar.add(Calendar.MONTH, 1);
                SimpleDateFormat simpleDate = new SimpleDateFormat(StringDecoder.decode(""));
                String date = simpleDate.format(calendar.getTime());
                lDates.add(date);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lDates;
    }

    /**
     * Builds year, month, day, then hour and minute from the current local time, each joined by a
     * decoded separator with one space between the date and the time.
     */
    public String currentTimestamp() {
        Time now = new Time();
        now.setToNow();
        String str_year = padNumber(now.year);
        // The month in Time counts from zero, so adding one gives 1 for January.
        String str_month = padNumber(now.month + 1);
        String str_date = padNumber(now.monthDay);
        String str_hour = padNumber(now.hour);
        String str_minute = padNumber(now.minute);
        String timestamp = "" + str_year + StringDecoder.decode("") + str_month + StringDecoder.decode("") + str_date+ " " + str_hour + StringDecoder.decode("") + str_minute;
        return timestamp;
    }

    /**
     * Values under 10 get a decoded prefix, and larger values are used as they are, so 7 and 12
     * are handled differently.
     */
    public String padNumber(int num){
        return (num < 10)?(StringDecoder.decode("")+num):(""+num);
    }
}
