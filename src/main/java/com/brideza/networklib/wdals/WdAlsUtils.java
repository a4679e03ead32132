/*
 * Runs a client handshake against the wdals endpoint and turns the server's reply into a session
 * ticket. req makes a fresh key pair and 32 random bytes, packs them into a type-1 HandshakeMsg
 * inside a type-19 Record, and sends it Base64-encoded as a GET query parameter. The reply holds
 * two Records back to back. The first carries the server hello, whose key and a hash of both hello
 * payloads feed two PBKDF2 derivations. The second is opened with a NaCl Box that uses one derived
 * value as its nonce, and the result goes to the listener.
 */
package com.brideza.networklib.wdals;

import android.content.Context;

import com.iwebpp.crypto.TweetNaclFast;
import com.socks.library.KLog;
import com.brideza.networklib.wdals.listener.CallBackListener;
import com.brideza.networklib.wdals.pojo.HandshakeMsg;
import com.brideza.networklib.wdals.pojo.Record;
import com.brideza.networklib.wdals.pojo.ResultRecord;
import com.brideza.networklib.wdals.pojo.WdAlsBean;
import com.brideza.networklib.wdals.utils.ByteUtils;
import com.brideza.networklib.wdals.utils.Const;
import com.brideza.networklib.wdals.utils.SecureUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;


