/*
 * A single callback with no arguments and no result, run when call() is invoked.
 */
package unnamed;

public interface VoidCallback {
    void call();
}
