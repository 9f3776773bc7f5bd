/*
 * Binds the sheet_national_card_select_camera_or_gallery layout, whose root is a
 * LinearLayoutCompat holding one RadioTwinButton with id twin_button. inflate always ends in bind,
 * and bind either returns a complete binding or throws.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.RadioTwinButton;

/**
 * Holds the cast root and the one child view; the fields are final and set only by the private
 * constructor, so instances come only from bind.
 */
public final class SheetNationalCardSelectCameraOrGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioTwinButton twinButton;

  private SheetNationalCardSelectCameraOrGalleryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioTwinButton twinButton) {
    this.rootView = rootView;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNationalCardSelectCameraOrGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNationalCardSelectCameraOrGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attaching happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_national_card_select_camera_or_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNationalCardSelectCameraOrGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A missing twin_button leaves id set, so the exception message carries its resource name.
    missingId: {
      id = R.id.twin_button;
      RadioTwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      return new SheetNationalCardSelectCameraOrGalleryBinding((LinearLayoutCompat) rootView, twinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
