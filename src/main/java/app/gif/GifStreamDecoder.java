/*
 * Glide decoder for GIFs supplied as an InputStream. The handles method checks the header with the
 * supplied parsers and refuses the source when animation is disabled. The decode method reads the
 * whole stream into memory, wraps it in a ByteBuffer and passes it to the byte-buffer GIF decoder.
 * A read error is logged and yields null instead of a resource.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class GifStreamDecoder implements ResourceDecoder<InputStream, Resource> {
    public final ResourceDecoder gifDecoder;
    public final List parsers;
    public final ArrayPool arrayPool;

    @Override
    public Resource decode(InputStream source, int width, int height, Options options) throws IOException {
        byte[] buffer = null;
        // 1. 将InputStream完整读取到byte数组中
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16 * 1024);
        try {
            // Reads in 16 KB chunks into an output buffer that starts at 16 KB and grows as
            // needed; for example, a 40 KB stream can arrive as 16, 16 and 8 KB before read
            // returns -1.
            byte[] chunk = new byte[16 * 1024];
            int read;
            while ((read = source.read(chunk)) != -1) {
                byteArrayOutputStream.write(chunk, 0, read);
            }
            byteArrayOutputStream.flush();
            buffer = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // The warning is logged only when the tag is loggable at WARN; buffer stays null, so
            // decode returns null.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }

        // 2. 如果读取成功，才创建ByteBuffer并交给下一层解码器
        if (buffer != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
            return gifDecoder.decode(byteBuffer, width, height, options);
        }

        return null;
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // 选项中关闭了动画时不处理，否则根据文件头判断是否为GIF
        if (options.get(GifOptions.DISABLE_ANIMATION)) {
            return false;
        }
        // Header reads borrow from the array pool; any type other than GIF, including unknown, is
        // refused.
        return ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    public GifStreamDecoder(ArrayList parsers, ByteBufferGifDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }
}
