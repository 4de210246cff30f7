/*
 * Settings screen whose notification checkbox shows the muted flag stored in NVSettings and writes
 * each change back to it. The other rows open the about and disclaimer screens or a store search.
 * Tapping the notification row toggles the checkbox, and the checkbox listener then saves the new
 * value.
 */
package com.normetra.nepalivideosapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.normetra.nepalivideosapp.AboutActivity;
import com.normetra.nepalivideosapp.DisclaimerActivity;
import com.normetra.nepalivideosapp.MainActivity;
import com.normetra.nepalivideosapp.R;
import com.normetra.nepalivideosapp.utils.NVSettings;

public class SettingsFragment extends Fragment {

    private MainActivity mActivity;

    @Bind(R.id.checkNotifications)
    CheckBox checkBoxNotification;

    private NVSettings settings;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so onAttach runs again for the new
        // activity and updates mActivity.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, null, false);
        ButterKnife.bind(this, view);
        // settings must exist before setChecked is called. If that call changes the box's state,
        // the listener bound by ButterKnife runs onNotificationCheckChanged, which writes through
        // settings.
        settings = new NVSettings(mActivity);
        checkBoxNotification.setChecked(settings.isNotificationMuted());
        // This listener replaces the one ButterKnife bound. Both store the new state as the muted
        // flag, so a checked box means notifications are muted.
        checkBoxNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setIsNotificationMuted(isChecked);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.rowAbout)
    void onAboutClicked() {
        Intent aboutIntent = new Intent(mActivity, AboutActivity.class);
        startActivity(aboutIntent);
    }

    @OnClick(R.id.rowDisclaimer)
    void onDisclaimerClicked() {
        Intent disclaimerIntent = new Intent(mActivity, DisclaimerActivity.class);
        startActivity(disclaimerIntent);
    }

    @OnClick(R.id.rowMoreApps)
    void onMoreAppsClicked() {
        Intent intentmore = new Intent(Intent.ACTION_VIEW);
        // Opens a store search through a market: link, which needs an installed app that handles
        // that scheme.
        intentmore.setData(Uri.parse("market://search?q=sampleappmaker"));
        startActivity(intentmore);
    }

    @OnCheckedChanged(R.id.checkNotifications)
    void onNotificationCheckChanged(boolean isChecked) {
        settings.setIsNotificationMuted(isChecked);
    }

    @OnClick(R.id.rowNotification)
    void onNotificationClicked() {
        // Changing the box here triggers its change listener, so a tap on the row saves the new
        // value without writing to settings directly.
        if (checkBoxNotification.isChecked()) {
            checkBoxNotification.setChecked(false);
        } else {
            checkBoxNotification.setChecked(true);
        }
    }
}
