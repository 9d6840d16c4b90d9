package unnamed;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the calendar's repositories: services of the calendar's Retrofit (RetrofitManager), and
 * JSON request bodies.
 */
public class BaseRepository {
    public final ServiceFactory serviceFactory = new ServiceFactory();
    public final ServiceFactory repositoryManager = serviceFactory;

    public static class ServiceFactory {
        public <T> T obtainRetrofitService(Class<T> service) {
            return RetrofitManager.getCalendarRetrofit().create(service);
        }
    }

    public RequestBody toRequestBody(Map<String, Object> fields) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonHolder.gson.toJson(fields));
    }
}
