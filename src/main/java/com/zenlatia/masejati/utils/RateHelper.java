/*
 * Decides when to ask the user to rate the app and keeps all of its state in the default
 * SharedPreferences. Each call to handleAppLaunch runs checkLaunchConditions, which puts the user
 * in one of three phases, tested in this order: rated, remind-later, then the initial phase for
 * users who have made no choice. Each phase counts its own launches and records its own start
 * time. The bottom dialog appears only once both that phase's launch count and its day count are
 * reached. The dialog's buttons clear the other phases' keys and set the one chosen, and the
 * don't-show-again flag stops all checks.
 */
package com.zenlatia.masejati.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlatia.masejati.R;

import org.jetbrains.annotations.NotNull;

import unnamed.RateStartTask;

public class RateHelper {

    /**
     * Initial phase: the first prompt needs at least 10 counted launches and 7 days since the
     * first recorded launch, and both must hold.
     */
    private static final long DAYS_UNTIL_PROMPT = 7;
    private static final long LAUNCHES_UNTIL_PROMPT = 10;

    /**
     * After the user picks remind me: 15 launches and 15 days, counted from that click.
     */
    private static final long DAYS_UNTIL_PROMPT_REMIND = 15;
    private static final long LAUNCHES_UNTIL_PROMPT_REMIND = 15;

    /**
     * After the user picks rate: the dialog comes back after 25 launches and 30 days from the
     * click.
     */
    private static final long DAYS_UNTIL_PROMPT_RATED = 30;
    private static final long LAUNCHES_UNTIL_PROMPT_RATED = 25;

    /**
     * Start times are epoch milliseconds. A value of 0, the default when the key is absent, means
     * the phase has not started, and checkLaunchConditions then stamps the current time.
     */
    private static final String KEY_REMIND_START_DATE = "remind_start_date";
    private static final String KEY_RATED_START_DATE = "rated_start_date";
    private static final String KEY_FIRST_LAUNCH = "app_first_launch";

    /**
     * One launch counter per phase; each launch increments only the counter of the current phase.
     */
    private static final String KEY_REMIND_LAUNCH_COUNT = "remind_launch_count";
    private static final String KEY_APP_LAUNCH_COUNT = "app_launch_count";
    private static final String KEY_RATED_LAUNCH_COUNT = "rated_launch_count";

    /**
     * Once true, checkLaunchConditions returns at once; none of the methods in this class remove
     * this key.
     */
    private static final String KEY_DONT_SHOW_AGAIN = "rate_dont_show_again";

    /**
     * Phase flags; the rated flag wins when both are set, because checkLaunchConditions tests it
     * first.
     */
    private static final String KEY_REMIND_LATER = "rate_remind_later";
    private static final String KEY_RATED_CLICKED = "rate_clicked_rated";

    /**
     * Call once per app launch; each call adds one to exactly one counter unless don't-show-again
     * is set.
     */
    public static void handleAppLaunch(Context context) {
        checkLaunchConditions(context);
    }

