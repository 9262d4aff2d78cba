/*
 * Mirrors the activity's text field into the preview TextView. Only afterTextChanged acts, and the
 * two other TextWatcher callbacks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlatia.masejati.ui.activity.TextToImageActivity;

/**
 * Copies the editor text into the image preview as it changes.
 */
public class MessageTextWatcher implements TextWatcher {

    public TextToImageActivity activity;

    public MessageTextWatcher(TextToImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is copied on each edit rather than just the changed range, so the preview
        // matches the field every time, including when it is empty.
        activity.tvImgFromText.setText(s.toString());
    }
}
