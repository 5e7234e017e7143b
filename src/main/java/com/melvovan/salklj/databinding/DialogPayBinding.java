/*
 * Binds the dialog_pay layout, whose RelativeLayout root contains five required views: three text
 * views, an image and a content LinearLayout. The inflate overloads create the tree and delegate
 * to bind. bind resolves each id in order and stops with a NullPointerException naming the first
 * id not found. Otherwise it stores every view in a final field for callers to use directly.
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

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the layout's cardGoVip element must be a TextView or a subclass; a
   * mismatch surfaces as a ClassCastException in bind, not as a missing view.
   */
  @NonNull
  public final TextView cardGoVip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardGoVip,
      @NonNull ImageView close, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardGoVip = cardGoVip;
    this.close = close;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, while the inflater still returns the
    // dialog's own root for bind.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    missingId: {
      // Each step reassigns id before its lookup so that, on a break, id identifies exactly the
      // view that was null.
      id = R.id.cardGoVip;
      TextView cardGoVip = rootView.findViewById(id);
      if (cardGoVip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after tvTitle, the last of the five checks, is found; the root must be a
      // RelativeLayout for the cast to pass.
      return new DialogPayBinding((RelativeLayout) rootView, cardGoVip, close, llContent, tvContent,
          tvTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