import com.brideza.networklib.network.utils.OkHttp3Util;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WdAlsUtils {

    public static String TAG = "WdAlsUtils";

    /**
     * One instance is shared by every randomBytes call, including calls from concurrent req
     * threads.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    public static byte[] randomBytes(int length) {
        byte[] randomBytes = new byte[length];
        SECURE_RANDOM.nextBytes(randomBytes);
        return randomBytes;
    }

    /**
     * Does all its work on a new thread and returns at once; the outcome arrives through success
     * or faild on that thread.
     */
    public static void req(Context cx, CallBackListener callBackListener) {
        new Thread(() -> {
            try {
                // 生成随机的密钥对
                TweetNaclFast.Box.KeyPair keyPair = TweetNaclFast.Box.keyPair();
                byte[] prikey = keyPair.getSecretKey();
                byte[] pubKey = keyPair.getPublicKey();

                byte[] secPro = randomBytes(32);
                // Seconds since the epoch, cast to int to fit the 4-byte timestamp field of the
                // handshake message.
                int ts = (int) (System.currentTimeMillis() / 1000);

                KLog.i(TAG, "===公私钥(客户端)===========================================");
                KLog.i(TAG, "pubKey bytes: " + Arrays.toString(pubKey));

                KLog.i(TAG, "===创建HandshakeMsg===========================================");
                // Written into the client hello's suite byte; the server hello must carry the same
                // suite or the handshake aborts below.
                int typ = 0xca;
                HandshakeMsg HandshakeMsg = new HandshakeMsg(ts, pubKey, (byte) typ, secPro);
                KLog.i(TAG, "HandshakeMsg-clientHello: " + HandshakeMsg);

                KLog.i(TAG, "===构造请求 Record===========================================");
                // Record type 19 (0x13) wraps the hello marshalled with message type 1; the
                // reply's first Record must have the same record type and message type 2.
                Record requestRecord = new Record((byte) 19, HandshakeMsg.marshal(1));
                KLog.i(TAG, "Record-record: " + requestRecord);
                String encodeToBase64 = ByteUtils.encodeToBase64(requestRecord.marshal(), true);
                KLog.i(TAG, "params: " + encodeToBase64);

                KLog.i(TAG, "===发送请求 Record===========================================");
                String url = Const.BASE_URL + "wdals?hello=" + encodeToBase64;
                KLog.i(TAG, url);
                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
                OkHttpClient client = OkHttp3Util.plainClient();
                Call call = client.newCall(request);
                Response response = call.execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new RuntimeException("请求异常:" + response.code());
                }
                KLog.i(TAG, "=======================请求成功========================");

                KLog.i(TAG, "===获取响应===========================================");
                byte[] resultBytes = response.body().bytes();
                KLog.i(TAG, "resultBytes: " + Arrays.toString(resultBytes));

                KLog.i(TAG, "===读取ServerHello===========================================");
                // readRecord consumes only the first Record and returns in pos where the next one
                // starts; a 72-byte hello payload gives pos 76.
                ResultRecord resultRecord = Record.readRecord(resultBytes);
                KLog.i(TAG, "resultRecord: " + resultRecord);
                int pos = resultRecord.getPos();
                Record record = resultRecord.getRecord();
                if (record.getTyp() != 0x13) {
                    throw new RuntimeException("data corrupted");
                }

                KLog.i(TAG, "===截取并重新赋值resultBytes===========================================");
                // pos is passed on so that the second, encrypted Record can be read from the bytes
                // after the first.
                byte[] resultByteAfter = ByteUtils.extractBytes(resultBytes, pos);
                KLog.i(TAG, resultBytes.length - resultByteAfter.length);
                KLog.i(TAG, "resultBytes after: " + Arrays.toString(resultByteAfter));


                KLog.i(TAG, "===unMarshal Record.data===========================================");
                HandshakeMsg serviceHello = HandshakeMsg.unMarshal(2, record.getData());
                KLog.i(TAG, "serviceHello:unMarshal " + serviceHello);
                // A negative byte is widened through byte2Int before comparing; (byte) 0xca is -54
                // and would never equal the int 202.
                int cipherSuite = serviceHello.getCipherSuite() < 0 ? ByteUtils.byte2Int(serviceHello.getCipherSuite()) : (int) serviceHello.getCipherSuite();
                if (cipherSuite != 0xca) {
                    throw new RuntimeException("cipher not support");
                }

                KLog.i(TAG, "===SHA-256===========================================");
                // The digest covers the client hello payload first and the server hello payload
                // second; swapping the two updates gives a different digest and so different
                // derived keys.
                byte[] handshakeMsgClientHello = ByteUtils.hexStringToBytes(ByteUtils.bytesToHexString(requestRecord.getData()));
                byte[] handshakeMsgServiceHello = ByteUtils.hexStringToBytes(ByteUtils.bytesToHexString(record.getData()));
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(handshakeMsgClientHello);
                digest.update(handshakeMsgServiceHello);
                byte[] sumDigest = digest.digest();
                KLog.i(TAG, "sumDigest: " + Arrays.toString(sumDigest));
                String sumDigestStr = ByteUtils.bytesToHexString(sumDigest);
                KLog.i(TAG, "sumStr: " + sumDigestStr);

                KLog.i(TAG, "===preSharedKey===========================================");
                // The scalseMult result for the client secret key and the server's cipherKey is
                // the PBKDF2 password for both derivations; only the salt prefix and length
                // argument differ.
                byte[] preShareKeyBytes = TweetNaclFast.ScalarMult.scalseMult(prikey, serviceHello.getCipherKey());
                byte[] s = ByteUtils.concatenateArrays(Const.masterKdf, sumDigest);
                KLog.i(TAG, "s: " + ByteUtils.bytesToHexString(s));
                // Salt is Const.masterKdf followed by the 32-byte digest, the length argument is
                // 3*8*8 = 192, and there is one iteration; the result becomes the Box nonce.
                byte[] pbkdf2 = SecureUtils.PBKDF2ByBytes(preShareKeyBytes, s, 3 * 8 * 8, 1);
                KLog.i(TAG, "pbkdf2: " + ByteUtils.bytesToHexString(pbkdf2));
                String masterKeyStr = ByteUtils.bytesToHexString(pbkdf2);
                KLog.i(TAG, "masterKeyStr: " + masterKeyStr);
                // Same password with Const.ticketKdf as the salt prefix and length argument 2*8*16
                // = 256; this value is only Base64-encoded into ticketkey.
                byte[] pbkdf22 = SecureUtils.PBKDF2ByBytes(preShareKeyBytes, ByteUtils.concatenateArrays(Const.ticketKdf, sumDigest), 2 * 8 * 16, 1);

                KLog.i(TAG, "==============================================");
                ResultRecord recordTmp = Record.readRecord(resultByteAfter);
                Record record1 = recordTmp.getRecord();
                // Overwrites two bytes of the derived nonce with the encrypted Record's type and
                // version, so the nonce depends on that header; changing these indices breaks
                // decryption.
                pbkdf2[8] = record1.getTyp();
                pbkdf2[9] = record1.getVersion();
                KLog.i(TAG, "nonce2:" + Arrays.toString(pbkdf2));

                KLog.i(TAG, "==============================================");
                TweetNaclFast.Box box = new TweetNaclFast.Box(serviceHello.getCipherKey(), prikey);
                // Box.open returns null when the ciphertext fails authentication for this key pair
                // and nonce; that case is turned into an exception so faild is called.
                byte[] openAfterBytes = box.open(record1.getData(), pbkdf2);
                if (openAfterBytes != null) {
                    // 成功解密
                    KLog.i(TAG, "Decryption successful");
                } else {
                    // 解密失败
                    KLog.i(TAG, "Decryption failed");
                    throw new RuntimeException("Decryption failed");
                }
                KLog.i(TAG, "==============================================");

                // The plaintext starts with a 4-byte big-endian expiry in seconds, and the rest is
                // the session ticket; a plaintext under 4 bytes throws here.
                int ticketexpire = ByteBuffer.wrap(openAfterBytes, 0, 4).getInt();
                byte[] sessionticket = new byte[openAfterBytes.length - 4];
                System.arraycopy(openAfterBytes, 4, sessionticket, 0, sessionticket.length);
                String ticketkey = ByteUtils.encodeToBase64(pbkdf22, false);
                String sessionticketStr = ByteUtils.encodeToBase64(sessionticket, false);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                KLog.i(TAG, "ticketExpire: " + ticketexpire + " -> format: " + sdf.format((long) ticketexpire * 1000));

                if (callBackListener != null) {
                    callBackListener.success(new WdAlsBean(ticketexpire, ticketkey, sessionticketStr));
                }
            } catch (Exception e) {
                // Every failure, from HTTP status to corrupt data or decryption, is reported only
                // as the exception message, which may be null.
                e.printStackTrace();
                KLog.e(TAG, e.getMessage());
                if (callBackListener != null) {
                    callBackListener.faild(e.getMessage());
                }
            }
        }).start();
    }
}
