/*
 * A clickable span for agreement links. Type 0 opens PrivacyDialogHelper.serviceUrl and any other
 * type opens policyUrl, each through ActivityCompanion.openBrowser with the span's url text passed
 * alongside. Both types draw the text in the given colour without an underline.
 */
package app.privacy;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.ads.util.Checks;
import kotlin.text.StringsKt;
import app.ui.ActivityCompanion;

public final class AgreementLinkSpan extends ClickableSpan {
    public final int type;
    public final TextView textView;
    public final String url;
    public final int color;

    public AgreementLinkSpan(final TextView textView, final String url, final int color, int type) {
        super();
        this.type = type;
        this.textView = textView;
        this.url = url;
        this.color = color;
    }

    @Override
    public final void onClick(final View widget) {
        switch (type){
            case 0:{
                Checks.checkParameterNotNull(widget, "p0");
                final Context context = textView.getContext();
                Checks.requireNotNullMessage(context, "getContext(...)");
                // Both 《 and 》 are stripped from the url text before it is passed, so 《Terms》
                // becomes Terms.
                ActivityCompanion.openBrowser(context, PrivacyDialogHelper.serviceUrl, StringsKt.replace(StringsKt.replace(url, "《", "", false), "》", "", false));
                break;
            }

            default:{
                Checks.checkParameterNotNull(widget, "widget");
                final Context context2 = textView.getContext();
                Checks.requireNotNullMessage(context2, "getContext(...)");
                ActivityCompanion.openBrowser(context2, PrivacyDialogHelper.policyUrl, StringsKt.replace(StringsKt.replace(url, "《", "", false), "》", "", false));
                break;
            }

        }
    }

    @Override
    public final void updateDrawState(final TextPaint ds) {
        // The two branches draw identically, so type only changes what a click opens.
        switch (type){
            case 0:{
                Checks.checkParameterNotNull(ds, "ds");
                ds.setUnderlineText(false);
                ds.setColor(color);
                break;
            }

            default:{
                Checks.checkParameterNotNull(ds, "ds");
                ds.setUnderlineText(false);
                ds.setColor(color);
                break;
            }

        }
    }
}
