package com.tencent.eyey;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import http.Call;
import http.Response;

// Fetches the config and waits for it; a failed call leaves the flag disabled.
class ConfigFetcher {

    static void fetch(String url) {
        ConfigFlags.enabled = false;
        CountDownLatch latch = new CountDownLatch(1);
        new Call(url).enqueue(new CountDownCallback(latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void handleResponse(Response response) {
        try {
            ConfigFlags.enabled = response.isSuccessful()
                    && Boolean.parseBoolean(response.body().string().trim());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
