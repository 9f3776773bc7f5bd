/*
 * Runs a four-step flow in which the user records a video while reading a random text from the
 * server, reviews the clip and uploads it. Each step (READY, RECORDING, REVIEW_AND_SEND, ERROR)
 * registers a show block with VideoViewModel that sets every view's visibility, plus a cleanup
 * block, and changeStep moves between the steps. Pressing capture checks the camera and microphone
 * permissions and then requests the random text. Recording starts only when that text arrives
 * through networkViewState. The camera listener then switches the step to RECORDING and passes the
 * finished clip to the view model, whose onVideoTaken observer loads it into the player for
 * review. The upload result either finishes the flow for ENROLL or SIGN_PDF, or shows an error.
 */
package com.ixrimex.ixrimex_sdk.features.video

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.base.presentation.fragment.BaseFragment
import com.ixrimex.ixrimex_sdk.core.common.extension.getResultFromNavigation
import com.ixrimex.ixrimex_sdk.core.common.extension.implementSpringAnimationTrait
import com.ixrimex.ixrimex_sdk.core.configuration.sign.SignPDFForIxrimex
import com.ixrimex.ixrimex_sdk.core.domain.enums.ButtonBackgroundType
import com.ixrimex.ixrimex_sdk.core.domain.enums.ScreenNavigation
import com.ixrimex.ixrimex_sdk.core.domain.enums.StartDestinationId
import com.ixrimex.ixrimex_sdk.core.domain.model.RandomText
import com.ixrimex.ixrimex_sdk.core.util.DeviceUtil
import com.ixrimex.ixrimex_sdk.databinding.FragmentVideoBinding
import com.ixrimex.ixrimex_sdk.features.main.MainViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode

/**
 * The view model is owned by this fragment, while mainViewModel below is shared with the activity
 * and supplies the start destination and the signing parameters.
 */
