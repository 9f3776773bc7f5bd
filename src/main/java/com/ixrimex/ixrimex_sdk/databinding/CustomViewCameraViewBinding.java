/*
 * Binds the card camera layout, a ConstraintLayout with a CameraView and four overlay views, to
 * typed fields. inflate inflates without attaching, adds the root to the parent only when asked,
 * and passes it to bind. bind looks up the five children by id in a fixed order and stops at the
 * first one absent, throwing a NullPointerException with that id's resource name. It builds the
 * binding only when all five are found.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Typed access to the card camera view layout: the camera and the overlays drawn over it.
 */
public final class CustomViewCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  /**
   * The overlays are typed as plain View, so callers get View operations such as visibility
   * changes without a cast.
   */
  @NonNull
  public final View oldOverlayBarcode;

  @NonNull
  public final View overlayBarcode;

  @NonNull
  public final View overlayFace;

  @NonNull
  public final View overlayFrame;

  private CustomViewCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView,
      @NonNull View oldOverlayBarcode,
      @NonNull View overlayBarcode,
      @NonNull View overlayFace,
      @NonNull View overlayFrame) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.oldOverlayBarcode = oldOverlayBarcode;
    this.overlayBarcode = overlayBarcode;
    this.overlayFace = overlayFace;
    this.overlayFrame = overlayFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, and then it must not be
    // null, or addView fails.
    View root = inflater.inflate(R.layout.custom_view_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break the code below names the failing
    // view. Example: a layout without overlay_face passes camera_view and both barcode overlays,
    // then breaks with id set to overlay_face.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.old_overlay_barcode;
      View oldOverlayBarcode = ViewBindings.findChildViewById(rootView, id);
      if (oldOverlayBarcode == null) {
        break missingId;
      }

      id = R.id.overlay_barcode;
      View overlayBarcode = ViewBindings.findChildViewById(rootView, id);
      if (overlayBarcode == null) {
        break missingId;
      }

      id = R.id.overlay_face;
      View overlayFace = ViewBindings.findChildViewById(rootView, id);
      if (overlayFace == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      View overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new CustomViewCameraViewBinding((ConstraintLayout) rootView, cameraView, oldOverlayBarcode, overlayBarcode, overlayFace, overlayFrame);
    }
    // getResourceName gives the full name, ending for example in id/overlay_face, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
