package unnamed;

/** Where the promoted app stands: installed, downloaded but not installed, or neither. */
public enum PackageStatus {
    PAGEAGE_INSTALL,
    PAGEAGE_EXISTENT,
    PAGEAGE_NON_EXISTENT
}
