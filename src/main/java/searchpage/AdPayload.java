package searchpage;

import android.view.KeyEvent;
import android.view.View;

import com.garnerex.mailmaster.databinding.ActivitySearchBinding;

/** The search field's key listener: the keyboard's enter key searches, as the search button does. */
public final class AdPayload implements View.OnKeyListener {
    public final ActivitySearchBinding binding;

    public AdPayload(ActivitySearchBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key release searches, so one press searches once. The key-down is left
        // unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            binding.mustSearchAny.performClick();
            return true;
        }
        return false;
    }
}
