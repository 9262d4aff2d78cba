/*
 * Looks up the widgets of a text-to-image screen inside a root view, stores them in fields of the
 * given TextToImageActivity, and attaches a listener object to each interactive widget. Each
 * listener is built from this binding and the activity, so presses on the color, alignment, style,
 * share and save controls reach the activity through those objects. The binding keeps its own
 * reference to every view that got a listener. One of those views, the two-colors radio button,
 * has no matching activity field. Construct only after the activity's layout is in place, and call
 * unbind at most once.
 */
package com.zenlatia.masejati.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlatia.masejati.R;

import unnamed.TextSizeClickListener;
import unnamed.TextItalicClickListener;
import unnamed.TextBoldClickListener;
import unnamed.TextDecorateClickListener;
import unnamed.ShareWhatsAppClickListener;
import unnamed.ShareClickListener;
import unnamed.SaveClickListener;
import unnamed.TwoColorsCheckListener;
import unnamed.ColorFillImageClickListener;
import unnamed.SingleColorCheckListener;
import unnamed.ColorOneClickListener;
import unnamed.ColorTwoClickListener;
import unnamed.ColorTextClickListener;
import unnamed.ColorBorderClickListener;
import unnamed.TextAlignRightClickListener;
import unnamed.TextAlignCenterClickListener;
import unnamed.TextAlignLeftClickListener;

