/*
 * Holds the views of the fragment_map layout under a ConstraintLayout root: a Baidu map SDK
 * MapView, three image views, a CardView and a text view, all required. inflate builds the tree
 * and passes its root to bind. bind resolves the six ids in order and throws a
 * NullPointerException naming the first one not found. Otherwise it returns a binding with every
 * field set, and getRoot returns that ConstraintLayout.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.melvovan.salklj.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMapFar;

  @NonNull
  public final ImageView ivMapNear;

  @NonNull
  public final ImageView ivRestartLocation;

  /**
   * Only a reference is held; this class configures nothing on the map.
   */
  @NonNull
  public final MapView mMapView;

  /**
   * Declared as a CardView, so the element with this id must be a CardView or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CardView tvCoverageDrawer;

  @NonNull
  public final TextView tvMapNo;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMapFar,
      @NonNull ImageView ivMapNear, @NonNull ImageView ivRestartLocation,
      @NonNull MapView mMapView, @NonNull CardView tvCoverageDrawer, @NonNull TextView tvMapNo) {
    this.rootView = rootView;
    this.ivMapFar = ivMapFar;
    this.ivMapNear = ivMapNear;
    this.ivRestartLocation = ivRestartLocation;
    this.mMapView = mMapView;
    this.tvCoverageDrawer = tvCoverageDrawer;
    this.tvMapNo = tvMapNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; when attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    missingId: {
      // Six lookups in a fixed order; if ivRestartLocation and mMapView are both absent, id stays
      // at ivRestartLocation when the block is left, and only that id is named.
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
      // The MapView type comes from the Baidu map SDK, so the layout element must be that class or
      // a subclass for the assignment to succeed.
      MapView mMapView = rootView.findViewById(id);
      if (mMapView == null) {
        break missingId;
      }

      id = R.id.tvCoverageDrawer;
      CardView tvCoverageDrawer = rootView.findViewById(id);
      if (tvCoverageDrawer == null) {
        break missingId;
      }

      id = R.id.tvMapNo;
      TextView tvMapNo = rootView.findViewById(id);
      if (tvMapNo == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout for this cast, matching
      // getRoot's return type.
      return new FragmentMapBinding((ConstraintLayout) rootView, ivMapFar, ivMapNear,
          ivRestartLocation, mMapView, tvCoverageDrawer, tvMapNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