    /**
     * Stamps the rated start time now, so the 30-day wait runs from this click and not from the
     * next launch.
     */
    public static void markRated(@NotNull SharedPreferences.Editor editor) {
        editor.putBoolean(KEY_RATED_CLICKED, true);
        editor.putLong(KEY_RATED_START_DATE, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Stamps the remind start time now, so the 15-day wait counts from this click.
     */
    public static void markRemindLater(@NotNull SharedPreferences.Editor editor) {
        editor.putBoolean(KEY_REMIND_LATER, true);
        editor.putLong(KEY_REMIND_START_DATE, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Each clear helper calls apply itself, so any edits already queued on the same editor are
     * saved along with the removals.
     */
    public static void clearAppLaunchData(@NotNull SharedPreferences.Editor editor) {
        editor.remove(KEY_APP_LAUNCH_COUNT);
        editor.remove(KEY_FIRST_LAUNCH);
        editor.apply();
    }

    public static void clearRatedData(@NotNull SharedPreferences.Editor editor) {
        editor.remove(KEY_RATED_CLICKED);
        editor.remove(KEY_RATED_LAUNCH_COUNT);
        editor.remove(KEY_RATED_START_DATE);
        editor.apply();
    }

    public static void clearRemindData(@NotNull SharedPreferences.Editor editor) {
        editor.remove(KEY_REMIND_LATER);
        editor.remove(KEY_REMIND_LAUNCH_COUNT);
        editor.remove(KEY_REMIND_START_DATE);
        editor.apply();
    }

    public static void start(Context context) {
        new RateStartTask(context).start();
    }

    /**
     * Clears both follow-up phases, then sets the stop flag; each clear call applies on its own,
     * and the final apply saves the flag.
     */
    public static void markDontShowAgain(SharedPreferences.Editor editor) {
        clearRemindData(editor);
        clearRatedData(editor);

        editor.putBoolean(KEY_DONT_SHOW_AGAIN, true);
        editor.apply();
    }

    /**
     * Reads every counter and start time up front, then updates only the branch for the current
     * phase. When a threshold is met, the dialog receives the same editor, still holding the
     * incremented count. In the rated and remind branches the clear call first removes that
     * phase's flag, count and start time and applies.
     */
    public static void checkLaunchConditions(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
            return;
        }

        long launchCount = prefs.getLong(KEY_APP_LAUNCH_COUNT, 0);
        long remindCount = prefs.getLong(KEY_REMIND_LAUNCH_COUNT, 0);
        long ratedCount = prefs.getLong(KEY_RATED_LAUNCH_COUNT, 0);

        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);

        long startRemindingDate = prefs.getLong(KEY_REMIND_START_DATE, 0);
        long startRatedDate = prefs.getLong(KEY_RATED_START_DATE, 0);

        SharedPreferences.Editor editor = prefs.edit();

        // Tested first, so a leftover remind flag is ignored while the rated flag is set.
        if (prefs.getBoolean(KEY_RATED_CLICKED, false)) {
            ratedCount++;
            editor.putLong(KEY_RATED_LAUNCH_COUNT, ratedCount);

            // Covers a rated flag saved without a start time; the wait then starts from this
            // launch.
            if (startRatedDate == 0) {
                startRatedDate = System.currentTimeMillis();
                editor.putLong(KEY_RATED_START_DATE, startRatedDate);
            }

            // Example: if the user rated 31 days ago and this is the 25th launch since, both
            // checks pass and the dialog shows; at the 25th launch on day 20, only the count is
            // saved and the check repeats on later launches.
            if (ratedCount >= LAUNCHES_UNTIL_PROMPT_RATED) {
                if (System.currentTimeMillis() >= startRatedDate + (DAYS_UNTIL_PROMPT_RATED * DateUtils.DAY_IN_MILLIS)) {
                    // Removing the rated flag before showing the dialog means the next launch no
                    // longer counts in the rated phase, whichever button is pressed.
                    clearRatedData(editor);
                    promptRate(context, editor);
                } else {
                    editor.apply();
                }
            } else {
                editor.apply();
            }
        } else if (prefs.getBoolean(KEY_REMIND_LATER, false)) {
            remindCount++;
            editor.putLong(KEY_REMIND_LAUNCH_COUNT, remindCount);


            if (startRemindingDate == 0) {
                startRemindingDate = System.currentTimeMillis();
                editor.putLong(KEY_REMIND_START_DATE, startRemindingDate);
            }

            if (remindCount >= LAUNCHES_UNTIL_PROMPT_REMIND) {
                if (System.currentTimeMillis() >= startRemindingDate + (DAYS_UNTIL_PROMPT_REMIND * DateUtils.DAY_IN_MILLIS)) {
                    clearRemindData(editor);
                    promptRate(context, editor);
                } else {
                    editor.apply();
                }
            } else {
                editor.apply();
            }
        } else {
            launchCount++;
            editor.putLong(KEY_APP_LAUNCH_COUNT, launchCount);

            // The first counted launch sets the start of the 7-day wait.
            if (firstLaunch == 0) {
                firstLaunch = System.currentTimeMillis();
                editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
            }

            // Example: with the first launch on day 0, the tenth launch on day 3 only saves the
            // count; the first launch on or after day 7 with a count of 10 or more shows the
            // dialog.
            if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
                if (System.currentTimeMillis() >= firstLaunch + (DAYS_UNTIL_PROMPT * DateUtils.DAY_IN_MILLIS)) {
                    // Nothing is cleared or applied here; the editor still holds the new count
                    // when it goes to the dialog, where each button starts by clearing the launch
                    // data.
                    promptRate(context, editor);
                } else {
                    editor.apply();
                }
            } else {
                editor.apply();
            }
        }
    }

    public static void promptRate(Context context, SharedPreferences.Editor editor) {
        showRateDialog(context, editor);
    }

    /**
     * Builds a full-width dialog pinned to the bottom of the screen from the layout_custom_rate
     * layout, with a translucent, title-less theme. Each button needs a non-null editor; with
     * null, its click throws NullPointerException before the dialog is dismissed.
     */
    @SuppressLint("InflateParams")
    public static void showRateDialog(Context context, SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, which the InflateParams suppression covers; setContentView
        // attaches it later.
        ConstraintLayout customDialog = (ConstraintLayout) layoutInflater.inflate(R.layout.layout_custom_rate, null, false);

        View buttonDontShowAgain = customDialog.findViewById(R.id.btn_no_thanks);
        // No thanks: wipes every phase and sets the stop flag, so no later launch shows the
        // dialog.
        buttonDontShowAgain.setOnClickListener(view -> {
            if (editor != null) {
                RateHelper.clearAppLaunchData(editor);
                RateHelper.clearRemindData(editor);
                RateHelper.clearRatedData(editor);

                RateHelper.markDontShowAgain(editor);
            } else {
                throw new NullPointerException("Must pass a valid SharedPreferences Editor");
            }
            dialog.dismiss();
        });

        View buttonRateNow = customDialog.findViewById(R.id.btn_rate_us);
        // Rate now: moves the user to the rated phase, then calls IntentUtils.launchRateAppIntent
        // with the context.
        buttonRateNow.setOnClickListener(view -> {
            if (editor != null) {
                RateHelper.clearAppLaunchData(editor);
                RateHelper.clearRemindData(editor);

                RateHelper.markRated(editor);

                IntentUtils.launchRateAppIntent(context);
            } else {
                throw new NullPointerException("Must pass a valid SharedPreferences Editor");
            }
            dialog.dismiss();
        });

        View buttonRateLater = customDialog.findViewById(R.id.btn_remind_me);
        // Remind me: rated data must be cleared here, because a leftover rated flag would take
        // priority over the remind flag in checkLaunchConditions.
        buttonRateLater.setOnClickListener(view -> {
            if (editor != null) {
                RateHelper.clearAppLaunchData(editor);
                RateHelper.clearRatedData(editor);

                RateHelper.markRemindLater(editor);
            } else {
                throw new NullPointerException("Must pass a valid SharedPreferences Editor");
            }
            dialog.dismiss();
        });

        dialog.setContentView(customDialog);
        dialog.show();
    }

}
