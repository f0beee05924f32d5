package com.garnerex.mailmaster.ui.core;

import android.content.Context;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityWriteBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import app.ads.util.Checks;
import app.ui.ActivityCompanion;
import app.ui.mail.SendClickListener;
import app.ui.mail.WriteResultHandler;

/**
 * Writes and sends a mail: recipient (c), subject (f) and content (b) come from the "receive",
 * "title" and "content" extras; back (a) leaves, send (d) checks the recipient and sends it through
 * MailManager over the selected account's SMTP server.
 */
public final class WriteActivity extends BaseActivity<ActivityWriteBinding> {
    public static final int ZERO_VALUE = 0;
    public static final int requestCode = 0;

    /** Opens an empty mail. */
    public static void composeMail(Context context) {
        ActivityCompanion.startWriteWithDefaults(context, null, null, 6);
    }

    /** Opens a mail to receive with title; mask as ActivityCompanion.startWriteWithDefaults takes it. */
    public static void composeMailDefault(Context context, String receive, String title, int mask) {
        ActivityCompanion.startWriteWithDefaults(context, receive, title, mask);
    }

    /** Sends what the screen holds, as its send button does. */
    public static void send(WriteActivity activity) {
        ActivityWriteBinding binding = activity.getBinding();
        // Uses the send button's listener class, built with 1 where the button's own listener has
        // 0. It gets d as the clicked view.
        new SendClickListener(binding, activity, 1).onClick(binding.d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    public void initView() {
        ActivityWriteBinding binding = getBinding();
        Checks.setOnClick(binding.a, new WriteResultHandler(this, 0));
        // The fields are read when send is clicked, not here, so text typed after setup is what
        // gets sent.
        Checks.setOnClick(binding.d, new SendClickListener(binding, this, 0));
    }

    @Override
    public void initData() {
        ActivityWriteBinding binding = getBinding();
        // A missing extra leaves its field empty. These fields are filled after initView has set
        // the listeners.
        binding.c.setText(getIntent().getStringExtra("receive"));
        binding.f.setText(getIntent().getStringExtra("title"));
        binding.b.setText(getIntent().getStringExtra("content"));
    }
}
