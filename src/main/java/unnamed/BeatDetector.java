/*
 * Keeps audio analysis state in static fields that the calls share. updateLevels turns a block of
 * samples into 512 per-bin levels in smoothed and levels. advance follows rises in the level read
 * from levelFlow, detects beats against an adaptive gate, and writes tempo, pulse and phase values
 * into tempoFlow, envelopeFlow and phaseFlow. resample and downsample fill caller arrays from a
 * source array, downsample always reading from history. advance depends on the fields it left
 * behind on its previous call, so calls have to arrive in time order.
 */
package unnamed;

public abstract class BeatDetector {

    /**
     * Mean absolute sample over the first windowSize bins of the last updateLevels call, or 0
     * after an empty call.
     */
    public static float averageLevel;

    /**
     * Follows positive level rises, moving 35% of the way toward each new rise per advance call; a
     * beat fires when it exceeds the gate.
     */
    public static float fastEnvelope;

    /**
     * Level read on the previous advance call; each rise is measured from it.
     */
    public static float lastLevel;

    public static final vg5 levelFlow;

    /**
     * Running total of frames given to advance; beat positions and spacing are counted in these
     * units.
     */
    public static long sampleCount;

    /**
     * Moves 3% of the way toward each rise per call; the beat gate is 1.8 times this value, with a
     * floor of 0.015.
     */
    public static float slowEnvelope;

    public static final vg5 envelopeFlow;
    public static float sampleRate;
    public static final qj4 tempoDerived;
    /**
     * -1 until the first beat; while negative, no tempo update happens and phase stays at 0.
     */
    public static long lastBeatSample;
    public static final hl3 helper = new hl3();
    public static final vg5 positionFlow;
    public static final float[] history = new float[512];
    public static final qj4 envelopeDerived;
    public static final float[] levels = new float[512];
    public static final float[] smoothed = new float[512];
    public static final vg5 phaseFlow;
    public static final vg5 tempoFlow;
    /**
     * Number of leading bins that updateLevels sums into averageLevel.
     */
    public static final int windowSize;

    public static float epsilon;

    public static long beatIndex;

    static {
        // Tempo starts at 120 BPM, the sample rate at 48000, and no beat has been seen.
        windowSize = 128;
        epsilon = 1e-06F;
        sampleRate = 48000.0F;
        lastBeatSample = -1L;
        positionFlow = jp3.g(0L);
        Float zero = 0.0F;
        levelFlow = jp3.g(zero);
        envelopeFlow = jp3.g(zero);
        envelopeDerived = new qj4(envelopeFlow, null);
        tempoFlow = jp3.g(120.0F);
        tempoDerived = new qj4(tempoFlow, null);
        phaseFlow = jp3.g(zero);
    }

    /**
     * Nearest-index stretch from the first n usable source samples onto out; the first slot maps
     * to src[0] and the last slot to src[n-1].
     */
    public static void resample(float[] src, int len, float[] out) {
        int n = re3.u(len, 0, src.length);
        if (n <= 0) {
            jm.d0(out);
            return;
        }
        // A single output slot takes the last usable sample, since dstMax would be 0 and the
        // division below would fail.
        if (out.length == 1) {
            out[0] = re3.t(src[n - 1], -1f, 1f);
            return;
        }
        final int srcMax = n - 1;
        final int dstMax = out.length - 1;
        for (int i = 0, l = out.length; i < l; i++) {
            // Integer scaling, e.g. n=4 and out length 7: i=3 gives 3*3/6=1, i=6 gives 18/6=3.
            int idx = (i * srcMax) / dstMax;
            idx = re3.u(idx, 0, srcMax);
            out[i] = re3.t(src[idx], -1f, 1f);
        }
    }

    /**
     * An output of equal length is copied, a longer one is stretched, and a shorter one gets one
     * value per bucket. An empty out reaches the last branch, whose loop then runs zero times.
     */
    public static void downsample(final float[] out) {
        if (out.length != 0 && out.length == history.length) {
            System.arraycopy(history, 0, out, 0, history.length);
        } else if (out.length > history.length) {
            resample(history, history.length, out);
        } else {
            // For example, an out of length 128 gives ratio 4, so slot i reads history[4i] to
            // history[4i+3].
            float ratio = ((float) history.length) / ((float) out.length);
            for (int i = 0, l = out.length; i < l; i++) {
                int start = (int) (float) Math.floor(i * ratio);
                start = re3.u(start, 0, history.length - 1);
                int end = (int) (float) Math.floor((i + 1) * ratio);
                // Each bucket reads at least one sample and stays inside history.
                if (end < start + 1) end = start + 1;
                if (end > history.length) end = history.length;

                float min = Float.POSITIVE_INFINITY, max = Float.NEGATIVE_INFINITY;
                for (int j = start; j < end; j++) {
                    float value = history[j];
                    if (value < min) min = value;
                    if (value > max) max = value;
                }
                // even slots take the maximum, odd slots the minimum
                out[i] = i % 2 == 0 ? max : min;
            }
        }
    }

