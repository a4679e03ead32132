/*
 * Holds shared constants: the base URL taken from NetLibUtils, handshake and record type codes, a
 * cipher-suite identifier, a timeout in seconds, and two UTF-8 byte labels.
 */
package com.brideza.networklib.wdals.utils;

import com.brideza.networklib.NetLibUtils;

import java.nio.charset.StandardCharsets;

public class Const {
    public static final String BASE_URL = NetLibUtils.BASE_URL;
    public static final int HandshakeTyp_ClientHello = 1;
    public static final int HandshakeTyp_ServerHello = 2;
    public static final int ProtocolXsalsa20Poly1305 = 2;
    public static final int TIMEOUTSEC = 300;
    public static final int RecordTypeHandshake = 19;
    public static final int DHE_X25519_WITH_XSALSA20_POLY1305 = 0xCA;
    /**
     * Encoded once at class load, so each label is the UTF-8 bytes of its ASCII text.
     */
    public static final byte[] ticketKdf = "ticket kdf".getBytes(StandardCharsets.UTF_8);
    public static final byte[] masterKdf = "master kdf".getBytes(StandardCharsets.UTF_8);
}
