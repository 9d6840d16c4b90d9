/*
 * Retrofit interface for two POST calls, each sending a prebuilt RequestBody and returning an
 * RxJava Observable; both calls carry the same Domain-Name header value.
 */
package com.module.health.mdl;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MedicalConfigService {

    @Headers({"Domain-Name: tencent_medical_dictionary"})
    @POST("/api/access/pb/cmd/Recommend")
    Observable<MedicalResultBean> getMedicalRecommendApi(@Body RequestBody body);

    @Headers({"Domain-Name: tencent_medical_dictionary"})
    @POST("/api/access/pb/cmd/LoginWithAppid")
    Observable<MedicalTokenBean> getMedicalTokenApi(@Body RequestBody body);
}
