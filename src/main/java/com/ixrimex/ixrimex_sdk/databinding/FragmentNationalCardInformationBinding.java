/*
 * Binds the national-card information form: a birthdate field and its layout, a tracking-code
 * field with its layout, container and separate error text, a progress stepper, a title row, a
 * question icon and a progress button. inflate builds the tree from the layout and delegates to
 * bind. bind resolves all ten children in a fixed order and builds the instance only when every
 * one is present. Otherwise it throws before any instance exists, so a bound object never holds a
 * null field.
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
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ProgressStepper;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text.TitleRow;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text_field.IxrimexTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentNationalCardInformationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the tracking-code and birthdate views all live beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText birthdateInput;

  @NonNull
  public final IxrimexTextInputLayout birthdateInputLayout;

  @NonNull
  public final ProgressButton button;

  @NonNull
  public final ProgressStepper progressStepper;

  @NonNull
  public final TextView questionIcon;

  @NonNull
  public final TitleRow title;

  /**
   * A TextView of its own rather than the input layout's built-in error line, so any error text
   * shown here is set on this view directly.
   */
  @NonNull
  public final TextView trackingCodeError;

  @NonNull
  public final TextInputEditText trackingCodeInput;

  @NonNull
  public final IxrimexTextInputLayout trackingCodeInputLayout;

  /**
   * Typed as a plain FrameLayout that sits alongside trackingCodeInputLayout; both are looked up
   * independently by id.
   */
  @NonNull
  public final FrameLayout trackingCodeInputLayoutContainer;

  private FragmentNationalCardInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText birthdateInput,
      @NonNull IxrimexTextInputLayout birthdateInputLayout, @NonNull ProgressButton button,
      @NonNull ProgressStepper progressStepper, @NonNull TextView questionIcon,
      @NonNull TitleRow title, @NonNull TextView trackingCodeError,
      @NonNull TextInputEditText trackingCodeInput,
      @NonNull IxrimexTextInputLayout trackingCodeInputLayout,
      @NonNull FrameLayout trackingCodeInputLayoutContainer) {
    this.rootView = rootView;
    this.birthdateInput = birthdateInput;
    this.birthdateInputLayout = birthdateInputLayout;
    this.button = button;
    this.progressStepper = progressStepper;
    this.questionIcon = questionIcon;
    this.title = title;
    this.trackingCodeError = trackingCodeError;
    this.trackingCodeInput = trackingCodeInput;
    this.trackingCodeInputLayout = trackingCodeInputLayout;
    this.trackingCodeInputLayoutContainer = trackingCodeInputLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNationalCardInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: nothing is attached, and the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNationalCardInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root that bind expects. A true
    // attachToParent then adds it by hand, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_national_card_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNationalCardInformationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field-name order, birthdate_input first and
    // tracking_code_input_layout_container last. id always holds the id being searched, so the
    // exception reports the earliest missing one. For example, when button and title are both
    // missing, button is named.
    missingId: {
      id = R.id.birthdate_input;
      TextInputEditText birthdateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdateInput == null) {
        break missingId;
      }

      id = R.id.birthdate_input_layout;
      IxrimexTextInputLayout birthdateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateInputLayout == null) {
        break missingId;
      }

      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_stepper;
      ProgressStepper progressStepper = ViewBindings.findChildViewById(rootView, id);
      if (progressStepper == null) {
        break missingId;
      }

      id = R.id.question_icon;
      TextView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      // This layout's title id is bound as a TitleRow, while other layouts bind the same id name
      // as a TextView, so the declared type depends on the layout, not the id.
      id = R.id.title;
      TitleRow title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracking_code_error;
      TextView trackingCodeError = ViewBindings.findChildViewById(rootView, id);
      if (trackingCodeError == null) {
        break missingId;
      }

      id = R.id.tracking_code_input;
      TextInputEditText trackingCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (trackingCodeInput == null) {
        break missingId;
      }

      id = R.id.tracking_code_input_layout;
      IxrimexTextInputLayout trackingCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.tracking_code_input_layout_container;
      FrameLayout trackingCodeInputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackingCodeInputLayoutContainer == null) {
        break missingId;
      }

      // All ten views were found by this point; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new FragmentNationalCardInformationBinding((ConstraintLayout) rootView, birthdateInput,
          birthdateInputLayout, button, progressStepper, questionIcon, title, trackingCodeError,
          trackingCodeInput, trackingCodeInputLayout, trackingCodeInputLayoutContainer);
    }
    // Only reached through a break, so id is the missing view; its resource name is put into the
    // thrown NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
