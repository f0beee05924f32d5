// androidx.room.e's library kinds, moved out verbatim: R8 merged into this runnable Room's
// QueryInterceptorDatabase callbacks (kinds 0, 1: its R8-renamed d/f), ExoPlayer's event
// dispatchers (kinds 5 to 8: R8-renamed e/d/i) and Retrofit's ExecutorCallbackCall relay (kind 13
// and the default: package-private in Retrofit). They link against no published build; the app
// builds e only with kinds 3 and 9 to 12, which stay in it. Kind 4 (a native ad's render callback)
// went with them: nothing builds it, and its app.ad.render.NativeAd/NativeAdRender name no class.
// Listed out of the build in the README.
package androidx.room

// from e's imports:
import app.ad.loader.RenderCallback
import app.ad.render.NativeAd
import app.ad.render.NativeAdRender
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import retrofit2.Callback
import http.CallbackRelay
import http.ExecutorCall
import retrofit2.Response
import java.io.IOException

// from e.run():
            4 -> {
                // Kind 4 reads the ad view's width and height when the callback runs. Before that
                // view has been laid out, Android reports both as 0.
                val renderCallback = b as RenderCallback
                val ad = c as NativeAd
                val render = d as NativeAdRender
                renderCallback.onRendered(ad, render.adView.width, render.adView.height)
            }
            /**
             * In every kind, b, c and d are cast to the types that kind expects, so a wrong
             * combination throws ClassCastException before any call is made.
             */
            0 -> QueryInterceptorDatabase.d(b as QueryInterceptorDatabase, c as String, d as Array<Any?>)
            1 -> QueryInterceptorDatabase.f(b as QueryInterceptorDatabase, c as String, d as List<Any?>)
            5 -> AudioRendererEventListener.EventDispatcher.e(
                b as AudioRendererEventListener.EventDispatcher,
                c as Format,
                d as DecoderReuseEvaluation
            )
            6 -> DrmSessionEventListener.EventDispatcher.e(
                b as DrmSessionEventListener.EventDispatcher,
                c as DrmSessionEventListener,
                d as Exception
            )
            7 -> MediaSourceEventListener.EventDispatcher.d(
                b as MediaSourceEventListener.EventDispatcher,
                c as MediaSourceEventListener,
                d as MediaLoadData
            )
            8 -> VideoRendererEventListener.EventDispatcher.i(
                b as VideoRendererEventListener.EventDispatcher,
                c as Format,
                d as DecoderReuseEvaluation
            )
            13 -> {
                val relay = b as CallbackRelay
                val callback = c as Callback
                val response = d as Response
                // relay.call must be an ExecutorCall. The callback is given that call, never the
                // delegate, whichever branch runs.
                val call = relay.call as ExecutorCall
                // A response that arrives after the delegate call was cancelled is delivered as a
                // failure with a cancellation IOException instead.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            else -> {
                // Every kind not matched above, including an unknown number, is handled as a
                // failure relay. Here d must be a Throwable and c a Callback.
                val relay = b as CallbackRelay
                val callback = c as Callback
                val throwable = d as Throwable
                callback.onFailure(relay.call as ExecutorCall, throwable)
            }
