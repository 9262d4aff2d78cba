/*
 * Shows a list of AwesomeApp entries as rows with an image, a name, a short description, a
 * download label and a share label. Tapping a row or its download label opens that app's store
 * page through a market URI, with a snackbar when no app can handle it. The share label sends a
 * plain-text intent. Text and icon colors are chosen once, at construction, from the night-mode
 * preference, so a preference change takes effect only in a new adapter.
 */
package com.zenlatia.masejati.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.entity.AwesomeApp;
import com.zenlatia.masejati.ui.customView.FontableTextView;
import com.zenlatia.masejati.utils.AnimationUtils;
import com.zenlatia.masejati.utils.ImageLoaderUtil;
import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.ToastUtil;
import com.zenlatia.masejati.utils.UIUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AwesomeAppsAdapter extends ArrayAdapter<AwesomeApp> {

    public Context context;
    public List<AwesomeApp> apps;
    /**
     * Holds a color resource id, not a resolved color. It is resolved again for each view in
     * getView.
     */
    public int textColor;

    public AwesomeAppsAdapter(Context context, List<AwesomeApp> apps) {
        super(context, 0, apps);
        this.apps = apps;
        this.context = context;
        // Read once. With no stored value the default false applies, which selects dark gray.
        boolean isNightModeActivated = PrefManager.getInstance(context).getPreferences("activate_night_mode", false);
        textColor = isNightModeActivated ? R.color.white : R.color.dark_gray;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return apps != null ? apps.size() : 0;
    }

    @NotNull
    @Override
    public View getView(final int position, View convertView, @NotNull ViewGroup parent) {
        // Inflates only when no recycled row is passed in. A recycled row keeps its previous
        // listeners until they are replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_awesome_apps_row, parent, false);
        }

        // The holder is created on every call rather than kept in the row's tag, so each getView
        // repeats all five id lookups.
        ViewHolder viewHolder = new ViewHolder(convertView);

        viewHolder.tvAppTitle.setTextColor(UIUtils.getContextCompatColor(textColor));
        viewHolder.tvAppShortDescription.setTextColor(UIUtils.getContextCompatColor(textColor));
        viewHolder.tvAppDownload.setTextColor(UIUtils.getContextCompatColor(textColor));
        viewHolder.tvAppShare.setTextColor(UIUtils.getContextCompatColor(textColor));
        // The drawables on the two action labels take the same color resource as the text.
        UIUtils.setTextViewDrawableColor(viewHolder.tvAppDownload, textColor);
        UIUtils.setTextViewDrawableColor(viewHolder.tvAppShare, textColor);

        ImageLoaderUtil.setImage(viewHolder.imgApp, apps.get(position).getAppImageUrl());
        viewHolder.tvAppTitle.setText(apps.get(position).getAppName());
        viewHolder.tvAppShortDescription.setText(apps.get(position).getAppShortDescription());
        // The row and the download label each get a new listener carrying the current position.
        // This replaces any listener left on a recycled row, so taps never act on a stale
        // position.
        convertView.setOnClickListener(new PositionClickListener(position));

        viewHolder.tvAppDownload.setOnClickListener(new PositionClickListener(position));

        // The shared text is the first share string, a space, the app name, a space, the second
        // share string, and then the Android URL with nothing in between. For example, strings
        // "Try" and "at" with name "Notes" give "Try Notes at" followed directly by the URL.
        viewHolder.tvAppShare.setOnClickListener(view -> {
            AnimationUtils.applyClickAnimation(view);
            context.startActivity(new Intent()
                    .setAction(Intent.ACTION_SEND)
                    .putExtra(
                            Intent.EXTRA_TEXT,
                            context.getResources().getString(R.string.share_app_text_custom_1) +
                                    " " + getItem(position).getAppName() + " " +
                                    context.getResources().getString(R.string.share_app_text_custom_2) +
                                    apps.get(position).getAppAndroidUrl())
                    .setType("text/plain"));
        });

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public AwesomeApp getItem(int position) {
        // An empty list yields a blank AwesomeApp instead of an index error. For a non-empty list,
        // an out-of-range position still throws.
        return apps.size() != 0 ? apps.get(position) : new AwesomeApp();
    }

    /**
     * Removes the store's web-page prefix from the stored URL, leaving the value after "id=", and
     * opens the market details URI for it. A URL without that prefix is appended unchanged. Only
     * ActivityNotFoundException is caught, and it is reported with a snackbar.
     */
    public final void openPlayStore(View view, int position) {
        AnimationUtils.applyClickAnimation(view);
        try {
            String appPackageName = apps.get(position).getAppAndroidUrl().replace("https://play.google.com/store/apps/details?id=", "");
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showSnackBar(context, R.string.dialog_happy_play_store_not_found);
        }
    }

    /**
     * Holds one row's five views. ButterKnife.bind fills them in the constructor through the
     * matching _ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.card_awesome_apps_title)
        public FontableTextView tvAppTitle;
        @BindView(R.id.card_awesome_apps_desc)
        public FontableTextView tvAppShortDescription;
        @BindView(R.id.card_awesome_apps_action_download)
        public FontableTextView tvAppDownload;
        @BindView(R.id.card_awesome_apps_action_share)
        public FontableTextView tvAppShare;
        @BindView(R.id.card_awesome_apps_image)
        public ImageView imgApp;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by the row and the download label so both open the same store page. The position is
     * fixed when the listener is created at bind time.
     */
    private class PositionClickListener implements View.OnClickListener {
        public int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            openPlayStore(v, position);
        }
    }
}
