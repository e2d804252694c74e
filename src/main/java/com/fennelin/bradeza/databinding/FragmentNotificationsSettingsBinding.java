/*
 * Binds the notification settings screen, a FrameLayout root with three cards, two switches and
 * two frame views, to final fields. inflate hands the inflated tree to bind, which resolves all
 * seven children by id in a fixed order and creates the binding only once each is found. A missing
 * child stops the search at that point and raises a NullPointerException with its resource name.
 */
package com.fennelin.bradeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;

/**
 * All eight references are final and assigned once in the private constructor, which only bind
 * reaches, so none can be null on an instance.
 */
public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView breakingNewsCard;

  @NonNull
  public final MaterialCardView dailyDigestCard;

  @NonNull
  public final MaterialSwitch dailyDigestSwitch;

  @NonNull
  public final FrameLayout dailyDigestView;

  @NonNull
  public final MaterialCardView nonBreakingNewsCard;

  @NonNull
  public final MaterialSwitch silentNotificationSwitch;

  @NonNull
  public final FrameLayout silentNotificationView;

  private FragmentNotificationsSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView breakingNewsCard, @NonNull MaterialCardView dailyDigestCard,
      @NonNull MaterialSwitch dailyDigestSwitch, @NonNull FrameLayout dailyDigestView,
      @NonNull MaterialCardView nonBreakingNewsCard,
      @NonNull MaterialSwitch silentNotificationSwitch,
      @NonNull FrameLayout silentNotificationView) {
    this.rootView = rootView;
    this.breakingNewsCard = breakingNewsCard;
    this.dailyDigestCard = dailyDigestCard;
    this.dailyDigestSwitch = dailyDigestSwitch;
    this.dailyDigestView = dailyDigestView;
    this.nonBreakingNewsCard = nonBreakingNewsCard;
    this.silentNotificationSwitch = silentNotificationSwitch;
    this.silentNotificationView = silentNotificationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so a true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order runs from breaking_news_card to silent_notification_view. If both
    // daily_digest_switch and silent_notification_view are absent, the error names
    // daily_digest_switch, because the block exits at the first null.
    missingId: {
      id = R.id.breaking_news_card;
      MaterialCardView breakingNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsCard == null) {
        break missingId;
      }

      id = R.id.daily_digest_card;
      MaterialCardView dailyDigestCard = ViewBindings.findChildViewById(rootView, id);
      if (dailyDigestCard == null) {
        break missingId;
      }

      id = R.id.daily_digest_switch;
      MaterialSwitch dailyDigestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dailyDigestSwitch == null) {
        break missingId;
      }

      id = R.id.daily_digest_view;
      FrameLayout dailyDigestView = ViewBindings.findChildViewById(rootView, id);
      if (dailyDigestView == null) {
        break missingId;
      }

      id = R.id.non_breaking_news_card;
      MaterialCardView nonBreakingNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (nonBreakingNewsCard == null) {
        break missingId;
      }

      id = R.id.silent_notification_switch;
      MaterialSwitch silentNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (silentNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.silent_notification_view;
      FrameLayout silentNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (silentNotificationView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root is cast to FrameLayout only
      // now, so a wrong root type throws ClassCastException after the searches.
      return new FragmentNotificationsSettingsBinding((FrameLayout) rootView, breakingNewsCard,
          dailyDigestCard, dailyDigestSwitch, dailyDigestView, nonBreakingNewsCard,
          silentNotificationSwitch, silentNotificationView);
    }
    // id still holds the failed lookup's id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
