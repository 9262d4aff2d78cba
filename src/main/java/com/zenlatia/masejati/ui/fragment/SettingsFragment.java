/*
 * Settings screen built from an XML preference resource. It shows the night mode switch, starting
 * from the global Init.dayNightModeActivated flag, and puts the installed version name in the app
 * version entry's summary. When the switch changes, onPreferenceChange updates the flag, applies
 * the theme through ThemeUtils and posts an AppThemeChangeEvent on the bus so other screens can
 * react.
 */
package com.zenlatia.masejati.ui.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.zenlatia.masejati.R;
import com.zenlatia.masejati.app.Init;
import com.zenlatia.masejati.bus.BusProvider;
import com.zenlatia.masejati.event.AppThemeChangeEvent;
import com.zenlatia.masejati.utils.ThemeUtils;

import timber.log.Timber;

public class SettingsFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener {

    /**
     * Kept from onAttach and used for the package lookup and for applying the theme.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);

        SwitchPreferenceCompat activateNightMode =
                findPreference(getString(R.string.key_activate_night_mode));

        // The switch starts from the in-memory flag and then reports its changes back to this
        // fragment.
        activateNightMode.setChecked(Init.dayNightModeActivated);
        activateNightMode.setOnPreferenceChangeListener(this);

        try {
            // Flags value 0 asks only for the basic package info, which is enough for versionName.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0);
            String version = pInfo.versionName;
            Preference appVersion = findPreference(getString(R.string.key_app_version));
            appVersion.setSummary(version);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the error is logged and the version summary stays
            // empty.
            Timber.e(e, "Can't access package name");
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        // Only the night mode key is handled; for any other key this returns false, so that change
        // is not saved.
        if (preference.getKey().equals("activate_night_mode")) {

            preference.setDefaultValue(newValue);
            Init.dayNightModeActivated = (boolean) newValue;
            ThemeUtils.applyTheme(context, Init.dayNightModeActivated);
            // Posted after the theme is applied, so listeners see the updated flag.
            BusProvider.getInstance().post(new AppThemeChangeEvent());
            return true;
        }

        return false;
    }

}
