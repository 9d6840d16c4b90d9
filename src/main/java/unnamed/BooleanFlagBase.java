package unnamed;

/**
 * Base of the startup tasks: the class a task's dependencies name. Whether a task runs is its
 * own flag (isEnabled), which each task states.
 */
public abstract class BooleanFlagBase implements StartupTask {
}
