package unnamed;

/**
 * Roles a node can take. Code that switches on this enum must handle all three values.
 */
public enum NodeRole {

    PARENT, CHILD, DEF

}
