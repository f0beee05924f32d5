/*
 * Abstract media player contract that leaves data source, surface, volume, prepare, playback,
 * seeking and release to subclasses, and adds an ad renderer factory, a line-based block encoder
 * and a bounded event queue. The three concrete helpers share the single state field, and each
 * casts it to the type it needs, so whichever one last set it decides what the others find there.
 * encode drives the subclass hooks beginLine, beginGroup and encodeBlock, and writes line breaks
 * through a PrintStream that it stores in state over the same output stream that encodeBlock
 * receives.
 */
package media;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Map;
import java.util.Queue;

import events.PendingEvent;

import ads.AdDisplayHandler;
import ads.AdLoader;
import ads.AdSource;
import ads.Renderer;
import ads.RendererFactory;

public abstract class MediaPlayerBase implements RendererFactory {
    // Shared slot: ad source for createRenderer, print stream while encoding, queue for enqueue.
    public Object state;

    public MediaPlayerBase(Object state) {
        this.state = state;
    }

    @Override // ads.RendererFactory
    public final Renderer createRenderer(AdDisplayHandler adDisplayHandler) {
        // Requires state to hold an AdSource; once encode has run, state holds a PrintStream
        // instead.
        return new AdLoader((AdSource) this.state, 2);
    }

    // Encodes the input in lines of up to 57 bytes, handed to encodeBlock 3 bytes at a time.
    public final void encode(ByteArrayInputStream inputStream, ByteArrayOutputStream outputStream) throws IOException {
        int next;
        beginLine();
        // Each pass of the outer loop fills this buffer with one line of input, and the inner loop
        // stops at 57 bytes or at end of stream.
        byte[] buffer = new byte[57];
        this.state = new PrintStream(outputStream);
        while (true) {
            int count = 0;
            while (true) {
                if (count >= 57) {
                    count = 57;
                    break;
                }
                int read = inputStream.read();
                if (read == -1) {
                    break;
                }
                buffer[count] = (byte) read;
                count++;
            }
            // Empty input ends here, and so does input that ends exactly on a line boundary: 57
            // bytes give one full line and a println, then a pass that reads nothing.
            if (count == 0) {
                return;
            }
            int offset = 0;
            while (offset < count) {
                beginGroup();
                int end = offset + 3;
                // A full three-byte group gets one extra beginGroup call, while a final short
                // group of one or two bytes goes to encodeBlock with its true length.
                if (end <= count) {
                    beginGroup();
                    encodeBlock(outputStream, buffer, offset, 3);
                    next = end;
                } else {
                    encodeBlock(outputStream, buffer, offset, count - offset);
                    next = count;
                }
                beginGroup();
                offset = next;
            }
            beginLine();
            // A short line can only come from end of stream, so no separator follows it; 60 bytes
            // give a 57-byte line, a newline, then a 3-byte line.
            if (count < 57) {
                return;
            }
            ((PrintStream) this.state).println();
        }
    }

    public final void enqueue(PendingEvent event) {
        // Once the queue holds 20 events, further events are dropped without notice.
        if (((Queue) this.state).size() < 20) {
            ((Queue) this.state).offer(event);
        }
    }

    public abstract void beginGroup();

    public abstract void beginLine();

    public abstract void encodeBlock(ByteArrayOutputStream outputStream, byte[] buffer, int offset, int length) throws IOException;

    public abstract int getVideoWidth();

    public abstract long getDuration();

    public abstract long getCurrentPosition();

    public abstract float getSpeed();

    public abstract void reset();

    public abstract void release();

    public abstract boolean isPlaying();

    public abstract void start();

    public abstract void stop();

    public abstract void pause();

    public abstract void seekTo(long position);

    public abstract void setDataSource(AssetFileDescriptor assetFileDescriptor);

    public abstract void setDataSourceWithHeaders(String path, Map headers);

    public abstract void setLooping(boolean looping);

    public abstract void setVolume(float volume);

    public abstract void setSurface(Surface surface);

    public abstract void setVolumes(float leftVolume, float rightVolume);

    public abstract void prepare();

    public MediaPlayerBase() {}
}
