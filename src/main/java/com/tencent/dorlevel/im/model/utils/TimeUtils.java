/*
 * Formats second-based timestamps into chat time labels and picks a coarser pattern the further
 * back the time lies. getChatTimeStr moves a Calendar set to local midnight back through today,
 * yesterday and the last six days. Older times fall through to month-day or full-date patterns.
 * Weekday names come from getDayOfWeekStr via app resources. getDraftTimeStr only separates the
 * current year from other years. Both methods return an empty string for a zero timestamp.
 */
package com.tencent.dorlevel.im.model.utils;

import android.content.res.Resources;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimeUtils {
    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {}

    /**
     * Input is seconds since the epoch, multiplied by 1000 for Calendar. Zero means no time.
     */
    public final String getChatTimeStr(long timeStamp) {
        String string;
        if (timeStamp == 0) {
            return "";
        }
        Calendar inputTime = Calendar.getInstance();
        inputTime.setTimeInMillis(timeStamp * (long)1000);
        Calendar today = Calendar.getInstance();
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so today becomes local
        // midnight. Every check uses strict before, so an input exactly on a boundary lands in the
        // older bucket.
        today.set(11, 0);
        today.set(12, 0);
        today.set(13, 0);
        today.set(14, 0);
        // Any time after midnight today, including a future time, shows only hours and minutes.
        if (today.before(inputTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
            string = simpleDateFormat.format(inputTime.getTime());
            Intrinsics.checkExpressionValueIsNotNull(string, "sdf.format(inputTime.time)");
        } else {
            // Field 5 is DAY_OF_MONTH. Stepping back one day moves the boundary to midnight
            // yesterday, and later times get the fixed-prefix pattern.
            today.add(5, -1);
            if (today.before(inputTime)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("\u6628\u5929 HH:mm");
                Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
                string = simpleDateFormat.format(inputTime.getTime());
                Intrinsics.checkExpressionValueIsNotNull(string, "sdf.format(inputTime.time)");
            } else {
                // The net shift is back six days from today's midnight, which covers seven
                // calendar days including today. Example: with today's midnight on day D, an input
                // at 10:00 on D-3 fails both earlier checks and passes this one. It becomes the
                // weekday name of D-3 followed by " 10:00".
                today.add(5, 1);
                today.add(5, -7);
                if (today.before(inputTime)) {
                    // Field 7 is DAY_OF_WEEK, running from 1 for Sunday to 7 for Saturday.
                    String dayOfWeekStr = this.getDayOfWeekStr(inputTime.get(7));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dayOfWeekStr + " HH:mm");
                    Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
                    string = simpleDateFormat.format(inputTime.getTime());
                    Intrinsics.checkExpressionValueIsNotNull(string, "sdf.format(inputTime.time)");
                } else {
                    // After the seven-day step forward, the calendar's year (field 1) is compared
                    // with the input's year. A different year shows the full year-month-day
                    // pattern, and the same year leaves the year out.
                    today.add(5, 7);
                    if (today.get(1) != inputTime.get(1)) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
                        Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
                        string = simpleDateFormat.format(inputTime.getTime());
                        Intrinsics.checkExpressionValueIsNotNull(string, "sdf.format(inputTime.time)");
                    } else {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm");
                        Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
                        string = simpleDateFormat.format(inputTime.getTime());
                        Intrinsics.checkExpressionValueIsNotNull(string, "sdf.format(inputTime.time)");
                    }
                }
            }
        }
        return string;
    }

    /**
     * Compares only the calendar year with the current one. Another year gets the full
     * year-month-day pattern, otherwise month and day. The midnight reset does not change the year
     * being compared.
     */
    public final String getDraftTimeStr(long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        Calendar inputTime = Calendar.getInstance();
        inputTime.setTimeInMillis(timeStamp * (long)1000);
        Calendar today = Calendar.getInstance();
        today.set(11, 0);
        today.set(12, 0);
        today.set(13, 0);
        today.set(14, 0);
        String string = null;
        if (today.get(1) != inputTime.get(1)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
            Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
            string = simpleDateFormat.format(inputTime.getTime());
            Intrinsics.checkExpressionValueIsNotNull(string, "sdf.format(inputTime.time)");
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm");
            Intrinsics.checkExpressionValueIsNotNull(inputTime, "inputTime");
            string = simpleDateFormat.format(inputTime.getTime());
            Intrinsics.checkExpressionValueIsNotNull(string, "sdf.format(inputTime.time)");
        }
        return string;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to string resources from
     * the application context. Any other value gives an empty string.
     */
    private final String getDayOfWeekStr(int dayOfWeek) {
        String string;
        BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplicationLike.getBaseApplication()");
        Resources resources = baseApplication.getApplication().getResources();
        switch (dayOfWeek) {
            case 1: {
                String dayName = resources.getString(R.string.chat_time_sunday);
                Intrinsics.checkExpressionValueIsNotNull(dayName, "resource.getString(R.string.chat_time_sunday)");
                string = dayName;
                break;
            }
            case 2: {
                String dayName = resources.getString(R.string.chat_time_monday);
                Intrinsics.checkExpressionValueIsNotNull(dayName, "resource.getString(R.string.chat_time_monday)");
                string = dayName;
                break;
            }
            case 3: {
                String dayName = resources.getString(R.string.chat_time_tuesday);
                Intrinsics.checkExpressionValueIsNotNull(dayName, "resource.getString(R.string.chat_time_tuesday)");
                string = dayName;
                break;
            }
            case 4: {
                String dayName = resources.getString(R.string.chat_time_wednesday);
                Intrinsics.checkExpressionValueIsNotNull(dayName, "resource.getString(R.string.chat_time_wednesday)");
                string = dayName;
                break;
            }
            case 5: {
                String dayName = resources.getString(R.string.chat_time_thursday);
                Intrinsics.checkExpressionValueIsNotNull(dayName, "resource.getString(R.string.chat_time_thursday)");
                string = dayName;
                break;
            }
            case 6: {
                String dayName = resources.getString(R.string.chat_time_friday);
                Intrinsics.checkExpressionValueIsNotNull(dayName, "resource.getString(R.string.chat_time_friday)");
                string = dayName;
                break;
            }
            case 7: {
                String dayName = resources.getString(R.string.chat_time_saturday);
                Intrinsics.checkExpressionValueIsNotNull(dayName, "resource.getString(R.string.chat_time_saturday)");
                string = dayName;
                break;
            }
            default: {
                string = "";
            }
        }
        return string;
    }
}
