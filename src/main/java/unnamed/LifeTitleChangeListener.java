package unnamed;

/**
 * Told the title of the index page now shown.
 */
public interface LifeTitleChangeListener {
    void onTitleChange(String title);
}
