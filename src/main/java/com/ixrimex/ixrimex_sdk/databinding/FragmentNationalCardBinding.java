/*
 * Binds the fragment_national_card layout under a NestedScrollView root. Its children are a close
 * icon, front and back picture choosers for the card, a rounded progress bar with its card
 * container, a title row and a twin button. inflate builds the views and hands the root to bind.
 * bind resolves the seven children in a fixed order and returns a holder with all of them. If one
 * is missing, bind throws with the resource name of the first missing view. The front and back
 * choosers are separate final fields, each found by its own id.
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

public final class FragmentNationalCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ChoicePictureView nationalIdBack;

  @NonNull
  public final ChoicePictureView nationalIdFront;

  @NonNull
  public final RoundCornerProgressBar progressWizard;

  @NonNull
  public final MaterialCardView progressWizardContainer;

  @NonNull
  public final TitleRow titleRow;

  @NonNull
  public final TwinButton twinButton;

  private FragmentNationalCardBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView close, @NonNull ChoicePictureView nationalIdBack,
      @NonNull ChoicePictureView nationalIdFront, @NonNull RoundCornerProgressBar progressWizard,
      @NonNull MaterialCardView progressWizardContainer, @NonNull TitleRow titleRow,
      @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.close = close;
    this.nationalIdBack = nationalIdBack;
    this.nationalIdFront = nationalIdFront;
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
  public static FragmentNationalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNationalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root view is what comes back for bind. attachToParent
    // true then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_national_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNationalCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookup order is close, national_id_back, national_id_front, progress_wizard,
    // progress_wizard_container, title_row, twin_button. Each step writes id before looking, so a
    // break leaves id naming the view that failed.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.national_id_back;
      ChoicePictureView nationalIdBack = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdBack == null) {
        break missingId;
      }

      id = R.id.national_id_front;
      ChoicePictureView nationalIdFront = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdFront == null) {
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

      // The cast needs the layout root to be a NestedScrollView, and any other root type throws
      // ClassCastException. The arguments follow the constructor's parameter order.
      return new FragmentNationalCardBinding((NestedScrollView) rootView, close, nationalIdBack,
          nationalIdFront, progressWizard, progressWizardContainer, titleRow, twinButton);
    }
    // For example, if both picture choosers are missing, close is found and the block breaks at
    // national_id_back. The message then names national_id_back, and national_id_front is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
