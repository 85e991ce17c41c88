// Stands in for B4A's DateTime keyword: the clock and tick constants (milliseconds).
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static final long TicksPerSecond = 1000L, TicksPerMinute = 60 * TicksPerSecond, TicksPerHour = 60 * TicksPerMinute;
}
