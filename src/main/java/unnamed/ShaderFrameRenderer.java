/*
 * Draws an audio-reactive runtime-shader background. With caseIndex 0, apply registers a
 * draw-behind block holding a copy of this renderer set to caseIndex 1, which runs per frame on a
 * DrawScope. Each frame advances clock and beat phase in the shared VisualizerState, copies
 * BeatDetector's FFT and waveform under its lock, packs them into a two-row RGBA texture in the
 * shader's bitmap and sets uniforms. It then draws at full size with the shader brush or into a
 * smaller offscreen layer scaled up; without a shader bundle it fills the background color.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.RuntimeShader;

import java.nio.ByteBuffer;

public final class ShaderFrameRenderer implements Function {
    /**
     * 0 selects the cache setup branch; any other value selects the per-frame draw branch.
     */
    public final int caseIndex;

    public final ShaderController shaderState;
    /**
     * Packed color read through ColorUtils; feeds the iBgColor uniform and the plain fill used
     * when no shader bundle exists.
     */
    public final long backgroundColor;
    /**
     * Mutated on every frame; because the case-0 copy shares this same object, time, frame count
     * and buffers persist across frames.
     */
    public final VisualizerState waveState;
    public final long colorHint;
    public final ResolutionScale resolutionScale;
    public final OffscreenLayer drawTarget;
    public final ClockState elapsedClock;

    public ShaderFrameRenderer(ShaderController shaderState, long backgroundColor, VisualizerState waveState, long colorHint, ResolutionScale resolutionScale, OffscreenLayer drawTarget, ClockState elapsedClock, int caseIndex) {
        this.caseIndex = caseIndex;
        this.shaderState = shaderState;
        this.backgroundColor = backgroundColor;
        this.waveState = waveState;
        this.colorHint = colorHint;
        this.resolutionScale = resolutionScale;
        this.drawTarget = drawTarget;
        this.elapsedClock = elapsedClock;
    }

    @Override
    public final Object apply(Object input) {
        switch (caseIndex) {
            case 0:
                DrawCacheScope buffer = (DrawCacheScope) input;
                
                buffer.getClass();
                // The copy shares every field and differs only in caseIndex, so the draw block
                // runs the default branch.
                ShaderFrameRenderer other = new ShaderFrameRenderer(
                    this.shaderState, this.backgroundColor, this.waveState, this.colorHint, 
                    this.resolutionScale, this.drawTarget, this.elapsedClock, 1);
                    
                return buffer.onDrawBehind(new DrawBlock(6, other));
                
            default:
                float deltaTime;
                
                DrawScope scope = (DrawScope)input;
                
                scope.getClass();
                
                ShaderController state = this.shaderState;
                DatabaseBuilder shader = (DatabaseBuilder)state.shaderBundle;
                long bgColor = this.backgroundColor;
                // A null bundle skips all texture and uniform work and falls to the background
                // fill.
                if (shader != null) {
                    long now = ((Number)this.elapsedClock.getValue()).longValue();
                    VisualizerState waveState = this.waveState;
                    long lastTime = waveState.lastFrameMillis;
                    byte[] destBuffer = waveState.texels;
                    float[] waveformData = waveState.waveform;
                    float[] fftData = waveState.fft;
                    BeatState beatState = waveState.beat;
                    
                    // A negative last time marks the first frame, which advances by 0; otherwise
                    // the millisecond gap becomes seconds, e.g. 1016 - 1000 gives 0.016.
                    if (lastTime < 0L) {
                        deltaTime = 0.0F;
                    } else {
                        float ms = now - lastTime;
                        deltaTime = ms / 1000.0F;
                    }
                    
                    waveState.lastFrameMillis = now;
                    // Clamped to [0, 0.1]: resuming after a 2000 ms gap adds only 0.1 s, and a
                    // clock that goes backwards adds 0.
                    float clampedDelta = RangeUtils.clampFloat(deltaTime, 0.0F, 0.1F);
                    waveState.timeDelta = clampedDelta;
                    waveState.time += clampedDelta;
                    waveState.frame += 1.0F;
                    
                    float bpmValue = ((Number)BeatDetector.bpm.state.getValue()).floatValue();
                    float beatPulseValue = ((Number)BeatDetector.beatPulse.state.getValue()).floatValue();
                    
                    // BPM is held to 70..190 and mapped linearly onto 0..1; for example 130 BPM
                    // gives a tempoLevel of 0.5.
                    float bpmClamped = RangeUtils.clampFloat(bpmValue, 70.0F, 190.0F);
                    float tempoLevel = RangeUtils.clampFloat((bpmClamped - 70.0F) / 120.0F, 0.0F, 1.0F);
                    float pulseScaled = RangeUtils.clampFloat(beatPulseValue, 0.0F, 1.0F);
                    
                    float baseIntensity = 0.08F + (2.4F * tempoLevel);
                    float reactiveIntensity = 3.8F * pulseScaled;
                    // At tempoLevel 0.5 and pulse 1: base 0.08 + 1.2 = 1.28, reactive 3.8,
                    // combined 0.96 + 0.95 = 1.91.
                    float combinedSpeed = baseIntensity * 0.75F + reactiveIntensity * 0.25F;
                    
                    float easedSpeed = (combinedSpeed < 0.0F) ? 0.0F : combinedSpeed;
                    
                    // Same inputs give 0.15 + 0.325 + 0.2 = 0.675, clamped to [0, 1].
                    float targetIntensity = 0.15F + (0.65F * tempoLevel) + (0.2F * pulseScaled);
                    beatState.intensity = RangeUtils.clampFloat(targetIntensity, 0.0F, 1.0F);
                    
                    float safeDelta = (clampedDelta < 0.0F) ? 0.0F : clampedDelta;
                    // With a 0.016 s frame and speed 1.91 the phase grows by about 0.016 × 3.012 ×
                    // 1.91 ≈ 0.092.
                    float phaseAdvance = safeDelta * 3.012F * easedSpeed;
                    
                    float newPhase = beatState.beatTime + phaseAdvance;
                    beatState.beatTime = newPhase;
                    
                    // keep the beat phase within [0, 100 * PI)
                    if (newPhase >= 314.15927F) {
                        beatState.beatTime = newPhase - 314.15927F;
                    }
                    
                    // tryLock means the draw never waits on BeatDetector: if the lock is busy the
                    // copy is skipped and last frame's values stay in the buffer. The two copies
                    // lock separately, so one may succeed while the other does not.
                    AudioLock lock = BeatDetector.lock;
                    if (lock.tryLock()) {
                        try {
                            // Only the shorter length is copied, so any extra entries keep their
                            // previous values.
                            System.arraycopy(BeatDetector.fftBins, 0, fftData, 0, Math.min(fftData.length, BeatDetector.fftBins.length));
                        } finally {
                            lock.unlock(null);
                        }
                    }
                    
                    if (lock.tryLock()) {
                        try {
                            BeatDetector.copyWaveform(waveformData);
                        } finally {
                            lock.unlock(null);
                        }
                    }
                    
                    // These checks run after time, frame and beat phase have already been
                    // advanced, so a failing frame still moves the clock.
                    if (fftData.length != waveformData.length) {
                        Logger.argumentError("fft and waveform must be the same size");
                        return null;
                    }
                    
                    // Two rows of fftLen texels at 4 bytes each; 256 bins need 2048 bytes.
                    if (destBuffer.length != fftData.length * 8) {
                        Logger.requirementError(ObjectUtils.concatIntBetween("dest sized for ", "x2 RGBA texels", fftData.length));
                        return null;
                    }
                    
                    // first row of grey RGBA texels: FFT magnitudes
                    int fftLen = fftData.length;
                    for (int i = 0; i < fftLen; ++i) {
                        // For example 0.5 becomes 127.5, truncated to 127, written to R, G and B.
                        float val = RangeUtils.clampFloat(fftData[i], 0.0F, 1.0F);
                        float byteF = 255.0F * val;
                        int mappedByte = RangeUtils.clampInt((int)byteF, 0, 255);
                        byte b = (byte)mappedByte;
                        
                        int rgbaIdx = i * 4;
                        destBuffer[rgbaIdx] = b;
                        destBuffer[rgbaIdx + 1] = b;
                        destBuffer[rgbaIdx + 2] = b;
                        // (byte)-1 is 0xFF, a fully opaque alpha.
                        destBuffer[rgbaIdx + 3] = (byte)-1;
                    }
                    
                    // second row: waveform mapped from [-1, 1] to [0, 1]
                    int offsetStart = fftData.length * 4;
                    int waveLen = waveformData.length;
                    for (int i = 0; i < waveLen; ++i) {
                        // Waveform -1 maps to 0, 0 to 127 and 1 to 255 after scaling and
                        // truncation.
                        float normalized = 0.5F * RangeUtils.clampFloat(waveformData[i], -1.0F, 1.0F) + 0.5F;
                        float byteF2 = 255.0F * RangeUtils.clampFloat(normalized, 0.0F, 1.0F);
                        int mappedByte2 = RangeUtils.clampInt((int)byteF2, 0, 255);
                        byte b2 = (byte)mappedByte2;
                        
                        // The second row starts after the first; with 256 bins sample i lands at
                        // byte 1024 + 4i.
                        int currentOffset = offsetStart + i * 4;
                        destBuffer[currentOffset] = b2;
                        destBuffer[currentOffset + 1] = b2;
                        destBuffer[currentOffset + 2] = b2;
                        destBuffer[currentOffset + 3] = (byte)-1;
                    }
                    
                    DatabaseBuilder holder = (DatabaseBuilder)state.shaderBundle;
                    if (holder != null) {
                        // Uploads the packed bytes into the bundle's bitmap, then hands the bitmap
                        // shader to the runtime shader as its input.
                        Bitmap bitmap = (Bitmap)holder.bitmap;
                        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(destBuffer));
                        ShaderInputs.setInputShader((RuntimeShader)holder.shader, (BitmapShader)holder.bitmapShader);
                    }
                    
                    state.setUniform("iTime", waveState.time);
                    state.setUniform("iTimeDelta", waveState.timeDelta);
                    state.setUniform("iFrame", waveState.frame);
                    state.setUniform("iSampleRate", BeatDetector.sampleRate);
                    state.setUniform("iBeatTime", beatState.beatTime);
                    
                    // iBeatPulse and iBpm are read again and left unclamped, so they can differ
                    // from the values used for speed and intensity above.
                    float readBeatPulse = ((Number)BeatDetector.beatPulse.state.getValue()).floatValue();
                    state.setUniform("iBeatPulse", readBeatPulse);
                    
                    state.setUniform("iBpm", ((Number)BeatDetector.bpm.state.getValue()).floatValue());
                    state.setUniform("iIntensity", beatState.intensity);
                    
                    long hint = this.colorHint;
                    float r = ColorUtils.red(hint);
                    float g = ColorUtils.green(hint);
                    float b3 = ColorUtils.blue(hint);
                    
                    DatabaseBuilder holder2 = (DatabaseBuilder)state.shaderBundle;
                    if (holder2 != null) {
                        RuntimeShader shader2 = (RuntimeShader)holder2.shader;
                        shader2.setFloatUniform("iColorHint", r, g, b3);
                    }
                    
                    float tR = ColorUtils.red(bgColor);
                    float tG = ColorUtils.green(bgColor);
                    float tB = ColorUtils.blue(bgColor);
                    
                    DatabaseBuilder holder3 = (DatabaseBuilder)state.shaderBundle;
                    if (holder3 != null) {
                        RuntimeShader shader3 = (RuntimeShader)holder3.shader;
                        shader3.setFloatUniform("iBgColor", tR, tG, tB);
                    }
                    
                    ResolutionScale scaler = this.resolutionScale;
                    scaler.getClass();
                    
                    // Written as a negated >= so that a NaN scale also takes the
                    // reduced-resolution path.
                    boolean scaledDown = !(scaler.getScale() >= 1.0F);
                    
                    if (scaledDown) {
                        // render at reduced resolution into an offscreen layer, then scale it up
                        float fullWidth = Float.intBitsToFloat((int)(scope.getSize() >> 32));
                        float widthScaled = scaler.getScale() * fullWidth;
                        int scaledW = ComposeRenderer.roundToInt(widthScaled);
                        int finalW;
                        // Each side is held to at least 1 pixel, so a tiny scale never asks for a
                        // zero-sized layer; 1080 × 2400 at 0.5 gives 540 × 1200.
                        if (scaledW < 1) {
                            finalW = 1;
                        } else {
                            finalW = scaledW;
                        }
                        
                        float fullHeight = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
                        float heightScaled = scaler.getScale() * fullHeight;
                        int scaledH = ComposeRenderer.roundToInt(heightScaled);
                        int finalH;
                        if (scaledH < 1) {
                            finalH = 1;
                        } else {
                            finalH = scaledH;
                        }
                        
                        float resW = finalW;
                        float resH = finalH;
                        
                        DatabaseBuilder holder6 = (DatabaseBuilder)state.shaderBundle;
                        if (holder6 != null) {
                            RuntimeShader shader5 = (RuntimeShader)holder6.shader;
                            // The shader sees the reduced size, matching the pixels of the layer
                            // it renders into.
                            shader5.setFloatUniform("iResolution", resW, resH, 1.0F);
                        }
                        
                        OffscreenLayer target = this.drawTarget;
                        LayerImpl graphicsLayer = target.layer;
                        
                        // The strategy is set only when it differs, so an unchanged layer is not
                        // touched each frame.
                        if (graphicsLayer.getCompositingStrategy() != 1) {
                            graphicsLayer.setCompositingStrategy(1);
                        }
                        
                        // Packs the integer width into the upper 32 bits and the height into the
                        // lower 32.
                        long pixelSize = finalH & 4294967295L | ((long)finalW << 32);
                        LayerContentBlock renderClosure = new LayerContentBlock(5, state);
                        target.record(scope, scope.getLayoutDirection(), pixelSize, renderClosure);
                        
                        float targetW = Float.intBitsToFloat((int)(scope.getSize() >> 32));
                        // Scales the small layer back to full size; 1080 / 540 gives 2.
                        float scaleX = targetW / resW;
                        
                        float targetH = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
                        float scaleY = targetH / resH;
                        
                        CanvasDrawContext canvas = scope.getDrawContext();
                        long savedSize = canvas.getSize();
                        // The canvas is saved before scaling and restored in finally, so the scale
                        // never leaks into later drawing even if drawLayer throws.
                        canvas.getCanvas().save();
                        
                        try {
                            TransformState transform = (TransformState)canvas.transform;
                            transform.scale(scaleX, scaleY, 0L);
                            LayerDrawing.drawLayer(scope, target);
                        } finally {
                            FloatMath.restore(canvas, savedSize);
                        }
                    } else {
                        float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
                        float height = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
                        
                        DatabaseBuilder holder4 = (DatabaseBuilder)state.shaderBundle;
                        if (holder4 != null) {
                            RuntimeShader shader4 = (RuntimeShader)holder4.shader;
                            shader4.setFloatUniform("iResolution", width, height, 1.0F);
                        }
                        
                        // The bundle is read again here; if it is null, a state error is logged
                        // and the method returns null instead of Unit.
                        DatabaseBuilder holder5 = (DatabaseBuilder)state.shaderBundle;
                        if (holder5 == null) {
                            Logger.stateError("Required value was null.");
                            return null;
                        }
                        RuntimeShaderBrush brush = (RuntimeShaderBrush)holder5.brush;
                        DrawScope.drawBrushRect(scope, brush, 0L, 0L, 0.0F, null, 126);
                    }
                } else {
                    // With no shader bundle the whole area is filled with the background color.
                    DrawScope.drawColorRect(scope, bgColor, 0L, 0.0F, 126);
                }
                
                return Unit.INSTANCE;
        }
    }
}
