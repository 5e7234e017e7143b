/*
 * Turns the fragment_radar layout into typed view fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up five required ids in a fixed order and constructs the
 * binding only once all of them are found. The first id that finds nothing ends the lookup with a
 * NullPointerException naming that resource. The root is kept privately, exposed through getRoot,
 * and must be a LinearLayout.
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
import com.melvovan.salklj.view.CompassRadarView;

/**
 * Holds the views of R.layout.fragment_radar. The satellite counts sit in an include without an
 * id, so they get no field and are found through the root.
 */
public final class FragmentRadarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPayVipTip;

  @NonNull
  public final CompassRadarView mCompassRadarView;

  @NonNull
  public final TextView notLocationTip;

  @NonNull
  public final LinearLayout satelliteType;

  @NonNull
  public final TextView tvData;

  private FragmentRadarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPayVipTip,
      @NonNull CompassRadarView mCompassRadarView, @NonNull TextView notLocationTip,
      @NonNull LinearLayout satelliteType, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.llPayVipTip = llPayVipTip;
    this.mCompassRadarView = mCompassRadarView;
    this.notLocationTip = notLocationTip;
    this.satelliteType = satelliteType;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree: parent only supplies layout params, and addView below
    // does the attaching, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarBinding bind(@NonNull View rootView) {
    // This is set before every lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.llPayVipTip;
      LinearLayout llPayVipTip = rootView.findViewById(id);
      if (llPayVipTip == null) {
        break missingId;
      }

      id = R.id.mCompassRadarView;
      CompassRadarView mCompassRadarView = rootView.findViewById(id);
      if (mCompassRadarView == null) {
        break missingId;
      }

      id = R.id.notLocationTip;
      TextView notLocationTip = rootView.findViewById(id);
      if (notLocationTip == null) {
        break missingId;
      }

      id = R.id.satelliteType;
      LinearLayout satelliteType = rootView.findViewById(id);
      if (satelliteType == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentRadarBinding((LinearLayout) rootView, llPayVipTip, mCompassRadarView,
          notLocationTip, satelliteType, tvData);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tvData is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
