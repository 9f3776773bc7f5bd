/*
 * Gives field access to the twenty-three child views of the video recording layout and to its
 * LinearLayout root. inflate builds the tree from R.layout.fragment_video, optionally adds it to a
 * parent, then hands it to bind. bind looks up each child by id in declaration order, stops at the
 * first one missing, and throws with that id's resource name. An instance exists only when every
 * child was found, so callers can use all fields without null checks. Unlike the form bindings,
 * the root here is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.ixrimex_sdk.R;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.ProgressStepper;
import com.ixrimex.ixrimex_sdk.core.common.custom_ui.button.ProgressButton;
import com.ixrimex.ixrimex_sdk.features.video.CameraViewport;
import com.ixrimex.ixrimex_sdk.features.video.MediaPlayer;
import com.ixrimex.ixrimex_sdk.features.video.RandomTextView;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, not a ConstraintLayout. Layouts swapped in for fragment_video must
   * keep that root type or bind's cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The camera container and the CameraViewport inside the layout are bound separately, so each
   * can be shown, hidden or sized on its own.
   */
  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final CameraViewport cameraViewport;

  @NonNull
  public final ProgressButton capture;

  @NonNull
  public final LinearLayout captureContainer;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout hintTextContainer;

  @NonNull
  public final TextView hintTextMini;

  /**
   * This MediaPlayer is the SDK's own class in features.video, not android.media.MediaPlayer. It
   * must be a View because it is resolved through findChildViewById.
   */
  @NonNull
  public final MediaPlayer mediaPlayer;

  @NonNull
  public final FrameLayout mediaPlayerContainer;

  @NonNull
  public final ProgressStepper progressStepper;

  @NonNull
  public final TextView randomTextCheckMessage;

  /**
   * RandomTextView is an SDK view, also bound only by id random_text_view, with no setup in this
   * binding.
   */
  @NonNull
  public final RandomTextView randomTextView;

  @NonNull
  public final TextView readTextTitle;

  /**
   * The full record-again control is a ProgressButton, while recordAgainButtonMini is a plain
   * FrameLayout. Code treating them alike must allow for the different types.
   */
  @NonNull
  public final ProgressButton recordAgainButton;

  @NonNull
  public final FrameLayout recordAgainButtonMini;

  /**
   * capture, sendButton, stopCapture and recordAgainButton are all ProgressButton instances, told
   * apart only by their ids.
   */
  @NonNull
  public final ProgressButton sendButton;

  @NonNull
  public final ProgressButton stopCapture;

  /**
   * The field name follows the id vide_issue_warning, so renaming either one changes the other.
   */
  @NonNull
  public final AppCompatImageView videIssueWarning;

  @NonNull
  public final LinearLayout videoCheckContainer;

  @NonNull
  public final LinearLayout videoIssueContainer;

  @NonNull
  public final TextView videoIssueMessage;

  @NonNull
  public final TextView videoTimer;

  /**
   * Stores its twenty-three arguments with no checks of its own. It is private so that bind, which
   * has verified each one, is the only caller.
   */
  private FragmentVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cameraContainer, @NonNull CameraViewport cameraViewport,
      @NonNull ProgressButton capture, @NonNull LinearLayout captureContainer,
      @NonNull FrameLayout footer, @NonNull TextView hintText,
      @NonNull LinearLayout hintTextContainer, @NonNull TextView hintTextMini,
      @NonNull MediaPlayer mediaPlayer, @NonNull FrameLayout mediaPlayerContainer,
      @NonNull ProgressStepper progressStepper, @NonNull TextView randomTextCheckMessage,
      @NonNull RandomTextView randomTextView, @NonNull TextView readTextTitle,
      @NonNull ProgressButton recordAgainButton, @NonNull FrameLayout recordAgainButtonMini,
      @NonNull ProgressButton sendButton, @NonNull ProgressButton stopCapture,
      @NonNull AppCompatImageView videIssueWarning, @NonNull LinearLayout videoCheckContainer,
      @NonNull LinearLayout videoIssueContainer, @NonNull TextView videoIssueMessage,
      @NonNull TextView videoTimer) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cameraViewport = cameraViewport;
    this.capture = capture;
    this.captureContainer = captureContainer;
    this.footer = footer;
    this.hintText = hintText;
    this.hintTextContainer = hintTextContainer;
    this.hintTextMini = hintTextMini;
    this.mediaPlayer = mediaPlayer;
    this.mediaPlayerContainer = mediaPlayerContainer;
    this.progressStepper = progressStepper;
    this.randomTextCheckMessage = randomTextCheckMessage;
    this.randomTextView = randomTextView;
    this.readTextTitle = readTextTitle;
    this.recordAgainButton = recordAgainButton;
    this.recordAgainButtonMini = recordAgainButtonMini;
    this.sendButton = sendButton;
    this.stopCapture = stopCapture;
    this.videIssueWarning = videIssueWarning;
    this.videoCheckContainer = videoCheckContainer;
    this.videoIssueContainer = videoIssueContainer;
    this.videoIssueMessage = videoIssueMessage;
    this.videoTimer = videoTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout params. attachToParent true then needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Order matters for the error message. If camera_container and video_timer are both missing,
    // the block exits at the first check with id equal to R.id.camera_container.
    missingId: {
      id = R.id.camera_container;
      // findChildViewById searches views below rootView and returns null when none matches. A
      // match of another class throws ClassCastException when assigned to the typed local.
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_viewport;
      CameraViewport cameraViewport = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewport == null) {
        break missingId;
      }

      id = R.id.capture;
      ProgressButton capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.capture_container;
      LinearLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hint_text_container;
      LinearLayout hintTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintTextContainer == null) {
        break missingId;
      }

      id = R.id.hint_text_mini;
      TextView hintTextMini = ViewBindings.findChildViewById(rootView, id);
      if (hintTextMini == null) {
        break missingId;
      }

      id = R.id.media_player;
      MediaPlayer mediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayer == null) {
        break missingId;
      }

      id = R.id.media_player_container;
      FrameLayout mediaPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerContainer == null) {
        break missingId;
      }

      id = R.id.progress_stepper;
      // Uses the same id progress_stepper and type ProgressStepper as the user information
      // binding.
      ProgressStepper progressStepper = ViewBindings.findChildViewById(rootView, id);
      if (progressStepper == null) {
        break missingId;
      }

      id = R.id.random_text_check_message;
      TextView randomTextCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (randomTextCheckMessage == null) {
        break missingId;
      }

      id = R.id.random_text_view;
      RandomTextView randomTextView = ViewBindings.findChildViewById(rootView, id);
      if (randomTextView == null) {
        break missingId;
      }

      id = R.id.read_text_title;
      TextView readTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTextTitle == null) {
        break missingId;
      }

      id = R.id.record_again_button;
      ProgressButton recordAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (recordAgainButton == null) {
        break missingId;
      }

      id = R.id.record_again_button_mini;
      FrameLayout recordAgainButtonMini = ViewBindings.findChildViewById(rootView, id);
      if (recordAgainButtonMini == null) {
        break missingId;
      }

      id = R.id.send_button;
      ProgressButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.stop_capture;
      ProgressButton stopCapture = ViewBindings.findChildViewById(rootView, id);
      if (stopCapture == null) {
        break missingId;
      }

      id = R.id.vide_issue_warning;
      AppCompatImageView videIssueWarning = ViewBindings.findChildViewById(rootView, id);
      if (videIssueWarning == null) {
        break missingId;
      }

      id = R.id.video_check_container;
      LinearLayout videoCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCheckContainer == null) {
        break missingId;
      }

      id = R.id.video_issue_container;
      LinearLayout videoIssueContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoIssueContainer == null) {
        break missingId;
      }

      id = R.id.video_issue_message;
      TextView videoIssueMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoIssueMessage == null) {
        break missingId;
      }

      id = R.id.video_timer;
      TextView videoTimer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimer == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups are non-null. Every @NonNull field is
      // therefore filled.
      return new FragmentVideoBinding((LinearLayout) rootView, cameraContainer, cameraViewport,
          capture, captureContainer, footer, hintText, hintTextContainer, hintTextMini, mediaPlayer,
          mediaPlayerContainer, progressStepper, randomTextCheckMessage, randomTextView,
          readTextTitle, recordAgainButton, recordAgainButtonMini, sendButton, stopCapture,
          videIssueWarning, videoCheckContainer, videoIssueContainer, videoIssueMessage,
          videoTimer);
    }
    // getResourceName turns the numeric id into its package:type/name text. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name, even though nothing
    // was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
