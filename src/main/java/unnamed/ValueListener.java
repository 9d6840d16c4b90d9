/*
 * Single-method callback that receives the new int value on each change.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(int newValue);
}
