// Stand-in for AndroidEventBus (org.simple:androideventbus), which no registry here serves: the
// thread a subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread. */
    MAIN,
    /** On the thread that posts. */
    POST,
    /** On a background thread. */
    ASYNC
}
