/*
 * Holds a text already read in full, shaped as body().string() so callers read it the same way as
 * an OkHttp response.
 */
package unnamed;

// A fetched page: its body, read whole.
class HttpResponse
{
    private final Body body;

    HttpResponse(String text)
    {
        this.body = new Body(text);
    }

    Body body()
    {
        return this.body;
    }

    /**
     * Nested so that response.body().string() returns the stored text.
     */
    static class Body
    {
        private final String text;

        Body(String text)
        {
            this.text = text;
        }

        String string()
        {
            return this.text;
        }
    }
}
