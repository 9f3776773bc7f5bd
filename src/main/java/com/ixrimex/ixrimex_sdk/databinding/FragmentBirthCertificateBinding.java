/*
 * Binds the fragment_birth_certificate layout under a NestedScrollView root. Its children are a
 * picture chooser for the certificate, a close icon, a rounded progress bar with its card
 * container, a title row and a twin button. inflate builds the tree and hands the root to bind.
 * bind resolves the six children in order and either returns a holder with all of them or throws,
 * naming the first one it could not find. The progress bar and its container are separate fields,
 * so each can be reached without going through the other.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ChoicePictureView;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text.TitleRow;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBirthCertificateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ChoicePictureView birthCertificate;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RoundCornerProgressBar progressWizard;

  @NonNull
  public final MaterialCardView progressWizardContainer;

  @NonNull
  public final TitleRow titleRow;

  @NonNull
  public final TwinButton twinButton;

  private FragmentBirthCertificateBinding(@NonNull NestedScrollView rootView,
      @NonNull ChoicePictureView birthCertificate, @NonNull AppCompatImageView close,
      @NonNull RoundCornerProgressBar progressWizard,
      @NonNull MaterialCardView progressWizardContainer, @NonNull TitleRow titleRow,
      @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.birthCertificate = birthCertificate;
    this.close = close;
    this.progressWizard = progressWizard;
    this.progressWizardContainer = progressWizardContainer;
    this.titleRow = titleRow;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the caller attaches getRoot() wherever the root is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the root for bind. Manual attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_birth_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthCertificateBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The views are checked in this order: birth_certificate, close, progress_wizard,
    // progress_wizard_container, title_row, twin_button. A missing view ends the block at its
    // step, with id still set to that view.
    missingId: {
      id = R.id.birth_certificate;
      ChoicePictureView birthCertificate = ViewBindings.findChildViewById(rootView, id);
      if (birthCertificate == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress_wizard;
      RoundCornerProgressBar progressWizard = ViewBindings.findChildViewById(rootView, id);
      if (progressWizard == null) {
        break missingId;
      }

      id = R.id.progress_wizard_container;
      MaterialCardView progressWizardContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressWizardContainer == null) {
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

      // The cast requires the layout root to be a NestedScrollView and throws ClassCastException
      // otherwise. The arguments follow the constructor's parameter order.
      return new FragmentBirthCertificateBinding((NestedScrollView) rootView, birthCertificate,
          close, progressWizard, progressWizardContainer, titleRow, twinButton);
    }
    // For example, a layout without title_row passes the first four lookups and then throws with
    // the name of title_row, and twin_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
