package a;

import java.io.IOException;

import http.Call;
import http.Callback;
import http.Response;

/** Replacement for an HTTP client's call under its short name: the same GET as http.Call. */
public class g extends Call {

    public g(String url) {
        super(url);
    }

    /** Runs the call in the background and answers it into the callback, once. */
    public void a(final h callback) {
        enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.a(g.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.a(g.this, new ax(response));
            }
        });
    }
}
