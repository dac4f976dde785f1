package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class DecoderInitException extends Exception {
    public final MediaCodecInfo codecInfo;
    public final String diagnosticInfo;
    public final String rendererName;
    public final boolean secureDecoderRequired;

    public DecoderInitException(Format format, MediaCodecUtil.DecoderQueryException cause, boolean z, int i) {
        // A negative code becomes a neg_ prefix plus its absolute value, so -5 gives suffix neg_5
        // and 5 gives 5. The sample MIME type fills diagnosticInfo, and codecInfo stays null.
        this("Decoder init failed: [" + i + "], " + format, cause, format.sampleMimeType, z, null, "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + (i < 0 ? "neg_" : "") + Math.abs(i));
    }

    public DecoderInitException(String str, Throwable th, String str2, boolean z, MediaCodecInfo info, String str3) {
        super(str, th);
        this.diagnosticInfo = str2;
        this.secureDecoderRequired = z;
        this.codecInfo = info;
        this.rendererName = str3;
    }
}
