// Stand-in for Pangle/GroMore (com.bytedance.sdk.openadsdk), which cannot be had here: only the
// members this app calls, written from its callers. Its loads serve a plain ad (PlainAd).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
