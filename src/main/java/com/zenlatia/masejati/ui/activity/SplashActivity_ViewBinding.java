/*
 * Binds the splash screen's five decoration images and its setup button into SplashActivity's
 * fields. Clicks on the button are routed through a listener that receives both this binding and
 * the activity. The button view is also kept in a field of its own, so unbind can still detach the
 * click listener after the activity's fields have been nulled.
 */
package com.zenlatia.masejati.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.ui.customView.button.ProgressButton;

import unnamed.SplashClickListener;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  /**
   * Kept apart from target.btnSetupMsgs because unbind nulls the target's fields before it removes
   * the click listener.
   */
  public View viewBtnSetupMsgs;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.imgDecorate = Utils.findRequiredViewAsType(source, R.id.img_li_text_decorate, "field 'imgDecorate'", ImageView.class);
    target.imgWhatsApp = Utils.findRequiredViewAsType(source, R.id.img_li_text_whatsapp, "field 'imgWhatsApp'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_li_text_share, "field 'imgShare'", ImageView.class);
    target.imgTextToImage = Utils.findRequiredViewAsType(source, R.id.img_li_text_to_image, "field 'imgTextToImage'", ImageView.class);
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_li_favorite, "field 'imgFavorite'", ImageView.class);
    // One lookup serves both the field and the click method, so the error text names both; the
    // typed cast follows separately.
    view = Utils.findRequiredView(source, R.id.btn_setup_msgs, "field 'btnSetupMsgs' and method 'onSetupMessagesButtonClicked'");
    target.btnSetupMsgs = Utils.castView(view, R.id.btn_setup_msgs, "field 'btnSetupMsgs'", ProgressButton.class);
    viewBtnSetupMsgs = view;
    // The listener gets the activity directly, so clicks reach it without going through this
    // binding's target field.
    view.setOnClickListener(new SplashClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDecorate = null;
    target.imgWhatsApp = null;
    target.imgShare = null;
    target.imgTextToImage = null;
    target.imgFavorite = null;
    target.btnSetupMsgs = null;

    // Detaching the listener lets the button stop referring to this binding and the activity.
    viewBtnSetupMsgs.setOnClickListener(null);
    viewBtnSetupMsgs = null;
  }
}
