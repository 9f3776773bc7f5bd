/*
 * Binds the PDF viewer screen: a toolbar holding a close icon and title, a divider, a loading
 * frame, a sign-or-approve progress button and a twin button. inflate creates the tree from the
 * layout and defers to bind. bind collects the seven children by id and returns them with the
 * ConstraintLayout root, or throws naming the first one it could not find.
 */
package com.ixrimex.ixrimex_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.TwinButton;

public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Bound as a bare View because only its id and position matter to the binding, not any widget
   * behaviour.
   */
  @NonNull
  public final View divider;

  /**
   * A FrameLayout held as its own field, so callers can show or hide it independently of the
   * button views.
   */
  @NonNull
  public final FrameLayout documentLoading;

  @NonNull
  public final ProgressButton signOrApprovedButton;

  @NonNull
  public final TextView title;

  /**
   * A LinearLayout in this layout, unlike the FrameLayout toolbar bound on the revoke-certificate
   * screen.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TwinButton twinButton;

  private FragmentPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull View divider,
      @NonNull FrameLayout documentLoading, @NonNull ProgressButton signOrApprovedButton,
      @NonNull TextView title, @NonNull LinearLayout toolbar, @NonNull TwinButton twinButton) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.documentLoading = documentLoading;
    this.signOrApprovedButton = signOrApprovedButton;
    this.title = title;
    this.toolbar = toolbar;
    this.twinButton = twinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, so bind receives the
    // right tree. Attaching afterwards needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The order close, divider, document_loading, sign_or_approved_button, title, toolbar,
    // twin_button decides which id is reported: with divider and toolbar both missing, the message
    // names divider.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.document_loading;
      FrameLayout documentLoading = ViewBindings.findChildViewById(rootView, id);
      if (documentLoading == null) {
        break missingId;
      }

      id = R.id.sign_or_approved_button;
      ProgressButton signOrApprovedButton = ViewBindings.findChildViewById(rootView, id);
      if (signOrApprovedButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twin_button;
      TwinButton twinButton = ViewBindings.findChildViewById(rootView, id);
      if (twinButton == null) {
        break missingId;
      }

      // Runs only after all seven views resolved; the root cast throws ClassCastException for any
      // non-ConstraintLayout root.
      return new FragmentPdfViewerBinding((ConstraintLayout) rootView, close, divider,
          documentLoading, signOrApprovedButton, title, toolbar, twinButton);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
