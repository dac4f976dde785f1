/*
 * Keeps a circular buffer of audio samples and turns its latest contents into a waveform, a
 * magnitude spectrum and a level for VisualizerStore. appendSamples clamps incoming samples to
 * -1..1 and writes them at writeIndex, counting valid samples up to the ring capacity. analyze
 * copies the newest samples out in time order and picks evenly spaced waveform points into
 * spectrum. It then applies a Blackman window and an in-place radix-2 FFT, both cached in
 * windowState, and converts the lower half of the bins to scaled magnitudes. The untyped fields
 * must hold float arrays and a WindowState before either method runs.
 */
package unnamed;

import java.io.Serializable;

public final class FftSpectrumAnalyzer {
    public int writeIndex;
    public int sampleCount;
    public Object ring;
    public Serializable samples;
    public Serializable spectrum;
    public Serializable magnitudes;
    public Object windowState;

    public void appendSamples(float[] input, int sampleCount) {
        // The count is bounded to 0..input.length, so a negative count writes nothing and an
        // oversized one stops at the array end.
        int count = Assertions.clampInt(sampleCount, 0, input.length);
        for (int index = 0; index < count; index++) {
            float sample = input[index];
            float[] ring = (float[]) this.ring;
            ring[this.writeIndex] = Assertions.clampFloat(sample, -1.0f, 1.0f);
            this.writeIndex = (this.writeIndex + 1) % ring.length;
            int filled = this.sampleCount;
            // sampleCount saturates at the ring length, so once the ring is full new samples
            // overwrite the oldest without raising the count.
            if (filled < ring.length) {
                this.sampleCount = filled + 1;
            }
        }
    }

