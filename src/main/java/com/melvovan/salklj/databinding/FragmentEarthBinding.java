/*
 * Gives typed access to the fragment_earth layout, whose LinearLayout root holds a llWebView
 * container and a tvMapNo text view. inflate creates the tree and calls bind. bind requires both
 * ids and throws a NullPointerException naming whichever is missing first; otherwise it returns
 * the binding.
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

public final class FragmentEarthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout; bind only finds it, and nothing here places content inside it.
   */
  @NonNull
  public final LinearLayout llWebView;

  @NonNull
  public final TextView tvMapNo;

  private FragmentEarthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWebView,
      @NonNull TextView tvMapNo) {
    this.rootView = rootView;
    this.llWebView = llWebView;
    this.tvMapNo = tvMapNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_earth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarthBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    missingId: {
      // llWebView is checked first, so when both views are absent the error names llWebView.
      id = R.id.llWebView;
      LinearLayout llWebView = rootView.findViewById(id);
      if (llWebView == null) {
        break missingId;
      }

      id = R.id.tvMapNo;
      TextView tvMapNo = rootView.findViewById(id);
      if (tvMapNo == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout for the cast.
      return new FragmentEarthBinding((LinearLayout) rootView, llWebView, tvMapNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
