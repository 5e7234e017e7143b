/*
 * Binds activity_vista. bind looks up seven required children in a fixed order, among them a
 * FrameLayout, two ImageViews and a TextView. The private constructor stores them along with the
 * root LinearLayout. inflate creates the tree from the layout and delegates to bind, so both paths
 * share the same missing-view check.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.salklj.R;

public final class ActivityVistaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing the checked views in this exact parameter order.
   */
  private ActivityVistaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull FrameLayout frameContent, @NonNull ImageView ivReturn, @NonNull ImageView ivRight,
      @NonNull LinearLayout llReturn, @NonNull LinearLayout search, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.frameContent = frameContent;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.llReturn = llReturn;
    this.search = search;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVistaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVistaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_vista, parent, false);
    // Requesting attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVistaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported below.
    int id;
    // All seven lookups must succeed to reach the return; any break carries the failing id to the
    // error path.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.frameContent;
      // The typed assignment means a non-FrameLayout view under this id throws ClassCastException
      // instead of being reported as missing.
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = rootView.findViewById(id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // With both ivRight and tvTitle absent, ivRight would be reported, because it is looked up
      // first.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityVistaBinding((LinearLayout) rootView, adLayout, frameContent, ivReturn,
          ivRight, llReturn, search, tvTitle);
    }
    // Only the first absent view is named. For example, without frameContent the message is
    // "Missing required view with ID: com.melvovan.salklj:id/frameContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
