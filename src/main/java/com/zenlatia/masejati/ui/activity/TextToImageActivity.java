/*
 * Renders a message into a styled preview text view and saves or shares that preview as an image.
 * The message comes in through the "message" intent extra and fills both the editor and the
 * preview. Toolbar icons toggle decoration, bold, italic, text colour, a border shadow and
 * background fill; they also set the alignment and text size. Each toggle keeps a boolean flag
 * that decides whether the next click applies the effect, often through a picker or dialog, or
 * reverts it. The background fill is either one colour (color1) or a gradient of color1 and
 * color2, whose orientation is picked from GradientColorsAdapter items. Save and share first
 * reject empty text. From Marshmallow on they need storage permission, asked for through the
 * generated permission helper after an explanation dialog.
 */
package com.zenlatia.masejati.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenlatia.masejati.R;
import com.zenlatia.masejati.entity.callback.OnItemClickListener;
import com.zenlatia.masejati.entity.enums.ShareMethod;
import com.zenlatia.masejati.event.AppThemeChangeEvent;
import com.zenlatia.masejati.ui.adapter.GradientColorsAdapter;
import com.zenlatia.masejati.ui.customView.dialog.DecorationChooserDialog;
import com.zenlatia.masejati.ui.customView.dialog.TextSizeChangeDialog;
import com.zenlatia.masejati.utils.ColorPickerUtils;
import com.zenlatia.masejati.utils.FileUtils;
import com.zenlatia.masejati.utils.PermissionUtils;
import com.zenlatia.masejati.utils.ToastUtil;
import com.zenlatia.masejati.utils.UIUtils;
import com.zenlatia.masejati.utils.VersionUtils;
import com.squareup.otto.Subscribe;

import org.jetbrains.annotations.NotNull;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import unnamed.MessageTextWatcher;
import unnamed.TextToImagePermissionHelper;

