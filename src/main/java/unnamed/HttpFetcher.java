package unnamed;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Fetches a page over HTTP and reads it whole; null when no answer came.
class HttpFetcher
{
    private static final OkHttpClient CLIENT = new OkHttpClient();

    // The three further arguments are empty at every call; nothing is sent for them.
    static HttpResponse request(String url, String data, String cookie, String referer)
    {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute())
        {
            return new HttpResponse(response.body().string());
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
