package unnamed;

/**
 * What a location-permission dialog reports besides LocationCallback's answers: its settings and
 * confirm buttons, by the dialog's position.
 */
public interface LocationPermissionCallback extends LocationCallback {
    void onSettingsClick(String position);

    void onConfirmClick(String position);

    /** The location dialog answers a granted permission with an empty failure: not located yet, so locate. */
    @Override
    default void onFailure(String message) {
        if (message == null || message.isEmpty()) {
            onConfirmClick(message);
        }
    }
}
