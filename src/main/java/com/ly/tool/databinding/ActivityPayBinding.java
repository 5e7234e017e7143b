/*
 * Binds the views of the pay layout to typed fields so callers need no lookups of their own. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up each required
 * child by id and builds the binding only if all are found. If any is missing it throws instead of
 * returning a partial binding, so every public field is non-null once a binding exists.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.R;

/**
 * Instances are immutable: every field is final and set once in the private constructor.
 */
public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgCloses;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linAlg544;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View paySpace;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relRoots3;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvClickHyfwxy;

  @NonNull
  public final TextView tvClicks222;

  @NonNull
  public final TextView tvClicks3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that every
   * view exists.
   */
  private ActivityPayBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkbox,
      @NonNull EditText etUsername, @NonNull ImageView imgCloses, @NonNull ImageView ivClose,
      @NonNull LinearLayout linAlg544, @NonNull View paySpace, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout relRoots3, @NonNull TextView tv2, @NonNull TextView tvAliPay,
      @NonNull TextView tvClickHyfwxy, @NonNull TextView tvClicks222, @NonNull TextView tvClicks3,
      @NonNull TextView tvTitle, @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etUsername = etUsername;
    this.imgCloses = imgCloses;
    this.ivClose = ivClose;
    this.linAlg544 = linAlg544;
    this.paySpace = paySpace;
    this.recycler = recycler;
    this.relRoots3 = relRoots3;
    this.tv2 = tv2;
    this.tvAliPay = tvAliPay;
    this.tvClickHyfwxy = tvClickHyfwxy;
    this.tvClicks222 = tvClicks222;
    this.tvClicks3 = tvClicks3;
    this.tvTitle = tvTitle;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is built without any parent's layout
   * params and is left unattached.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root itself
    // rather than the parent. bind then searches the right tree, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the search, so when a break leaves this block, id still
    // names the first view that was not found.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imgCloses;
      ImageView imgCloses = rootView.findViewById(id);
      if (imgCloses == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linAlg544;
      LinearLayout linAlg544 = rootView.findViewById(id);
      if (linAlg544 == null) {
        break missingId;
      }

      id = R.id.paySpace;
      View paySpace = rootView.findViewById(id);
      if (paySpace == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.relRoots3;
      RelativeLayout relRoots3 = rootView.findViewById(id);
      if (relRoots3 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvClickHyfwxy;
      TextView tvClickHyfwxy = rootView.findViewById(id);
      if (tvClickHyfwxy == null) {
        break missingId;
      }

      id = R.id.tvClicks222;
      TextView tvClicks222 = rootView.findViewById(id);
      if (tvClicks222 == null) {
        break missingId;
      }

      id = R.id.tvClicks3;
      TextView tvClicks3 = rootView.findViewById(id);
      if (tvClicks3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWxPay;
      TextView tvWxPay = rootView.findViewById(id);
      if (tvWxPay == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new ActivityPayBinding((FrameLayout) rootView, checkbox, etUsername, imgCloses,
          ivClose, linAlg544, paySpace, recycler, relRoots3, tv2, tvAliPay, tvClickHyfwxy,
          tvClicks222, tvClicks3, tvTitle, tvWxPay);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
