package com.tencent.eyey;

import a.ax;
import a.g;
import a.h;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * Each completion path counts the latch down exactly once.
 */
class LatchCallback implements h {
    private final CountDownLatch latch;

    LatchCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void a(g call, ax response) {
        // Runs before countDown, so anything it records is visible to the thread returning from
        // await.
        PageFetcher.access$000(response);
        CountDownLatch countDownLatch = this.latch;
        countDownLatch.countDown();
    }

    @Override
    public void a(g call, IOException e) {
        // Release the waiter on failure as well
        CountDownLatch countDownLatch = this.latch;
        countDownLatch.countDown();
    }
}
