/*
 * Runs one deferred task chosen by an integer type code, casting the untyped fields target,
 * context and payload to whatever that case needs. Codes 0 to 8 start an ad load on the target
 * with the payload slot and then record a sample for the context. Codes 9 and 10 hand work to a
 * pay task or a WebView, 11 shows a warning dialog, 12 downloads a zip archive, and 13 starts an
 * activity and signals a waiter on failure. Any other code writes content into a pipe. The caller
 * must pass objects of exactly the types the chosen case casts to, or run() throws
 * ClassCastException.
 */
package ks.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import adapter.AdSlotLoader;
import adapter.CachingAdLoader;
import ads.adapter.ComponentStateUtil;
import ads.adapter.NativeAdLoader;
import config.AdConfigHolder;
import content.ContentHandler;
import content.DataHolder;
import dialog.DialogClickListener;
import dialog.DialogKeyListener;
import loader.AsyncLoader;
import model.ResourceInfo;
import quaterio.StringValueCallback;
import report.LogSender;
import report.RecordPrefStore;
import report.ReportUtil;
import resource.ResourceDownloader;
import scheme.ActivityHolder;
import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Runs one of several deferred tasks, selected by {@code type}.
 */
public final class DispatchRunnable2 implements Runnable {

    /**
     * Their meaning depends on type: context is a Context for codes 0 to 8, an AdConfigHolder for
     * 9, a WebView for 10, a ResourceInfo for 12, an Intent for 13 and a ContentHandler in the
     * default case.
     */
    public final Object target, context, payload;
    public final int type;

    public DispatchRunnable2
    (
        int type,
        Object target,
        Object context,
        Object payload
    ) {
        this.type    = type;
        this.target  = target;
        this.context = context;
        this.payload = payload;
    }

