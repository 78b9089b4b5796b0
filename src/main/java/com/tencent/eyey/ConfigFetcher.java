/*
 * Fetches the remote config on OkHttp's dispatcher while the calling thread waits on a one-count
 * latch that CountDownCallback is handed; handleResponse sets ConfigFlags.enabled from the answer,
 * so a caller returning from fetch reads the settled flag.
 */
package com.tencent.eyey;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Fetches the config and waits for it; a failed call leaves the flag disabled.
class ConfigFetcher {
    static final OkHttpClient CLIENT = new OkHttpClient();

    static void fetch(String url) {
        // Cleared before the call, so a refused or failed call leaves false rather than an earlier
        // result.
        ConfigFlags.enabled = false;
        CountDownLatch latch = new CountDownLatch(1);
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new CountDownCallback(latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt status; fetch then returns without waiting further for the
            // answer.
            Thread.currentThread().interrupt();
        }
    }

    static void handleResponse(Response response) {
        try (response) {
            // Only a 2xx answer whose trimmed body parses as true, case-insensitively, enables it:
            // " TRUE\n" does, "yes" does not.
            ConfigFlags.enabled = response.isSuccessful()
                    && Boolean.parseBoolean(response.body().string().trim());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
