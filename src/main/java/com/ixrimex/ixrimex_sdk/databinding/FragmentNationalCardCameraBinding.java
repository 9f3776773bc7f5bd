/*
 * Wraps the inflated national-card camera layout so callers reach its camera view, capture
 * container, title and twin button as typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each required child and either returns a filled instance or throws. bind can also be called on
 * its own for a tree that was inflated elsewhere, such as a fragment's existing view.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.camera.CameraView;

public final class FragmentNationalCardCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so hosts always get the layout's own
   * ConstraintLayout root, never a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout captureContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TwinButton twinButton;

  private FragmentNationalCardCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraView, @NonNull FrameLayout captureContainer,
      @NonNull TextView title, @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.captureContainer = captureContainer;
    this.title = title;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNationalCardCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent to size against, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNationalCardCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from it
    // while still returning the layout's own root rather than the parent. Attaching is then done
    // by hand. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_national_card_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNationalCardCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before every search, so on a break it names the first view not found. The order is
    // camera_view, capture_container, title, twin_button, so if title and twin_button are both
    // absent only title is reported.
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture_container;
      FrameLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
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

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentNationalCardCameraBinding((ConstraintLayout) rootView, cameraView,
          captureContainer, title, twinButton);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
