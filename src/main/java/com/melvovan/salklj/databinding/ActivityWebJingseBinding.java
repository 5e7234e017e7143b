/*
 * Holds typed references to the views of the activity_web_jingse layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of the five required child views by id and fails with a
 * NullPointerException naming the first one absent. Otherwise it stores them all in final fields,
 * and getRoot returns the RelativeLayout that bind was given.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.salklj.R;

public final class ActivityWebJingseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied view to RelativeLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout webLayout;

  private ActivityWebJingseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adLinearLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitleContainer, @NonNull TextView tvTitle,
      @NonNull LinearLayout webLayout) {
    this.rootView = rootView;
    this.adLinearLayout = adLinearLayout;
    this.ivBack = ivBack;
    this.llTitleContainer = llTitleContainer;
    this.tvTitle = tvTitle;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebJingseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebJingseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for parent
    // while still returning the layout's own root; attaching in this call would return parent
    // instead, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.activity_web_jingse, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebJingseBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so id then holds that view's id; for
      // example, if iv_back is absent the error names iv_back, even though adLinearLayout was
      // found.
      id = R.id.adLinearLayout;
      LinearLayout adLinearLayout = rootView.findViewById(id);
      if (adLinearLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      LinearLayout llTitleContainer = rootView.findViewById(id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_layout;
      LinearLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      return new ActivityWebJingseBinding((RelativeLayout) rootView, adLinearLayout, ivBack,
          llTitleContainer, tvTitle, webLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
