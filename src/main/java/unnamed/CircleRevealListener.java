package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the target when a hiding circular reveal ends. The show path makes it visible before the
 * animation starts.
 */
public class CircleRevealListener extends AnimatorListenerAdapter {

    public boolean isShow;
    public View target;

    public CircleRevealListener(boolean isShow, View target) {
        this.isShow = isShow;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!isShow) {
            target.setVisibility(View.INVISIBLE);
        }
    }
}
