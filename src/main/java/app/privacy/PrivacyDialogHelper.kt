/*
 * Shows a privacy consent bottom dialog that cannot be cancelled, in one of two layouts chosen by
 * the strict flag and the channel from the Koin-resolved config. Both paths fill a welcome line,
 * turn the two bracketed agreement titles into link spans, and wire the confirm and cancel buttons
 * to the caller's agree and reject callbacks. The welcome line shows the business id when it is
 * already cached, and otherwise hands the view to a coroutine tied to the activity lifecycle.
 * RecordPrefStore supplies the object's Koin instance and the URL prefixes, which are read once at
 * initialization.
 */
package app.privacy

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent as ActivityContract
import dialog.BottomDialog
import channel.ChannelProvider
import config.ConfigHolder
import kotlin.LazyThreadSafetyMode as LazyMode
import org.koin.core.Koin as Provider
import app.ads.util.RecordPrefStore
import app.ads.util.AppUtil
import app.ads.util.Checks
import app.network.request.DependencyResolver
import app.mail.ActionHandler
import app.bridge.DispatchLambda
import app.splash.SplashDialogClickHandler
import app.agreement.AgreementCallback
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.garnerex.mailmaster.R
import com.garnerex.mailmaster.databinding.DialogPrivacyBinding
import com.garnerex.mailmaster.databinding.DialogPrivacyStrictBinding
import kotlin.jvm.internal.Ref

object PrivacyDialogHelper : ActivityContract {

    @JvmField
    val configLazy = lazy(LazyMode.SYNCHRONIZED, DependencyResolver(this, 21))
    @JvmField
    val serviceUrl: String
    @JvmField
    val policyUrl: String

    /**
     * Each URL is the stored prefix with the channel appended. If a property is absent, the cast
     * to String fails while the object initializes.
     */
    init {
        serviceUrl = (RecordPrefStore.current().getProperty<String>("serviceUrl") as String) + (configLazy.value as ConfigHolder as ChannelProvider).getChannel()
        policyUrl = (RecordPrefStore.current().getProperty<String>("policyUrl") as String) + (configLazy.value as ConfigHolder as ChannelProvider).getChannel()
        // The member URL is looked up but not kept
        RecordPrefStore.current().getProperty<String>("memberUrl") as String
        (configLazy.value as ConfigHolder as ChannelProvider).getChannel()
    }

    @JvmStatic
    fun showPrivacyDialog(
        activity: FragmentActivity,
        isStrict: Boolean,
        onAgree: AgreementCallback,
        onReject: AgreementCallback
    ) {
        val dialog = BottomDialog(activity)
        // Black stays the link color if parsing the hex value throws.
        var linkColor = Color.BLACK

        try {
            linkColor = Color.parseColor("#0060FF")
        } catch (e: Exception) {
        }

        // The strict layout is only used for channel "003"
        if (!isStrict || (configLazy.value as ConfigHolder as ChannelProvider).getChannel() != "003") {
            val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(activity))
            dialog.setContentView(binding.root)

            setWelcomeText(activity, binding.tvContent)

            linkAgreementSpans(binding.tvPrivacyLink, linkColor, "查看完整版《用户协议》和《隐私政策》")

            binding.tvTitle.setText(AppUtil.buildText(SaveImageAction(activity, 2)))

            Checks.setClickListener(binding.btnConfirm, ActionHandler(binding, dialog, onAgree))
            Checks.setClickListener(binding.icon, DispatchLambda(binding, 12))
            Checks.setClickListener(binding.btnCancel, DialogButtonAction(dialog, onReject, 6))
        } else {
            val binding = DialogPrivacyStrictBinding.inflate(LayoutInflater.from(activity))
            dialog.setContentView(binding.root)

            setWelcomeText(activity, binding.tvContent)

            linkAgreementSpans(binding.tvPrivacyLink, linkColor, "《用户协议》和《隐私政策》")

            binding.tvTitle.setText(AppUtil.buildText(SaveImageAction(activity, 1)))

            Checks.setClickListener(binding.btnConfirm, SplashDialogClickHandler(binding, activity, "查看完整版《用户协议》和《隐私政策》", dialog, onAgree, 1))
            Checks.setClickListener(binding.btnCancel, DialogButtonAction(dialog, onReject, 5))
        }

        // With both turned off, neither back nor an outside tap closes the dialog, so closing is
        // left to the button handlers.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // Skips showing when the activity is already finishing, since the dialog would have no
        // live window to attach to.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    override fun getKoin(): Provider = RecordPrefStore.current()

    @JvmStatic
    fun linkAgreementSpans(
        textView: TextView,
        color: Int,
        text: String
    ) {
        val userAgreementTitle = "《用户协议》"
        val privacyPolicyTitle = "《隐私政策》"

        // Both titles must occur in the text, because a missing one gives -1 and an invalid span
        // range. In the full text the first title starts at index 5, so its span is 5..11 and the
        // second is 12..18; in the short text the spans are 0..6 and 7..13.
        val firstIndex = text.indexOf(userAgreementTitle, 0, false)
        val secondIndex = text.indexOf(privacyPolicyTitle, 0, false)

        val span = SpannableStringBuilder(text)
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        span.setSpan(AgreementLinkSpan(textView, userAgreementTitle, color, 0), firstIndex, firstIndex + userAgreementTitle.length, 17)
        span.setSpan(AgreementLinkSpan(textView, privacyPolicyTitle, color, 1), secondIndex, secondIndex + privacyPolicyTitle.length, 17)

        // Routes taps on the text to any clickable spans in it.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = span
    }

    fun setWelcomeText(
        activity: FragmentActivity,
        textView: TextView
    ) {
        val baseText = "欢迎进入${activity.getString(R.string.app_name)}应用!"
        val businessText = "欢迎进入${activity.getString(R.string.app_name)}应用!（%s）"

        // The plain greeting shows at once, so the view has text even while the business id is
        // still missing.
        textView.text = baseText

        // The id sits in a holder that is passed, together with the %s template, to the coroutine.
        val businessIdRef = Ref.ObjectRef<String>()
        businessIdRef.element = AdConfigCache.businessId

        if (businessIdRef.element.isNotEmpty()) {
            textView.text = String.format(businessText, businessIdRef.element)
        } else {
            // lifecycleScope cancels the launched work when the activity is destroyed, so it does
            // not run past the activity's lifetime.
            val scope = activity.lifecycleScope
            scope.launch {
                LoadBusinessIdCoroutine(textView, businessText, businessIdRef)()
            }
        }
    }
}
