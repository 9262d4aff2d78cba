/*
 * Passes taps on the pager's favourite icon to the stored activity. ButterKnife's base class runs
 * doClick only while its shared flag is enabled and then posts a reset to the view, so a second
 * quick tap is dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlatia.masejati.ui.activity.MessagesPagerActivity;
import com.zenlatia.masejati.ui.activity.MessagesPagerActivity_ViewBinding;

/**
 * Set by MessagesPagerActivity_ViewBinding on img_pa_favorite.
 * Forwards the click to MessagesPagerActivity.onFavoriteImageClicked.
 */
public class FavoriteImageClickListener extends DebouncingOnClickListener {

    public MessagesPagerActivity target;

    public FavoriteImageClickListener(MessagesPagerActivity_ViewBinding binding, MessagesPagerActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The field is read on every tap, so reassigning the public target redirects later taps.
        target.onFavoriteImageClicked(v);
    }
}
