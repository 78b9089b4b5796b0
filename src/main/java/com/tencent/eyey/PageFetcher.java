package com.tencent.eyey;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import a.ax;
import a.g;

// Fetches the page and waits for it; the page stays null when the call fails or is refused.
class PageFetcher {
    static volatile String page;

    static String fetch(String url) {
        page = null;
        CountDownLatch latch = new CountDownLatch(1);
        new g(url).a(new LatchCallback(latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return page;
    }

    static void access$000(ax response) {
        try {
            page = response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
