/*
 * Binds fragment_vista to its two required children, a SmartRefreshLayout and a RecyclerView,
 * under a LinearLayout root. inflate creates the tree, adds it to the parent only on request, and
 * passes it to bind. bind finds mRefreshLayout first and recyclerview second, and throws a
 * NullPointerException named after the first one missing.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.salklj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_vista: the refresh layout and the grid inside it.
 */
public final class FragmentVistaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentVistaBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVistaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVistaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; the parent, if given, only provides layout params until
    // addView attaches it.
    View root = inflater.inflate(R.layout.fragment_vista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVistaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mRefreshLayout is looked up before recyclerview, so if both are absent the error names
      // mRefreshLayout.
      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // This cast is unchecked, so the layout root must be a LinearLayout.
      return new FragmentVistaBinding((LinearLayout) rootView, mRefreshLayout, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
