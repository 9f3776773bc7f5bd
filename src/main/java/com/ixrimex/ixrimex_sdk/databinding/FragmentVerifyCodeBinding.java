/*
 * Gives field access to the twelve child views of the code verification layout and to its
 * ConstraintLayout root. inflate builds the tree from R.layout.fragment_verify_code, adds it to a
 * parent if asked, and delegates to bind. bind resolves each child by id, and the order of its
 * checks decides which id is named when several are missing. The object exists only after every
 * lookup succeeds, so the fields never hold null.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chaos.view.PinView;
import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text.TitleRow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two AppCompatImageView fields, closeIcon and mobileNumberIcon, are told apart only by id:
   * close_icon and mobile_number_icon.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView didNotReceiveCodeLabel;

  @NonNull
  public final MaterialButton editPhoneNumber;

  @NonNull
  public final AppCompatImageView mobileNumberIcon;

  /**
   * PinView comes from the com.chaos.view library. It is found by id otp_input like every other
   * child and gets no extra setup here.
   */
  @NonNull
  public final PinView otpInput;

  /**
   * The progress bar and its MaterialCardView container are separate fields, so either one can be
   * changed without searching for the other.
   */
  @NonNull
  public final RoundCornerProgressBar progressWizard;

  @NonNull
  public final MaterialCardView progressWizardContainer;

  @NonNull
  public final TextView resend;

  /**
   * resend and resendLoading are independent views. Nothing in this binding links their
   * visibility.
   */
  @NonNull
  public final ProgressBar resendLoading;

  @NonNull
  public final TextView timer;

  /**
   * Typed TitleRow here, while FragmentUserInformationBinding binds the same id title_row as a
   * NestedScrollView.
   */
  @NonNull
  public final TitleRow titleRow;

  @NonNull
  public final TwinButton twinButton;

  /**
   * The constructor only stores its arguments. The non-null guarantee comes from bind, the only
   * caller.
   */
  private FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView didNotReceiveCodeLabel,
      @NonNull MaterialButton editPhoneNumber, @NonNull AppCompatImageView mobileNumberIcon,
      @NonNull PinView otpInput, @NonNull RoundCornerProgressBar progressWizard,
      @NonNull MaterialCardView progressWizardContainer, @NonNull TextView resend,
      @NonNull ProgressBar resendLoading, @NonNull TextView timer, @NonNull TitleRow titleRow,
      @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.didNotReceiveCodeLabel = didNotReceiveCodeLabel;
    this.editPhoneNumber = editPhoneNumber;
    this.mobileNumberIcon = mobileNumberIcon;
    this.otpInput = otpInput;
    this.progressWizard = progressWizard;
    this.progressWizardContainer = progressWizardContainer;
    this.resend = resend;
    this.resendLoading = resendLoading;
    this.timer = timer;
    this.titleRow = titleRow;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the parent only sizes the root's layout params. When
    // attachToParent is true, addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A failed lookup therefore leaves the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Twelve lookups run in order. If both close_icon and twin_button are missing, id is still
    // R.id.close_icon at the first break, so only close_icon is reported.
    missingId: {
      id = R.id.close_icon;
      // findChildViewById returns null when no view below rootView has the id. A match of the
      // wrong class fails with ClassCastException when assigned to this typed local.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.did_not_receive_code_label;
      TextView didNotReceiveCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (didNotReceiveCodeLabel == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      MaterialButton editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mobile_number_icon;
      AppCompatImageView mobileNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberIcon == null) {
        break missingId;
      }

      id = R.id.otp_input;
      PinView otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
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

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.resend_loading;
      ProgressBar resendLoading = ViewBindings.findChildViewById(rootView, id);
      if (resendLoading == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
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

      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, closeIcon,
          didNotReceiveCodeLabel, editPhoneNumber, mobileNumberIcon, otpInput, progressWizard,
          progressWizardContainer, resend, resendLoading, timer, titleRow, twinButton);
    }
    // Converts the failing numeric id into its package:type/name string.
    // Resources.NotFoundException is thrown instead if these resources do not hold the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException with the resource name appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
