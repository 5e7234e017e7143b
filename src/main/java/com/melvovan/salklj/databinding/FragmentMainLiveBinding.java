/*
 * Binds the fragment_main_live layout: a LinearLayout root holding an included title section, a
 * RecyclerView with its RelativeLayout container, a SmartRefreshLayout and a text view. inflate
 * builds the tree and delegates to bind, which finds each id in order and throws a
 * NullPointerException naming the first missing one. The included section is found as a plain View
 * and wrapped by TitleBinding.bind, so this binding exposes a nested binding rather than the raw
 * view.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.salklj.R;
import com.ly.tool.databinding.TitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout, not a View; its views are reached through this
   * object.
   */
  @NonNull
  public final TitleBinding include;

  @NonNull
  public final RecyclerView mainRecyView;

  @NonNull
  public final RelativeLayout mainRecyViewRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNotDate2;

  private FragmentMainLiveBinding(@NonNull LinearLayout rootView, @NonNull TitleBinding include,
      @NonNull RecyclerView mainRecyView, @NonNull RelativeLayout mainRecyViewRoot,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNotDate2) {
    this.rootView = rootView;
    this.include = include;
    this.mainRecyView = mainRecyView;
    this.mainRecyViewRoot = mainRecyViewRoot;
    this.refreshLayout = refreshLayout;
    this.tvNotDate2 = tvNotDate2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root rather than parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLiveBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    missingId: {
      id = R.id.include;
      // The include element's id is looked up as a plain View; its concrete type is checked by
      // TitleBinding.bind, not here.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // TitleBinding.bind runs before the remaining lookups, and nothing here catches its
      // exceptions, so any failure in it leaves this method first, even if later views are also
      // missing.
      TitleBinding binding_include = TitleBinding.bind(include);

      // From here the usual order resumes; with include present but mainRecyView and tvNotDate2
      // missing, the error names mainRecyView.
      id = R.id.mainRecyView;
      RecyclerView mainRecyView = rootView.findViewById(id);
      if (mainRecyView == null) {
        break missingId;
      }

      id = R.id.mainRecyViewRoot;
      RelativeLayout mainRecyViewRoot = rootView.findViewById(id);
      if (mainRecyViewRoot == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNotDate2;
      TextView tvNotDate2 = rootView.findViewById(id);
      if (tvNotDate2 == null) {
        break missingId;
      }

      // The stored include field is the nested binding built above, not the View that was found.
      return new FragmentMainLiveBinding((LinearLayout) rootView, binding_include, mainRecyView,
          mainRecyViewRoot, refreshLayout, tvNotDate2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
