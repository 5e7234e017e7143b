/*
 * Binds fragment_vista_list: four LinearLayouts (llGlobal, llVista, llVr, vistaMore) and one
 * RecyclerView, recyclerviewVista, under a LinearLayout root. Both inflate overloads end in bind.
 * bind checks the five ids in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found.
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

/**
 * Holds the views of fragment_vista_list: the four tiles and the preview grid.
 */
public final class FragmentVistaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGlobal;

  @NonNull
  public final LinearLayout llVista;

  @NonNull
  public final LinearLayout llVr;

  @NonNull
  public final RecyclerView recyclerviewVista;

  @NonNull
  public final LinearLayout vistaMore;

  private FragmentVistaListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGlobal,
      @NonNull LinearLayout llVista, @NonNull LinearLayout llVr,
      @NonNull RecyclerView recyclerviewVista, @NonNull LinearLayout vistaMore) {
    this.rootView = rootView;
    this.llGlobal = llGlobal;
    this.llVista = llVista;
    this.llVr = llVr;
    this.recyclerviewVista = recyclerviewVista;
    this.vistaMore = vistaMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVistaListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVistaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a true attachToParent needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_vista_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVistaListBinding bind(@NonNull View rootView) {
    // This is reassigned before each lookup, so the error path can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.llGlobal;
      LinearLayout llGlobal = rootView.findViewById(id);
      if (llGlobal == null) {
        break missingId;
      }

      id = R.id.llVista;
      LinearLayout llVista = rootView.findViewById(id);
      if (llVista == null) {
        break missingId;
      }

      id = R.id.llVr;
      LinearLayout llVr = rootView.findViewById(id);
      if (llVr == null) {
        break missingId;
      }

      // findViewById is generic, so a view that has this id but is not a RecyclerView fails on
      // assignment with ClassCastException rather than returning null.
      id = R.id.recyclerviewVista;
      RecyclerView recyclerviewVista = rootView.findViewById(id);
      if (recyclerviewVista == null) {
        break missingId;
      }

      id = R.id.vistaMore;
      LinearLayout vistaMore = rootView.findViewById(id);
      if (vistaMore == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, because the cast is unchecked.
      return new FragmentVistaListBinding((LinearLayout) rootView, llGlobal, llVista, llVr,
          recyclerviewVista, vistaMore);
    }
    // This resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
