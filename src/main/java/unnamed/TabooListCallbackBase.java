package unnamed;

/** Base of the calendar's callbacks (CalendarCallbacks) to its views. */
public interface TabooListCallbackBase {
}
