// Stand-in for ByteDance AppLog's ILogger (vendor aar, not served).
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
