/*
 * Wraps the sheet_birth_certificate_select_camera_or_gallery layout, a LinearLayoutCompat root
 * holding one RadioTwinButton. inflate creates the tree and calls bind, which resolves the button
 * by id and throws naming twin_button if it is absent. The binding only exposes references;
 * handling of the button's choices is left to callers.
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

public final class SheetBirthCertificateSelectCameraOrGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioTwinButton twinButton;

  private SheetBirthCertificateSelectCameraOrGalleryBinding(@NonNull LinearLayoutCompat rootView,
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
  public static SheetBirthCertificateSelectCameraOrGalleryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBirthCertificateSelectCameraOrGalleryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent supplies layout params; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.sheet_birth_certificate_select_camera_or_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBirthCertificateSelectCameraOrGalleryBinding bind(@NonNull View rootView) {
    int id = R.id.twin_button;
    // The view found under twin_button must be a RadioTwinButton; another type makes this
    // assignment throw ClassCastException rather than return null.
    RadioTwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
    if (twinButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayoutCompat, or this cast throws after the button lookup
    // succeeded.
    return new SheetBirthCertificateSelectCameraOrGalleryBinding((LinearLayoutCompat) rootView,
        twinButton);
  }
}
