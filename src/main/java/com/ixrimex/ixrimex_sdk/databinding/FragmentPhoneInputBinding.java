/*
 * Binds the phone-input step, which pairs a mobile-number field and a national-code field, each
 * with an input layout and its own error TextView. It also binds a progress stepper, a title row
 * and a progress button. inflate builds the view tree and passes the root to bind. bind resolves
 * the nine children one by one, constructing the binding only when all exist and otherwise
 * throwing with the first missing id. No setter exists, so the fields keep the views found at bind
 * time for the binding's whole life.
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
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ProgressStepper;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text.TitleRow;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text_field.IxrimexTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPhoneInputBinding implements ViewBinding {
  /**
   * Private ConstraintLayout root; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton button;

  /**
   * Error text for the mobile number is a standalone TextView, not the input layout's own error
   * slot.
   */
  @NonNull
  public final TextView mobileNumberError;

  /**
   * The editable field itself; its text is read from here, while mobileNumberInputLayout is the
   * wrapper type around a field.
   */
  @NonNull
  public final TextInputEditText mobileNumberInput;

  @NonNull
  public final IxrimexTextInputLayout mobileNumberInputLayout;

  /**
   * Mirrors mobileNumberError for the national-code field.
   */
  @NonNull
  public final TextView nationalCodeError;

  @NonNull
  public final TextInputEditText nationalCodeInput;

  @NonNull
  public final IxrimexTextInputLayout nationalCodeInputLayout;

  @NonNull
  public final ProgressStepper progressStepper;

  @NonNull
  public final TitleRow title;

  private FragmentPhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton button, @NonNull TextView mobileNumberError,
      @NonNull TextInputEditText mobileNumberInput,
      @NonNull IxrimexTextInputLayout mobileNumberInputLayout,
      @NonNull TextView nationalCodeError, @NonNull TextInputEditText nationalCodeInput,
      @NonNull IxrimexTextInputLayout nationalCodeInputLayout,
      @NonNull ProgressStepper progressStepper, @NonNull TitleRow title) {
    this.rootView = rootView;
    this.button = button;
    this.mobileNumberError = mobileNumberError;
    this.mobileNumberInput = mobileNumberInput;
    this.mobileNumberInputLayout = mobileNumberInputLayout;
    this.nationalCodeError = nationalCodeError;
    this.nationalCodeInput = nationalCodeInput;
    this.nationalCodeInputLayout = nationalCodeInputLayout;
    this.progressStepper = progressStepper;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is what bind checks. Attaching manually
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInputBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Children are checked in order from button through title, with id updated before each search.
    // A break therefore leaves id on the first gap: if mobile_number_error and national_code_error
    // are both missing, only mobile_number_error is reported.
    missingId: {
      id = R.id.button;
      ProgressButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.mobile_number_error;
      TextView mobileNumberError = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberError == null) {
        break missingId;
      }

      id = R.id.mobile_number_input;
      TextInputEditText mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.mobile_number_input_layout;
      IxrimexTextInputLayout mobileNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.national_code_error;
      TextView nationalCodeError = ViewBindings.findChildViewById(rootView, id);
      if (nationalCodeError == null) {
        break missingId;
      }

      id = R.id.national_code_input;
      TextInputEditText nationalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (nationalCodeInput == null) {
        break missingId;
      }

      id = R.id.national_code_input_layout;
      // The national-code layout is found by its own id, so swapping it with the mobile-number
      // layout in XML would bind each field to the other's wrapper.
      IxrimexTextInputLayout nationalCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nationalCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_stepper;
      ProgressStepper progressStepper = ViewBindings.findChildViewById(rootView, id);
      if (progressStepper == null) {
        break missingId;
      }

      id = R.id.title;
      TitleRow title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine views exist here; the ConstraintLayout cast throws ClassCastException if the root
      // is another type.
      return new FragmentPhoneInputBinding((ConstraintLayout) rootView, button, mobileNumberError,
          mobileNumberInput, mobileNumberInputLayout, nationalCodeError, nationalCodeInput,
          nationalCodeInputLayout, progressStepper, title);
    }
    // The failure path keeps the earliest missing id and reports it by resource name in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
