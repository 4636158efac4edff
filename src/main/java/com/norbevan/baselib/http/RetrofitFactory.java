/*
 * Builds API service objects through one shared OkHttp client and Gson instance, with RxJava2 call
 * adapters and a response converter that turns a non-zero "code" in the reply into an
 * ApiException. getInstance creates the single factory; createApi reuses the cached Retrofit while
 * the static base URL stays the same and builds a new one when it changes. Each response body
 * first passes through ApiConverterFactory, which checks the code and then hands the same JSON to
 * Gson; request bodies go straight to Gson.
 */
package com.norbevan.baselib.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 创建
 * Every API interface is created against the current sBaseUrl.
 */
public class RetrofitFactory {

    /**
     * 服务器地址，必须以 "/" 结尾
     * Taken from the system property zhixin.baseUrl when it is set. May be reassigned at any time;
     * the next createApi uses the new value.
     */
    public static String sBaseUrl = System.getProperty("zhixin.baseUrl", "http://localhost:8080/");

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built factory.
     */
    private static volatile RetrofitFactory sInstance;

    /**
     * Shared by every Retrofit built here, so a base URL change keeps the same interceptors and
     * connection pool.
     */
    private final OkHttpClient mOkHttpClient;
    private final Gson mGson = new Gson();
    private Retrofit mRetrofit;
    /**
     * The base URL mRetrofit was built with; createApi compares sBaseUrl against it.
     */
    private String mRetrofitBaseUrl;

    private RetrofitFactory() {
        // Interceptors run in the order added, so the log interceptor sits after the head
        // interceptor in the request chain.
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(InterceptorUtil.getHeadInterceptor())
                .addInterceptor(InterceptorUtil.getLogInterceptor())
                .build();
    }

    public static RetrofitFactory getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitFactory();
                }
            }
        }
        return sInstance;
    }

    /**
     * synchronized so two threads cannot build Retrofit at once or read mRetrofit while it is
     * being replaced.
     */
    public synchronized <T> T createApi(Class<T> service) {
        // Read once into a local, so a reassignment during this call cannot mix two URLs between
        // the check and the build.
        String baseUrl = sBaseUrl;
        // Example: after createApi with base A, setting sBaseUrl to B makes the next call build a
        // Retrofit for B; services created earlier keep A.
        if (mRetrofit == null || !baseUrl.equals(mRetrofitBaseUrl)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mOkHttpClient)
                    .addConverterFactory(new ApiConverterFactory(GsonConverterFactory.create(mGson)))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofitBaseUrl = baseUrl;
        }
        return mRetrofit.create(service);
    }

    /**
     * Wraps the Gson converter. A reply whose JSON "code" is present and not "0" becomes an
     * ApiException(code, message), which reaches the observer's onError. Map-typed replies are
     * passed to Gson unchanged, because their callers read "code" themselves.
     */
    private static class ApiConverterFactory extends Converter.Factory {

        private final GsonConverterFactory mDelegate;

        ApiConverterFactory(GsonConverterFactory delegate) {
            mDelegate = delegate;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The Gson converter for the target type is looked up first, so both branches
            // deserialize the same way.
            final Converter<ResponseBody, ?> gsonConverter = mDelegate.responseBodyConverter(type, annotations, retrofit);
            // A Map reply, e.g. Map<String, Object>, skips the code check and goes straight to
            // Gson.
            if (isMap(type)) {
                return gsonConverter;
            }
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    MediaType contentType = value.contentType();
                    String json;
                    try {
                        // A ResponseBody can be read only once, so the text is read here and the
                        // body is closed in finally even when reading fails.
                        json = value.string();
                    } finally {
                        value.close();
                    }
                    checkCode(json);
                    // The checked text is wrapped in a new body with the original content type, so
                    // Gson reads it as if untouched.
                    return gsonConverter.convert(ResponseBody.create(contentType, json));
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Request bodies need no code check and go to Gson as they are.
            return mDelegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        private static boolean isMap(Type type) {
            // For a ParameterizedType such as HashMap<K, V> the raw class is tested; any other
            // non-Class type, such as a type variable, counts as not a map.
            Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
            return raw instanceof Class && Map.class.isAssignableFrom((Class<?>) raw);
        }

        private static void checkCode(String json) {
            JsonElement element;
            try {
                element = new JsonParser().parse(json);
            } catch (RuntimeException e) {
                // Not JSON: Gson reports it when it converts.
                return;
            }
            // A top-level array or primitive has no code and passes through.
            if (!element.isJsonObject()) {
                return;
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement code = object.get("code");
            // A missing, null, object or array code is not checked, so such replies reach Gson
            // unchanged.
            if (code == null || code.isJsonNull() || !code.isJsonPrimitive()) {
                return;
            }
            // The code is compared as text: {"code":0} passes, while {"code":"1001","message":"x"}
            // throws ApiException("1001", "x").
            String codeText = code.getAsString();
            if (!"0".equals(codeText)) {
                JsonElement message = object.get("message");
                // A message that is missing or not a primitive becomes null.
                String messageText = message != null && message.isJsonPrimitive() ? message.getAsString() : null;
                throw new ApiException(codeText, messageText);
            }
        }
    }
}
