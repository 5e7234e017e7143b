/*
 * getService hands out Retrofit service proxies from one shared Retrofit instance. It builds that
 * instance on first use and rebuilds it when getBaseUrl returns a different address. An
 * interceptor reads the token from CacheUtils at send time, so a login after a service was created
 * still reaches later requests. Observable methods go to the RxJava adapter, plain return types to
 * the blocking adapter, and suspend methods to Retrofit itself. Gson converts the bodies.
 */
package com.ly.tool.net;

import android.text.TextUtils;

import com.ly.tool.BuildConfig;
import com.ly.tool.util.CacheUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's server. The address is BASE_URL + API_PREFIX, unless
 * the JVM system property salklj.server.url names another one (the stand-in server on this
 * machine). The login token travels as the "token" header.
 */
public class HttpUtils {

    public static final String SERVER_URL_PROPERTY = "salklj.server.url";

    /**
     * Shared by all callers and guarded by the synchronized getService, together with retrofitUrl.
     */
    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = BuildConfig.BASE_URL + BuildConfig.API_PREFIX;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized <T> T getService(Class<T> service) {
        String url = getBaseUrl();
        // Comparing with the last URL lets a change of the system property take effect on the next
        // getService call. Proxies created earlier keep the old address.
        if (retrofit == null || !url.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = CacheUtils.getLoginData().getToken();
                        // The header is left out when there is no token, so calls made before
                        // login go out without it.
                        if (!TextUtils.isEmpty(token)) {
                            request.header("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            // Retrofit asks the call adapter factories in order and uses the first that answers.
            // The RxJava factory claims Observable types first, and the blocking one takes every
            // type left except Call.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addCallAdapterFactory(new BlockingCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit.create(service);
    }

    /**
     * Lets an interface method return its body directly: the call runs on the caller's thread.
     * Call and suspend methods are left to Retrofit's own adapter.
     */
    private static class BlockingCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for Call lets Retrofit's built-in adapter handle Call methods and
            // suspend methods, which Retrofit resolves through a Call type.
            if (getRawType(returnType) == Call.class) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        // Blocks the calling thread until the answer arrives.
                        Response<Object> response = call.execute();
                        if (!response.isSuccessful()) {
                            // A non-2xx status becomes an unchecked exception with the code and
                            // URL, for example "HTTP 404 …/content/live/list". On a success the
                            // body may still be null when the response has none.
                            throw new IllegalStateException("HTTP " + response.code() + " " + call.request().url());
                        }
                        return response.body();
                    } catch (IOException e) {
                        // Wraps network failures so the method, which declares no checked
                        // exceptions, can throw them.
                        throw new IllegalStateException(e);
                    }
                }
            };
        }
    }
}
