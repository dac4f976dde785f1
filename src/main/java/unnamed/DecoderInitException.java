package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class DecoderInitException extends Exception {
    public final MediaCodecInfo codecInfo;
    public final String mimeType;
    public final String diagnosticInfo;
    public final boolean secureDecoderRequired;

    public DecoderInitException(Format format, MediaCodecUtil.DecoderQueryException cause, boolean secureDecoderRequired, int errorCode) {
        // A negative code becomes a neg_ prefix plus its absolute value, so -5 gives suffix neg_5
        // and 5 gives 5. The sample MIME type fills mimeType, and codecInfo stays null.
        this("Decoder init failed: [" + errorCode + "], " + format, cause, format.sampleMimeType, secureDecoderRequired, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + (errorCode < 0 ? "neg_" : "") + Math.abs(errorCode));
    }

    public DecoderInitException(String message, Throwable cause, String mimeType, boolean secureDecoderRequired, MediaCodecInfo codecInfo, String diagnosticInfo) {
        super(message, cause);
        this.mimeType = mimeType;
        this.secureDecoderRequired = secureDecoderRequired;
        this.codecInfo = codecInfo;
        this.diagnosticInfo = diagnosticInfo;
    }
}
