/*
 * Hooks SettingsFragment's views to its methods. It stores the notification checkbox in a field
 * and forwards that checkbox's checked changes, and it gives each of the four rows a click
 * listener that calls the matching handler. Only the checkbox is kept as a field, so unbind has
 * just that one field to clear.
 */
package com.normetra.nepalivideosapp.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.normetra.nepalivideosapp.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkNotifications, "field 'checkBoxNotification' and method 'onNotificationCheckChanged'");
    target.checkBoxNotification = finder.castView(view, R.id.checkNotifications, "field 'checkBoxNotification'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onNotificationCheckChanged(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rowAbout, "method 'onAboutClicked'");
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous
    // one, so a fast double tap runs the handler only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAboutClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rowDisclaimer, "method 'onDisclaimerClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onDisclaimerClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rowMoreApps, "method 'onMoreAppsClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onMoreAppsClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.rowNotification, "method 'onNotificationClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onNotificationClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.checkBoxNotification = null;
  }
}
