/*
 * Binds the views of the fragment_line layout to typed final fields, so callers reach them without
 * repeated lookups. inflate builds the view tree, optionally attaches it to a parent, and passes
 * it to bind. bind finds each of the eleven required children by ID and builds a binding only when
 * all of them exist; otherwise it throws. getRoot returns the layout root, which bind casts to
 * ConstraintLayout.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.melvovan.salklj.R;

public final class FragmentLineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which gives the ViewBinding contract its root
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView handlerButton;

  @NonNull
  public final ImageView ivMapFar;

  @NonNull
  public final ImageView ivMapNear;

  @NonNull
  public final ImageView ivRestartLocation;

  @NonNull
  public final MapView mMapView;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout tvClear;

  @NonNull
  public final CardView tvCoverageDrawer;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final LinearLayout tvLineReturn;

  @NonNull
  public final TextView tvMapNo;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentLineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView handlerButton,
      @NonNull ImageView ivMapFar, @NonNull ImageView ivMapNear,
      @NonNull ImageView ivRestartLocation, @NonNull MapView mMapView,
      @NonNull LinearLayout rlTitle, @NonNull LinearLayout tvClear,
      @NonNull CardView tvCoverageDrawer, @NonNull TextView tvDistance,
      @NonNull LinearLayout tvLineReturn, @NonNull TextView tvMapNo) {
    this.rootView = rootView;
    this.handlerButton = handlerButton;
    this.ivMapFar = ivMapFar;
    this.ivMapNear = ivMapNear;
    this.ivRestartLocation = ivRestartLocation;
    this.mMapView = mMapView;
    this.rlTitle = rlTitle;
    this.tvClear = tvClear;
    this.tvCoverageDrawer = tvCoverageDrawer;
    this.tvDistance = tvDistance;
    this.tvLineReturn = tvLineReturn;
    this.tvMapNo = tvMapNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the layout's own root rather
    // than the parent, and bind can search it. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // This labeled block is exited by break only when a lookup fails, with id still holding the
    // failing ID. Success returns from inside the block, so the code after it runs only on
    // failure. For example, if ivMapNear is absent, id is R.id.ivMapNear and the exception names
    // that view.
    missingId: {
      id = R.id.handlerButton;
      CardView handlerButton = rootView.findViewById(id);
      if (handlerButton == null) {
        break missingId;
      }

      id = R.id.ivMapFar;
      ImageView ivMapFar = rootView.findViewById(id);
      if (ivMapFar == null) {
        break missingId;
      }

      id = R.id.ivMapNear;
      ImageView ivMapNear = rootView.findViewById(id);
      if (ivMapNear == null) {
        break missingId;
      }

      id = R.id.ivRestartLocation;
      ImageView ivRestartLocation = rootView.findViewById(id);
      if (ivRestartLocation == null) {
        break missingId;
      }

      id = R.id.mMapView;
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvClear;
      LinearLayout tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvCoverageDrawer;
      CardView tvCoverageDrawer = rootView.findViewById(id);
      if (tvCoverageDrawer == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLineReturn;
      LinearLayout tvLineReturn = rootView.findViewById(id);
      if (tvLineReturn == null) {
        break missingId;
      }

      id = R.id.tvMapNo;
      TextView tvMapNo = rootView.findViewById(id);
      if (tvMapNo == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here even when all children are found.
      return new FragmentLineBinding((ConstraintLayout) rootView, handlerButton, ivMapFar,
          ivMapNear, ivRestartLocation, mMapView, rlTitle, tvClear, tvCoverageDrawer, tvDistance,
          tvLineReturn, tvMapNo);
    }
    // getResourceName gives the qualified "package:type/entry" name, so the message points at the
    // exact missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
