/*
 * Builds a big-endian byte stream in a growable array. Each write method first calls
 * ensureCapacity, then appends at position, and toByteArray copies out only the bytes written so
 * far.
 */
package cn.jiguang.ads.core;

import cn.jiguang.ads.base.log.Logger;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

public class ByteOutputer {

    static {
        BigInteger.ONE.shiftLeft(64);
    }

    public byte[] buffer;
    public int position;

    public ByteOutputer(int cap) {
        this.buffer = new byte[cap];
        this.position = 0;
    }

    /**
     * This only logs when value falls outside 0..2^bitSize-1. The caller still writes the low
     * bits, so 256 passed to writeByte is stored as 0.
     */
    public final void checkRange(long value, int bitSize) {
        long maxValue = (1L << bitSize) - 1;
        if (value < 0 || value > maxValue) {
            Logger.w("Outputer", value + " out of range for " + bitSize + " bit value max:" + maxValue);
        }
    }

    public void writeByte(int value) {
        checkRange(value, 8);
        ensureCapacity(1);
        buffer[position++] = (byte) (value & (int) 0xff);
    }

    public void writeString(String value) {
        // The UTF-8 bytes follow a two-byte length prefix, so "é" becomes 00 02 C3 A9. A length
        // over 65535 only logs, and the prefix keeps the low 16 bits.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeShort(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    public void writeShort(int value) {
        checkRange(value, 16);
        ensureCapacity(2);
        // High byte first: 300 is written as 0x01 then 0x2C.
        buffer[position++] = (byte) ((value >>> 8) & (int) 0xff);
        buffer[position++] = (byte) (value & (int) 0xff);
    }

    public final void ensureCapacity(int size) {
        if (buffer.length - position >= size) return;
        // Capacity doubles, or grows to exactly the needed size if doubling falls short: with
        // capacity 4, position 3 and size 8, the new capacity is 11.
        int resize = buffer.length * 2;
        if (resize < position + size) resize = position + size;
        byte[] newBuffer = new byte[resize];
        System.arraycopy(buffer, 0, newBuffer, 0, position);
        buffer = newBuffer;
    }

    public void writeLong(long value) {
        ensureCapacity(8);
        // Emits bytes 7 down to 1 (shifts of 56 down to 8), then the low byte, so the long is
        // written most significant byte first.
        for (int i = 8; i > 1; i--) {
            buffer[position++] = (byte) ((value >>> ((i - 1) << 3)) & (int) 0xff);
        }
        buffer[position++] = (byte) (value & (int) 0xff);
    }

    @SuppressWarnings("SameParameterValue")
    public void writeBytes(byte[] buf, int off, int len) {
        ensureCapacity(len);
        System.arraycopy(buf, off, buffer, position, len);
        position += len;
    }

    public byte[] toByteArray() {
        // Trims to position so spare capacity is not returned.
        byte[] ret = new byte[position];
        System.arraycopy(buffer, 0, ret, 0, position);
        return ret;
    }
}
