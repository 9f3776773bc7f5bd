/*
 * Binds the signature step: a progress stepper, a title row, a twin button and a SignaturePad from
 * the se.warting signatureview library, all under a ConstraintLayout root. inflate builds the
 * layout and passes its root to bind. bind finds each child in turn and constructs the binding
 * only when all four exist. Otherwise it throws with the first missing id.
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
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ProgressStepper;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text.TitleRow;

import se.warting.signatureview.views.SignaturePad;

public final class FragmentSignaturePadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressStepper progressStepper;

  /**
   * A third-party view type, so the layout must declare exactly this class under signature_pad for
   * the lookup to yield it.
   */
  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Named titleRow with id title_row, unlike the other steps, which bind the same TitleRow type
   * under the title id.
   */
  @NonNull
  public final TitleRow titleRow;

  @NonNull
  public final TwinButton twinButton;

  private FragmentSignaturePadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressStepper progressStepper, @NonNull SignaturePad signaturePad,
      @NonNull TitleRow titleRow, @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.progressStepper = progressStepper;
    this.signaturePad = signaturePad;
    this.titleRow = titleRow;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs; attaching manually
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_signature_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignaturePadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run progress_stepper, signature_pad, title_row, twin_button, each setting id first.
    // If signature_pad and twin_button are both missing, only signature_pad appears in the
    // message.
    missingId: {
      id = R.id.progress_stepper;
      ProgressStepper progressStepper = ViewBindings.findChildViewById(rootView, id);
      if (progressStepper == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.title_row;
      TitleRow titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // Only reached with all four views present; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSignaturePadBinding((ConstraintLayout) rootView, progressStepper,
          signaturePad, titleRow, twinButton);
    }
    // Converts the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
