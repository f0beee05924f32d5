// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl
// (the SDK can't be had): only the members this tree calls. It holds the video sound setting.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable;

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }
}
