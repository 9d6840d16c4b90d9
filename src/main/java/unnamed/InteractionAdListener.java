package unnamed;

/**
 * Listener a screen hands to InteractionAdManager for its interaction ads.
 */
public interface InteractionAdListener {
}
