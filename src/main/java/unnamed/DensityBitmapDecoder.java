/*
 * Decodes encoded image bytes into a bitmap and wraps it as a decoded image. Source and target
 * densities are set only when they would scale the image down.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class DensityBitmapDecoder implements Transformer {
    public final short inDensity;
    public final short targetDensity;

    public DensityBitmapDecoder(int inDensity, int targetDensity) {
        // Densities are kept as short, so values outside the short range are cut to their low 16
        // bits.
        this.inDensity = (short)inDensity;
        this.targetDensity = (short)targetDensity;
    }

    @Override
    public final Object transform(Object bytes) {
        byte[] data = (byte[])bytes;
        data.getClass();

        BitmapFactory.Options options = new BitmapFactory.Options();
        short inDensity = this.inDensity;
        short targetDensity = this.targetDensity;
        // Only downscaling is requested: 480 to 160 shrinks the image to one third per side, while
        // 160 to 480 leaves the options at their defaults and decodes at native size.
        if (inDensity > targetDensity) {
            options.inDensity = inDensity;
            options.inTargetDensity = targetDensity;
        }

        // Decodes the whole array from offset 0.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // BitmapFactory returns null for undecodable data, and this getClass call turns that into
        // a NullPointerException.
        bitmap.getClass();
        BitmapImage image = new BitmapImage(bitmap);

        return new DecodedImage(image);
    }
}
