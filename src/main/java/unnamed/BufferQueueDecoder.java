/*
 * Decodes on a background thread that is started in the constructor and draws on fixed pools of
 * input and output buffers, with all shared state guarded by one lock object. The caller takes one
 * input with dequeueInputBuffer, fills it and hands it back through queueInputBuffer. decode()
 * then waits for a queued input and a free output, runs the subclass's decodeBuffer outside the
 * lock, and either queues the output for dequeueOutputBuffer or stops it. A failed decode is
 * stored and rethrown on the caller's next dequeue or queue call. release wakes the waiting side
 * and joins the thread.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class BufferQueueDecoder implements BufferDecoder {
    /**
     * Guards every mutable field below and is the monitor that decode waits on and the other
     * methods notify.
     */
    public final Object lock = new Object();
    public final DecodeThread decodeThread;
    /**
     * Set when a decode step fails. dequeueInputBuffer, dequeueOutputBuffer and
     * queueInputBufferInternal rethrow it from then on.
     */
    public DecoderError pendingError;
    // Output before this time is marked as skipped; -9223372036854775807 means unset
    public long startTimeUs = -9223372036854775807L;
    /**
     * Once true, decode returns false instead of waiting or taking more work.
     */
    public boolean released;
    /**
     * Set by flush. decode copies it into reset when it takes the next input and clears it, then
     * checks it again after decoding to drop output that a concurrent flush made stale.
     */
    public boolean inputFlushed;
    public final ArrayDeque queuedOutputs;
    public final ArrayDeque queuedInputs;
    /**
     * The one input handed out by dequeueInputBuffer and not yet queued or flushed; at most one
     * may be outstanding at a time.
     */
    public DecoderInput currentInput;
    /**
     * availableInputs and availableOutputs are used as stacks: indices below the count hold free
     * buffers, pops take index count-1, and returns write at index count and then increment it.
     */
    public int availableInputCount;

    public final DecoderInput[] availableInputs;
    public int availableOutputCount;

    public final TimedTask[] availableOutputs;

    /**
     * The given arrays are overwritten with buffers from the abstract factories, so only their
     * lengths matter. Those factories run inside this superclass constructor, before any subclass
     * field initialisers.
     */
    public BufferQueueDecoder(DecoderInput[] inputBuffers, TimedTask[] outputBuffers) {
        this.queuedInputs = new ArrayDeque();
        this.queuedOutputs = new ArrayDeque();

        this.availableInputs = inputBuffers;
        this.availableInputCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputCount; i++) {
            this.availableInputs[i] = createInputBuffer();
        }
        this.availableOutputs = outputBuffers;
        this.availableOutputCount = outputBuffers.length;
        for (int i = 0; i < this.availableOutputCount; i++) {
            this.availableOutputs[i] = createOutputBuffer();
        }
        // The thread starts only after both pools are filled, so it never sees a null slot.
        this.decodeThread = new DecodeThread(this);
        this.decodeThread.start();
    }

    @Override
    public final Object dequeueInputBuffer() {
        synchronized (this.lock) {
            DecoderError error = this.pendingError;
            if (error != null) {
                throw sneakyThrow(error);
            }
            DecoderInput buffer;
            // A second dequeue before the first buffer is queued fails this check.
            StateChecks.checkState(this.currentInput == null);
            // Returns null when every input is either handed out or queued. For example, with a
            // count of 3 the buffer at index 2 is handed out and the count drops to 2.
            if (this.availableInputCount == 0) {
                buffer = null;
            } else {
                int i = this.availableInputCount - 1;
                this.availableInputCount = i;
                buffer = this.availableInputs[i];
            }
            this.currentInput = (DecoderInput) buffer;
            return this.currentInput;
        }
    }

    @Override
    public final void queueInputBuffer(InputSample inputBuffer) {
        queueInputBufferInternal((DecoderInput) inputBuffer);
    }

    @Override
    public final TimedTask dequeueOutputBuffer() {
        synchronized (this.lock) {
            DecoderError error = this.pendingError;
            if (error != null) {
                throw sneakyThrow(error);
            } else if (!this.queuedOutputs.isEmpty()) {
                // Outputs come back in the order decode finished them.
                return (TimedTask) this.queuedOutputs.removeFirst();
            } else {
                return null;
            }
        }
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.inputFlushed = true;
            DecoderInput buffer = this.currentInput;
            // An outstanding input goes back to the pool cleared, so the caller must dequeue again
            // after a flush.
            if (buffer != null) {
                buffer.clear();
                int i = this.availableInputCount;
                this.availableInputCount = i + 1;
                this.availableInputs[i] = buffer;
                this.currentInput = null;
            }
            // Queued but undecoded inputs are recycled too; none of them will be decoded.
            while (!this.queuedInputs.isEmpty()) {
                buffer = (DecoderInput) this.queuedInputs.removeFirst();
                buffer.clear();
                int i = this.availableInputCount;
                this.availableInputCount = i + 1;
                this.availableInputs[i] = buffer;
            }
            // Pending outputs are not handed to the caller; each is stopped instead.
            while (!this.queuedOutputs.isEmpty()) {
                ((TimedTask) this.queuedOutputs.removeFirst()).stop();
            }
        }
    }

    @Override
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            // Wakes decode if it is waiting, so it sees released and returns false.
            this.lock.notify();
        }
        try {
            // The join happens outside the lock because decode must reacquire the lock to return
            // from wait.
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt status that InterruptedException cleared.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        synchronized (this.lock) {
            // Allowed only when all inputs are back in the pool, so none is outstanding or queued,
            // or after a flush.
            StateChecks.checkState(this.availableInputCount == this.availableInputs.length || this.inputFlushed);
            this.startTimeUs = outputStartTimeUs;
        }
    }

    public abstract DecoderInput createInputBuffer();

    public abstract TimedTask createOutputBuffer();

    public abstract DecoderError createUnexpectedDecodeException(Throwable error);

    public abstract DecoderError decodeBuffer(DecoderInput inputBuffer, TimedTask outputBuffer, boolean reset);

    public final void queueInputBufferInternal(DecoderInput inputBuffer) {
        synchronized (this.lock) {
            DecoderError error = this.pendingError;
            if (error != null) {
                throw sneakyThrow(error);
            }
            // Only the buffer returned by the latest dequeueInputBuffer may be queued.
            StateChecks.checkArgument(inputBuffer == this.currentInput);
            this.queuedInputs.addLast(inputBuffer);
            // Waking decode is only useful when an output buffer is also free.
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.currentInput = null;
        }
    }

    public final void releaseOutputBuffer(TimedTask outputBuffer) {
        synchronized (this.lock) {
            // Every output is start()ed before it becomes available again.
            outputBuffer.start();
            int i = this.availableOutputCount;
            this.availableOutputCount = i + 1;
            this.availableOutputs[i] = outputBuffer;
            // A freed output can unblock decode if inputs were waiting for one.
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }
    }

    public final boolean decode() throws InterruptedException {
        DecoderInput inputBuffer;
        TimedTask outputBuffer;
        boolean reset;
        DecoderError decodeException;
        synchronized (this.lock) {
            // The loop re-checks after each wake-up because wait can return without the condition
            // holding.
            while (!this.released) {
                if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                    break;
                }
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            // Inputs are taken oldest first, while outputs come from the top of the free stack.
            inputBuffer = (DecoderInput) this.queuedInputs.removeFirst();
            int i = this.availableOutputCount - 1;
            this.availableOutputCount = i;
            outputBuffer = this.availableOutputs[i];
            // reset tells decodeBuffer that a flush happened since the previous step.
            reset = this.inputFlushed;
            this.inputFlushed = false;
        }
        // Inputs carrying flag 4 skip decodeBuffer entirely; their output only receives the same
        // flag.
        if (inputBuffer.hasFlag(4)) {
            outputBuffer.addFlag(4);
        } else {
            outputBuffer.elapsed = inputBuffer.timeUs;
            if (inputBuffer.hasFlag(134217728)) {
                outputBuffer.addFlag(134217728);
            }
            boolean beforeStart;
            // startTimeUs is read under the lock because setOutputStartTimeUs may change it
            // concurrently.
            synchronized (this.lock) {
                long startTime = this.startTimeUs;
                // For example, with a start of 1000 and an input at 500, running becomes true and
                // the output is later stopped instead of queued.
                beforeStart = startTime != -9223372036854775807L && inputBuffer.timeUs < startTime;
            }
            if (beforeStart) {
                outputBuffer.running = true;
            }
            // decodeBuffer runs without the lock, so the caller can keep queueing and dequeueing
            // meanwhile.
            try {
                decodeException = decodeBuffer(inputBuffer, outputBuffer, reset);
            } catch (RuntimeException e) {
                // Only RuntimeException and OutOfMemoryError are converted to decoder errors; any
                // other Throwable propagates out of decode.
                decodeException = createUnexpectedDecodeException(e);
            } catch (OutOfMemoryError e) {
                decodeException = createUnexpectedDecodeException(e);
            }
            // After storing the error, decode returns false without returning either buffer to its
            // pool.
            if (decodeException != null) {
                synchronized (this.lock) {
                    this.pendingError = decodeException;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // inputFlushed being true here means a flush ran during decoding.
            if (this.inputFlushed) {
                outputBuffer.stop();
            } else if (outputBuffer.running) {
                outputBuffer.stop();
            } else {
                this.queuedOutputs.addLast(outputBuffer);
            }
            // Whatever happened to the output, the input is cleared and pushed back onto the free
            // stack.
            inputBuffer.clear();
            int i = this.availableInputCount;
            this.availableInputCount = i + 1;
            this.availableInputs[i] = inputBuffer;
        }
        return true;
    }

    // Rethrows the stored decoder error without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
