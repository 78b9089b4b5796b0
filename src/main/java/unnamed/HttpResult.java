package unnamed;

// HttpResponse under the names UpdateChecker reads it by.
class HttpResult extends HttpResponse
{
    HttpResult(String text)
    {
        super(text);
    }

    Body getBody()
    {
        return body();
    }
}
