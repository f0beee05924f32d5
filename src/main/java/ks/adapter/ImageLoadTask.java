/*
 * Downloads an image with HTTP GET on a background thread and sets it on an ImageView on the UI
 * thread once done. Any failure along the way yields a null bitmap, which is only logged.
 */
package ks.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * A soft reference lets the view be reclaimed while the download runs; if it is, the bitmap is
     * discarded.
     */
    public final SoftReference<ImageView> imageViewRef;

    public ImageLoadTask(ImageView imageView) {
        imageViewRef = new SoftReference<>(imageView);
    }

    @Override
    public final Bitmap doInBackground(String... strings) {
        // Only the first argument is used, and a null URL returns at once without a request.
        String url = strings[0];
        if (url == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("GET");
            con.connect();
            // Only status 200 is decoded; any other status, such as 404, leaves the bitmap null.
            if (con.getResponseCode() == 200) {
                InputStream inputStream = con.getInputStream();
                // decodeStream returns null for data it cannot decode, which reaches onPostExecute
                // like a failed download.
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            if (imageViewRef.get() != null) {
                ImageView imageView = imageViewRef.get();
                imageView.setImageBitmap(bitmap);
            }
        } else {
            MediationApiLog.i("download Image", "Error download Image fail...");
        }
    }
}