@RuntimePermissions
public class TextToImageActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.et_message_decoration)
    public EditText etMessage;
    @BindView(R.id.tv_img_from_text)
    public TextView tvImgFromText;
    @BindView(R.id.img_text_decorate)
    public ImageView imgTextDecoration;
    @BindView(R.id.img_text_bold)
    public ImageView imgTextBold;
    @BindView(R.id.img_text_italic)
    public ImageView imgTextItalic;
    @BindView(R.id.img_text_size)
    public ImageView imgTextSize;
    @BindView(R.id.img_text_align_left)
    public ImageView imgTextAlignLeft;
    @BindView(R.id.img_text_align_center)
    public ImageView imgTextAlignCenter;
    @BindView(R.id.img_text_align_right)
    public ImageView imgTextAlignRight;
    @BindView(R.id.img_color_border)
    public ImageView imgColorBorder;
    @BindView(R.id.img_color_text)
    public ImageView imgColorText;
    @BindView(R.id.img_color_fill)
    public ImageView imgColorFill;
    @BindView(R.id.img_color1)
    public ImageView imgColor1;
    @BindView(R.id.img_color2)
    public ImageView imgColor2;
    @BindView(R.id.img_save)
    public ImageView imgSave;
    @BindView(R.id.img_share_whatsapp)
    public ImageView imgWhatsApp;
    @BindView(R.id.img_share)
    public ImageView imgShare;
    @BindView(R.id.hsv_text_tools)
    public HorizontalScrollView hsvTextTools;
    @BindView(R.id.cl_color_fill_background)
    public ConstraintLayout clColorFillBackground;
    @BindView(R.id.recycler_gradient_colors)
    public RecyclerView recyclerGradientColors;
    @BindView(R.id.rb_single_color)
    public AppCompatRadioButton rbSingleColor;

    /**
     * Each flag is flipped by its icon handler: true means the effect is applied and the icon is
     * shown in its blue variant.
     */
    public boolean decorationEnabled;
    public boolean boldEnabled;
    public boolean italicEnabled;
    public boolean textColorEnabled;
    public boolean borderEnabled;
    public boolean colorFillEnabled;
    /**
     * Stays "" when the intent has no extras; when extras exist without the key, getString returns
     * null.
     */
    public String message = "";

    // selected color
    public int selectedColor = R.color.colorPrimary;
    /**
     * Resolved during construction, before onCreate, through a call that takes no context; color1
     * is the single fill colour and the gradient start.
     */
    public int color1 = UIUtils.getContextCompatColor(R.color.pink);
    public int color2 = UIUtils.getContextCompatColor(R.color.colorPrimary);
    /**
     * Replaced by every setGradientColors call; onItemClick reads the start and end colours and
     * orientations from whichever instance is current.
     */
    public GradientColorsAdapter colorsAdapter;

    /**
     * The message travels under the key "message", the same key readMessageFromIntent reads back.
     */
    public static void start(@NonNull Context context, String message) {
        Intent intent = new Intent(context, TextToImageActivity.class)
                .putExtra("message", message);

        context.startActivity(intent);
    }

    @OnClick(R.id.img_color1)
    public void onColor1ImageClicked() {
        pickColor(ColorPickerUtils.ColorType.COLOR1);
    }

    @OnClick(R.id.img_color2)
    public void onColor2ImageClicked() {
        pickColor(ColorPickerUtils.ColorType.COLOR2);
    }

    /**
     * Builds a fresh adapter each time instead of updating the old one, and registers this
     * activity so that gradient item clicks reach onItemClick.
     */
    public final void setGradientColors(int startColor,  int endColor) {
        colorsAdapter = new GradientColorsAdapter(startColor, endColor);
        colorsAdapter.setOnItemClickListener(this);
        recyclerGradientColors.setAdapter(colorsAdapter);
    }

    /**
     * The second colour icon only matters in two-colour mode, so it is shown and hidden together
     * with the gradient list.
     */
    public final void setGradientVisible(boolean visible) {
        recyclerGradientColors.setVisibility(visible ? View.VISIBLE : View.GONE);
        imgColor2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run before the editor and preview are filled in onCreate; otherwise they get the
     * initial "".
     */
    public final void readMessageFromIntent() {
        final Bundle extras = getIntent().getExtras();
        if (extras == null) return;

        message = extras.getString("message");
    }

    public final void setSingleColorMode() {
        setGradientVisible(false);
    }

    /**
     * The watcher gets this activity, so typed text can be carried over to activity state such as
     * the preview.
     */
    public final void setupTextWatcher() {
        etMessage.addTextChangedListener(new MessageTextWatcher(this));
    }

    public final void tintIcons() {
        // Night mode tints the icons white and day mode tints them dark gray, so they contrast
        // with the background.
        final int colorInt = isDayNightModeActivated() ? R.color.white : R.color.dark_gray;

        UIUtils.tintDrawableFor(
                colorInt, imgTextDecoration, imgTextBold, imgTextItalic, imgTextSize,
                imgTextAlignLeft, imgTextAlignCenter, imgTextAlignRight, imgColorBorder,
                imgColorText, imgColorFill, imgColor1, imgColor2 ,imgWhatsApp, imgShare, imgSave
        );
    }

    public final void applyTextBackgroundColor() {
        // Treats selectedColor as a resource id, which holds only while no picker has run yet, as
        // during onCreate.
        tvImgFromText.setBackgroundColor(UIUtils.getContextCompatColor(selectedColor));
    }

    @Subscribe
    public void onAppThemeChanged(AppThemeChangeEvent event) {
        // Recreating reloads the layout under the new theme; this handler only receives events
        // between the bus registration in onCreate and the unregistration in onDestroy.
        recreate();
    }

    @OnClick(R.id.img_color_border)
    public void onColorBorderImageClicked() {
        showInterstitialAd();

        // The flag and blue icon are set only inside the picker callback, so closing the picker
        // without a choice leaves the border off.
        if (!borderEnabled) {
            ColorPickerUtils.showColorPicker(context, selectedColor, color -> {
                selectedColor = color;
                // A near-zero blur radius with a 2 px right-and-down offset draws a sharp shadow
                // copy of the text in the chosen colour.
                tvImgFromText.setShadowLayer(0.01f, 2, 2, selectedColor);
                borderEnabled = true;
                imgColorBorder.setImageResource(R.drawable.ic_border_color_blue_500_24dp);
            });
        } else {
            // A radius of 0 removes the shadow layer entirely.
            tvImgFromText.setShadowLayer(0f, 0, 0, 0);
            borderEnabled = false;
            imgColorBorder.setImageResource(R.drawable.ic_border_color_grey_600_24dp);
            ToastUtil.showShortToast(context, R.string.toast_message_color_border_deactivated);
        }
    }

    @OnCheckedChanged({R.id.rb_single_color, R.id.rb_two_colors})
    @SuppressLint("ResourceAsColor")
    public void onColorFillTypeSelected(CompoundButton radioButton, boolean checked) {
        // Both radio buttons fire on every switch, once for the unchecked one and once for the
        // checked one; only the checked call acts.
        if (checked) {
            switch (radioButton.getId()) {
                case R.id.rb_single_color:
                    setGradientVisible(false);
                    // Single mode fills the preview with color1 at once.
                    tvImgFromText.setBackgroundColor(color1);
                    break;
                case R.id.rb_two_colors:
                    setGradientVisible(true);
                    // Two-colour mode only rebuilds the gradient list; the preview background
                    // changes when a gradient item is clicked.
                    setGradientColors(color1, color2);
                    break;
            }
        }
    }

    @OnClick(R.id.img_color_fill)
    public void onColorFillImageClicked() {
        showInterstitialAd();

        // This toggle only shows or hides the fill options panel; the preview's current background
        // stays when the panel is hidden.
        if (!colorFillEnabled) {
            clColorFillBackground.setVisibility(View.VISIBLE);
            colorFillEnabled = true;
        } else {
            clColorFillBackground.setVisibility(View.GONE);
            colorFillEnabled = false;
            // Only the off branch sets the icon; the blue icon is set by pickColor after a colour
            // has been chosen.
            imgColorFill.setImageResource(R.drawable.ic_format_color_fill_grey_600_24dp);
        }
    }

    @OnClick(R.id.img_color_text)
    public void onColorTextImageClicked() {
        showInterstitialAd();

        if (!textColorEnabled) {
            ColorPickerUtils.showColorPicker(context, selectedColor, color -> {
                selectedColor = color;
                tvImgFromText.setTextColor(color);
                textColorEnabled = true;
                imgColorText.setImageResource(R.drawable.ic_format_color_text_blue_500_24dp);
            });
        } else {
            // Turning colour off resets the text to white instead of restoring any previous
            // colour.
            textColorEnabled = false;
            imgColorText.setImageResource(R.drawable.ic_format_color_text_grey_600_24dp);
            tvImgFromText.setTextColor(UIUtils.getContextCompatColor(R.color.white));
            ToastUtil.showShortToast(context, R.string.toast_message_color_text_deactivated);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_to_image);
        ButterKnife.bind(this);
        // Paired with the unregistration in onDestroy, so theme change events reach
        // onAppThemeChanged only while this screen exists.
        handleBusProviderRegistration(true);

        setUpToolBar();
        setToolBarBack();
        setToolbarTitle(R.string.activity_text_to_image_title);

        readMessageFromIntent();

        setupTextWatcher();
        // Must run before any picker has changed selectedColor, because it resolves that field as
        // a resource id.
        applyTextBackgroundColor();
        setSingleColorMode();
        // Installs a placeholder adapter with colour 0 at both ends, so colorsAdapter is not null
        // before a colour is picked; the list stays hidden in single mode.
        setGradientColors(0, 0);
        tintIcons();

        etMessage.setText(message);
        tvImgFromText.setText(message);

        // scroll to end
        hsvTextTools.postDelayed(() -> hsvTextTools.fullScroll(View.FOCUS_RIGHT), 3000);
        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handleBusProviderRegistration(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated helper, which calls saveToSdcard only when the storage
        // permissions were granted.
        TextToImagePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.img_save)
    public void onSaveImageClicked() {
        showInterstitialAd();

        if (isMessageEmpty()) {
            ToastUtil.showSnackBar(context, R.string.activity_decoration_snackbar_msg_is_empty);
            return;
        }
        // Below Marshmallow no runtime permission is needed, so the image is created directly.
        if (VersionUtils.isUnderMarshmallow()) {
            FileUtils.createImageFromText(context, tvImgFromText, ShareMethod.NONE);
        } else if (PermissionUtils.isStoragePermissionsGranted(context))
            saveToSdcard(ShareMethod.NONE);
        else
            showSaveImageAlert(ShareMethod.NONE);
    }

    @OnClick(R.id.img_share)
    public void onShareImageClicked() {
        showInterstitialAd();

        if (isMessageEmpty()) {
            ToastUtil.showSnackBar(context, R.string.activity_decoration_snackbar_msg_is_empty);
            return;
        }
        // On older versions, and when permission is already held, the share goes straight through
        // saveToSdcard; otherwise the explanation dialog comes first.
        if (VersionUtils.isUnderMarshmallow())
            saveToSdcard(ShareMethod.NORMAL);
        else if (PermissionUtils.isStoragePermissionsGranted(context))
            saveToSdcard(ShareMethod.NORMAL);
        else
            showSaveImageAlert(ShareMethod.NORMAL);
    }

    @OnClick(R.id.img_share_whatsapp)
    public void onShareWhatsAppImageClicked() {
        showInterstitialAd();

        if (isMessageEmpty()) {
            ToastUtil.showSnackBar(context, R.string.activity_decoration_snackbar_msg_is_empty);
            return;
        }
        if (VersionUtils.isUnderMarshmallow())
            saveToSdcard(ShareMethod.WHATSAPP);
        else if (PermissionUtils.isStoragePermissionsGranted(context))
            saveToSdcard(ShareMethod.WHATSAPP);
        else
            showSaveImageAlert(ShareMethod.WHATSAPP);
    }

    @OnClick(R.id.img_text_align_center)
    public void onTextAlignCenterImageClicked() {
        showInterstitialAd();
        tvImgFromText.setGravity(Gravity.CENTER);
    }

    @SuppressLint("RtlHardcoded")
    @OnClick(R.id.img_text_align_left)
    public void onTextAlignLeftImageClicked() {
        showInterstitialAd();
        tvImgFromText.setGravity(Gravity.LEFT);
    }

    @SuppressLint("RtlHardcoded")
    @OnClick(R.id.img_text_align_right)
    public void onTextAlignRightImageClicked() {
        showInterstitialAd();
        tvImgFromText.setGravity(Gravity.RIGHT);
    }

    @OnClick(R.id.img_text_bold)
    public void onTextBoldImageClicked() {
        showInterstitialAd();

        // The new style is built from the current typeface and also keeps italic. For example,
        // clicking bold with italic on gives BOLD_ITALIC.
        if (!boldEnabled) {
            if (!italicEnabled)
                tvImgFromText.setTypeface(tvImgFromText.getTypeface(), Typeface.BOLD);
            else
                tvImgFromText.setTypeface(tvImgFromText.getTypeface(), Typeface.BOLD_ITALIC);

            boldEnabled = true;
            imgTextBold.setImageResource(R.drawable.ic_format_bold_blue_500_24dp);
        } else {
            // With italic off, the null typeface at NORMAL drops all styling. With italic on, the
            // current typeface is re-derived as ITALIC, removing only the bold.
            if (!italicEnabled)
                tvImgFromText.setTypeface(null, Typeface.NORMAL);
            else
                tvImgFromText.setTypeface(tvImgFromText.getTypeface(), Typeface.ITALIC);

            boldEnabled = false;
            imgTextBold.setImageResource(R.drawable.ic_format_bold_grey_600_24dp);
            ToastUtil.showShortToast(context, R.string.toast_message_text_bold_deactivated);
        }
    }

    @OnClick(R.id.img_text_decorate)
    public void onTextDecorateImageClicked() {
        showInterstitialAd();

        if (!decorationEnabled) {
            // The decoration is built from the editor text, not the preview. Turning it off
            // restores the plain editor text, which also drops any edits made only to the preview.
            DecorationChooserDialog.show(context, getMessage(), decoratedText -> {
                tvImgFromText.setText(decoratedText);
                decorationEnabled = true;
                imgTextDecoration.setImageResource(R.drawable.ic_format_quote_blue_500_24dp);
            });
        } else {
            tvImgFromText.setText(getMessage());
            decorationEnabled = false;
            imgTextDecoration.setImageResource(R.drawable.ic_format_quote_grey_600_24dp);
            ToastUtil.showShortToast(context, R.string.toast_message_text_decoration_deactivated);
        }
    }

    @OnClick(R.id.img_text_italic)
    public void onTextItalicImageClicked() {
        showInterstitialAd();

        // Mirrors the bold handler: italic combines with an active bold to give BOLD_ITALIC, and
        // turning italic off keeps BOLD when bold is still on.
        if (!italicEnabled) {
            if (!boldEnabled)
                tvImgFromText.setTypeface(tvImgFromText.getTypeface(), Typeface.ITALIC);
            else
                tvImgFromText.setTypeface(tvImgFromText.getTypeface(), Typeface.BOLD_ITALIC);

            italicEnabled = true;
            imgTextItalic.setImageResource(R.drawable.ic_format_italic_blue_500_24dp);
        } else {
            if (!boldEnabled)
                tvImgFromText.setTypeface(null, Typeface.NORMAL);
            else
                tvImgFromText.setTypeface(tvImgFromText.getTypeface(), Typeface.BOLD);

            italicEnabled = false;
            imgTextItalic.setImageResource(R.drawable.ic_format_italic_grey_600_24dp);
            ToastUtil.showShortToast(context, R.string.toast_message_text_italic_deactivated);
        }
    }

    @OnClick(R.id.img_text_size)
    public void onTextSizeImageClicked() {
        showInterstitialAd();

        // The dialog callback applies the chosen size straight to the preview; no flag is kept, so
        // each click simply opens the dialog again.
        TextSizeChangeDialog.show(context, size -> tvImgFromText.setTextSize(size));
    }

    @Override
    public void onItemClick(View view) {
        // The adapter must store the item's position as an Integer tag under R.string.position;
        // the cast to int fails if the tag is missing.
        final int position = (int) view.getTag(R.string.position);
        final int[] colors = {colorsAdapter.getStartColor(), colorsAdapter.getEndColor()};

        // The position indexes the adapter's orientation array. For example, position 2 uses that
        // array's third orientation, from the start colour to the end colour.
        final GradientDrawable gradientDrawable = new GradientDrawable(
                colorsAdapter.getGradientOrientations()[position], colors);

        // Corner radius 0 keeps the gradient rectangular, matching the preview's bounds.
        gradientDrawable.setCornerRadius(0f);

        tvImgFromText.setBackground(gradientDrawable);
    }

    /**
     * Runs directly when permission is already held, or through the helper's WithPermissionCheck
     * call once both storage permissions are granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void saveToSdcard(ShareMethod shareMethod) {
        FileUtils.createImageFromText(context, tvImgFromText, shareMethod);
    }

    /**
     * Accepting starts the permission request, and the chosen ShareMethod is carried through to
     * saveToSdcard; cancelling only closes the dialog.
     */
    public void showSaveImageAlert(ShareMethod shareMethod) {
        new MaterialDialog.Builder(context)
                .title(R.string.dialog_text_to_image_title)
                .content(R.string.dialog_text_to_image_message)
                .positiveText(R.string.dialog_text_to_image_btn_accept)
                .autoDismiss(true)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    TextToImagePermissionHelper.saveToSdcardWithPermissionCheck(this, shareMethod);
                })
                .negativeText(R.string.dialog_btn_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Reads the editor, not the preview, so a decorated preview still counts as empty when the
     * editor is blank.
     */
    public final boolean isMessageEmpty() {
        return etMessage.getText().toString().isEmpty();
    }

    /**
     * Every picker shares selectedColor as its starting colour, and the chosen colour updates it.
     * In two-colour mode, choosing color2 rebuilds the gradient list with color1 and color2. When
     * a chosen colour equals the screen background (black in night mode, white in day mode), its
     * icon is tinted with color21 or color24 instead.
     */
    public final void pickColor(ColorPickerUtils.ColorType type) {
        ColorPickerUtils.showColorPicker(context, selectedColor, color -> {
            selectedColor = color;

            switch (type) {
                case COLOR1:
                    color1 = color;
                    break;
                case COLOR2:
                    color2 = color;
                    break;
            }

            // The mode is read when the colour is chosen, not when the picker opened.
            boolean isSingleColorMode = rbSingleColor.isChecked();

            if (!isSingleColorMode) {
                setGradientColors(color1, color2);

                if (isDayNightModeActivated()) {
                    UIUtils.tintDrawableFor(color2 == UIUtils.getContextCompatColor(R.color.black) ? R.color.color21 : color2, imgColor2);
                } else {
                    UIUtils.tintDrawableFor(color2 == UIUtils.getContextCompatColor(R.color.white) ? R.color.color24 : color2, imgColor2);
                }
            } else {
                // In single mode the preview background follows color1 at once, even when color2
                // was the one picked.
                tvImgFromText.setBackgroundColor(color1);
            }

            if (isDayNightModeActivated()) {
                UIUtils.tintDrawableFor(color1 != UIUtils.getContextCompatColor(R.color.black) ? color1 : R.color.color21, imgColor1);
            } else {
                UIUtils.tintDrawableFor(color1 != UIUtils.getContextCompatColor(R.color.white) ? color1 : R.color.color24, imgColor1);
            }

            // Any colour pick marks the fill as active, so the next fill icon click hides the
            // panel and resets the icon to grey.
            colorFillEnabled = true;
            imgColorFill.setImageResource(R.drawable.ic_format_color_reset_blue_500_24dp);
        });
    }

    /**
     * Always the current editor text; the decorate toggle uses it as the plain text to decorate or
     * restore.
     */
    @NotNull
    public final String getMessage() {
        return etMessage.getText().toString();
    }
}
