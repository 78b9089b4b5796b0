package http;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Replacement for an HTTP client's call, under the names this program uses: a GET that okhttp makes. */
public class Call {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final okhttp3.Call call;

    public Call(String url) {
        call = CLIENT.newCall(new Request.Builder().url(url).build());
    }

    /** Runs the call in the background and answers it into the callback, once. */
    public void enqueue(final Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) {
                try (response) {
                    callback.onResponse(Call.this, new Response(response));
                }
            }
        });
    }
}
