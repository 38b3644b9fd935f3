package talvarix.internal;

import java.util.GregorianCalendar;

public final class CalendarUtils {
    private static GregorianCalendar clearTime(GregorianCalendar gc) {
        gc.clear(GregorianCalendar.HOUR_OF_DAY);
        gc.clear(GregorianCalendar.HOUR);
        gc.clear(GregorianCalendar.MINUTE);
        gc.clear(GregorianCalendar.SECOND);
        gc.clear(GregorianCalendar.MILLISECOND);
        // a remaining AM_PM would otherwise move afternoon times to noon
        gc.clear(GregorianCalendar.AM_PM);
        return gc;
    }

    public static boolean isSameDay(long left, long right) {
        GregorianCalendar g1 = new GregorianCalendar();
        GregorianCalendar g2 = new GregorianCalendar();
        g1.setTimeInMillis(left);
        g1 = clearTime(g1);
        g2.setTimeInMillis(right);
        g2 = clearTime(g2);
        return g1.getTimeInMillis() == g2.getTimeInMillis();
    }

    /** True once the given number of minutes has passed between two times (either way round). */
    public static boolean hasElapsed(long now, long then, int minutes) {
        return Math.abs(now - then) >= minutes * 60000L;
    }
}
