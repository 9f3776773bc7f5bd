/*
 * A view model that drives a video recording flow. It tracks a four-stage step and, on each
 * change, runs the cleanup and show callbacks registered for the steps. It also exposes a
 * ten-second countdown string for recording and relays finished video results and the random text.
 * Three repository calls (get random text, upload a video, get an identification id) each pass a
 * distinct key to the base class's networkLoading and observeNetworkState. Steps with no
 * registered callbacks are skipped silently, so callbacks must be registered before changeStep is
 * called.
 */
package com.ixrimex.ixrimex_sdk.features.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrimex.ixrimex_sdk.core.base.presentation.view_model.BaseViewModel
import com.ixrimex.ixrimex_sdk.core.common.extension.convertSecondsToTimerPresenter
import com.ixrimex.ixrimex_sdk.core.configuration.IxrimexSDKManager
import com.ixrimex.ixrimex_sdk.core.data.di.RepositoryModule
import com.ixrimex.ixrimex_sdk.core.domain.model.RandomText
import com.otaliastudios.cameraview.VideoResult
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class VideoViewModel : BaseViewModel() {

    enum class Step {
        READY, RECORDING, REVIEW_AND_SEND, ERROR
    }

    private val _currentStep = MutableLiveData(Step.READY)
    val currentStep: LiveData<Step> get() = _currentStep

    /**
     * Each step maps to a pair of show and cleanup callbacks. Registering the same step again
     * replaces the earlier pair.
     */
    private val stepFunctions = mutableMapOf<Step, Pair<() -> Unit, () -> Unit>>()

    fun setStepFunctions(step: Step, show: () -> Unit, cleanup: () -> Unit) {
        stepFunctions[step] = Pair(show, cleanup)
    }

    fun changeStep(newStep: Step) {
        // The cleanup for the step being left runs before the value changes. Changing to the
        // current step runs its cleanup and then its show again.
        _currentStep.value?.let{ stepFunctions[it]?.second?.invoke() } // Cleanup for current step
        _currentStep.value = newStep
        stepFunctions[newStep]?.first?.invoke() // Show for new step
    }

    private var videoTimerJob: Job? = null
    internal var _videoTimer = MutableLiveData<String>()
    val videoTimer: LiveData<String> = _videoTimer


    fun startVideoCountDownTimer() {
        // The job emits 10 down to 0 and waits one second after each value. So "0" appears about
        // ten seconds in, and the job ends about a second later.
        videoTimerJob = viewModelScope.launch {
            (10 downTo 0).asFlow()
                .onStart { _videoTimer.postValue(10.convertSecondsToTimerPresenter()) }
                .cancellable()
                .collect {
                    _videoTimer.postValue(it.convertSecondsToTimerPresenter())
                    delay(1000)
                    // One second between emissions
                }
        }
    }

    fun stopVideoCountDownTimer() {
        viewModelScope.launch {
            videoTimerJob?.cancelAndJoin()
        }
        // Posting null clears the shown timer string.
        _videoTimer.postValue(null)
        videoTimerJob = null
    }

    companion object{
        /**
         * These keys, together with the upload key, tell apart which request's loading and result
         * the base class reports.
         */
        private const val GET_RANDOM_TEXT_KEY = "GET_RANDOM_TEXT"
        private const val CHECK_SHAHKAAR_KEY = "CHECK_SHAHKAAR"

    }

    private val _onVideoTaken = MutableLiveData<VideoResult>()
    val onVideoTaken: LiveData<VideoResult> = _onVideoTaken

    fun getRandomText() {
        viewModelScope.launch {
            networkLoading(GET_RANDOM_TEXT_KEY)
            val networkState = RepositoryModule.userRepository.getRandomText()
            observeNetworkState(networkState, GET_RANDOM_TEXT_KEY)
        }
    }
    fun videoTaken(result: VideoResult) {
        _onVideoTaken.postValue(result)
    }
    private val _randomText = MutableLiveData<RandomText>()
    val randomText: LiveData<RandomText> = _randomText

    fun setRandomText(randomText: RandomText?) {
        _randomText.postValue(randomText)
    }
    private val UPLOAD_VIDEO_KEY = "UPLOAD_VIDEO_TEXT"
    fun uploadVideo(randomText: String,videoFile: File){
        viewModelScope.launch {
            networkLoading(UPLOAD_VIDEO_KEY)
            val networkState = RepositoryModule.userRepository.uploadVideo(randomText,videoFile)
            // Upload errors show no toast.
            observeNetworkState(networkState, UPLOAD_VIDEO_KEY, showErrorToast = false)
        }
    }

    fun getIdentificationId(deviceInformation: String){
        viewModelScope.launch {
            networkLoading(CHECK_SHAHKAAR_KEY)
            // Phone number and national code are read from IxrimexSDKManager at call time, so they
            // must be set beforehand.
            val networkState = RepositoryModule.userRepository.getIdentificationId(IxrimexSDKManager.phoneNumber,IxrimexSDKManager.nationalCode,deviceInformation)
            observeNetworkState(networkState, CHECK_SHAHKAAR_KEY)
        }
    }

}
