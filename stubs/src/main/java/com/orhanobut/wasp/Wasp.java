/** Stand-in for the Wasp HTTP client: turns @GET/@POST interface methods into Volley requests with Gson bodies and CallBack results. */
package com.orhanobut.wasp;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.orhanobut.wasp.http.Body;
import com.orhanobut.wasp.http.GET;
import com.orhanobut.wasp.http.POST;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public final class Wasp {
    private final String endpoint;
    private final Gson gson;
    private final RequestInterceptor interceptor;
    private final RequestQueue queue;

    private Wasp(Builder b) {
        if (b.endpoint == null) throw new IllegalStateException("Endpoint not set");
        endpoint = b.endpoint;
        gson = b.gson != null ? b.gson : new Gson();
        interceptor = b.interceptor;
        // Built by hand: Volley.newRequestQueue links the Apache HttpClient, which newer Android lacks.
        queue = new RequestQueue(new DiskBasedCache(new File(b.context.getCacheDir(), "wasp")),
                new BasicNetwork(new HurlStack()));
        queue.start();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            call(method, args);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    private void call(Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        if (get == null && post == null) throw new IllegalArgumentException("No @GET or @POST on " + method);
        String body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        // Only @Body parameters are read here, and any other parameter annotation is ignored. This
        // differs from Wasp, which also puts @Path values into the URL and adds @Query values to
        // it. So in this stub, the URL is the endpoint followed by the @GET or @POST value exactly
        // as written.
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof Body) body = gson.toJson(args[i]);
            }
        }
        Type[] params = method.getGenericParameterTypes();
        Type last = params[params.length - 1];
        Type type = last instanceof ParameterizedType
                ? ((ParameterizedType) last).getActualTypeArguments()[0] : JsonElement.class;
        CallBack<Object> callBack = (CallBack<Object>) args[args.length - 1];
        String url = endpoint + (get != null ? get.value() : post.value());
        Request<Object> request = new JsonRequest<Object>(get != null ? Request.Method.GET : Request.Method.POST,
                url, body, callBack::onSuccess, error -> callBack.onError(toWaspError(error))) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                if (interceptor != null) interceptor.onHeadersAdded(headers);
                return headers;
            }

            @Override
            protected Response<Object> parseNetworkResponse(NetworkResponse response) {
                try {
                    return Response.success(gson.fromJson(text(response), type), null);
                } catch (RuntimeException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        request.setShouldCache(false);
        callBack.onStart(request);
        queue.add(request);
    }

    private static String text(NetworkResponse response) {
        return new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
    }

    private static WaspError toWaspError(VolleyError error) {
        NetworkResponse r = error.networkResponse;
        String message = error.getMessage() != null ? error.getMessage() : error.toString();
        if (r == null || r.data == null) return new WaspError(null, message);
        String body = text(r);
        return new WaspError(new WaspResponse(r.statusCode), body.isEmpty() ? message : body);
    }

    public static final class Builder {
        private final Context context;
        private String endpoint;
        private Gson gson;
        private RequestInterceptor interceptor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder setRequestInterceptor(RequestInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Wasp build() {
            return new Wasp(this);
        }
    }
}
