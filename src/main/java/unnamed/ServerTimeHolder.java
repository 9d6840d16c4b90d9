package unnamed;

/**
 * The server's time as last recorded (ms since the epoch), 0 while none has been recorded.
 */
public class ServerTimeHolder {
    public static volatile long serverTimeMillis;
}
