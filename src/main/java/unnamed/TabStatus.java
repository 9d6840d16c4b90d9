package unnamed;

/**
 * The state of the news tabs at the bottom of a weather list: whether the list has scrolled to
 * them (expanded).
 */
public interface TabStatus {
    void setExpanded(boolean expanded);

    void updateStatus(boolean expanded);
}
