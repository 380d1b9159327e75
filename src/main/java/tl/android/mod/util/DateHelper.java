/*
 * Maps a day-of-week number to its Chinese weekday character.
 */
package tl.android.mod.util;

public abstract class DateHelper {
    /**
     * 一周字符
     */
    public static String getWeekdayChar(int dayOfWeek) {
        // Any number outside 0 to 7 matches no case and returns this empty string.
        String dow = "";
        switch (dayOfWeek) {
            case 1:
                dow = "一";
                break;
            case 2:
                dow = "二";
                break;
            case 3:
                dow = "三";
                break;
            case 4:
                dow = "四";
                break;
            case 5:
                dow = "五";
                break;
            case 6:
                dow = "六";
                break;
            // Both 0 and 7 give Sunday's 日; falling through into default does nothing more.
            case 0:
            case 7:
                dow = "日";
            default:
                break;
        }
        return dow;
    }
}
