/*
 * Wraps the media_player layout, a CardView holding an icon, an overlay view shown for the stopped
 * state and an ExoPlayer PlayerView. inflate creates the tree and passes it to bind, which finds
 * each of the three children by id and throws naming the first one absent. The binding only holds
 * references; it does not create, attach or release any player, so callers drive playback through
 * playerView.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class MediaPlayerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView mediaPlayerIcon;

  @NonNull
  public final View mediaPlayerStoppedOverlay;

  @NonNull
  public final PlayerView playerView;

  private MediaPlayerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView mediaPlayerIcon, @NonNull View mediaPlayerStoppedOverlay,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.mediaPlayerIcon = mediaPlayerIcon;
    this.mediaPlayerStoppedOverlay = mediaPlayerStoppedOverlay;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params; attaching happens only through the explicit
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, on break, it names the view whose lookup
    // returned null.
    missingId: {
      id = R.id.media_player_icon;
      AppCompatImageView mediaPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerIcon == null) {
        break missingId;
      }

      id = R.id.media_player_stopped_overlay;
      View mediaPlayerStoppedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerStoppedOverlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id that is not a PlayerView throws ClassCastException here instead of returning null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type fails this cast after all three children
      // were found.
      return new MediaPlayerBinding((CardView) rootView, mediaPlayerIcon,
          mediaPlayerStoppedOverlay, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
