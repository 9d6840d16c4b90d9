package unnamed;

import com.google.gson.Gson;

/** The one Gson of the calendar SDK's requests. */
public class GsonHolder {
    public static final Gson gson = new Gson();
}
