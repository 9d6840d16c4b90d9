package unnamed;

/**
 * Told when a city page's first weather answer arrived, so the new-user guide can be checked.
 */
public interface OnNewGuideListener {
    void onCheckGuide(boolean success);
}
