/*
 * Answers every partial-image decode error with true. Under ImageDecoder's contract, this keeps
 * the partially decoded image instead of failing the decode.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
	@Override
	public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
		return true;
	}
}
