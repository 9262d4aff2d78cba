package unnamed;

import android.view.View;

/**
 * Fades the view out; AnimationUtils.animateFade posts it with a delay.
 */
public class FadeRunnable implements Runnable {

    public View view;

    public FadeRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animate().alpha(0f).setDuration(1000);
    }
}