public class TextToImageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  public TextToImageActivity target;

  /**
   * Each view* field holds the exact view that received a listener. unbind uses these to detach
   * the listeners after it has already cleared the activity's own fields.
   */
  public View viewImgColorFill;

  public View viewRbSingleColor;

  public View viewImgColor1;

  public View viewImgColor2;

  public View viewImgColorText;

  public View viewImgColorBorder;

  public View viewImgTextAlignRight;

  public View viewImgTextAlignCenter;

  public View viewImgTextAlignLeft;

  public View viewImgTextSize;

  public View viewImgTextItalic;

  public View viewImgTextBold;

  public View viewImgTextDecorate;

  public View viewImgShareWhatsApp;

  public View viewImgShare;

  public View viewImgSave;

  public View viewRbTwoColors;

  /**
   * Searches the activity's whole window decor view. The content view must already be set, or
   * every required lookup below fails.
   */
  @UiThread
  public TextToImageActivity_ViewBinding(TextToImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in one fixed order. A view with no handler gets a plain lookup. A view with a handler
   * gets a lookup, a cast into the activity field, a copy into a view* field, and then a listener.
   * A missing id or wrong widget class throws from Utils, with the quoted description naming the
   * field, so layout edits must keep these ids and classes.
   */
  @UiThread
  public TextToImageActivity_ViewBinding(final TextToImageActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need only a field: the tool strip, the message input and the text preview.
    target.hsvTextTools = Utils.findRequiredViewAsType(source, R.id.hsv_text_tools, "field 'hsvTextTools'", HorizontalScrollView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message_decoration, "field 'etMessage'", EditText.class);
    target.tvImgFromText = Utils.findRequiredViewAsType(source, R.id.tv_img_from_text, "field 'tvImgFromText'", TextView.class);
    // For handler views, the raw view is found first with a description naming both the field and
    // the method, so a failure message points at both. The typed cast follows separately.
    view = Utils.findRequiredView(source, R.id.img_color_fill, "field 'imgColorFill' and method 'onColorFillImageClicked'");
    target.imgColorFill = Utils.castView(view, R.id.img_color_fill, "field 'imgColorFill'", ImageView.class);
    viewImgColorFill = view;
    // The listener receives this binding and the activity. The activity method it is meant for is
    // named only in the description string above.
    view.setOnClickListener(new ColorFillImageClickListener(this, target));
    target.clColorFillBackground = Utils.findRequiredViewAsType(source, R.id.cl_color_fill_background, "field 'clColorFillBackground'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_single_color, "field 'rbSingleColor' and method 'onColorFillTypeSelected'");
    // The field is typed as AppCompatRadioButton. The checked listener is set through
    // CompoundButton because setOnCheckedChangeListener is declared on that class.
    target.rbSingleColor = Utils.castView(view, R.id.rb_single_color, "field 'rbSingleColor'", AppCompatRadioButton.class);
    viewRbSingleColor = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SingleColorCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_color1, "field 'imgColor1' and method 'onColor1ImageClicked'");
    target.imgColor1 = Utils.castView(view, R.id.img_color1, "field 'imgColor1'", ImageView.class);
    viewImgColor1 = view;
    view.setOnClickListener(new ColorOneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_color2, "field 'imgColor2' and method 'onColor2ImageClicked'");
    target.imgColor2 = Utils.castView(view, R.id.img_color2, "field 'imgColor2'", ImageView.class);
    viewImgColor2 = view;
    view.setOnClickListener(new ColorTwoClickListener(this, target));
    target.recyclerGradientColors = Utils.findRequiredViewAsType(source, R.id.recycler_gradient_colors, "field 'recyclerGradientColors'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_color_text, "field 'imgColorText' and method 'onColorTextImageClicked'");
    target.imgColorText = Utils.castView(view, R.id.img_color_text, "field 'imgColorText'", ImageView.class);
    viewImgColorText = view;
    view.setOnClickListener(new ColorTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_color_border, "field 'imgColorBorder' and method 'onColorBorderImageClicked'");
    target.imgColorBorder = Utils.castView(view, R.id.img_color_border, "field 'imgColorBorder'", ImageView.class);
    viewImgColorBorder = view;
    view.setOnClickListener(new ColorBorderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_text_align_right, "field 'imgTextAlignRight' and method 'onTextAlignRightImageClicked'");
    target.imgTextAlignRight = Utils.castView(view, R.id.img_text_align_right, "field 'imgTextAlignRight'", ImageView.class);
    viewImgTextAlignRight = view;
    view.setOnClickListener(new TextAlignRightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_text_align_center, "field 'imgTextAlignCenter' and method 'onTextAlignCenterImageClicked'");
    target.imgTextAlignCenter = Utils.castView(view, R.id.img_text_align_center, "field 'imgTextAlignCenter'", ImageView.class);
    viewImgTextAlignCenter = view;
    view.setOnClickListener(new TextAlignCenterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_text_align_left, "field 'imgTextAlignLeft' and method 'onTextAlignLeftImageClicked'");
    target.imgTextAlignLeft = Utils.castView(view, R.id.img_text_align_left, "field 'imgTextAlignLeft'", ImageView.class);
    viewImgTextAlignLeft = view;
    view.setOnClickListener(new TextAlignLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_text_size, "field 'imgTextSize' and method 'onTextSizeImageClicked'");
    target.imgTextSize = Utils.castView(view, R.id.img_text_size, "field 'imgTextSize'", ImageView.class);
    viewImgTextSize = view;
    view.setOnClickListener(new TextSizeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_text_italic, "field 'imgTextItalic' and method 'onTextItalicImageClicked'");
    target.imgTextItalic = Utils.castView(view, R.id.img_text_italic, "field 'imgTextItalic'", ImageView.class);
    viewImgTextItalic = view;
    view.setOnClickListener(new TextItalicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_text_bold, "field 'imgTextBold' and method 'onTextBoldImageClicked'");
    target.imgTextBold = Utils.castView(view, R.id.img_text_bold, "field 'imgTextBold'", ImageView.class);
    viewImgTextBold = view;
    view.setOnClickListener(new TextBoldClickListener(this, target));
    // The field name imgTextDecoration differs from the id img_text_decorate. Error messages show
    // the field name, not the id.
    view = Utils.findRequiredView(source, R.id.img_text_decorate, "field 'imgTextDecoration' and method 'onTextDecorateImageClicked'");
    target.imgTextDecoration = Utils.castView(view, R.id.img_text_decorate, "field 'imgTextDecoration'", ImageView.class);
    viewImgTextDecorate = view;
    view.setOnClickListener(new TextDecorateClickListener(this, target));
    // The WhatsApp share, generic share and save controls follow the same lookup, cast, store and
    // listen pattern as the formatting controls.
    view = Utils.findRequiredView(source, R.id.img_share_whatsapp, "field 'imgWhatsApp' and method 'onShareWhatsAppImageClicked'");
    target.imgWhatsApp = Utils.castView(view, R.id.img_share_whatsapp, "field 'imgWhatsApp'", ImageView.class);
    viewImgShareWhatsApp = view;
    view.setOnClickListener(new ShareWhatsAppClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onShareImageClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new ShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_save, "field 'imgSave' and method 'onSaveImageClicked'");
    target.imgSave = Utils.castView(view, R.id.img_save, "field 'imgSave'", ImageView.class);
    viewImgSave = view;
    view.setOnClickListener(new SaveClickListener(this, target));
    // This radio button is looked up only for its listener. Its description names the same method
    // as the single-color button, and no activity field receives it. That makes viewRbTwoColors
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.rb_two_colors, "method 'onColorFillTypeSelected'");
    viewRbTwoColors = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TwoColorsCheckListener(this, target));
  }

  /**
   * Undoes the constructor: releases the activity's views and detaches every listener the
   * constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. A repeated
    // call therefore throws IllegalStateException instead of touching views that were already
    // cleared.
    TextToImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 21 activity fields assigned in the constructor. Activity code that reads them
    // after unbinding sees null.
    target.hsvTextTools = null;
    target.etMessage = null;
    target.tvImgFromText = null;
    target.imgColorFill = null;
    target.clColorFillBackground = null;
    target.rbSingleColor = null;
    target.imgColor1 = null;
    target.imgColor2 = null;
    target.recyclerGradientColors = null;
    target.imgColorText = null;
    target.imgColorBorder = null;
    target.imgTextAlignRight = null;
    target.imgTextAlignCenter = null;
    target.imgTextAlignLeft = null;
    target.imgTextSize = null;
    target.imgTextItalic = null;
    target.imgTextBold = null;
    target.imgTextDecoration = null;
    target.imgWhatsApp = null;
    target.imgShare = null;
    target.imgSave = null;

    // Listeners are removed through the saved view* references, because the activity fields were
    // just nulled. Both radio buttons have their checked listener cleared through a CompoundButton
    // cast, as when they were set. Each reference is dropped right after its listener is removed.
    viewImgColorFill.setOnClickListener(null);
    viewImgColorFill = null;
    ((CompoundButton) viewRbSingleColor).setOnCheckedChangeListener(null);
    viewRbSingleColor = null;
    viewImgColor1.setOnClickListener(null);
    viewImgColor1 = null;
    viewImgColor2.setOnClickListener(null);
    viewImgColor2 = null;
    viewImgColorText.setOnClickListener(null);
    viewImgColorText = null;
    viewImgColorBorder.setOnClickListener(null);
    viewImgColorBorder = null;
    viewImgTextAlignRight.setOnClickListener(null);
    viewImgTextAlignRight = null;
    viewImgTextAlignCenter.setOnClickListener(null);
    viewImgTextAlignCenter = null;
    viewImgTextAlignLeft.setOnClickListener(null);
    viewImgTextAlignLeft = null;
    viewImgTextSize.setOnClickListener(null);
    viewImgTextSize = null;
    viewImgTextItalic.setOnClickListener(null);
    viewImgTextItalic = null;
    viewImgTextBold.setOnClickListener(null);
    viewImgTextBold = null;
    viewImgTextDecorate.setOnClickListener(null);
    viewImgTextDecorate = null;
    viewImgShareWhatsApp.setOnClickListener(null);
    viewImgShareWhatsApp = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgSave.setOnClickListener(null);
    viewImgSave = null;
    ((CompoundButton) viewRbTwoColors).setOnCheckedChangeListener(null);
    viewRbTwoColors = null;
  }
}
