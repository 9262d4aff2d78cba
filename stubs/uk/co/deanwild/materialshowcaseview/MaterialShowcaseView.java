// Stand-in for MaterialShowcaseView (an on-screen tutorial overlay): show() lays a mask-coloured
// overlay over the activity's window, with a clear circle round the target view (its larger side
// plus the shape padding), the content text and a dismiss button. With a singleUse id it is shown
// only once: the id is recorded in the SharedPreferences "material_showcase_stand_in" on dismiss.
// Dismissing removes the overlay and tells the listener.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The Builder writes straight into one view, and show() adds it to the decor view at once; unlike
 * MaterialShowcaseView, which fades the overlay in and out, this stub has no animation, so
 * onShowcaseDisplayed runs before the overlay's first frame is drawn and a dismiss takes it off
 * the window immediately.
 */
public class MaterialShowcaseView extends FrameLayout {
    private static final String PREFS_NAME = "material_showcase_stand_in";
    private final TextView contentTextView;
    private final Button dismissButton;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int shapePadding;
    private String singleUseId;
    private IShowcaseListener listener;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        // the overlay takes every touch, as the real one does
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        contentTextView = new TextView(context);
        contentTextView.setGravity(Gravity.CENTER);
        dismissButton = new Button(context);
        dismissButton.setOnClickListener(v -> dismiss());
        content.addView(contentTextView);
        content.addView(dismissButton);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path mask = new Path();
        if (target != null) {
            int[] targetLocation = new int[2];
            int[] ownLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            mask.addCircle(targetLocation[0] - ownLocation[0] + target.getWidth() / 2f,
                    targetLocation[1] - ownLocation[1] + target.getHeight() / 2f,
                    Math.max(target.getWidth(), target.getHeight()) / 2f + shapePadding, Path.Direction.CW);
        }
        // paints everything outside the circle (everything, without a target)
        mask.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mask, maskPaint);
    }

    /**
     * Returns false when the singleUse id was dismissed before, and then shows nothing.
     */
    public boolean show(Activity activity) {
        if (singleUseId != null && activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(singleUseId, false)) {
            return false;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowcaseDisplayed(this);
        }
        return true;
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (singleUseId != null) {
            getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(singleUseId, true).apply();
        }
        if (listener != null) {
            listener.onShowcaseDismissed(this);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setShapePadding(int padding) {
            showcaseView.shapePadding = padding;
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            showcaseView.dismissButton.setText(dismissText);
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            showcaseView.contentTextView.setText(contentText);
            return this;
        }

        public Builder setContentTextColor(int textColour) {
            showcaseView.contentTextView.setTextColor(textColour);
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            showcaseView.maskPaint.setColor(maskColour);
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcaseView.singleUseId = showcaseId;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            showcaseView.listener = listener;
            return this;
        }

        public MaterialShowcaseView show() {
            showcaseView.show(activity);
            return showcaseView;
        }
    }
}
