/*
 * Adapts an ExoPlayer SimpleExoPlayer to the MediaPlayerBase calls and forwards its state, error
 * and video size events to the delegate, cast to PlayerView. The expected order is: release()
 * builds the player, setDataSourceWithHeaders() turns a URL into a media source, stop() hands that
 * source over and prepares it, and pause() tears the player down. The player, mediaSource,
 * preparing and playbackParameters fields carry state between these calls, and most methods do
 * nothing while player is null.
 */
package app.player;

import media.MediaPlayerBase;

import videoview.PlayerListener;
import videoview.PlayerView;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.video.VideoSize;

import java.lang.reflect.Field;
import java.util.Map;

import app.ads.util.VideoPlayerManager;

public final class ExoMediaPlayer extends MediaPlayerBase implements Player.Listener {
    @Override
    public final int getVideoWidth() {
        // Yields the player's buffered percentage, 0 to 100, or 0 with no player;
        // onPlaybackStateChanged passes it along with its buffering and ready events.
        return player == null ? 0 : (int) this.player.getBufferedPercentage();
    }

    @Override
    public final long getDuration() {
        if (player == null) {
            return 0L;
        }
        return this.player.getCurrentPosition();
    }

    @Override
    public final long getCurrentPosition() {
        if (player == null) {
            return 0L;
        }
        return this.player.getDuration();
    }

    @Override
    public final float getSpeed() {
        // Null means setVolume never stored parameters or pause() cleared them, so normal speed
        // 1.0 is reported.
        return this.playbackParameters == null ? 1.0F : this.playbackParameters.speed;
    }

    @Override
    public final void applyOptions() {
    }

