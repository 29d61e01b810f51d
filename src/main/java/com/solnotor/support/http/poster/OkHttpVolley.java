package com.solnotor.support.http.poster;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A Volley queue whose connections OkHttp opens. When the system property {@link #SERVER} names
 * a server (such as http://127.0.0.1:8080), every request goes there, keeping its path.
 */
class OkHttpVolley {

    static final String SERVER = "solnotor.server";

    static RequestQueue newRequestQueue(Context context) {
        final OkUrlFactory factory = new OkUrlFactory(new OkHttpClient());
        return Volley.newRequestQueue(context, new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                String server = System.getProperty(SERVER);
                return factory.open(server == null ? url : new URL(server + url.getFile()));
            }
        });
    }
}
