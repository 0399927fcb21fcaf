// Stand-in for the device camera (a device is not rebuilt): it hands over, as the picture taken,
// the image file whose path the system property "stub.camera.picture" names.
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CameraStandIn {

    private CameraStandIn() {
    }

    /**
     * @return the picture, or null when no picture is set or the file can't be read
     */
    public static Bitmap takePicture() {
        String path = System.getProperty("stub.camera.picture");
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
