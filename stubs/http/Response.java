package http;

import okhttp3.ResponseBody;

/** Replacement for an HTTP client's response: okhttp's, open while the callback runs. */
public class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    protected Response(Response other) {
        this(other.response);
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return response.body();
    }
}
