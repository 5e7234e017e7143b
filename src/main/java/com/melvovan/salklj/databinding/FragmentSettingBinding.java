/*
 * Binds the fragment_setting layout: thirteen required views (two LinearLayouts, then eleven
 * TextViews) under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * resolves the ids one by one in declaration order and stops at the first failure with a
 * NullPointerException that names the missing resource. The constructor is private, so bind is the
 * only way a binding gets made.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.salklj.R;

/**
 * Binds R.layout.fragment_setting. Every view is required, so the fields are never null.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCalibrationInstructions;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvSdkShare;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUsername;

  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCalibrationInstructions, @NonNull LinearLayout llMember,
      @NonNull TextView tvAbout, @NonNull TextView tvAgreement, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvExit, @NonNull TextView tvFeedback, @NonNull TextView tvInfo,
      @NonNull TextView tvMember, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvSdkShare, @NonNull TextView tvShare, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.llCalibrationInstructions = llCalibrationInstructions;
    this.llMember = llMember;
    this.tvAbout = tvAbout;
    this.tvAgreement = tvAgreement;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvExit = tvExit;
    this.tvFeedback = tvFeedback;
    this.tvInfo = tvInfo;
    this.tvMember = tvMember;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvSdkShare = tvSdkShare;
    this.tvShare = tvShare;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView rather than by the inflater, so a true value requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup being tried, which is the id the error path reports.
    int id;
    // Each failed lookup breaks out of this block. The block's own end is never reached, because
    // it finishes with a return.
    missingId: {
      id = R.id.llCalibrationInstructions;
      LinearLayout llCalibrationInstructions = rootView.findViewById(id);
      if (llCalibrationInstructions == null) {
        break missingId;
      }

      id = R.id.llMember;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first is reported:
      // with tvExit and tvShare both absent, the message names tvExit.
      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = rootView.findViewById(id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvSdkShare;
      TextView tvSdkShare = rootView.findViewById(id);
      if (tvSdkShare == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentSettingBinding((LinearLayout) rootView, llCalibrationInstructions,
          llMember, tvAbout, tvAgreement, tvDeleteAccount, tvExit, tvFeedback, tvInfo, tvMember,
          tvPrivacyAgreement, tvSdkShare, tvShare, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the resolved
    // resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
