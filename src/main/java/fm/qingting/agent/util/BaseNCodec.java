/*
 * Supplies the shared buffering and length arithmetic for a block-based byte codec, while
 * subclasses provide the per-block routine and the alphabet test. Output builds up in a
 * CodecState: the routine reserves room with ensureBufferSize, writes at pos, and readResults
 * copies bytes out from readPos. decode drives one complete pass, feeding the whole input, then a
 * call with length -1 to mark end of input, then draining the buffer. Each decode call uses its
 * own fresh CodecState, so no output is shared between calls.
 */
package fm.qingting.agent.util;

public abstract class BaseNCodec {

    @Deprecated
    protected final byte PAD = '=';
    private final int unencodedBlockSize;
    private final int encodedBlockSize;
    protected final int lineLength;
    private final int lineSeparatorLength;
    protected final byte pad;

    protected BaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorLength) {
        this(unencodedBlockSize, encodedBlockSize, lineLength, lineSeparatorLength, (byte) '=');
    }

    protected BaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorLength, byte pad) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Rounds the line length down to a whole number of encoded blocks, so with
        // encodedBlockSize 4 a length of 75 becomes 72 and 76 stays 76. A zero or negative line
        // length or separator length gives 0, which turns wrapping off.
        this.lineLength = (lineLength > 0 && lineSeparatorLength > 0) ? (lineLength / encodedBlockSize * encodedBlockSize) : 0;
        this.lineSeparatorLength = lineSeparatorLength;
        this.pad = pad;
    }

    /**
     * The first call allocates the default size and resets both positions to zero. Later calls
     * double the array and keep the existing contents at the same offsets.
     */
    private byte[] expandBuffer(CodecState state) {
        if (state.buffer == null) {
            state.buffer = new byte[getDefaultBufferSize()];
            state.pos = 0;
            state.readPos = 0;
        } else {
            byte[] b = new byte[state.buffer.length * 2];
            System.arraycopy(state.buffer, 0, b, 0, state.buffer.length);
            state.buffer = b;
        }
        return state.buffer;
    }
    protected int getDefaultBufferSize() {
        return 8192;
    }
    int available(CodecState state) {
        if (state.buffer != null) {
            return state.pos - state.readPos;
        }
        return 0;
    }
    abstract void encode(byte pArray[], int offset, int length, CodecState state);
    protected abstract boolean isInAlphabet(byte octet);
    /**
     * Grows the buffer when there is none, or when fewer than size bytes remain free after pos.
     */
    protected byte[] ensureBufferSize(int size, CodecState state){
        if ((state.buffer == null) || (state.buffer.length < state.pos + size)){
            return expandBuffer(state);
        }
        return state.buffer;
    }
    /**
     * Copies at most bAvail unread bytes and advances readPos. With no buffer it returns -1 once
     * eof is set, otherwise 0.
     */
    int readResults(byte[] b, int bPos, int bAvail, CodecState context) {
        if (context.buffer != null) {
            int len = Math.min(available(context), bAvail);
            System.arraycopy(context.buffer, context.readPos, b, bPos, len);
            context.readPos += len;
            // Drops the buffer after everything is read, so the next ensureBufferSize starts again
            // from a fresh default-size array.
            if (context.readPos >= context.pos) {
                context.buffer = null;
            }
            return len;
        } else {
            return context.eof ? -1 : 0;
        }
    }
    public byte[] decode(byte[] pArray){
        // Null or empty input is returned as the same reference, with no state created.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        CodecState context = new CodecState();
        encode(pArray, 0, pArray.length, context);
        encode(pArray, 0, -1, context); // Notify encoder of EOF.
        // Sized to exactly the unread byte count, so the readResults call below drains the whole
        // buffer in one pass.
        byte[] buf = new byte[context.pos - context.readPos];
        readResults(buf, 0, buf.length, context);
        return buf;
    }
    protected boolean containsAlphabetOrPad(byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (byte element : arrayOctet) {
            // Returns on the first byte that is either the pad or in the alphabet, so a single
            // match is enough.
            if (pad == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }
    public long getEncodedLength(byte[] pArray) {
        // Rounds up to whole blocks: with 5 input bytes, unencodedBlockSize 3 and encodedBlockSize
        // 4, (5+2)/3 = 2 blocks, giving 8 bytes.
        long len = (long) ((pArray.length + unencodedBlockSize - 1) / unencodedBlockSize) * encodedBlockSize;
        if (lineLength > 0) { // We're using chunking
            // Adds one separator for every started line, the last included: len 8, lineLength 4
            // and separator 2 gives 2 lines, so 8 + 4 = 12.
            len += ((len + lineLength - 1) / lineLength) * lineSeparatorLength;
        }
        return len;
    }
}
