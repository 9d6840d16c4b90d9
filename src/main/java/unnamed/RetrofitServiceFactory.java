package unnamed;

import androidx.annotation.NonNull;

/** Gives the Retrofit service of an API interface. */
public interface RetrofitServiceFactory {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> retrofitService);
}
