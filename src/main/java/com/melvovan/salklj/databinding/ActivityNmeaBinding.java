/*
 * Binds the activity_nmea layout. inflate builds the tree and delegates to bind, which checks ten
 * required children by id in a fixed order and passes them to the private constructor along with
 * the root. The children are a ScrollView, a RelativeLayout, an ImageView, two LinearLayouts and
 * five TextViews. A failed lookup aborts with an exception; otherwise the returned object holds
 * final references to those views, and getRoot returns the top LinearLayout.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.salklj.R;

public final class ActivityNmeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView notLocationTip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNmeaText;

  @NonNull
  public final TextView tvStopUpdate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind; its parameter order must stay in step with the argument order there.
   */
  private ActivityNmeaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llReturn, @NonNull TextView notLocationTip,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout titleRoot, @NonNull TextView tvClear,
      @NonNull TextView tvNmeaText, @NonNull TextView tvStopUpdate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivReturn = ivReturn;
    this.llReturn = llReturn;
    this.notLocationTip = notLocationTip;
    this.scrollView = scrollView;
    this.titleRoot = titleRoot;
    this.tvClear = tvClear;
    this.tvNmeaText = tvNmeaText;
    this.tvStopUpdate = tvStopUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNmeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNmeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself and parent
    // only supplies layout params; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.activity_nmea, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNmeaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported below.
    int id;
    // Any break leaves the block with id set to the lookup that failed, so a normal return needs
    // all ten views to be present.
    missingId: {
      id = R.id.adLayout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = rootView.findViewById(id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.notLocationTip;
      // The typed local means that a view of another class under this id throws ClassCastException
      // rather than taking the missing-view path.
      TextView notLocationTip = rootView.findViewById(id);
      if (notLocationTip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // If both scrollView and tvTitle were absent, only scrollView would be reported, because it
      // is looked up first.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      RelativeLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvNmeaText;
      TextView tvNmeaText = rootView.findViewById(id);
      if (tvNmeaText == null) {
        break missingId;
      }

      id = R.id.tvStopUpdate;
      TextView tvStopUpdate = rootView.findViewById(id);
      if (tvStopUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityNmeaBinding((LinearLayout) rootView, adLayout, ivReturn, llReturn,
          notLocationTip, scrollView, titleRoot, tvClear, tvNmeaText, tvStopUpdate, tvTitle);
    }
    // Only the first missing view is named. With tvNmeaText absent, the message reads "Missing
    // required view with ID: com.melvovan.salklj:id/tvNmeaText".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so no binding is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
