/*
 * Stand-in for the FFT library com.paramsen.noise (not served by any registry): the members that
 * VizProcessor calls, Noise.real(size) and fft(src, dst), doing a real radix-2 FFT in Java.
 */
package com.paramsen.noise;

public final class Noise {
    private final int size;
    private final float[] re;
    private final float[] im;

    private Noise(int size) {
        if (size < 2 || Integer.bitCount(size) != 1) {
            throw new IllegalArgumentException("size must be a power of two: " + size);
        }
        this.size = size;
        this.re = new float[size];
        this.im = new float[size];
    }

    /** A real-input FFT of the given size, a power of two. */
    public static Noise real(int size) {
        return new Noise(size);
    }

    /**
     * Transforms size real samples of src into dst as interleaved (re, im) pairs of the bins 0 to
     * size / 2, so dst holds size + 2 floats. Returns dst.
     */
    public synchronized float[] fft(float[] src, float[] dst) {
        if (src.length < size || dst.length < size + 2) {
            throw new IllegalArgumentException("src needs " + size + " floats and dst " + (size + 2));
        }
        for (int i = 0, j = 0; i < size; i++) {
            re[j] = src[i];
            im[j] = 0f;
            // j is i with its bits reversed
            int bit = size >> 1;
            while (bit > 0 && (j & bit) != 0) {
                j ^= bit;
                bit >>= 1;
            }
            j |= bit;
        }
        for (int len = 2; len <= size; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int start = 0; start < size; start += len) {
                for (int k = 0; k < len / 2; k++) {
                    float wr = (float) Math.cos(angle * k);
                    float wi = (float) Math.sin(angle * k);
                    int a = start + k;
                    int b = a + len / 2;
                    float tr = re[b] * wr - im[b] * wi;
                    float ti = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - tr;
                    im[b] = im[a] - ti;
                    re[a] += tr;
                    im[a] += ti;
                }
            }
        }
        for (int k = 0; k <= size / 2; k++) {
            dst[2 * k] = re[k];
            dst[2 * k + 1] = im[k];
        }
        return dst;
    }
}
