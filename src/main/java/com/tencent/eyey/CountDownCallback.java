package com.tencent.eyey;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Both outcomes count the latch down once, so waiters are always released; on success, only after
 * the response is handled.
 */
class CountDownCallback implements Callback {

  private final CountDownLatch latch;

  CountDownCallback(CountDownLatch latch) {
    this.latch = latch;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    this.latch.countDown();
  }

  @Override
  public void onResponse(Call call, Response response) {
    ConfigFetcher.handleResponse(response);
    this.latch.countDown();
  }
}
