package com.tencent.eyey;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Request;
import okhttp3.Response;

// Fetches the page and waits for it; the page stays null when the call fails or is refused.
class PageFetcher {
    static volatile String page;

    static String fetch(String url) {
        page = null;
        CountDownLatch latch = new CountDownLatch(1);
        ConfigFetcher.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new LatchCallback(latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return page;
    }

    static void handleResponse(Response response) {
        try (response) {
            page = response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