internal class VideoFragment : BaseFragment<FragmentVideoBinding, VideoViewModel>(
    R.layout.fragment_video,
    FragmentVideoBinding::bind,
    VideoViewModel::class
), Player.Listener {

    /**
     * Read for startDestinationId, documentId, participantId, certificationLevel, reason and
     * location; this fragment never writes to it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. The camera opens only if no requested permission came back
     * false. Any denial shows the permission dialog, whose answer returns through
     * REQUEST_PERMISSIONS_AGAIN_KEY in initObservers.
     */
    private val requestPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
        if (!results.containsValue(false)) {
            binding.cameraViewport.openCamera()
        } else {
            navigate(VideoFragmentDirections.actionVideoFragmentToPermissionDialog())
        }
    }

    /**
     * Always asks for both permissions together. Permissions that are already granted come back
     * true without a system prompt, so calling this on every READY step just reopens the camera.
     */
    private fun checkPermissions() {
        requestPermissionsLauncher.launch(
            arrayOf(
                CAMERA_PERMISSION,
                RECORD_AUDIO_PERMISSION
            )
        )
    }

    /**
     * Handler for the capture button. With both permissions granted it requests a random text
     * instead of recording directly; without them it runs the permission request again.
     */
    private fun captureVideo() {
        if (isPermissionGranted(CAMERA_PERMISSION) && isPermissionGranted(
                RECORD_AUDIO_PERMISSION
            )
        ) {

            // These guards stop a second request while the camera is in picture mode or already
            // capturing, for example after a double tap.
            if (binding.cameraViewport.cameraView.mode == Mode.PICTURE) return
            if (binding.cameraViewport.cameraView.isTakingPicture) return
            if (binding.cameraViewport.cameraView.isTakingVideo) return

            // Recording begins later, in the GET_RANDOM_TEXT success branch of initObservers, only
            // once a non-empty text has arrived.
            viewModel.getRandomText()
        } else {
            checkPermissions()
        }
    }

    /**
     * The READY show block runs on every return to READY. It blurs the random text, clears the
     * player and sets randomText to isVisible=false, which makes the randomText observer restore
     * both template strings. It also calls checkPermissions, which reopens the camera. The cleanup
     * for RECORDING stops the countdown timer that its show block started.
     */
    override fun onViewCreated() {

        // Step 1 : Ready
        viewModel.setStepFunctions(step = VideoViewModel.Step.READY, show = {
            binding.progressStepper.visibility = View.VISIBLE
            binding.cameraContainer.visibility = View.VISIBLE
            binding.capture.visibility = View.VISIBLE
            binding.stopCapture.visibility = View.GONE
            binding.mediaPlayerContainer.visibility = View.GONE
            binding.mediaPlayer.hide()

            binding.videoTimer.visibility = View.GONE
            binding.videoCheckContainer.visibility = View.GONE
            binding.recordAgainButtonMini.visibility = View.GONE
            binding.sendButton.visibility = View.GONE
            binding.hintTextContainer.visibility = View.VISIBLE

            binding.hintTextMini.visibility = View.GONE
            binding.randomTextView.visibility = View.VISIBLE
            binding.videoIssueContainer.visibility = View.GONE
            binding.recordAgainButton.visibility = View.GONE

            binding.recordAgainButtonMini.isEnabled = true

            binding.randomTextView.blurRandomText()

            binding.mediaPlayer.player?.clearMediaItems()

            viewModel.setRandomText(viewModel.randomText.value?.copy(isVisible = false))

            checkPermissions()

        }, cleanup = {

        })

        // Step 2 : Recording
        viewModel.setStepFunctions(step = VideoViewModel.Step.RECORDING, show = {
            binding.progressStepper.visibility = View.VISIBLE
            binding.mediaPlayerContainer.visibility = View.GONE
            binding.mediaPlayer.hide()

            binding.cameraContainer.visibility = View.VISIBLE
            binding.capture.visibility = View.GONE
            binding.stopCapture.visibility = View.VISIBLE

            binding.videoTimer.visibility = View.VISIBLE
            binding.videoCheckContainer.visibility = View.GONE
            binding.recordAgainButtonMini.visibility = View.GONE
            binding.sendButton.visibility = View.GONE
            binding.hintTextContainer.visibility = View.GONE

            binding.hintTextMini.visibility = View.VISIBLE

            binding.randomTextView.visibility = View.VISIBLE
            binding.videoIssueContainer.visibility = View.GONE
            binding.recordAgainButton.visibility = View.GONE

            binding.recordAgainButtonMini.isEnabled = true

            binding.randomTextView.unBlurRandomText()

            viewModel.startVideoCountDownTimer()

        }, cleanup = {
            viewModel.stopVideoCountDownTimer()
        })

        // Step 3 : REVIEW AND SEND
        viewModel.setStepFunctions(step = VideoViewModel.Step.REVIEW_AND_SEND, show = {

            binding.progressStepper.visibility = View.VISIBLE
            binding.cameraContainer.visibility = View.GONE
            binding.capture.visibility = View.GONE
            binding.stopCapture.visibility = View.GONE
            binding.mediaPlayerContainer.visibility = View.VISIBLE
            binding.mediaPlayer.show()

            binding.videoTimer.visibility = View.GONE
            binding.videoCheckContainer.visibility = View.VISIBLE
            binding.recordAgainButtonMini.visibility = View.VISIBLE
            binding.sendButton.visibility = View.VISIBLE
            binding.hintTextContainer.visibility = View.GONE

            binding.hintTextMini.visibility = View.GONE

            binding.randomTextView.visibility = View.GONE

            binding.videoIssueContainer.visibility = View.GONE
            binding.recordAgainButton.visibility = View.GONE

            binding.recordAgainButtonMini.isEnabled = true

        }, cleanup = {
            binding.mediaPlayer.stopVideo()
        })

        // Step 4: ERROR

        viewModel.setStepFunctions(step = VideoViewModel.Step.ERROR, show = {

            binding.progressStepper.visibility = View.INVISIBLE
            binding.cameraContainer.visibility = View.GONE
            binding.capture.visibility = View.GONE
            binding.stopCapture.visibility = View.GONE
            binding.mediaPlayerContainer.visibility = View.VISIBLE
            binding.mediaPlayer.show()

            binding.videoTimer.visibility = View.GONE
            binding.videoCheckContainer.visibility = View.GONE
            binding.recordAgainButtonMini.visibility = View.GONE
            binding.sendButton.visibility = View.GONE
            binding.hintTextContainer.visibility = View.GONE

            binding.hintTextMini.visibility = View.GONE

            binding.randomTextView.visibility = View.GONE

            binding.videoIssueContainer.visibility = View.VISIBLE
            binding.recordAgainButton.visibility = View.VISIBLE

            binding.recordAgainButtonMini.isEnabled = true

        }, cleanup = {
            binding.mediaPlayer.stopVideo()
        })

        // This only starts the text request; the button shows a loading state until
        // networkViewState reports that GET_RANDOM_TEXT has finished.
        binding.capture.setOnButtonClickListener {
            captureVideo()
        }

        binding.stopCapture.setOnButtonClickListener {
            // Stopping makes CameraView call Listener.onVideoTaken, which leads to the
            // REVIEW_AND_SEND step.
            binding.cameraViewport.stopRecording()
        }

        binding.sendButton.setOnButtonClickListener {
            // Uploads the clip together with the random text shown while it was recorded.
            uploadVideoFile()
        }

        binding.recordAgainButtonMini.setOnClickListener {
            // Both record-again buttons go back to READY, which discards the reviewed clip from
            // the player.
            viewModel.changeStep(VideoViewModel.Step.READY)
        }

        binding.recordAgainButton.setOnButtonClickListener {
            viewModel.changeStep(VideoViewModel.Step.READY)
        }

        // init attaches the camera listener and the lifecycle observers before the first step is
        // shown.
        init()

        // READY is entered last, after all four steps are registered, so its show block and first
        // permission request run against a fully set-up view.
        viewModel.changeStep(VideoViewModel.Step.READY)
    }

    private fun init() {

        // Only the SIGN_TEXT and SIGN_PDF destinations fetch an identification id, sending the
        // encoded device information.
        if (isSignMethod()) {
            val deviceUtil = DeviceUtil(requireContext())
            viewModel.getIdentificationId(deviceUtil.getDeviceInformationEncoded())
        }

        // With the view's lifecycle owner, CameraView opens and closes itself as the view starts
        // and stops.
        binding.cameraViewport.cameraView.setLifecycleOwner(viewLifecycleOwner)
        binding.cameraViewport.cameraView.addCameraListener(Listener())
        // Caps each side of a snapshot at 1280 pixels.
        binding.cameraViewport.cameraView.snapshotMaxWidth = 1280
        binding.cameraViewport.cameraView.snapshotMaxHeight = 1280
        binding.stopCapture.setButtonBackground(ButtonBackgroundType.SOLID_ORANGE)
        applyStylingToHintText()

        binding.recordAgainButtonMini.implementSpringAnimationTrait()
        binding.stopCapture.implementSpringAnimationTrait()

        // The camera and player follow the view's lifecycle, so they open, pause and release
        // with it.
        viewLifecycleOwner.lifecycle.addObserver(binding.cameraViewport)
        viewLifecycleOwner.lifecycle.addObserver(binding.mediaPlayer)
    }

    /**
     * Colours a fixed phrase in the hint text black. It finds the phrase's first occurrence and
     * spans 22 characters from that index.
     */
    private fun applyStylingToHintText() {
        val spannable = SpannableString(binding.hintText.text)
        val indexOfStartTargetWord =
            binding.hintText.text.indexOf(("محیطی آرام با صدای رسا"))
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            indexOfStartTargetWord,
            indexOfStartTargetWord + 22,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hintText.text = spannable
    }

    override fun initObservers() {

        // Answer from the permission dialog. True runs the permission request again; false leaves
        // the camera closed.
        getResultFromNavigation<Boolean>("REQUEST_PERMISSIONS_AGAIN_KEY")
            ?.observe(viewLifecycleOwner) { result ->
                if (result) {
                    checkPermissions()
                }
            }

        // Both requests report through this one stream, and requestTag tells them apart.
        viewModel.networkViewState.observe(viewLifecycleOwner) { state ->


            if (state.requestTag == "GET_RANDOM_TEXT") {
                if (state.showProgress) {
                    binding.capture.showLoading()
                } else {
                    binding.capture.hideLoading()
                }

                if (state.showSuccess) {
                    // If the text is null or empty, nothing changes and the user can tap capture
                    // again.
                    val text = state.data as String?
                    if (text != null && text.isNotEmpty()) {
                        // Recording starts before the text becomes visible. The step turns to
                        // RECORDING only when the camera reports that recording started, through
                        // Listener.onVideoRecordingStart.
                        binding.cameraViewport.startRecording()
                        viewModel.setRandomText(RandomText(text, true))
                    }
                }
            }

            if (state.requestTag == "UPLOAD_VIDEO_TEXT") {

                if (state.showProgress) {
                    binding.sendButton.showLoading()
                    // The mini record-again button is disabled during upload so the step cannot be
                    // reset mid-request; the success and error branches below enable it again.
                    binding.recordAgainButtonMini.isEnabled = false
                } else {
                    if (state.showSuccess) {
                        // On success ENROLL navigates onward and SIGN_PDF signs the document;
                        // other destinations do nothing here, and the send button's loading state
                        // is not cleared in this branch.
                        val result = state.data as Boolean?
                        if (result == true) {
                            // If startDestinationId is null, a successful upload leaves the screen
                            // as it is.
                            mainViewModel.startDestinationId?.let {
                                when (it) {
                                    StartDestinationId.ENROLL -> {
                                        navigateToUserInformation()
                                    }

                                    StartDestinationId.SIGN_PDF -> with(mainViewModel) {
                                        // The force-unwraps require documentId, participantId,
                                        // reason and location to be set on mainViewModel, and a
                                        // missing one throws. certificationLevel falls back to 0.
                                        // On failure the callback turns the type into its failure
                                        // and replaces the description with the returned message.
                                        SignPDFForIxrimex.getDigestAndSign(requireActivity(), documentId!!, participantId!!, certificationLevel ?: 0, reason!!, location!!,
                                            { setResultOk("\u0633\u0646\u062f \u0627\u0645\u0636\u0627 \u0634\u062f") },
                                            { type, message -> setResultCancel(type.getFailure().copy(description = message)) })
                                    }

                                    else -> {}
                                }
                            }
                        }

                        // Re-enabled after any success, whether or not the result was true.
                        binding.recordAgainButtonMini.isEnabled = true
                    } else if (state.showError) {
                        binding.sendButton.hideLoading()
                        // Error code 2015 leads to the ERROR step: the server's message appears in
                        // the video issue container next to a record-again button. Any other error
                        // goes to showErrorMessage and the review step stays in place.
                        if (state.errorCode == 2015) {
                            binding.videoIssueMessage.text = state.serverErrorMessage
                            viewModel.changeStep(VideoViewModel.Step.ERROR)
                        } else {
                            showErrorMessage(state)
                        }

                        binding.recordAgainButtonMini.isEnabled = true
                    }
                }


            }
        }

        viewModel.videoTimer.observe(viewLifecycleOwner) {
            // A null or empty timer value hides the timer view rather than showing a blank label.
            binding.videoTimer.isVisible = !it.isNullOrEmpty()
            binding.videoTimer.text = it
        }

        // A visible text fills both the overlay and the check message. Otherwise both are reset
        // from their string resources.
        viewModel.randomText.observe(viewLifecycleOwner) {
            if (it != null && it.isVisible) {
                binding.randomTextView.randomText.text = it.text

                // Replaces the {{randomText}} placeholder in the current message. After one
                // replacement the placeholder is gone, so the else branch restoring the resource
                // on each READY step is what lets the next recording's text be substituted.
                binding.randomTextCheckMessage.text =
                    binding.randomTextCheckMessage.text.replace("\\{\\{randomText\\}\\}".toRegex(),
                        it.text ?: "")

                val spannable = SpannableString(binding.randomTextCheckMessage.text)
                // The search looks for the text wrapped in quote characters. For example, a
                // 5-character text found at index 10 gives a span from 10 to 17, which covers the
                // text and both quotes.
                val targetWordToStyle = "\u201c${it.text ?: ""}\u201c"
                val indexOfStartTargetWord =
                    binding.randomTextCheckMessage.text.indexOf(targetWordToStyle)
                val indexOfEndTargetWord = indexOfStartTargetWord + targetWordToStyle.length
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#56585D")),
                    indexOfStartTargetWord,
                    indexOfEndTargetWord,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.randomTextCheckMessage.text = spannable

            } else {
                // Placeholder texts shown before any random text has arrived, and after each
                // return to READY.
                binding.randomTextView.randomText.text = getString(R.string.ixrimex_sdk_video_text_helper)
                binding.randomTextCheckMessage.text = getString(R.string.random_text_check_message)
            }
        }

        viewModel.onVideoTaken.observe(viewLifecycleOwner) {
            // A null result or a result without a file is ignored, so the step does not change.
            it?.file?.let { videoFile ->
                viewModel.changeStep(VideoViewModel.Step.REVIEW_AND_SEND)
                val uri = Uri.fromFile(videoFile)
                val mediaItem = MediaItem.fromUri(uri)
                binding.mediaPlayer.player?.setMediaItem(mediaItem)
                binding.mediaPlayer.player?.prepare()
            }
        }
    }

    private fun isSignMethod(): Boolean {
        // True only for the SIGN_TEXT and SIGN_PDF destinations.
        return mainViewModel.startDestinationId == StartDestinationId.SIGN_TEXT || mainViewModel.startDestinationId == StartDestinationId.SIGN_PDF
    }

    private fun uploadVideoFile() {
        val text = viewModel.randomText.value?.text
        val file = viewModel.onVideoTaken.value?.file
        // The send button does nothing unless both the random text and the recorded file are
        // present.
        if (text != null && file != null) {
            viewModel.uploadVideo(text, file)
        }
    }


    private fun navigateToUserInformation() {
        // navigationUtil.shouldGenerateCSR decides whether enrollment continues to face
        // recognition or ends here with an OK result.
        if (navigationUtil.shouldGenerateCSR) {
            navigate(ScreenNavigation.FACE_RECOGNITION)
        } else {
            setResultOk()
        }

    }

    override fun onStop() {
        // Playback is stopped before super.onStop so a reviewed clip does not keep playing once
        // the fragment is no longer visible.
        binding.mediaPlayer.stopVideo()
        super.onStop()
    }

    /**
     * Checks a single permission without prompting; captureVideo uses it to decide between
     * recording and asking again.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        private const val RECORD_AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
    }

    /**
     * Inner class so the camera callbacks can reach viewModel; an instance is added to CameraView
     * in init.
     */
    private inner class Listener : CameraListener() {

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()

            // The step switches only when the camera confirms that recording started, and
            // RECORDING's show block then starts the countdown timer.
            viewModel.changeStep(VideoViewModel.Step.RECORDING)
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)

            // Passes the result to the view model; the onVideoTaken observer in initObservers
            // reacts once the result has a file.
            viewModel.videoTaken(result)
        }

    }

}
