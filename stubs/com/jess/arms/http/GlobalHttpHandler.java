// Stand-in for MVPArms (com.jess.arms), which no registry here serves: the hook a module hands the
// framework to see each request before it is sent and each response before it is read.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
