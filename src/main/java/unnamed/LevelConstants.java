/*
 * Five integer level constants, valued 1 through 5 in order.
 */
package unnamed;

public interface LevelConstants {
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
    int LEVEL_5 = 5;
}
