/*
 * Binds activity_play_live, whose one required child is an ExoPlayer StyledPlayerView. inflate
 * builds the tree and delegates to bind, which checks that child and wraps it together with the
 * root LinearLayout.
 */
package com.melvovan.salklj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melvovan.salklj.R;

public final class ActivityPlayLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledPlayerView videoPreview;

  private ActivityPlayLiveBinding(@NonNull LinearLayout rootView,
      @NonNull StyledPlayerView videoPreview) {
    this.rootView = rootView;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned and parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_play_live, parent, false);
    // true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported below.
    int id;
    // With a single lookup, the block either returns a binding or breaks straight to the exception
    // below.
    missingId: {
      id = R.id.video_preview;
      StyledPlayerView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast comes after the child lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityPlayLiveBinding((LinearLayout) rootView, videoPreview);
    }
    // With the view absent, this reports "Missing required view with ID:
    // com.melvovan.salklj:id/video_preview", using the underscore id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
