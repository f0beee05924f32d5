package app.mail.ui;

import android.graphics.Color;
import android.view.View;

import app.mail.MailServiceRepository;
import app.privacy.ConfirmDialog;
import app.text.TextSearch;

import com.garnerex.mailmaster.core.MailServiceBean;
import com.garnerex.mailmaster.core.MailServiceType;
import com.garnerex.mailmaster.databinding.ActivityHandMovementAddMailBinding;
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity;

import java.util.regex.Pattern;

public final class HandMovementEmailFocusListener implements View.OnFocusChangeListener {
	public final ActivityHandMovementAddMailBinding binding;
	public final HandMovementAddMailActivity activity;

	public HandMovementEmailFocusListener(ActivityHandMovementAddMailBinding activityHandMovementAddMailBinding, HandMovementAddMailActivity handMovementAddMailActivity) {
		this.binding = activityHandMovementAddMailBinding;
		this.activity = handMovementAddMailActivity;
	}

	@Override
	public final void onFocusChange(View view, boolean z) {
		// Validation runs only when the email field loses focus, not on each keystroke.
		if (!z) {
			String s = TextSearch.trim(binding.etEmail.getText().toString()).toString();
			// The whole trimmed text must match, so spaces inside the address or a top-level
			// domain longer than six letters are refused.
			if (Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}").matcher(s).matches()) {
				// Detect a known provider from the address suffix
				MailServiceType type = MailServiceType.QQ;
				// Suffix checks run in a fixed order and the first match wins; an address matching
				// none falls to OTHER, which shows no dialog.
				if (!TextSearch.endsWith(s, type.getSuffix(), false)) {
					type = MailServiceType.M163;
					if (!TextSearch.endsWith(s, type.getSuffix(), false)) {
						type = MailServiceType.M126;
						if (!TextSearch.endsWith(s, type.getSuffix(), false)) {
							type = MailServiceType.ALIYUN;
							if (!TextSearch.endsWith(s, type.getSuffix(), false)) {
								type = MailServiceType.OTHER;
							}
						}
					}
				}
				switch (type) {
					case OTHER:
						break;
					default:
						{
							// Offer the provider's default server settings
							MailServiceBean bean = MailServiceRepository.getById(type.getId());
							// When the repository has no bean for the id, the provider name in the
							// message is null.
							String message = androidx.activity.a_2.u(new StringBuilder("检测到您输入的为"),
									bean != null ? bean.getName() : null,
									"，是否使用默认配置？");
							// Falls back to opaque black (-16777216 is 0xFF000000) if the colour
							// string cannot be parsed.
							int color = -16777216;
							try {
								color = Color.parseColor("#0060FF");
							} catch (Exception e1) {}
							ConfirmDialog.show(activity, message, new AddMailAction(activity, type, binding, bean, 7), null, color, 120);
							break;
						}
				}
			}
		}
	}
}
