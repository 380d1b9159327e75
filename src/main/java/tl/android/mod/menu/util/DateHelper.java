/*
 * Maps a weekday number from 0 (Sunday) to 6 (Saturday), as the Weekday constants define them, to
 * the single Chinese numeral that names that day.
 */
package tl.android.mod.menu.util;

public class DateHelper {


    public interface Weekday {
        int SUNDAY = 0;//周日
        int MONDAY = 1;//周一
        int TUESDAY = 2;//周二
        int WEDNESDAY = 3;//周三
        int THURSDAY = 4;//周四
        int FRIDAY = 5;//周五
        int SATURDAY = 6;//周六
    }
    /**
     * Values outside 0 to 6 match no case and return "". java.util.Calendar numbers days from 1
     * (Sunday), so a Calendar value must have 1 subtracted first, or every day comes out shifted
     * by one.
     */
    public static String getDayOfWeek(int dayOfWeek) {
        String result  = "";
        switch(dayOfWeek) {
            case Weekday.SUNDAY:
                result = "日";
                break;
            case Weekday.MONDAY:
                result = "一";
                break;
            case Weekday.TUESDAY:
                result = "二";
                break;
            case Weekday.WEDNESDAY:
                result = "三";
                break;
            case Weekday.THURSDAY:
                result = "四";
                break;
            case Weekday.FRIDAY:
                result = "五";
                break;
            case Weekday.SATURDAY:
                result = "六";
                break;
        }

       return result;
    }
}
