package app.ad.ui;

import com.google.android.material.datepicker.MaterialDatePicker;

/*
 * LocalRewardClickListener's default kind, moved out of it verbatim: Material's MaterialDatePicker
 * click lambda that R8 merged in; it calls MaterialDatePicker.j, an R8 name the published library
 * lacks. The app builds the listener with kinds 0 and 1 only.
 */
final class LocalRewardClickListenerLibraryParts {
            /**
             * Any kind the listener does not match reaches this case. target2 must be a
             * MaterialDatePicker, or the cast throws ClassCastException.
             */
            default:
                MaterialDatePicker.j((MaterialDatePicker) target2, view);
                return;
}
