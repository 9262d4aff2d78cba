/*
 * Shows messages one per page in a swipeable pager and puts share, copy, favorite, decoration and
 * text-to-image actions on the shown message. The intent extras (or a saved page index) pick the
 * cursor type, category and starting page. The cursor loader delivers rows to
 * onCursorLoaderSuccess, which builds or refreshes the pager adapter. After that it jumps to the
 * stored position. The field position links the intent, the page listener, the favorite toggle and
 * the delayed jump after each reload. isFavorite is read by the favorite button and
 * favoriteChanged by the back handler.
 */
package com.zenlatia.masejati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.bus.BusProvider;
import com.zenlatia.masejati.database.CustomCursorLoader;
import com.zenlatia.masejati.entity.enums.ShareMethod;
import com.zenlatia.masejati.event.AppThemeChangeEvent;
import com.zenlatia.masejati.event.DecorationChooseEvent;
import com.zenlatia.masejati.ui.adapter.MessagesPagerAdapter;
import com.zenlatia.masejati.ui.animations.ParallaxPageTransformer;
import com.zenlatia.masejati.ui.customView.dialog.DecorationChooserDialog;
import com.zenlatia.masejati.utils.AnimationUtils;
import com.zenlatia.masejati.utils.CopyUtil;
import com.zenlatia.masejati.utils.CursorUtil;
import com.zenlatia.masejati.utils.IntentUtils;
import com.zenlatia.masejati.utils.UIUtils;
import com.squareup.otto.Subscribe;

public class MessagesPagerActivity extends BaseActivity implements CustomCursorLoader.CursorLoaderCallBak {

    /**
     * Bundle key for the pager page saved across recreation, separate from the intent extra
     * POSITION.
     */
    private static final String STATE_POSITION = "state_position";
    private static final String CURSOR_TYPE = "cursor_type";
    private static final String CATEGORY_ID = "category_id";
    private static final String POSITION = "position";
    @BindView(R.id.vp_messages)
    public ViewPager viewPager;
    @BindView(R.id.cl_pa_tools)
    public ConstraintLayout clPagerMessageTools;
    @BindView(R.id.img_pa_share_whatsapp)
    public ImageView imgShareWhatsApp;
    @BindView(R.id.img_pa_share)
    public ImageView imgShare;
    @BindView(R.id.img_pa_favorite)
    public ImageView imgFavorite;
    @BindView(R.id.img_pa_copy)
    public ImageView imgCopy;
    @BindView(R.id.img_pa_text_decorate)
    public ImageView imgTextDecoration;
    @BindView(R.id.img_pa_text_to_image)
    public ImageView imgTextToImage;
    /**
     * The following fields are filled by readIntentExtras and drive the loader query and the
     * toolbar title.
     */
    public int categoryId;
    public CustomCursorLoader.CursorType cursorType;
    public CustomCursorLoader cursorLoader;
    /**
     * Index of the page to show; overwritten by intent, saved state, page selection and favorite
     * removal.
     */
    public int position = 0;
    public PageChangeListener pageChangeListener;
    public MessagesPagerAdapter adapter;
    public Menu menu;
    /**
     * Favorite state of the page last selected, refreshed in onPageSelected and passed to
     * toggleFavorite as the state before toggling.
     */
    public boolean isFavorite;
    /**
     * Set once any favorite toggle succeeds, so leaving reports RESULT_OK to the caller.
     */
    public boolean favoriteChanged;
    /**
     * Colour resource chosen in tintIcons and reused when the favorite icon is swapped.
     */
    public int tintColor;

