/*
 * Wraps the inflated custom_view_choice_picture_view layout in an object that holds its root
 * FrameLayout and six child views found by id. Callers either use an inflate overload, which
 * always ends in bind, or pass an already inflated root to bind directly. bind resolves every id
 * before it builds the object, so a binding never exists with a view missing; a layout that lacks
 * any of the ids makes bind throw instead.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;

/**
 * Typed access to the choice picture view layout: the prompt to pick a picture and the chosen picture.
 */
public final class CustomViewChoicePictureViewBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind casts the given root to FrameLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View choicePictureContainer;

  @NonNull
  public final ImageView choicePictureIcon;

  @NonNull
  public final TextView choicePictureLabel;

  @NonNull
  public final View editIcon;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final View pictureContainer;

  private CustomViewChoicePictureViewBinding(@NonNull FrameLayout rootView,
      @NonNull View choicePictureContainer,
      @NonNull ImageView choicePictureIcon,
      @NonNull TextView choicePictureLabel,
      @NonNull View editIcon,
      @NonNull ImageView picture,
      @NonNull View pictureContainer) {
    this.rootView = rootView;
    this.choicePictureContainer = choicePictureContainer;
    this.choicePictureIcon = choicePictureIcon;
    this.choicePictureLabel = choicePictureLabel;
    this.editIcon = editIcon;
    this.picture = picture;
    this.pictureContainer = pictureContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewChoicePictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewChoicePictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that a given parent only supplies layout params; the
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_view_choice_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewChoicePictureViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the missing view's id
    // and the code after this block can name it; views are checked in this order and only the
    // first missing one is reported.
    missingId: {
      id = R.id.choice_picture_container;
      View choicePictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (choicePictureContainer == null) {
        break missingId;
      }

      id = R.id.choice_picture_icon;
      ImageView choicePictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (choicePictureIcon == null) {
        break missingId;
      }

      id = R.id.choice_picture_label;
      TextView choicePictureLabel = ViewBindings.findChildViewById(rootView, id);
      if (choicePictureLabel == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      View editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.picture_container;
      View pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      return new CustomViewChoicePictureViewBinding((FrameLayout) rootView, choicePictureContainer, choicePictureIcon, choicePictureLabel, editIcon, picture, pictureContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
