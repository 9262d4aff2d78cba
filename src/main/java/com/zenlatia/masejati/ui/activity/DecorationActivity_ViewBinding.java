/*
 * Binds a DecorationActivity to its layout. The constructor finds a card, a message field, three
 * images and a button by id and stores them in the activity's fields. It gives each of the four
 * clickable views a click listener that holds this binding and the activity. The one-argument form
 * searches the window's decor view, and unbind may run once.
 */
package com.zenlatia.masejati.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

import unnamed.CopyImageClickListener;
import unnamed.DecorationButtonClickListener;
import unnamed.ShareImageClickListener;
import unnamed.WhatsAppShareClickListener;

public class DecorationActivity_ViewBinding implements Unbinder {
  public DecorationActivity target;

  /**
   * Kept beside target.imgCopy because unbind nulls the activity's field first and still needs the
   * view to clear its listener; the other three view fields below follow the same rule.
   */
  public View viewImgCopy;

  public View viewImgShareWhatsApp;

  public View viewImgShare;

  public View viewBtnDecoration;

  @UiThread
  public DecorationActivity_ViewBinding(DecorationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationActivity_ViewBinding(final DecorationActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the given description, if source has no view with that
    // id, so binding stops at the first missing view.
    View view;
    target.cvDecoration = Utils.findRequiredViewAsType(source, R.id.cv_activity_decoration, "field 'cvDecoration'", CardView.class);
    target.etMsgDecoration = Utils.findRequiredViewAsType(source, R.id.et_message_decoration, "field 'etMsgDecoration'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_copy, "field 'imgCopy' and method 'onCopyImageClicked'");
    target.imgCopy = Utils.castView(view, R.id.img_copy, "field 'imgCopy'", ImageView.class);
    viewImgCopy = view;
    view.setOnClickListener(new CopyImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_share_whatsapp, "field 'imgWhatsApp' and method 'onShareWhatsAppImageClicked'");
    target.imgWhatsApp = Utils.castView(view, R.id.img_share_whatsapp, "field 'imgWhatsApp'", ImageView.class);
    viewImgShareWhatsApp = view;
    view.setOnClickListener(new WhatsAppShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onShareImageClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new ShareImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_decoration, "field 'btnDecoration' and method 'onDecorationButtonClicked'");
    target.btnDecoration = Utils.castView(view, R.id.btn_decoration, "field 'btnDecoration'", AppCompatButton.class);
    viewBtnDecoration = view;
    view.setOnClickListener(new DecorationButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvDecoration = null;
    target.etMsgDecoration = null;
    target.imgCopy = null;
    target.imgWhatsApp = null;
    target.imgShare = null;
    target.btnDecoration = null;

    // Detaching the listeners drops their references to this binding and the activity, which the
    // views would otherwise keep.
    viewImgCopy.setOnClickListener(null);
    viewImgCopy = null;
    viewImgShareWhatsApp.setOnClickListener(null);
    viewImgShareWhatsApp = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewBtnDecoration.setOnClickListener(null);
    viewBtnDecoration = null;
  }
}
