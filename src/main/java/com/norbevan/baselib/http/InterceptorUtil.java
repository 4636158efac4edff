/*
 * Builds three OkHttp interceptors for a client to install. One adds a JSON content type and the
 * stored user token to each request, one logs request and response bodies, and one switches
 * between network and cache based on connectivity. Each factory call returns a new anonymous
 * instance with no shared state. The token is reread from shared preferences on every request, so
 * a saved or cleared token takes effect on the next call.
 */
package com.norbevan.baselib.http;

import com.norbevan.baselib.app.BaseApplication;
import com.norbevan.baselib.util.AppUtil;
import com.norbevan.baselib.util.LogUtil;
import com.norbevan.baselib.util.NetWorkUtil;
import com.norbevan.baselib.util.SpUtil;
import com.norbevan.baselib.util.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class InterceptorUtil {

    /**
     * 设置头
     */
    public static Interceptor getHeadInterceptor() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                Request.Builder builder = oldRequest.newBuilder();
                builder.addHeader("Content-Type", "application/json");
                // With the empty default, no token header is sent until a token has been saved
                // under this key.
                String token = SpUtil.getString(BaseApplication.getAppContext(), "key_user_token", "");
                if (!StringUtil.isEmpty(token)) {
                    // header replaces any token header already on the request, whereas addHeader
                    // above appends.
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }
        };
        return interceptor;
    }

    /**
     * log
     */
    public static Interceptor getLogInterceptor() {
        Charset UTF8 = Charset.forName("UTF-8");
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();
                Response response = chain.proceed(request);
                RequestBody requestBody = request.body();
                ResponseBody responseBody = response.body();
                // string reads and consumes the whole body, so the response is rebuilt from these
                // bytes below; without that, downstream code would find the body already read.
                String result = responseBody.string();

                String logContent = request.method() + " " + request.url();
                if (requestBody != null) {
                    Buffer buffer = new Buffer();
                    // Copies the request body into a buffer only for logging, since the request
                    // was already sent above.
                    requestBody.writeTo(buffer);
                    logContent += "?\n" + buffer.readString(UTF8);
                }
                LogUtil.d(logContent);
                LogUtil.d(result);
                Response newResponse = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), result.getBytes())).build();
                return newResponse;
            }
        };
        return interceptor;
    }

    /**
     * 缓存策略
     */
    public static Interceptor getCacheInterceptor() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // While online, requests bypass the cache; while offline, they are answered only
                // from the cache and never touch the network.
                Request request = chain.request();
                //设置请求的缓存的策略
                request = NetWorkUtil.isConnected(AppUtil.getContext())
                        ? request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build()
                        //无网络时，使用只读缓存数据，不进行网络请求
                        : request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                //获取response
                Response response = chain.proceed(request);

                // 设置response的缓存的策略
                if (NetWorkUtil.isConnected(AppUtil.getContext())) {
                    int maxAge = 60 * 60;
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .build();
                } else {
                    // Offline, stale cached entries are accepted up to 86400 seconds (60 * 60 *
                    // 24), one day, old.
                    int maxStale = 60 * 60 * 24;
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }
            }
        };
        return interceptor;
    }
}
