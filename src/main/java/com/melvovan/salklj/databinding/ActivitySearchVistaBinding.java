/*
 * Binds activity_search_vista. bind looks up twelve required children in a fixed order and stores
 * them, with the root LinearLayout, through the private constructor. The children include an
 * EditText, a RecyclerView, a CardView and a SmartRefreshLayout from the scwang refresh library.
 * inflate builds the tree and delegates to bind, so both paths share one check, and any missing
 * child aborts with an exception naming the first absent id.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.salklj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchVistaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final TextView tvHint;

  /**
   * Called only by bind; the argument order there must match this parameter list exactly.
   */
  private ActivitySearchVistaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLinearLayout, @NonNull LinearLayout btnSearch,
      @NonNull LinearLayout content, @NonNull LinearLayout empty, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull LinearLayout llReturn, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout search,
      @NonNull CardView searchLayout, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.adLinearLayout = adLinearLayout;
    this.btnSearch = btnSearch;
    this.content = content;
    this.empty = empty;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llReturn = llReturn;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchLayout = searchLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchVistaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchVistaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent; parent only
    // provides layout params for it.
    View root = inflater.inflate(R.layout.activity_search_vista, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchVistaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported below.
    int id;
    // Twelve lookups run in turn, and a normal return needs every one of them to succeed; any
    // break skips to the error path.
    missingId: {
      id = R.id.adLinearLayout;
      LinearLayout adLinearLayout = rootView.findViewById(id);
      if (adLinearLayout == null) {
        break missingId;
      }

      // The resource id is snake_case (btn_search) while the field is btnSearch, and the error
      // message uses the id spelling; et_search, iv_clear and refresh_layout follow the same
      // pattern.
      id = R.id.btn_search;
      LinearLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // R here is com.melvovan.salklj.R, so content and empty are this app's ids, not
      // android.R.id.content or android.R.id.empty.
      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = rootView.findViewById(id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The assignment is typed, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      CardView searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivitySearchVistaBinding((LinearLayout) rootView, adLinearLayout, btnSearch,
          content, empty, etSearch, ivClear, llReturn, recyclerview, refreshLayout, search,
          searchLayout, tvHint);
    }
    // Reports only the first failed id in lookup order. For example, a missing refresh_layout
    // gives "Missing required view with ID: com.melvovan.salklj:id/refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown while binding, so the caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
