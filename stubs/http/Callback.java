package http;

import java.io.IOException;

/** Replacement for an HTTP client's callback: one of the two is called for each call. */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}