    @Override public final void run() {
        // Codes 0, 1, 4, 5 and 7 pass the application context to the sample recorder, while codes
        // 2, 3, 6 and 8 pass the context as given.
        switch (type) { case 0:
        ((KsBannerRequest)target).loadAd(
                ((Context)context).getApplicationContext(), ((MediationAdSlotValueSet) payload));
        ThreadUtils.recordSample(((Context)context).getApplicationContext(), DispatchRunnable2.class.getName());
            break;
        case 1:
            ((DrawAdRequester)target).loadDrawAd(
        ((Context)context).getApplicationContext(), ((MediationAdSlotValueSet) payload));

        ThreadUtils.recordSample(((Context)context).getApplicationContext(), DispatchRunnable2.class.getName());
            break;
        case 2:
        ((InterstitialAdLoader)target).loadAd(((MediationAdSlotValueSet) payload));
        ThreadUtils.recordSample(((Context)context), DispatchRunnable2.class.getName());
            break;
        case 3:
        ((DrawAdLoader)target).loadAd(((MediationAdSlotValueSet) payload));
        ThreadUtils.recordSample(((Context)context), DispatchRunnable2.class.getName());
            break;
        case 4:
        ((RewardAdLoader)target).loadRewardAd(((MediationAdSlotValueSet) payload));

        ThreadUtils.recordSample(((Context)context).getApplicationContext(), DispatchRunnable2.class.getName());

            break;
        case 5:
        ((ExpressAdLoader)target).loadAd(((MediationAdSlotValueSet) payload));

        ThreadUtils.recordSample(((Context)context).getApplicationContext(), DispatchRunnable2.class.getName());

            break;
        case 6:
        ((AdSlotLoader)target).load(((MediationAdSlotValueSet) payload), ((Context) context));

        ComponentStateUtil.recordSample(((Context)context), DispatchRunnable2.class.getName());

            break;
        case 7:
        ((NativeAdLoader)target).loadNativeAd(
                ((Context)context).getApplicationContext(), ((MediationAdSlotValueSet) payload));

        ComponentStateUtil.recordSample(((Context)context).getApplicationContext(), DispatchRunnable2.class.getName());

            break;
        case 8:
        {
        ((CachingAdLoader)(target))
                .load(((Context)context), ((MediationAdSlotValueSet) payload));
        HashMap g = CachingAdLoader.cache;
        ComponentStateUtil.recordSample(((Context)context), DispatchRunnable2.class.getName());
        }
            break;
        case 9:
        // Hands the config holder and the string to a static helper of the pay task; no sample is
        // recorded for this case or any case after it.
        PayTask.a(((PayTask)target), ((AdConfigHolder)context), ((String)payload));

            break;
        // evaluateJavascript must be called on the WebView's UI thread, so a runnable with this
        // code has to run there.
        case 10:
        ((WebView)context).evaluateJavascript(((String)payload), new StringValueCallback());

            break;
        case 11:
        {
            DialogClickListener onClick = new DialogClickListener(this);
            // The Activity in context must still be usable, since the dialog is attached to its
            // window.
            AlertDialog.Builder cc = new AlertDialog.Builder(((Activity)context));
            TextUtils.isEmpty(null);
            if (!TextUtils.isEmpty("确定")) {
                cc.setNegativeButton("确定", onClick);
            }
            cc.setTitle((("安全警告")));
            cc.setMessage(("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。"));
            Dialog dialog = cc.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogKeyListener());
            // show() can throw, for example when the Activity's window is gone; the failure is
            // logged under the tag mspl instead of escaping run().
            try {
                dialog.show();
            } catch (Throwable e) {
                RecordPrefStore.log("mspl", "showDialog ");

                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                sw.toString();
            }
        }
            break;
        case 12:
        {

        ResourceDownloader downloader = ((ResourceDownloader)(target));
        String str = downloader.dir;
        File file = new File(str);
        boolean exists = file.exists();
        // The target directory is wiped and recreated before each download, so files from an
        // earlier download do not mix with the new one.
        if (exists) {
            AppUtils.deleteRecursively(str);
        }
        // mkdir creates only the last path component, so the parent of dir must already exist.
        file.mkdir();
        String urlString = ((ResourceInfo)(context)).url;
        StringBuilder sb = new StringBuilder();
        String str2 = ((ResourceDownloader)(target)).dir;
        sb.append(str2);
        // The archive goes inside dir, e.g. a dir of /data/x/res gives
        // /data/x/res/downloading.zip.
        sb.append("/downloading.zip");
        String zipPath = sb.toString();
        AsyncLoader asyncLoader = ((AsyncLoader)(payload));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.connect();

            // Any status other than 200, including a 3xx response that was not followed, becomes
            // an IOException and takes the failure path below.
            if (connection.getResponseCode() != 200)
                throw new IOException("Server returned HTTP " + connection.getResponseCode());

            connection.getContentLength();

            File zip = new File(zipPath);
            if (zip.exists()) {
                zip.delete();
            }
            try (InputStream input = connection.getInputStream();
                 FileOutputStream output = new FileOutputStream(zip))
            {
                // Copies in 4096-byte chunks until read returns -1 at end of stream, writing only
                // count bytes each time because a read can fill the buffer partly.
                byte[] data = new byte[4096];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                // The loader is notified only after the whole body has been copied; any failure
                // during the copy skips this call.
                asyncLoader.onDownloaded();
            }
        } catch (Throwable e) {
            // Any failure, from URL parsing to writing, is logged and clears the downloading flag
            // on the ResourceDownloader that owns the loader.
            RecordPrefStore.logError(e);
            ((ResourceDownloader)(asyncLoader.owner)).downloading = false;

        }

        }
            break;
        case 13:
        {
            try
            {
                // The held activity is preferred; without it the failure is reported and the
                // business context starts the Intent, and if that context is also null nothing is
                // started. A non-Activity Context throws unless the Intent carries
                // FLAG_ACTIVITY_NEW_TASK, which lands in the catch below.
                if (((ActivityHolder)this.target).activity != null) {
                    ((ActivityHolder)this.target).activity.startActivity(((Intent)this.context));
                }
                else {
                    ReportUtil.report(((ActivityHolder)this.target).bizContext, "biz", "ErrActNull2", "");

                    final Context cxt = ((ActivityHolder)this.target).bizContext.context;
                    if (cxt != null) {
                        cxt.startActivity(((Intent) this.context));
                    }
                }
            }
            catch (Throwable t) {
                ReportUtil.reportError(((ActivityHolder)this.target).bizContext, "biz", "ErrActEx2", t);
                LogSender.send(((ActivityHolder)this.target).activity, ((ActivityHolder)this.target).bizContext, "startActivityEx");
                // notify() requires holding the payload's monitor, hence the synchronized block;
                // it wakes one thread waiting on payload, which can then read result as
                // scheme_failed.
                synchronized (this.payload) {
                    try {
                        ((ActivityHolder)this.target).result = ("scheme_failed");
                        this.payload.notify();
                    }
                    catch (Throwable event_2) {
                        ReportUtil.reportError(((ActivityHolder)this.target).bizContext, "biz", "BSAResultEx", event_2);
                    }
                }
            }
        }
            break;
        default: {
            try {
                // 写数据到管道
                ((ContentHandler)DispatchRunnable2.this.context)
                        .writeTo(((DataHolder)DispatchRunnable2.this.target).content, ((DataHolder)DispatchRunnable2.this.target).contentType, ((PipedOutputStream)DispatchRunnable2.this.payload));
            } catch (IOException ex) {
            } finally {
                // The pipe's output end is closed even when writing fails, so the connected reader
                // reaches end of stream instead of waiting for more data.
                try {
                    ((PipedOutputStream)DispatchRunnable2.this.payload).close();
                } catch (IOException e) {
                }
            }

        }

        break;
        }
    }

    /**
     * Takes a typed slot and Context, which suits the ad-loading codes; note that its argument
     * order differs from the first constructor.
     */
    public DispatchRunnable2(Object target, MediationAdSlotValueSet payload, Context context, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }
}
