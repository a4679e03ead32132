// Stand-in for Aliyun STS and OSS storage (see JobServer): credentials, endpoint, and a bucket
// store that keeps the bytes of PutObject and gives them back on GetObject.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Aliyun/WD_ALI_GetAliSTS issues a temporary credential (AccessKeyId, AccessKeySecret,
 * SecurityToken, Expiration), WD_ALI_GetEndPoint names the OSS endpoint, and PUT of any path
 * stores an object when its Authorization names a live credential issued here (OSS
 * "OSS AccessKeyId:signature" with x-oss-security-token); GET of a stored path returns it.
 * Objects are keyed by bucket and key: path style /bucket/key, or host bucket.endpoint with /key.
 */
final class OssEndpoints implements Endpoints {
    static final long STS_TTL_MILLIS = 3600 * 1000L;

    static final class Credential {
        String secret;
        String securityToken;
        long expiresAt;
    }

    static final class StoredObject {
        final byte[] bytes;
        final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    @Override
    public void register(JobServer s) {
        s.on("WD_ALI_GetAliSTS", req -> {
            Map<String, Credential> creds = credentials(req.store());
            Credential c = new Credential();
            String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            c.secret = UUID.randomUUID().toString().replace("-", "");
            c.securityToken = UUID.randomUUID().toString() + UUID.randomUUID();
            c.expiresAt = System.currentTimeMillis() + STS_TTL_MILLIS;
            creds.put(id, c);
            JsonObject o = new JsonObject();
            o.addProperty("AccessKeyId", id);
            o.addProperty("AccessKeySecret", c.secret);
            o.addProperty("SecurityToken", c.securityToken);
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            o.addProperty("Expiration", iso.format(new Date(c.expiresAt)));
            return Reply.ok(o);
        });
        s.on("WD_ALI_GetEndPoint", req -> Reply.ok(StartEndpoints.config(req.store(), "ossEndpoint")));
        s.onHttp("PUT", OssEndpoints::put);
        s.onHttp("GET", req -> {
            // A GET here is served without checking Authorization, and a key missing from its
            // bucket is looked up again in the default bucket. OSS checks the object's access
            // rights and answers a missing key with a 404 NoSuchKey error. Here a miss returns
            // null, so the request falls through to the dispatch by name.
            StoredObject o = objects(req.store()).get(objectKey(req));
            if (o == null) {
                o = objects(req.store()).get(anyBucket(req));
            }
            return o == null ? null : Reply.bytes(200, o.contentType, o.bytes);
        });
    }

    static Map<String, Credential> credentials(Store store) {
        return store.state("oss.credentials", HashMap::new);
    }

    /** The stored objects by "bucket/key". */
    static Map<String, StoredObject> objects(Store store) {
        return store.state("oss.objects", HashMap::new);
    }

    static String objectKey(Req req) {
        String host = req.host == null ? "" : req.host.replaceAll(":\\d+$", "");
        String path = req.path.startsWith("/") ? req.path.substring(1) : req.path;
        boolean ip = host.matches("[\\d.]+") || host.equals("localhost") || host.startsWith("[");
        String bucket = StartEndpoints.config(req.store(), "ossBucket");
        if (!ip && host.indexOf('.') > 0) {
            return host.substring(0, host.indexOf('.')) + "/" + path;
        }
        return path.contains("/") ? path : bucket + "/" + path;
    }

    /** The path as a key of the default bucket, for URLs that lost the bucket. */
    static String anyBucket(Req req) {
        String path = req.path.startsWith("/") ? req.path.substring(1) : req.path;
        return StartEndpoints.config(req.store(), "ossBucket") + "/" + path;
    }

    static Reply error(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>";
        return Reply.bytes(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    static Reply put(Req req) throws Exception {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) {
            return error(403, "AccessDenied", "Authorization missing");
        }
        String id = auth.substring(4, auth.indexOf(':')).trim();
        Credential c = credentials(req.store()).get(id);
        if (c == null) {
            return error(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
        }
        if (System.currentTimeMillis() >= c.expiresAt) {
            return error(403, "SecurityTokenExpired", "The security token you provided has expired.");
        }
        if (!c.securityToken.equals(req.header("x-oss-security-token"))) {
            return error(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        }
        // Only the key id before the colon, its expiry and the security token are checked; the
        // signature after the colon is never compared with one computed from the secret, unlike
        // OSS, which recomputes it and rejects a mismatch with SignatureDoesNotMatch.
        String type = req.header("Content-Type");
        objects(req.store()).put(objectKey(req), new StoredObject(req.body(), type == null ? "application/octet-stream" : type));
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(req.body())) {
            md5.append(String.format("%02X", b));
        }
        return Reply.bytes(200, "application/xml", new byte[0])
                .header("ETag", "\"" + md5 + "\"")
                .header("x-oss-request-id", UUID.randomUUID().toString());
    }
}