    /**
     * Each of the 512 bins reads one sample chosen by index scaling. The bin's absolute value is
     * blended into its smoothed entry, which carries over between calls, and then mapped from
     * decibels onto 0..1 in levels. data must hold at least len values.
     */
    public static void updateLevels(final float[] data, int len) {
        float[] sm = smoothed;
        float[] lv = levels;
        if (len <= 0) {
            // fast-clear
            jm.d0(lv);
            jm.d0(sm);
            averageLevel = 0f;
            return;
        }
        final int lastIdx = len - 1, maxIdx = 511;

        float eAvg = 0f;

        for (int i = 0; i < 512; i++) {
            // With len=1024, bin 1 reads index 1023/511=2 and bin 511 reads index 1023.
            int idx = (i * lastIdx) / maxIdx;
            float peak = Math.abs(data[idx]);
            if (i < windowSize) eAvg += peak;

            // Exponential average that weights the new peak by 0.2 and the bin's previous value by
            // 0.8.
            float ema = peak * 0.19999999f + sm[i] * 0.8f;
            sm[i] = ema;

            float v;
            // log10 of zero has no finite value, so silent bins are set to 0.
            if (ema <= 0f) v = 0f;
            else {
                // map -86.5 dB .. -16.5 dB onto 0..1
                float db = 20f * (float) Math.log10(ema);
                float lo = -86.5f, hi = -16.5f;
                // For example, ema 0.01 gives -40 dB and (-40+86.5)/70 ≈ 0.664.
                v = (db - lo) / (hi - lo);
                if (v < 0f) v = 0f;
                else if (v > 1f) v = 1f;
            }
            lv[i] = v;
        }
        averageLevel = eAvg / windowSize;
    }

    // ====== Tempo / Beat ======
    public static void advance(int frameCount) {
        // A zero or negative count returns before any state changes, so envelopes and flows stay
        // as they were.
        if (frameCount < 0) frameCount = 0;
        if (frameCount <= 0) return;

        sampleCount += frameCount;
        float sr = sampleRate;
        // Elapsed seconds, e.g. 480 frames at 48000 Hz gives 0.01.
        float dt = frameCount / sr;

        float level = re3.t(((Number) levelFlow.getValue()).floatValue(), 0f, 1f);
        // Only increases in level count as onset energy; a falling level gives 0, but lastLevel is
        // still updated.
        float rise = level - lastLevel;
        if (rise < 0f) rise = 0f;
        lastLevel = level;

        // envelopes
        float fastAtk = 0.35f, slowRate = 0.03f;
        // Both envelopes step once per call whatever frameCount is, so how fast they respond
        // depends on how often advance is called.
        fastEnvelope += (rise - fastEnvelope) * fastAtk;
        slowEnvelope += (rise - slowEnvelope) * slowRate;

        // adaptive threshold
        float gate = Math.max(0.015f, slowEnvelope * 1.8f);

        // minimum spacing between beats: one beat period at 190 BPM
        long minSpacingSamples = (long) (sr * 0.31578946f);
        if (minSpacingSamples < 1L) minSpacingSamples = 1L;
        // With no earlier beat, spacing is treated as unlimited so the first crossing of the gate
        // counts.
        final long sinceBeat = (lastBeatSample >= 0) ? (sampleCount - lastBeatSample) : Long.MAX_VALUE;

        // beat?
        if (fastEnvelope > gate && sinceBeat >= minSpacingSamples) {
            // BPM update via inter-beat interval (190 BPM .. 70 BPM)
            if (lastBeatSample >= 0L) {
                float periodS = sinceBeat / sr;
                // Intervals outside 70 to 190 BPM leave the tempo unchanged, but the beat is still
                // recorded below.
                if (periodS >= 0.31578946f && periodS <= 0.85714287f) {
                    float bpm = 60f / periodS;
                    bpm = re3.t(bpm, 70f, 190f);
                    // EMA on tempo
                    float cur = ((Number) tempoFlow.getValue()).floatValue();
                    // Moves 20% toward the measured tempo, e.g. 120 with a measured 140 gives 124.
                    float next = cur + (bpm - cur) * 0.20f;
                    tempoFlow.l(null, next);
                }
            }
            lastBeatSample = sampleCount;

            // pulse jumps to full on a beat
            Float peakNorm = 1.0f;
            envelopeFlow.l(null, peakNorm);
        }

        // exponential decay of the pulse
        {
            // Runs on every call, including the call that set the pulse to 1; over 0.01 s the
            // factor is exp(-0.06) ≈ 0.942.
            float decay = re3.t(((Number) envelopeFlow.getValue()).floatValue() * (float) Math.exp(-6.0f * dt), 0f, 1f);
            envelopeFlow.l(null, decay);
        }

        // phase (0..1) based on last beat sample and current BPM/samples
        {
            float bpm = re3.t(((Number) tempoFlow.getValue()).floatValue(), 70f, 190f);
            // For example, 120 BPM at 48000 Hz gives 24000 samples per beat.
            float beatSamples = (60f / bpm) * sr;
            if (beatSamples < 1.0f) beatSamples = 1.0f;

            if (lastBeatSample >= 0L) {
                // Keeps only the fractional part, e.g. 36000 samples after a beat at 24000 per
                // beat gives 1.5, so phase 0.5.
                float f = ((sampleCount - lastBeatSample) / beatSamples);
                f = re3.t(f - (float) Math.floor(f), 0f, 1f);
                phaseFlow.l(null, f);
            } else {
                phaseFlow.l(null, 0f);
            }
        }
    }
}
