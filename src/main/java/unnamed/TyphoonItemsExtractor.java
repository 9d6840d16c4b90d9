package unnamed;

/**
 * The items of a weather group that the server sends encoded (the 45-day weather, typhoons), as
 * their JSON.
 */
public class TyphoonItemsExtractor {

    public static String extract(String encoded) {
        return ResponseDecoder.decode(encoded);
    }

    public static String extractItems(String encoded) {
        return ResponseDecoder.decode(encoded);
    }
}