    public void analyze(int frameRate) {
        float[] magnitude = (float[]) this.magnitudes;
        float[] spectrum = (float[]) this.spectrum;
        float[] samples = (float[]) this.samples;
        int count = this.sampleCount;
        // If no samples have been appended yet, analyze does nothing and publishes nothing.
        if (count > 0) {
            float[] ring = (float[]) this.ring;
            // When fewer samples exist than the analysis window holds, the front is zero-filled.
            // With 1024 slots and 300 samples, indices 0..723 are 0 and the samples fill
            // 724..1023.
            int validSamples = Math.min(samples.length, count);
            int padding = samples.length - validSamples;
            if (padding > 0) {
                for (int i = 0; i < padding; i++) {
                    samples[i] = 0.0f;
                }
            }
            // copy the newest samples out of the ring buffer, oldest first
            int index = (this.writeIndex - validSamples + ring.length) % ring.length;
            for (int i = 0; i < validSamples; i++) {
                samples[padding + i] = ring[index];
                index++;
                if (index >= ring.length) {
                    index = 0;
                }
            }
            // Waveform point i takes sample i * (n - 1) / (m - 1), so the first and last points
            // hit the first and last samples. With 1024 samples and 64 points, point 63 reads
            // sample 1023. The divisor is raised to 1 so a single point avoids division by zero.
            int lastSampleIndex = samples.length - 1;
            int lastPointIndex = spectrum.length - 1;
            if (lastPointIndex < 1) {
                lastPointIndex = 1;
            }
            int pointCount = spectrum.length;
            for (int i = 0; i < pointCount; i++) {
                spectrum[i] = samples[i * lastSampleIndex / lastPointIndex];
            }
            WindowState state = (WindowState) this.windowState;
            float level;
            // With no samples or no magnitude slots there is nothing to transform, so magnitudes
            // are cleared and the level stays 0.
            if (samples.length == 0 || magnitude.length == 0) {
                ArrayHelpers.clear(magnitude);
                level = 0.0f;
            } else {
                // round the sample count up to the next power of two
                int highest = Math.max(1, samples.length) - 1;
                // Smearing the top bit rightward sets every lower bit. So 1000 samples give
                // highest 999, mask 1023 and fftSize 1024, while 1024 samples stay at 1024.
                int mask = highest | highest >> 1;
                mask = mask | mask >> 2;
                mask = mask | mask >> 4;
                mask = mask | mask >> 8;
                mask = mask | mask >> 16;
                int fftSize = mask + 1;
                // The plan, buffers and window are rebuilt only when the size changes, so repeated
                // calls with the same buffer length reuse them.
                if (fftSize != state.size) {
                    state.size = fftSize;
                    state.plan = new FftPlan(fftSize, 4);
                    state.real = new float[fftSize];
                    state.imag = new float[fftSize];
                    state.window = new float[fftSize];
                    // mask now serves as the window denominator N - 1; raising it to 1 keeps
                    // fftSize 1 from dividing by zero.
                    if (mask < 1) {
                        mask = 1;
                    }
                    // Blackman window and its amplitude normalisation
                    float windowSum = 0.0f;
                    for (int i = 0; i < fftSize; i++) {
                        double angle = i * 6.283185307179586 / mask;
                        double base = 0.42 - Math.cos(angle) * 0.5;
                        float weight = (float) (Math.cos(angle * 2.0) * 0.08 + base);
                        state.window[i] = weight;
                        windowSum += weight;
                    }
                    // The 1e-6 floor keeps scale finite when the weights sum to about zero, as
                    // with fftSize 1, whose single weight is roughly 0.
                    state.scale = 2.0F / (windowSum < 1e-06F ? 1e-06F : windowSum);
                }
                // Both buffers are cleared because the transform runs in place and still holds the
                // previous output. Entries past samples.length stay zero as padding.
                ArrayHelpers.clear(state.real);
                ArrayHelpers.clear(state.imag);
                int copyCount = Math.min(samples.length, state.size);
                for (int i = 0; i < copyCount; i++) {
                    state.real[i] = samples[i] * state.window[i];
                }
                FftPlan plan = state.plan;
                if (plan != null) {
                    float[] real = state.real;
                    float[] imag = state.imag;
                    int stages = plan.log2Size;
                    int size = plan.size;
                    int half = size / 2;
                    int reversed = 0;
                    // bit-reversal permutation
                    for (int i = 1; i < size - 1; i++) {
                        // reversed counts with its bits in reverse order, and each pair is swapped
                        // only once, when i < reversed. For size 8, i = 1 pairs with 4 and i = 3
                        // pairs with 6.
                        int bit = half;
                        for (; reversed >= bit; reversed -= bit, bit /= 2) {}
                        reversed += bit;
                        if (i < reversed) {
                            float realValue = real[i];
                            real[i] = real[reversed];
                            real[reversed] = realValue;
                            float imagValue = imag[i];
                            imag[i] = imag[reversed];
                            imag[reversed] = imagValue;
                        }
                    }
                    // iterative radix-2 butterflies
                    int span = 1;
                    int stage = 0;
                    while (stage < stages) {
                        int step = span + span;
                        int twiddle = 0;
                        for (int offset = 0; offset < span; offset++) {
                            float cos = ((float[]) plan.cosTable)[twiddle];
                            float sin = ((float[]) plan.sinTable)[twiddle];
                            // The twiddle index advances by size / step. For size 8, the first
                            // stage uses only table entry 0 and the last uses entries 0 to 3.
                            twiddle += 1 << stages - stage - 1;
                            for (int top = offset; top < size; top += step) {
                                int bottom = top + span;
                                float bottomReal = real[bottom];
                                float bottomImag = imag[bottom];
                                float productReal = cos * bottomReal - sin * bottomImag;
                                float productImag = bottomImag * cos + bottomReal * sin;
                                // bottom is written before top because both results need the
                                // unchanged top value.
                                real[bottom] = real[top] - productReal;
                                imag[bottom] = imag[top] - productImag;
                                real[top] += productReal;
                                imag[top] += productImag;
                            }
                        }
                        stage++;
                        span = step;
                    }
                }
                level = 0.0f;
                // Only the first size / 2 bins become magnitudes, and at least one is always
                // written. With size 1024, 256 slots are all filled, while 600 slots get 512
                // values and 88 zeros.
                int binCount = state.size / 2;
                int filled = Math.max(1, Math.min(magnitude.length, binCount));
                for (int i = 0; i < filled; i++) {
                    float realValue = state.real[i];
                    float imagValue = state.imag[i];
                    float power = imagValue * imagValue + realValue * realValue;
                    if (power < 0.0f) {
                        power = 0.0f;
                    }
                    magnitude[i] = (float) Math.sqrt(power) * state.scale;
                }
                if (magnitude.length > filled) {
                    int length = magnitude.length;
                    for (; filled < length; filled++) {
                        magnitude[filled] = 0.0f;
                    }
                }
            }
            SimpleMutex lock = VisualizerStore.lock;
            int waveformLength = spectrum.length;
            int magnitudeLength = magnitude.length;
            if (frameRate < 0) {
                frameRate = 0;
            }
            SimpleMutex mutex = VisualizerStore.lock;
            int waveformCount = Assertions.clampInt(waveformLength, 0, spectrum.length);
            int magnitudeCount = Assertions.clampInt(magnitudeLength, 0, magnitude.length);
            // If another thread holds the store lock, this frame is dropped rather than waited
            // for; an empty waveform is never published.
            if (waveformCount > 0 && mutex.tryLock()) {
                try {
                    VisualizerStore.publishWaveform(spectrum, waveformCount, VisualizerStore.waveformBuffer);
                    VisualizerStore.publishSpectrum(magnitude, magnitudeCount);
                    ValueFlow levelFlow = VisualizerStore.levelFlow;
                    if (VisualizerStore.spectrumLength > 0) {
                        // peakEnvelope decays by 0.5% per frame, never below 1e-6, and jumps up to
                        // currentPeak. With an envelope of 0.8 and a peak of 0.4, it becomes 0.796
                        // and the level about 0.50; without a stored spectrum, the level stays 0.
                        float envelope = VisualizerStore.peakEnvelope = Math.max(VisualizerStore.currentPeak, Math.max(VisualizerStore.peakEnvelope * 0.995F, 1e-06F));
                        level = Assertions.clampFloat(VisualizerStore.currentPeak / envelope, 0.0F, 1.0F);
                    }
                    Float boxedLevel = level;
                    levelFlow.updateState(null, boxedLevel);
                    VisualizerStore.setFrameRate(frameRate < 0 ? 0 : frameRate);
                    long frame = VisualizerStore.frameCount += 1L;
                    ValueFlow frameFlow = VisualizerStore.frameFlow;
                    Long boxedFrame = frame;
                    frameFlow.updateState(null, boxedFrame);
                } finally {
                    // Unlocking in finally releases the store lock even if a publish step throws.
                    mutex.unlock(null);
                }
                return;
            }
        }
    }
}
