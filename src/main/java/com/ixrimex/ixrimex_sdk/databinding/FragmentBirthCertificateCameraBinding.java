/*
 * Binds the fragment_birth_certificate_camera layout: a camera view, a title text and a twin
 * button under a ConstraintLayout root. inflate creates the views and passes the root to bind.
 * bind resolves the three children in order and throws with the resource name of the first one
 * that is missing, so a returned holder never has a null field.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.camera.CameraView;

public final class FragmentBirthCertificateCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TwinButton twinButton;

  private FragmentBirthCertificateCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull TextView title, @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.title = title;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthCertificateCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthCertificateCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself. When attachToParent is
    // true, the root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_birth_certificate_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthCertificateCameraBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The views are looked up as camera_view, then title, then twin_button. Each step sets id
    // first, so a break reports the view that was not found.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentBirthCertificateCameraBinding((ConstraintLayout) rootView, cameraView,
          title, twinButton);
    }
    // For example, if title is missing, the camera view lookup has already passed, id is
    // R.id.title, and twin_button is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
