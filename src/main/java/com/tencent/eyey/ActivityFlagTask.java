package com.tencent.eyey;

class ActivityFlagTask implements Runnable {

  private final MainActivity activity;

  ActivityFlagTask(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Copies the flag into running: false when disabled, otherwise true.
    if (!ConfigFlags.isEnabled()) {
      this.activity.running = false;
      return;
    }
    this.activity.running = true;
  }
}
