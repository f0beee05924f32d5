/*
 * Shows one mail message. initView reads the MessageBean and the restore flag from the intent and
 * takes the message held in MailManager. It then fills the header fields, renders the body in a
 * WebView and wires three debounced buttons to DetailActionHandler with codes 0, 2 and 4.
 * onDestroy destroys the WebView before the base teardown.
 */
package com.garnerex.mailmaster.ui.core

import android.view.View
import com.garnerex.mailmaster.R
import com.garnerex.mailmaster.core.MessageBean
import com.garnerex.mailmaster.databinding.ActivityDetailBinding
import com.garnerex.mailmaster.ui.BaseActivity
import app.ads.util.Checks
import app.ads.util.RecordPrefStore
import org.koin.core.Koin as Provider
import app.mail.MailManager
import org.koin.core.component.KoinComponent as ActivityContract
import app.ui.mail.DetailActionHandler
import java.text.SimpleDateFormat
import java.util.Locale
import javax.mail.Message as r_2

class DetailActivity : BaseActivity<ActivityDetailBinding>(), ActivityContract {

    /**
     * Dependency lookups through this component resolve against the container returned by
     * RecordPrefStore.current().
     */
    override fun getKoin(): Provider = RecordPrefStore.current()

    var messageBean: MessageBean? = null
    var restoreMode: Boolean = false

    var pendingPayload: r_2? = null

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_detail
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun initView() {
        restoreMode = intent.getBooleanExtra("isRestore", false)
        // The cast is non-null, so the intent must carry a messageBean extra.
        messageBean = intent.getSerializableExtra("messageBean") as MessageBean

        // Take over the message shared through MailManager and clear the slot
        pendingPayload = MailManager.selectedMessage
        // Because the slot is cleared after the read, the next reader of
        // MailManager.selectedMessage gets null unless the slot is set again.
        MailManager.selectedMessage = null

        val webSettings = binding.webView.settings

        webSettings.loadsImagesAutomatically = true
        webSettings.javaScriptEnabled = false

        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false

        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false

        // Starts the WebView at 25 percent scale, together with the wide viewport and overview
        // mode set above.
        binding.webView.setInitialScale(25)

        if (restoreMode) {
            binding.pageTitleTv.text = "\u56de\u6536\u7ad9"
            binding.mustOkTv.text = "\u6062\u590d\u90ae\u4ef6"
        }

        // Hides the confirm button when the message's sender account equals MailManager's account
        // address.
        if (messageBean?.senderAccount == MailManager.getAccountAddress()) {
            binding.mustOkTv.visibility = View.GONE
        }

        // Falls back from the account to the display name, and then to "-", when a value is null
        // or empty.
        binding.senderTv.text = messageBean?.senderAccount?.takeIf { it.isNotEmpty() } ?: messageBean?.sender?.takeIf { it.isNotEmpty() } ?: "-"
        binding.recipientTv.text = messageBean?.recipientAccount?.takeIf { it.isNotEmpty() } ?: messageBean?.recipient?.takeIf { it.isNotEmpty() } ?: "-"

        val date = messageBean?.sendTime ?: -1L

        // A null sendTime maps to -1L, which shows "-". A stored -1 also shows "-".
        binding.sendTimeTv.text = if (date == -1L) "-" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
        binding.mailTitleTv.text = messageBean?.title?.takeIf { it.isNotEmpty() } ?: "-"

        // A mail with no HTML part shows its plain text.
        val html = messageBean?.contentHtml ?: ""
        // Example: if contentHtml is null or empty and content is "hi", "hi" loads as text/plain.
        // Any non-empty HTML loads as text/html.
        binding.webView.loadDataWithBaseURL(null, html.ifEmpty { messageBean?.content ?: "" }, if (html.isEmpty()) "text/plain" else "text/html", "utf-8", null)

        Checks.setDebouncedClickListener(binding.mustBackAny, DetailActionHandler(this, 0))

        Checks.setDebouncedClickListener(binding.mustDeleteAny, DetailActionHandler(this, 2))

        Checks.setDebouncedClickListener(binding.mustOkTv, DetailActionHandler(this, 4))
    }

    override fun initData() {
    }

}
