package a;

import http.Response;

/** Replacement for an HTTP client's response under its short name. */
public class ax extends Response {

    ax(Response response) {
        super(response);
    }
}
