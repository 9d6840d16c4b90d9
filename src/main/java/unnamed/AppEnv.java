/*
 * Holds Unix path constants and a static Context shared by the whole process; DATA_DIR_PREFIX
 * works out to "/data/data/".
 */
package unnamed;

import android.content.Context;

public class AppEnv {

    /**
     * Path separator of unix
     */
    public static final String PATH_SEPARATOR = "/";
    public static final String DATA_DIR_PREFIX = PATH_SEPARATOR + "data" + PATH_SEPARATOR + "data" + PATH_SEPARATOR;



    /**
     * Stays null until some caller assigns it.
     */
    public static Context appContext;
}
