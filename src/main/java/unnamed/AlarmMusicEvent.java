package unnamed;

/**
 * Posted when an alarm starts its sound: other music stops.
 */
public class AlarmMusicEvent {
}
