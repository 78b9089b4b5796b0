package unnamed;

// HttpFetcher under the name UpdateChecker calls it by.
class HttpRequester
{
    static HttpResult sendRequest(String url, String data, String cookie, String referer)
    {
        HttpResponse response = HttpFetcher.request(url, data, cookie, referer);
        return response == null ? null : new HttpResult(response.body().string());
    }
}