    @NonNull
    public static Intent getIntent(Context context, @NonNull CustomCursorLoader.CursorType cursorType, int categoryId, int position) {
        return new Intent(context, MessagesPagerActivity.class)
                .putExtra(CURSOR_TYPE, cursorType.ordinal())
                .putExtra(CATEGORY_ID, categoryId)
                .putExtra(POSITION, position);
    }

    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep their defaults.
        if (bundle == null) {
            return;
        }
        cursorType = CustomCursorLoader.CursorType.values()[bundle.getInt(CURSOR_TYPE)];
        categoryId = bundle.getInt(CATEGORY_ID);
        position = bundle.getInt(POSITION);
    }

    /**
     * Uses getDayNightItem, so it only works once onCreateOptionsMenu has stored the menu.
     */
    public final void updateDayNightIcon() {
        getDayNightItem().setIcon(isDayNightModeActivated() ? R.drawable.ic_day_mode_selector : R.drawable.ic_night_mode_selector);
    }

    public final void updateDayNightTitle() {
        getDayNightItem().setTitle(isDayNightModeActivated() ? R.string.item_day_night_deactivate : R.string.item_day_night);
    }

    public final void tintIcons() {
        // Light icons in night mode, dark ones otherwise; stored so later favorite icon swaps use
        // the same tint.
        tintColor = isDayNightModeActivated() ? R.color.white : R.color.dark_gray;
        UIUtils.tintDrawableFor(tintColor, imgShareWhatsApp, imgShare, imgFavorite, imgCopy, imgTextDecoration, imgTextToImage);
    }

    @Subscribe
    public void onAppThemeChanged(AppThemeChangeEvent themeChangeEvent) {
        // Posted by this activity's own menu toggle and by others, so the screen rebuilds with the
        // new theme.
        recreate();
    }

    @Override
    public void onBackPressed() {
        // A changed favorite is reported to the caller with RESULT_OK before the normal back
        // handling runs.
        if (favoriteChanged) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        super.onBackPressed();
    }

    @OnClick(R.id.img_pa_copy)
    public void onCopyImageClicked(View view) {
        AnimationUtils.applyScaleAnimation(view);
        // The adapter exists only after the first non-empty load, so taps before that do nothing;
        // the other tool handlers guard the same way.
        if (adapter == null) return;
        CopyUtil.copyContent(context, adapter.getMessage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_messages);
        // Views must be bound before tintIcons and animateChildren touch them.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; needed for onAppThemeChanged to receive events.
        handleBusProviderRegistration(true);
        setUpToolBar();
        setToolBarBack();
        // Must come before the title and the loader, which both read cursorType and categoryId.
        readIntentExtras();
        // The page shown before a recreation wins over the one the intent asked for.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(STATE_POSITION);
        }
        setToolbarTitle(getCategoryTitle());
        tintIcons();
        animateChildren();
        // The loader answers through onCursorLoaderSuccess, which builds the pager from the
        // returned rows.
        cursorLoader = CustomCursorLoader
                .newInstance(MessagesPagerActivity.this)
                .setCallBack(this)
                .setCursorType(cursorType)
                .setCategoryId(categoryId)
                .start();
        loadBannerAd();
    }

    public final String getCategoryTitle() {
        String title = "";
        // Category-based types take their title from the database by id; the fixed lists use the
        // string resource carried by the enum constant.
        switch (cursorType) {
            case CATEGORIES:
            case MESSAGES:
                title = mDbHandler.getTitleOfCategory(categoryId);
                break;
            case NEW:
            case FAVORITES:
            case TOP50:
                title = getString(cursorType.getTitle());
        }
        return title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_pager, menu);
        // Stored so getDayNightItem can reach the item later; the icon and title are set right
        // away to match the current mode.
        this.menu = menu;
        updateDayNightIcon();
        updateDayNightTitle();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCursorLoaderSuccess(Cursor cursor) {
        // An empty result leaves the pager as it was.
        if (CursorUtil.isEmpty(cursor)) {
            return;
        }
        // The first load builds the pager and shows a 1-based subtitle, so position 0 shows index
        // 1; later loads, such as after a favorite toggle, only swap the cursor.
        if (adapter == null) {
            setUpViewPager(cursor);
            updateSubtitle(position + 1);
        } else {
            adapter.swapCursor(cursor);
            adapter.notifyDataSetChanged();
        }
        // Delayed so the pager has taken the new data. When the pager already shows position,
        // selecting it again raises no page-change callback. The listener is then called directly,
        // so the subtitle and favorite icon still refresh.
        viewPager.postDelayed(() -> {
            if (position != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(position);
            } else {
                pageChangeListener.onPageSelected(position);
            }
        }, 100);
    }

    @Override
    public void onCursorLoaderFailure() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handleBusProviderRegistration(false);
    }

    @OnClick(R.id.img_pa_favorite)
    public void onFavoriteImageClicked(View view) {
        AnimationUtils.applyScaleAnimation(view);
        // Nothing to toggle when no rows are loaded.
        if (adapter == null || adapter.isEmpty()) {
            return;
        }
        // Removing the last remaining favorite from the favorites list ends the screen with
        // RESULT_OK.
        if (1 == adapter.getCount() && cursorType == CustomCursorLoader.CursorType.FAVORITES) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        // toggleFavorite receives the state before the toggle; a false return leaves icon, flag
        // and position unchanged.
        if (!mDbHandler.toggleFavorite(adapter.getMessageId(), isFavorite)) {
            return;
        }
        // isFavorite still holds the state before the toggle, so the icon shows its opposite.
        imgFavorite.setImageResource(isFavorite ? R.drawable.ic_favorite_border_grey_600_24dp : R.drawable.ic_favorite_red_600_24dp);
        if (isFavorite) {
            // Only the outline icon is tinted, matching onPageSelected.
            UIUtils.tintDrawableFor(tintColor, imgFavorite);
        }
        favoriteChanged = true;
        // In the favorites list an unfavorited page disappears on reload, so the target moves back
        // one. Example: on index 3 of 4 favorites, position becomes 2, and the reloaded 3 rows end
        // at index 2. Index 0 stays 0.
        if (position == adapter.getCurrentPosition() && position != 0 && isFavorite && cursorType == CustomCursorLoader.CursorType.FAVORITES) {
            position = position - 1;
        }
        // Reloads the rows; onCursorLoaderSuccess swaps the cursor and jumps to position.
        cursorLoader.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean response = true;
        switch (id) {
            case R.id.item_day_night:
                // Flips the stored mode, applies it, updates the menu item, then posts the event
                // that makes every subscribed screen, this one included, recreate. Other items are
                // reported as unhandled.
                setDayNightModeActivated(!isDayNightModeActivated());
                activateDayNightMode();
                updateDayNightIcon();
                updateDayNightTitle();
                BusProvider.getInstance().post(new AppThemeChangeEvent());
                break;
            default:
                response = false;
        }
        return response;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the page actually shown, not the field, and onCreate reads it back over the
        // intent's value.
        outState.putInt(STATE_POSITION, viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.img_pa_share)
    public void onShareImageClicked(View view) {
        AnimationUtils.applyScaleAnimation(view);
        if (adapter == null) return;
        IntentUtils.share(context, adapter.getMessage(), null, ShareMethod.NORMAL);
    }

    @OnClick(R.id.img_pa_share_whatsapp)
    public void onShareWhatsAppImageClicked(View view) {
        AnimationUtils.applyScaleAnimation(view);
        if (adapter == null) return;
        IntentUtils.share(context, adapter.getMessage(), null, ShareMethod.WHATSAPP);
    }

    @OnClick(R.id.img_pa_text_decorate)
    public void onTextDecorationImageClicked(View view) {
        AnimationUtils.applyScaleAnimation(view);
        if (adapter == null) return;
        String message = adapter.getMessage();
        // The chosen decoration is published on the bus for any subscriber.
        DecorationChooserDialog.show(context, message, decoration ->
                BusProvider.getInstance().post(new DecorationChooseEvent(decoration)));
    }

    @OnClick(R.id.img_pa_text_to_image)
    public void onTextToImageClicked(View view) {
        AnimationUtils.applyScaleAnimation(view);
        if (adapter == null) return;
        TextToImageActivity.start(context, adapter.getMessage());
    }

    public final void animateChildren() {
        AnimationUtils.animateLayoutChildren(context,
                clPagerMessageTools,
                R.anim.anim_fade_and_slide_right,
                250,
                0.05F);
    }

    /**
     * menu is null until onCreateOptionsMenu runs.
     */
    public final MenuItem getDayNightItem() {
        return menu.findItem(R.id.item_day_night);
    }

    /**
     * Runs only on the first non-empty load, so one listener and one transformer are attached.
     */
    public final void setUpViewPager(Cursor cursor) {
        adapter = new MessagesPagerAdapter(getSupportFragmentManager(), cursor);
        viewPager.setAdapter(adapter);
        pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setPageTransformer(true, new ParallaxPageTransformer());
    }

    public final void updateSubtitle(int realIndex) {
        // Shows the given 1-based index and the adapter's total around a fixed separator.
        toolbar.setSubtitle(realIndex + " من " + adapter.getCount());
    }

    /**
     * Keeps the activity's position and the adapter's current position in step with the pager. It
     * refreshes the subtitle and favorite icon for the newly shown message.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // The parameter shadows the field, hence the qualified name.
            MessagesPagerActivity.this.position = position;
            // The toolbar actions read the message through the adapter without passing an index,
            // so this keeps them on the shown page.
            adapter.setCurrentPosition(MessagesPagerActivity.this.position);
            // Turns the 0-based index into the one shown: index 2 with 5 pages gives 3.
            final int realPosition = position == 0 || position <= adapter.getCount() ? position + 1 : position;
            updateSubtitle(realPosition);
            isFavorite = adapter.isFavorite();
            // Filled icon for a favorite, outline otherwise; the outline gets tintColor.
            imgFavorite.setImageResource(isFavorite ? R.drawable.ic_favorite_red_600_24dp : R.drawable.ic_favorite_border_grey_600_24dp);
            if (!isFavorite) {
                UIUtils.tintDrawableFor(tintColor, imgFavorite);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
