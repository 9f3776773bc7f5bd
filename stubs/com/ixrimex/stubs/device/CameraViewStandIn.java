/*
 * Stand-in for the device camera behind com.otaliastudios.cameraview.CameraView, which Robolectric lacks:
 * a Robolectric shadow, registered with @Config(shadows = CameraViewStandIn.class) on the tests that record.
 * Not a camera: open() and close() only mark it opened or closed; takeVideoSnapshot(file, ms) "records" by
 * reporting onVideoRecordingStart, then, after the duration on the main looper's clock (or at stopVideo()),
 * writes a few bytes of video to the file and reports onVideoRecordingEnd and onVideoTaken with that file,
 * as the camera's listeners hear them on the main thread.
 */
package com.ixrimex.stubs.device;

import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@Implements(CameraView.class)
public class CameraViewStandIn extends ShadowViewGroup {
    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean opened;
    private File recording;
    private Runnable end;

    @Implementation
    protected void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    @Implementation
    protected void open() {
        opened = true;
    }

    @Implementation
    protected boolean isOpened() {
        return opened;
    }

    @Implementation
    protected void close() {
        opened = false;
    }

    @Implementation
    protected void destroy() {
        close();
        listeners.clear();
    }

    @Implementation
    protected boolean isTakingVideo() {
        return recording != null;
    }

    @Implementation
    protected void takeVideoSnapshot(File file, int durationInMillis) {
        if (!opened || recording != null) return;
        recording = file;
        handler.post(() -> {
            for (CameraListener l : new ArrayList<>(listeners)) l.onVideoRecordingStart();
        });
        end = this::stopVideo;
        handler.postDelayed(end, durationInMillis);
    }

    @Implementation
    protected void stopVideo() {
        File file = recording;
        if (file == null) return;
        recording = null;
        handler.removeCallbacks(end);
        // An MP4 file type box and a little media data: a small file of video bytes.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {0, 0, 0, 20});
            out.write("ftypisom\0\0\2\0isom".getBytes(StandardCharsets.US_ASCII));
            out.write(new byte[] {0, 0, 0, 16});
            out.write("mdatstand-in".getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        VideoResult result = result(file);
        handler.post(() -> {
            for (CameraListener l : new ArrayList<>(listeners)) {
                l.onVideoRecordingEnd();
                l.onVideoTaken(result);
            }
        });
    }

    /** VideoResult is built by the library from its package-private Stub. */
    private static VideoResult result(File file) {
        try {
            Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.VideoResult$Stub");
            Constructor<?> newStub = stubClass.getDeclaredConstructor();
            newStub.setAccessible(true);
            Object stub = newStub.newInstance();
            // Only file and isSnapshot are set; size, rotation and the rest keep the Stub's
            // defaults, unlike a real recording.
            stubClass.getField("file").set(stub, file);
            stubClass.getField("isSnapshot").set(stub, true);
            Constructor<VideoResult> newResult = VideoResult.class.getDeclaredConstructor(stubClass);
            newResult.setAccessible(true);
            return newResult.newInstance(stub);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
