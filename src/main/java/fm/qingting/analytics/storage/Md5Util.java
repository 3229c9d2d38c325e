/*
 * Hashes a string's platform-charset bytes with MD5 and returns the digest as 32 lowercase hex
 * characters. If MD5 is unavailable it logs and returns an empty string, and a null url throws.
 */
package fm.qingting.analytics.storage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import fm.qingting.agent.util.Logger;

public class Md5Util {

    private static final String TAG = Md5Util.class.getSimpleName();

    public static String md5(String url){
        MessageDigest messageDigest = null;
        StringBuffer buffer = new StringBuffer();
        try{
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(url.getBytes());
            byte[] digestBytes = messageDigest.digest();
            for (int i = 0; i < digestBytes.length; i++) {
                int c = digestBytes[i] & 0xFF;
                // toHexString drops the leading zero, so 0x0A would give "a". The padding keeps
                // two characters per byte.
                if (c < 0x10){
                    buffer.append("0");
                }
                buffer.append(Integer.toHexString(c));
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.log(TAG, "Collected:"+e.getMessage());
        }
        return buffer.toString();
    }
}
