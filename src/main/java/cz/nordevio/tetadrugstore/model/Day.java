package cz.nordevio.tetadrugstore.model;

/**
 * Den otevírací doby; calendarDay číslo dne od pondělí = 1 do neděle = 7.
 */
public enum Day {
    MONDAY(1, "Pondělí"),
    TUESDAY(2, "Úterý"),
    WEDNESDAY(3, "Středa"),
    THURSDAY(4, "Čtvrtek"),
    FRIDAY(5, "Pátek"),
    SATURDAY(6, "Sobota"),
    SUNDAY(7, "Neděle");

    public final int calendarDay;
    public final String label;

    Day(int calendarDay, String label) {
        this.calendarDay = calendarDay;
        this.label = label;
    }
}
