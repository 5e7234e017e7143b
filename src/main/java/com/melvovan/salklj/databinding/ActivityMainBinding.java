/*
 * Wraps the views of the activity_main layout in typed fields so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree from that layout and pass it to bind. bind
 * looks up each required child by id and stops at the first one that is absent; otherwise it hands
 * the root and every child to the private constructor. The resulting object holds fixed references
 * and does no further lookups, and getRoot returns the tree's top LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.salklj.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps pointing at the view objects it was built with.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * ivMenu1 through tvMenu5 form five numbered groups, each of an ImageView, a LinearLayout and a
   * TextView, and bind checks all fifteen before building the binding.
   */
  @NonNull
  public final ImageView ivMenu1;

  @NonNull
  public final ImageView ivMenu2;

  @NonNull
  public final ImageView ivMenu3;

  @NonNull
  public final ImageView ivMenu4;

  @NonNull
  public final ImageView ivMenu5;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final LinearLayout llMenu3;

  @NonNull
  public final LinearLayout llMenu4;

  @NonNull
  public final LinearLayout llMenu5;

  @NonNull
  public final LinearLayout llMenuLayout;

  /**
   * Holds only the reference found in the layout; nothing here sets an adapter or a page on it.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvMenu1;

  @NonNull
  public final TextView tvMenu2;

  @NonNull
  public final TextView tvMenu3;

  @NonNull
  public final TextView tvMenu4;

  @NonNull
  public final TextView tvMenu5;

  /**
   * Receives views that bind has already checked for null. Its parameter order must match the
   * argument order in bind, so reordering one side means reordering the other.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView ivMenu1, @NonNull ImageView ivMenu2, @NonNull ImageView ivMenu3,
      @NonNull ImageView ivMenu4, @NonNull ImageView ivMenu5, @NonNull LinearLayout llMenu1,
      @NonNull LinearLayout llMenu2, @NonNull LinearLayout llMenu3, @NonNull LinearLayout llMenu4,
      @NonNull LinearLayout llMenu5, @NonNull LinearLayout llMenuLayout, @NonNull ViewPager2 pager,
      @NonNull TextView tvMenu1, @NonNull TextView tvMenu2, @NonNull TextView tvMenu3,
      @NonNull TextView tvMenu4, @NonNull TextView tvMenu5) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivMenu1 = ivMenu1;
    this.ivMenu2 = ivMenu2;
    this.ivMenu3 = ivMenu3;
    this.ivMenu4 = ivMenu4;
    this.ivMenu5 = ivMenu5;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.llMenu3 = llMenu3;
    this.llMenu4 = llMenu4;
    this.llMenu5 = llMenu5;
    this.llMenuLayout = llMenuLayout;
    this.pager = pager;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.tvMenu3 = tvMenu3;
    this.tvMenu4 = tvMenu4;
    this.tvMenu5 = tvMenu5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, and parent only supplies layout params for that root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true with a null parent makes parent.addView throw NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported below.
    int id;
    // Every failed lookup breaks out to the error path below and skips the return, so a normal
    // return needs all 18 lookups to succeed.
    missingId: {
      id = R.id.adLayout;
      // findViewById searches rootView and all its descendants; if the view with this id is not a
      // LinearLayout, the typed assignment throws ClassCastException instead of reaching the
      // missing-view path.
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if ivMenu3 and tvMenu1 were both absent, id would
      // still hold R.id.ivMenu3 when the block exits, because ivMenu3 is checked first.
      id = R.id.ivMenu1;
      ImageView ivMenu1 = rootView.findViewById(id);
      if (ivMenu1 == null) {
        break missingId;
      }

      id = R.id.ivMenu2;
      ImageView ivMenu2 = rootView.findViewById(id);
      if (ivMenu2 == null) {
        break missingId;
      }

      id = R.id.ivMenu3;
      ImageView ivMenu3 = rootView.findViewById(id);
      if (ivMenu3 == null) {
        break missingId;
      }

      id = R.id.ivMenu4;
      ImageView ivMenu4 = rootView.findViewById(id);
      if (ivMenu4 == null) {
        break missingId;
      }

      id = R.id.ivMenu5;
      ImageView ivMenu5 = rootView.findViewById(id);
      if (ivMenu5 == null) {
        break missingId;
      }

      id = R.id.llMenu1;
      LinearLayout llMenu1 = rootView.findViewById(id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.llMenu2;
      LinearLayout llMenu2 = rootView.findViewById(id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.llMenu3;
      LinearLayout llMenu3 = rootView.findViewById(id);
      if (llMenu3 == null) {
        break missingId;
      }

      id = R.id.llMenu4;
      LinearLayout llMenu4 = rootView.findViewById(id);
      if (llMenu4 == null) {
        break missingId;
      }

      id = R.id.llMenu5;
      LinearLayout llMenu5 = rootView.findViewById(id);
      if (llMenu5 == null) {
        break missingId;
      }

      id = R.id.llMenuLayout;
      LinearLayout llMenuLayout = rootView.findViewById(id);
      if (llMenuLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvMenu1;
      TextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tvMenu2;
      TextView tvMenu2 = rootView.findViewById(id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.tvMenu3;
      TextView tvMenu3 = rootView.findViewById(id);
      if (tvMenu3 == null) {
        break missingId;
      }

      id = R.id.tvMenu4;
      TextView tvMenu4 = rootView.findViewById(id);
      if (tvMenu4 == null) {
        break missingId;
      }

      id = R.id.tvMenu5;
      TextView tvMenu5 = rootView.findViewById(id);
      if (tvMenu5 == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new ActivityMainBinding((LinearLayout) rootView, adLayout, ivMenu1, ivMenu2, ivMenu3,
          ivMenu4, ivMenu5, llMenu1, llMenu2, llMenu3, llMenu4, llMenu5, llMenuLayout, pager,
          tvMenu1, tvMenu2, tvMenu3, tvMenu4, tvMenu5);
    }
    // id still holds the lookup that failed. For example, a missing pager yields "Missing required
    // view with ID: com.melvovan.salklj:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout without a required id never yields a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
