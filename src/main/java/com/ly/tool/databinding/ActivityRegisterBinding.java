/*
 * Binds the register layout to typed fields. Both inflate methods inflate the layout and pass its
 * root to bind. bind looks up the six views in a fixed order: back, register, protocol box,
 * password, confirmation, user name. It throws on the first one that is absent. The private
 * constructor sets every field once, and the root must be a LinearLayout.
 */
package com.ly.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.R;

/**
 * Binds R.layout.activity_register. Every view is required, so the fields are never null.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etUsername;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRegister, @NonNull CheckBox cbProtocol, @NonNull EditText etPassword,
      @NonNull EditText etPasswordConfirm, @NonNull EditText etUsername) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRegister = btnRegister;
    this.cbProtocol = cbProtocol;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so the returned root is the inflated view and not
    // the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. If etPasswordConfirm is missing, the first four lookups
    // succeed, id ends as R.id.etPasswordConfirm and the message names that view; later views are
    // never looked up.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbProtocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = rootView.findViewById(id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnBack, btnRegister, cbProtocol,
          etPassword, etPasswordConfirm, etUsername);
    }
    // The resource name has the "package:id/name" form and is added to the message of the
    // NullPointerException that bind throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