    @Override
    public final void release() {
        // Builds a fresh player. The renderers factory, track selector and load control are made
        // on the first call and reused by later rebuilds, and context must already be set.
        Context context = this.context;
        DefaultRenderersFactory renderersFactory = this.renderersFactory;
        if (renderersFactory == null) {
            renderersFactory = new DefaultRenderersFactory(context);
            this.renderersFactory = renderersFactory;
        }
        DefaultRenderersFactory renderersFactory2 = renderersFactory;
        DefaultTrackSelector defaultTrackSelector = this.trackSelector;
        Context context2 = this.context;
        if (defaultTrackSelector == null) {
            defaultTrackSelector = new DefaultTrackSelector(context2);
            this.trackSelector = defaultTrackSelector;
        }
        DefaultTrackSelector defaultTrackSelector2 = defaultTrackSelector;
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context2);
        DefaultLoadControl loadControl = this.loadControl;
        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
            this.loadControl = loadControl;
        }
        DefaultLoadControl defaultLoadControl = loadControl;
        DefaultBandwidthMeter singletonInstance = DefaultBandwidthMeter.getSingletonInstance((Context) context2);
        Clock clock = Clock.DEFAULT;
        SimpleExoPlayer build = new SimpleExoPlayer.Builder(context, renderersFactory2,
                defaultTrackSelector2, mediaSourceFactory, defaultLoadControl, singletonInstance,
                new AnalyticsCollector(clock)).build();
        this.player = build;
        build.setPlayWhenReady(true);
        // DefaultTrackSelector is a MappingTrackSelector, so only the enableLog flag decides
        // whether the event logger is attached.
        if (VideoPlayerManager.getConfig().enableLog && (this.trackSelector instanceof MappingTrackSelector)) {
            this.player.addAnalyticsListener(new EventLogger(this.trackSelector, "ExoPlayer"));
        }
        this.player.addListener(this);
    }

    @Override
    public final boolean isPlaying() {
        if (player == null) {
            return false;
        }
        int playbackState = this.player.getPlaybackState();
        // Only buffering (2) and ready (3) count; idle and ended give false even with
        // play-when-ready on.
        if (playbackState != 2 && playbackState != 3) {
            return false;
        }
        return this.player.getPlayWhenReady();
    }

    @Override
    public final void start() {
        if (player == null) {
            return;
        }
        // Clearing play-when-ready halts playback but keeps the player and its position; prepare()
        // sets it back.
        this.player.setPlayWhenReady(false);
    }

    @Override
    public final void stop() {
        // Needs a player from release() and a source from setDataSourceWithHeaders(); with either
        // missing nothing happens and no prepared event follows.
        if (player != null && this.mediaSource != null) {
            if (this.playbackParameters != null) {
                this.player.setPlaybackParameters(this.playbackParameters);
            }
            // Set before prepare() so the READY callback it leads to is read as preparation
            // finishing.
            this.preparing = true;
            this.player.setMediaSource(this.mediaSource);
            this.player.prepare();
        }
    }

    @Override
    public final void pause() {
        if (this.player != null) {
            // The listener goes first so the released player sends no late callbacks here; a null
            // player turns most calls into no-ops until release() runs again.
            this.player.removeListener(this);
            this.player.release();
            this.player = null;
        }
        this.preparing = false;
        this.playbackParameters = null;
    }

    @Override
    public final void seekTo(long currentTimeMillis) {
        if (player == null) {
            return;
        }
        this.player.seekTo(currentTimeMillis);
    }

    @Override
    public final void setDataSource(final AssetFileDescriptor descriptor) {
    }

    @Override
    public final void setDataSourceWithHeaders(final String url, final Map headers) {
        PlayerConfig config = this.config;
        Uri uri = Uri.parse(url);
        BaseMediaSource source;
        // rtmp and rtsp get their own sources and use neither headers nor config; any other scheme
        // goes through HTTP, with the type guessed from the URL text.
        if ("rtmp".equals(uri.getScheme())) {
            RtmpDataSourceFactory rtmpFactory = new RtmpDataSourceFactory(null);
            source = new ProgressiveMediaSource.Factory(rtmpFactory).createMediaSource(MediaItem.fromUri(uri));
        } else if ("rtsp".equals(uri.getScheme())) {
            source = new RtspMediaSource.Factory().createMediaSource(MediaItem.fromUri(uri));
        } else {
            String lowerUrl = url.toLowerCase();
            // 0: DASH, 2: HLS, 4: progressive
            int contentType;
            // contains() on the lowercased URL matches a mark anywhere, query included, and DASH
            // is checked first; video/index.M3U8 lowers to video/index.m3u8 and gets type 2, an
            // HLS source.
            if (lowerUrl.contains(".mpd")) {
                contentType = 0;
            } else if (lowerUrl.contains(".m3u8")) {
                contentType = 2;
            } else {
                contentType = 4;
            }
            // The HTTP factory is made once, kept on config and reused, with cross-protocol
            // redirects such as http to https allowed.
            if (config.httpFactory == null) {
                config.httpFactory = new DefaultHttpDataSource.Factory().setUserAgent(config.userAgent).setAllowCrossProtocolRedirects(true);
            }
            // This factory wraps the same httpFactory object, so the header changes below still
            // reach it.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(config.context, config.httpFactory);
            if (config.httpFactory != null && headers != null && headers.size() > 0) {
                if (headers.containsKey("User-Agent")) {
                    // User-Agent is taken out of the caller's map and written into the factory's
                    // private userAgent field by reflection; empty values are skipped, and a
                    // reflection failure leaves the old agent.
                    String userAgent = (String) headers.remove("User-Agent");
                    if (!TextUtils.isEmpty(userAgent)) {
                        try {
                            Field declaredField = config.httpFactory.getClass().getDeclaredField("userAgent");
                            declaredField.setAccessible(true);
                            declaredField.set(config.httpFactory, userAgent);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The remaining headers become defaults of the shared factory, so they stay on it
                // for later sources.
                config.httpFactory.setDefaultRequestProperties(headers);
            }
            source = contentType != 0
                    ? contentType != 2 ? new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                    : new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
                    : new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }
        // Only stored; nothing loads until stop() passes it to the player.
        this.mediaSource = source;
    }

    @Override
    public final void setLooping(boolean isLooping) {
        if (this.player != null) {
            // Mode 2 repeats all items and 0 turns repeating off; the choice is not stored, so it
            // is lost when pause() releases the player.
            this.player.setRepeatMode(isLooping ? 2 : 0);
        }
    }

    @Override
    public final void setVolume(float f) {
        // The value becomes the playback speed, with pitch 1.0, and is kept so stop() and getSpeed
        // see it even before a player exists.
        this.playbackParameters = new PlaybackParameters(f);
        if (this.player != null) {
            this.player.setPlaybackParameters(this.playbackParameters);
        }
    }

    @Override
    public final void setSurface(final Surface videoSurface) {
        if (this.player != null) {
            this.player.setVideoSurface(videoSurface);
        }
    }

    @Override
    public final void setVolumes( final float n, final float n2) {
        if (this.player != null) {
            // ExoPlayer has one volume, so the two values are averaged: 0.2 and 0.6 give 0.4.
            this.player.setVolume((n + n2) / 2.0f);
        }
    }

    @Override
    public final void prepare() {
        if (player == null) {
            return;
        }
        this.player.setPlayWhenReady(true);
    }

    @Override
    public final void onPlaybackStateChanged(int n) {
        final PlayerListener playerListener;
        if ((playerListener = (PlayerListener) this.delegate) == null) {
            return;
        }
        // While preparing, only READY (3) matters: it sends onPrepared and onInfo(3, 0) and ends
        // preparation; buffering in the meantime is not reported.
        if (this.preparing) {
            if (n == 3) {
                ((PlayerView) playerListener).onPrepared();
                ((PlayerView) (PlayerListener) this.delegate).onInfo(3, 0);
                this.preparing = false;
            }
            return;
        }
        // After preparation, buffering (2) sends onInfo 701 and ready (3) sends 702, each with the
        // buffered percentage; idle is ignored.
        if (n == 2) {
            int buffered = this.getVideoWidth();
            ((PlayerView) playerListener).onInfo(701, buffered);
        } else if (n == 3) {
            int buffered = this.getVideoWidth();
            ((PlayerView) playerListener).onInfo(702, buffered);
        } else if (n == 4) {
            // Ended (4) lets the screen turn off, resets the view's lastPosition to 0 and sets
            // play state 5.
            final PlayerView playerView = (PlayerView) playerListener;
            playerView.playerContainer.setKeepScreenOn(false);
            playerView.lastPosition = 0L;
            playerView.setPlayState(5);
        }
    }

    @Override
    public final void onPlayerError(final ExoPlaybackException ex) {
        final PlayerListener delegate;
        if ((delegate = (PlayerListener) this.delegate) != null) {
            ((PlayerView) delegate).onError();
        }
    }

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
        final PlayerListener delegate;
        if ((delegate = (PlayerListener) this.delegate) != null) {
            ((PlayerView) delegate).onVideoSizeChanged(videoSize.width, videoSize.height);
            // Rotation the renderer left unapplied is sent as onInfo 10001 with its degrees, and
            // only when above 0.
            if (videoSize.unappliedRotationDegrees > 0) {
                ((PlayerView) (PlayerListener) this.delegate).onInfo(10001, videoSize.unappliedRotationDegrees);
            }
        }
    }

    public Context context;
    public BaseMediaSource mediaSource;
    public PlayerConfig config;
    public boolean preparing;
    public PlaybackParameters playbackParameters;
    public SimpleExoPlayer player;
    public DefaultLoadControl loadControl;
    public DefaultRenderersFactory renderersFactory;
    public DefaultTrackSelector trackSelector;
}
