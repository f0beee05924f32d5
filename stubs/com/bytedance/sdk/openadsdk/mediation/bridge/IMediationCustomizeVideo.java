// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoPause(long position);

    void reportVideoContinue(long position);

    void reportVideoFinish();

    void reportVideoBreak(long position);

    void reportVideoAutoStart();

    void reportVideoStartError(int errorCode, int extra);

    void reportVideoError(long position, int errorCode, int extra);
}
