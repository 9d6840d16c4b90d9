package unnamed;

/**
 * The end of the location flow of the home page: the dialog queue moves past the
 * location-success slot to its next dialog.
 */
public class LocationFlowHelper {
    public static void complete() {
        DialogManager.getInstance().removeAndShowNext(DialogManager.ORDER_LOCATION_SUCCESS);
    }
}
