/*
 * Binds the sheet_user_information layout, a LinearLayout root with five TextViews and a
 * ProgressButton with id submit. Callers use inflate, which builds the tree and passes its root to
 * bind, or call bind on a root they already have. bind looks the six ids up one after another and
 * constructs the binding only when all are found, so every public field is set and non-null.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;

/**
 * Typed access to the user information sheet: the identity fields shown and the submit button.
 */
public final class SheetUserInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, assigned once in the constructor, which bind calls with arguments
   * in the same order as its lookups.
   */
  @NonNull
  public final TextView certificateNumber;

  @NonNull
  public final TextView certificateSerial;

  @NonNull
  public final TextView father;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ProgressButton submit;

  private SheetUserInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificateNumber,
      @NonNull TextView certificateSerial,
      @NonNull TextView father,
      @NonNull TextView fullName,
      @NonNull TextView gender,
      @NonNull ProgressButton submit) {
    this.rootView = rootView;
    this.certificateNumber = certificateNumber;
    this.certificateSerial = certificateSerial;
    this.father = father;
    this.fullName = fullName;
    this.gender = gender;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout params; addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetUserInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view; for example, a layout without
    // full_name throws naming full_name even if gender and submit are also missing, since their
    // lookups never run.
    missingId: {
      id = R.id.certificate_number;
      TextView certificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumber == null) {
        break missingId;
      }

      id = R.id.certificate_serial;
      TextView certificateSerial = ViewBindings.findChildViewById(rootView, id);
      if (certificateSerial == null) {
        break missingId;
      }

      id = R.id.father;
      TextView father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.submit;
      ProgressButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new SheetUserInformationBinding((LinearLayout) rootView, certificateNumber, certificateSerial, father, fullName, gender, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
