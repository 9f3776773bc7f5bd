/*
 * Wraps the random_text_view layout: a text view framed by four corner image views inside a
 * ConstraintLayout. inflate builds the tree and calls bind, which searches for five children by
 * id, takes the container from the root itself, and throws naming the first missing id. getRoot
 * and randomTextViewContainer return the same ConstraintLayout instance, so changes made through
 * either field affect the one view.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;

public final class RandomTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLeftCorner;

  @NonNull
  public final ImageView bottomRightCorner;

  @NonNull
  public final TextView randomText;

  /**
   * Same object as rootView; bind never looks it up by id but casts the root.
   */
  @NonNull
  public final ConstraintLayout randomTextViewContainer;

  @NonNull
  public final ImageView topLeftCorner;

  @NonNull
  public final ImageView topRightCorner;

  private RandomTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLeftCorner, @NonNull ImageView bottomRightCorner,
      @NonNull TextView randomText, @NonNull ConstraintLayout randomTextViewContainer,
      @NonNull ImageView topLeftCorner, @NonNull ImageView topRightCorner) {
    this.rootView = rootView;
    this.bottomLeftCorner = bottomLeftCorner;
    this.bottomRightCorner = bottomRightCorner;
    this.randomText = randomText;
    this.randomTextViewContainer = randomTextViewContainer;
    this.topLeftCorner = topLeftCorner;
    this.topRightCorner = topRightCorner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by the explicit addView, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.random_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomTextViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bottom left, bottom right, text, top left, top right; the exception names
    // the first absent one in that order because id keeps the last value assigned before the
    // break.
    missingId: {
      id = R.id.bottom_left_corner;
      ImageView bottomLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftCorner == null) {
        break missingId;
      }

      id = R.id.bottom_right_corner;
      ImageView bottomRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightCorner == null) {
        break missingId;
      }

      id = R.id.random_text;
      TextView randomText = ViewBindings.findChildViewById(rootView, id);
      if (randomText == null) {
        break missingId;
      }

      // The container is taken from rootView itself rather than searched, because
      // findChildViewById looks among descendants. The cast sits after the first three lookups, so
      // a root of the wrong type is reported only once those succeed.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.top_left_corner;
      ImageView topLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (topLeftCorner == null) {
        break missingId;
      }

      id = R.id.top_right_corner;
      ImageView topRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (topRightCorner == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as the container.
      return new RandomTextViewBinding((ConstraintLayout) rootView, bottomLeftCorner,
          bottomRightCorner, randomText, constraintLayout, topLeftCorner, topRightCorner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
