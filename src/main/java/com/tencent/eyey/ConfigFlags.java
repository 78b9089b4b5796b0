package com.tencent.eyey;

// What the last config fetch said: enabled only when the server answered "true".
class ConfigFlags {
    static volatile boolean enabled;

    static boolean isEnabled() {
        return enabled;
    }
}
