/*
 * Binds the camera viewport layout, whose FrameLayout root holds a CameraView. inflate inflates
 * without attaching, adds the root to the parent only when asked, and passes it to bind. bind
 * finds the camera view by id or throws a NullPointerException that names the missing id.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Typed access to the video screen camera viewport layout.
 */
public final class CameraViewportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView cameraView;

  private CameraViewportBinding(@NonNull FrameLayout rootView,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraViewportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and with attachToParent
    // true it must not be null.
    View root = inflater.inflate(R.layout.camera_viewport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewportBinding bind(@NonNull View rootView) {
    int id;
    // When the view is missing, the break skips the return and id still names the lookup that
    // failed.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a FrameLayout; any other root type
      // fails here with a ClassCastException.
      return new CameraViewportBinding((FrameLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
