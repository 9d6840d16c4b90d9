/*
 * Makes java.util.Timer instances with a given name, or with a name that NamedThread.makeName
 * builds from a prefix and suffix, optionally as a daemon. The constructors produce NamedTimer
 * objects, while the static create methods return plain Timer objects.
 */
package unnamed;

import java.util.Timer;

public class NamedTimer extends Timer {
    public NamedTimer(String name) {
        super(name);
    }


    public static Timer createTimer(String name) {
        return new Timer(name);
    }

    public static Timer createNamedTimer(String prefix, String suffix) {
        return new Timer(NamedThread.makeName(prefix, suffix));
    }


    /**
     * The daemon flag sits between prefix and suffix here but comes first in createDaemonTimer; a
     * daemon timer thread does not keep the JVM running.
     */
    public static Timer createDaemonNamedTimer(String prefix, boolean daemon, String suffix) {
        return new Timer(NamedThread.makeName(prefix, suffix), daemon);
    }

    public static Timer createDaemonTimer(boolean isDaemon, String name) {
        return new Timer(name, isDaemon);
    }


    public NamedTimer(boolean isDaemon, String name) {
        super(name, isDaemon);
    }



    public NamedTimer(String prefix, String suffix) {
        super(NamedThread.makeName(prefix, suffix));
    }

    public NamedTimer(String prefix, boolean isDaemon, String suffix) {
        super(NamedThread.makeName(prefix, suffix), isDaemon);
    }


}
