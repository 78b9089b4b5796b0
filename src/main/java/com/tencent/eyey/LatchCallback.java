/*
 * OkHttp callback that hands each response to PageFetcher.handleResponse and counts down a shared
 * latch on response or failure, releasing the awaiting thread either way.
 */
package com.tencent.eyey;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LatchCallback implements Callback {
    private final CountDownLatch latch;

    LatchCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onResponse(Call call, Response response) {
        PageFetcher.handleResponse(response);
        // Counting down after handleResponse means a thread awaiting the latch resumes only once
        // this response has been handled.
        this.latch.countDown();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Release the waiter on failure as well
        this.latch.countDown();
    }
}
