/*
 * Holds one handshake message and converts it to and from bytes. marshal lays out the type byte,
 * nonce, 4-byte timestamp, suite byte, 2-byte key length and key. unMarshal reads the same layout,
 * but it assumes a 32-byte nonce, reads big-endian fields and checks the leading type byte.
 */
package com.brideza.networklib.wdals.pojo;

import com.brideza.networklib.wdals.utils.ByteUtils;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class HandshakeMsg {
    /**
     * Seconds since the epoch; toString multiplies it by 1000 to format it as a date.
     */
    private int ts_;
    private byte[] cipherKey;
    private byte cipherSuite;
    private byte[] nonce;

    public HandshakeMsg() {
    }

    public HandshakeMsg(int ts_, byte[] cipherKey, byte cipherSuite, byte[] nonce) {
        this.ts_ = ts_;
        this.cipherKey = cipherKey;
        this.cipherSuite = cipherSuite;
        this.nonce = nonce;
    }

    public int getTs_() {
        return ts_;
    }

    public void setTs_(int ts_) {
        this.ts_ = ts_;
    }

    public byte[] getCipherKey() {
        return cipherKey;
    }

    public void setCipherKey(byte[] cipherKey) {
        this.cipherKey = cipherKey;
    }

    public byte getCipherSuite() {
        return cipherSuite;
    }

    public void setCipherSuite(byte cipherSuite) {
        this.cipherSuite = cipherSuite;
    }

    public byte[] getNonce() {
        return nonce;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    /**
     * Size is 1 + nonce + timestamp bytes + 1 + 2 + key; with req's 32-byte nonce and 32-byte key
     * that is 72 bytes. typ is written into byte 0 and is not kept in the object.
     */
    public byte[] marshal(int typ) {
        byte[] tsByte = ByteUtils.uint32ToSliceBigEndian(this.ts_);
        byte[] lengthByte = ByteUtils.uint16ToSliceBigEndian((short) this.cipherKey.length);

        int totalLength = 1 + this.nonce.length + tsByte.length + 1 + lengthByte.length + this.cipherKey.length;
        byte[] handshakeMsgBytes = new byte[totalLength];

        // Set Typ (1 byte)
        handshakeMsgBytes[0] = (byte) typ;

        // Set Nonce
        int nonceLengthPrefix = 1;
        System.arraycopy(this.nonce, 0, handshakeMsgBytes, nonceLengthPrefix, this.nonce.length);

        // Set TS
        int tsStart = nonceLengthPrefix + this.nonce.length;
        System.arraycopy(tsByte, 0, handshakeMsgBytes, tsStart, tsByte.length);

        // Set CipherSuite (1 byte)
        int cipherSuiteStart = tsStart + tsByte.length;
        handshakeMsgBytes[cipherSuiteStart] = this.cipherSuite;

        // Set CipherKeyLength (2 byte)
        int cipherKeyLengthStart = cipherSuiteStart + 1;
        System.arraycopy(lengthByte, 0, handshakeMsgBytes, cipherKeyLengthStart, lengthByte.length);

        // Set CipherKey (cipherKey.length bytes)
        int cipherKeyStart = cipherKeyLengthStart + lengthByte.length;
        System.arraycopy(this.cipherKey, 0, handshakeMsgBytes, cipherKeyStart, this.cipherKey.length);

        System.out.println("HandshakeMsg: marshal: " + Arrays.toString(handshakeMsgBytes) + " , length: " + handshakeMsgBytes.length);
        return handshakeMsgBytes;
    }

    /**
     * Needs at least 40 bytes (1 + 32 + 4 + 1 + 2) to reach the key length field; a 72-byte
     * payload whose length field reads 32 yields a key from offsets 40 to 72. If that field
     * exceeds the bytes left, copyOfRange pads the key with zeros instead of failing.
     */
    public static HandshakeMsg unMarshal(int typ, byte[] b) {
        if (b == null || b.length < 1 + 32 + 4 + 1 + 2) {
            throw new RuntimeException("data corrupted");
        }
        // The first byte is widened to 0–255 so that type values above 127 can still match.
        int typInt = b[0] < 0 ? ByteUtils.byte2Int(b[0]) : (int) b[0];
        if (typInt != typ) {
            throw new RuntimeException("data corrupted");
        }
        HandshakeMsg handshakeMsg = new HandshakeMsg();
        handshakeMsg.setNonce(Arrays.copyOfRange(b, 1, 32 + 1));
        handshakeMsg.setTs_(ByteBuffer.wrap(Arrays.copyOfRange(b, 1 + 32, 1 + 32 + 4)).getInt());
        handshakeMsg.setCipherSuite(b[1 + 32 + 4]);
        byte[] cki = Arrays.copyOfRange(b, 1 + 32 + 4 + 1, 1 + 32 + 4 + 1 + 2);
        // Masking with 0xffff reads the length as unsigned, so 0x8000 means 32768 rather than a
        // negative number.
        int i = ByteBuffer.wrap(cki).getShort() & 0xffff;
        handshakeMsg.setCipherKey(Arrays.copyOfRange(b, 1 + 32 + 4 + 1 + 2, 1 + 32 + 4 + 1 + 2 + i));
        return handshakeMsg;
    }

    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "HandshakeMsg{" +
                "\n\tts_=" + ts_ + " -> toByte[]: " + Arrays.toString(ByteUtils.intToBytesBig(ts_)) + " -> format: " + sdf.format((long) ts_ * 1000) +
                ", \n\tcipherKey=" + Arrays.toString(cipherKey) +
                ", \n\tcipherSuite=" + cipherSuite + (cipherSuite < 0 ? " -> toInt: " + ByteUtils.byte2Int(cipherSuite) : "") +
                ", \n\tnonce=" + Arrays.toString(nonce) +
                "\n}";
    }
}
