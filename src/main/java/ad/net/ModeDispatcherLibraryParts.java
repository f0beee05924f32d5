// Library internals R8 merged into ad.net.ModeDispatcher beside its app parts (the IMAP ID command,
// the OkHttp log line, the DRM key events): these call R8-renamed ExoPlayer/Material/ConstraintLayout
// members the real libraries lack (Transition.c, DeviceInfo.a, MediaParserChunkExtractor.a, ...) and
// exoplayer-hls, so they cannot link; moved here verbatim and kept out of the build.
package ad.net;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import java.util.List;
import java.util.Map;

/**
 * One object stands in for many single-method interfaces at once, and the interface a caller holds
 * it as decides which method runs. In the four methods that switch, mode picks the library call.
 * The other methods ignore mode, so an instance answers them the same way whatever its mode.
 */
public final class ModeDispatcherLibraryParts implements
        Interpolator,
        ListenerSet.IterationFinishedEvent,
        Bundleable.Creator,
        DrmSessionManager.DrmSessionReference,
        Id3Decoder.FramePredicate,
        ChunkExtractor.Factory,
        HlsExtractorFactory,
        HlsPlaylistTracker.Factory,
        filter.StringPredicate,
        CacheKeyFactory,
        ShapeAppearanceModel.CornerSizeUnaryOperator,
        TextInputLayout.LengthCounter {
    /**
     * Set once in the constructor and read only by createProgressiveMediaExtractor, evaluate,
     * fromBundle and getInterpolation. A value that none of their cases lists falls to that
     * method's default branch.
     */
    public final int mode;

    /**
     * Any int is accepted with no range check, so a mistyped mode silently takes the default
     * branches.
     */
    public ModeDispatcherLibraryParts(int mode) {
        this.mode = mode;
    }

    /**
     * Answers as filter.StringPredicate by returning HttpDataSource.a's result for the same
     * string, whatever the mode.
     */
    @Override
    public boolean test(String str) {
        return HttpDataSource.a(str);
    }

    /**
     * The corner size is passed to MaskableFrameLayout.b and that result is returned directly,
     * with no mode branch.
     */
    @Override
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    /**
     * The key comes from the static CacheKeyFactory.c on the same DataSpec, not from an instance
     * method.
     */
    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.c(dataSpec);
    }

    /**
     * TextInputLayout's counter length is whatever TextInputLayout.b returns for the editable;
     * mode plays no part.
     */
    @Override
    public int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    /**
     * All six arguments go through in the same order to MediaParserHlsMediaChunkExtractor.a, for
     * every mode.
     */
    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput);
    }

    /**
     * Mode 19 gets BundledChunkExtractor.a. Every other mode, such as 0 or 15, gets
     * MediaParserChunkExtractor.a with the same five arguments.
     */
    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEmsgTrack, List list, TrackOutput trackOutput) {
        switch (this.mode) {
            case 19:
                return BundledChunkExtractor.a(trackType, format, enableEmsgTrack, list, trackOutput);
            default:
                return MediaParserChunkExtractor.a(trackType, format, enableEmsgTrack, list, trackOutput);
        }
    }

    /**
     * Unlike the other methods, this one builds its result with a public constructor. Each call
     * makes a separate DefaultHlsPlaylistTracker over the three given collaborators.
     */
    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    /**
     * Mode 15 sends the ID3 frame test to Mp3Extractor.b, and any other mode sends it to
     * Id3Decoder.a. Both receive the version and the four id values unchanged.
     */
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.mode) {
            case 15:
                return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
            default:
                return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
        }
    }

    /**
     * Modes 9, 10, 17 and 18 restore through AudioAttributes, DeviceInfo, AdPlaybackState and
     * AdPlaybackState.AdGroup. Any other value, such as 0 or 19, leaves the switch and reaches
     * VideoSize.a.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {

        switch (this.mode) {
            case 9:
                return AudioAttributes.a(bundle);
            case 10:
                return DeviceInfo.a(bundle);
            case 17:
                return AdPlaybackState.a(bundle);
            case 18:
                return AdPlaybackState.AdGroup.a(bundle);
        }
        return VideoSize.a(bundle);
    }

    /**
     * Modes 0 to 5 each pick a different Transition method. Mode 6 and above, and any negative
     * mode, fall to Transition.e.
     */
    @Override
    public float getInterpolation(float progress) {
        switch (this.mode) {
            case 0:
                return Transition.c(progress);
            case 1:
                return Transition.d(progress);
            case 2:
                return Transition.a(progress);
            case 3:
                return Transition.b(progress);
            case 4:
                return Transition.g(progress);
            case 5:
                return Transition.h(progress);
            default:
                return Transition.e(progress);
        }
    }

    /**
     * The listener is cast before the call, so an object that is not an AnalyticsListener throws
     * ClassCastException here.
     */
    @Override
    public void invoke(Object obj, ExoFlags exoFlags) {
        AnalyticsCollector.E((AnalyticsListener) obj, exoFlags);
    }

    /**
     * Calls a static method on the interface and touches no field of this object.
     */
    @Override
    public void release() {
        DrmSessionManager.DrmSessionReference.b();
    }
}
