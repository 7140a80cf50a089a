package camera;

import android.hardware.Camera;
import android.util.Log;

/** Picks a camera id, preferring the first back-facing camera when none is requested. **/
public final class CameraLocator {

    /**
     * Returns a camera id, or -1 when the device has no camera or an explicit id is out of range.
     * A negative argument means no preference and selects the first back-facing camera.
     */
    public static int findCameraId(int cameraId) {
        final int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("ee.a", "No cameras!");
            return -1;
        }
        final boolean explicitRequest = cameraId >= 0;

        // Select a camera if no explicit camera requested
        if (!explicitRequest) {
            // Reuses cameraId as the loop index, so when no camera faces back it ends equal to
            // numberOfCameras and the fallback below returns 0.
            for (cameraId = 0; cameraId < numberOfCameras; cameraId++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
        }
        if (cameraId < numberOfCameras) {
            return cameraId;
        } else if (explicitRequest) {
            return -1;
        } else {
            // no requirements, use the first one
            return 0;
        }
    }
}
