/*
 * Gives field access to the seventeen child views of the user information form layout and to its
 * ConstraintLayout root, so callers skip repeated tree searches. inflate builds the tree from
 * R.layout.fragment_user_information and then hands it to bind. Callers may also call bind
 * directly on a tree they already have. bind looks up every child by id in a fixed order and
 * constructs the object only when all are found. Otherwise it throws, naming the first id it could
 * not find. Every field is final and set once in the private constructor.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ProgressStepper;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.text_field.IxrimexTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentUserInformationBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit field and its IxrimexTextInputLayout are bound as separate fields. Code that changes
   * the text and code that changes the layout each reach their own view without another lookup.
   */
  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final IxrimexTextInputLayout cityInputLayout;

  /**
   * Standalone TextView found by id first_name_en_error. It is a view separate from any input
   * layout field.
   */
  @NonNull
  public final TextView firstNameEnError;

  @NonNull
  public final TextView lastNameEnError;

  @NonNull
  public final TextInputEditText latinFirstNameInput;

  @NonNull
  public final IxrimexTextInputLayout latinFirstNameInputLayout;

  @NonNull
  public final TextInputEditText latinLastNameInput;

  @NonNull
  public final IxrimexTextInputLayout latinLastNameInputLayout;

  @NonNull
  public final TextView postalCodeError;

  @NonNull
  public final TextInputEditText postalCodeInput;

  @NonNull
  public final IxrimexTextInputLayout postalCodeInputLayout;

  @NonNull
  public final ProgressStepper progressStepper;

  @NonNull
  public final TextInputEditText provinceInput;

  @NonNull
  public final IxrimexTextInputLayout provinceInputLayout;

  @NonNull
  public final ProgressButton submit;

  @NonNull
  public final AppCompatCheckBox terms;

  /**
   * Typed NestedScrollView here, while FragmentVerifyCodeBinding binds the same id title_row as a
   * TitleRow. Each binding casts only to the type its own layout declares.
   */
  @NonNull
  public final NestedScrollView titleRow;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor itself checks nothing.
   */
  private FragmentUserInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cityInput, @NonNull IxrimexTextInputLayout cityInputLayout,
      @NonNull TextView firstNameEnError, @NonNull TextView lastNameEnError,
      @NonNull TextInputEditText latinFirstNameInput,
      @NonNull IxrimexTextInputLayout latinFirstNameInputLayout,
      @NonNull TextInputEditText latinLastNameInput,
      @NonNull IxrimexTextInputLayout latinLastNameInputLayout, @NonNull TextView postalCodeError,
      @NonNull TextInputEditText postalCodeInput,
      @NonNull IxrimexTextInputLayout postalCodeInputLayout, @NonNull ProgressStepper progressStepper,
      @NonNull TextInputEditText provinceInput,
      @NonNull IxrimexTextInputLayout provinceInputLayout, @NonNull ProgressButton submit,
      @NonNull AppCompatCheckBox terms, @NonNull NestedScrollView titleRow) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.cityInputLayout = cityInputLayout;
    this.firstNameEnError = firstNameEnError;
    this.lastNameEnError = lastNameEnError;
    this.latinFirstNameInput = latinFirstNameInput;
    this.latinFirstNameInputLayout = latinFirstNameInputLayout;
    this.latinLastNameInput = latinLastNameInput;
    this.latinLastNameInputLayout = latinLastNameInputLayout;
    this.postalCodeError = postalCodeError;
    this.postalCodeInput = postalCodeInput;
    this.postalCodeInputLayout = postalCodeInputLayout;
    this.progressStepper = progressStepper;
    this.provinceInput = provinceInput;
    this.provinceInputLayout = provinceInputLayout;
    this.submit = submit;
    this.terms = terms;
    this.titleRow = titleRow;
  }

  /**
   * The return type is ConstraintLayout rather than View because bind has already cast the root to
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. A null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout params. Attaching, when requested, is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind. If bind then throws for a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all seventeen ids. If the root is
   * another type, ClassCastException is thrown at the final cast, after all lookups succeed.
   */
  @NonNull
  public static FragmentUserInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // The lookup order decides which id gets reported. If both city_input and terms are missing,
    // the block exits with id still set to R.id.city_input, so the message names city_input only.
    missingId: {
      id = R.id.city_input;
      // findChildViewById searches below rootView and returns null rather than throwing when
      // nothing matches. The result is cast to the variable's type, so a view of another class
      // with this id throws ClassCastException.
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.city_input_layout;
      IxrimexTextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.first_name_en_error;
      TextView firstNameEnError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEnError == null) {
        break missingId;
      }

      id = R.id.last_name_en_error;
      TextView lastNameEnError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEnError == null) {
        break missingId;
      }

      id = R.id.latin_first_name_input;
      TextInputEditText latinFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (latinFirstNameInput == null) {
        break missingId;
      }

      id = R.id.latin_first_name_input_layout;
      IxrimexTextInputLayout latinFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (latinFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.latin_last_name_input;
      TextInputEditText latinLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (latinLastNameInput == null) {
        break missingId;
      }

      id = R.id.latin_last_name_input_layout;
      IxrimexTextInputLayout latinLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (latinLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.postal_code_error;
      TextView postalCodeError = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeError == null) {
        break missingId;
      }

      id = R.id.postal_code_input;
      TextInputEditText postalCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInput == null) {
        break missingId;
      }

      id = R.id.postal_code_input_layout;
      IxrimexTextInputLayout postalCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_stepper;
      ProgressStepper progressStepper = ViewBindings.findChildViewById(rootView, id);
      if (progressStepper == null) {
        break missingId;
      }

      id = R.id.province_input;
      TextInputEditText provinceInput = ViewBindings.findChildViewById(rootView, id);
      if (provinceInput == null) {
        break missingId;
      }

      id = R.id.province_input_layout;
      IxrimexTextInputLayout provinceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceInputLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      ProgressButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.terms;
      AppCompatCheckBox terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.title_row;
      NestedScrollView titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so every @NonNull field is
      // filled.
      return new FragmentUserInformationBinding((ConstraintLayout) rootView, cityInput,
          cityInputLayout, firstNameEnError, lastNameEnError, latinFirstNameInput,
          latinFirstNameInputLayout, latinLastNameInput, latinLastNameInputLayout, postalCodeError,
          postalCodeInput, postalCodeInputLayout, progressStepper, provinceInput,
          provinceInputLayout, submit, terms, titleRow);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced.
    // Callers that want to catch this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
