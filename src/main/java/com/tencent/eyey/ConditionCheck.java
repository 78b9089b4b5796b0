package com.tencent.eyey;

// The startup check holds when the page was fetched.
class ConditionCheck {

    static boolean isMet() {
        return PageFetcher.page != null;
    }
}
