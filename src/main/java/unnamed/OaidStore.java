package unnamed;

/**
 * The device's advertising id (OAID), once the statistics SDK has one; "" before.
 */
public final class OaidStore {
    private static volatile String oaid = "";

    private OaidStore() {
    }

    public static String getOaid() {
        return oaid;
    }

    public static void setOaid(String value) {
        oaid = value == null ? "" : value;
    }
}
