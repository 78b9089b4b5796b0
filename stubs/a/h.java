package a;

import java.io.IOException;

/** Replacement for an HTTP client's callback under its short name: one of the two is called. */
public interface h {
    void a(g call, ax response);

    void a(g call, IOException e);
}
