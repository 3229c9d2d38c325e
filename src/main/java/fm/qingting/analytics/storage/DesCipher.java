/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as uppercase hex. Both directions derive the key from the seed's bytes and share the
 * IV from getIv, so decrypt only reverses encrypt when given the same seed. Any exception is
 * logged and the input string comes back unchanged, so the caller gets no error signal.
 */
package fm.qingting.analytics.storage;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import fm.qingting.agent.util.Logger;

public class DesCipher {

    private static final String TAG = DesCipher.class.getSimpleName();

    public static String encrypt(String seed, String cleartext) {
        // On failure the input is returned unchanged.
        String result = cleartext;
        if(cleartext == null){
            return null;
        }else {
            try {
                // DESKeySpec uses the first 8 bytes of the seed. A seed shorter than 8 bytes
                // throws, and the catch below then returns the cleartext as is.
                DESKeySpec desKeySpec       = new DESKeySpec(seed.getBytes()) ;
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                IvParameterSpec iv = new IvParameterSpec(getIv());
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
                // PKCS5 padding rounds up to a multiple of 8 bytes, so a 5-byte text becomes 8
                // cipher bytes, or 16 hex characters. getBytes uses the platform charset, which
                // must match the one decrypt uses.
                byte[] byte_text = cipher.doFinal(cleartext.getBytes());
                result = toHex(byte_text);
            }catch (Exception ex){
                Logger.log(TAG,"Collected:"+ex.getMessage());
            }
        }
        return result;
    }

    private static String toHex(byte[] buf) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; buf != null && i < buf.length; i++){
            // The & 0xFF mask turns the signed byte into 0..255, so -1 becomes 255, which gives
            // "ff".
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                // Append leading zero.
                str.append('0');
            }
            str.append(hex);
        }
        return str.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * Encrypt and decrypt both call this, so both use the same IV.
     */
    private static byte[] getIv(){
        return (12345678+"").getBytes();
    }

    public static String decrypt(String seed, String cleartext) {
        // On failure the input is returned unchanged.
        String decrypt_text= cleartext;
        if (cleartext == null){
            return null;
        }else {
            try {
                DESKeySpec desKeySpec = new DESKeySpec(seed.getBytes()) ;
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
                SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
                Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
                IvParameterSpec iv = new IvParameterSpec(getIv());
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

                // The hex text is turned back into raw bytes before decrypting. A wrong key or
                // damaged text throws, and the hex input is then returned unchanged.
                byte[] byte_text = cipher.doFinal(fromHex(cleartext.getBytes()));
                decrypt_text = new String(byte_text);
            }catch (Exception ex){
                Logger.log(TAG, "Collected:"+ex.getMessage());
            }
        }
        return decrypt_text;
    }

    private static byte[] fromHex(byte[] buf) {
        // Odd-length input cannot form byte pairs. The exception is caught by decrypt.
        if (buf.length % 2 != 0){
            throw new IllegalArgumentException();
        }
        byte[] result = new byte[buf.length / 2];
        for (int i = 0; i < buf.length; i+=2){
            // Parses one pair in base 16, so "FF" gives 255, which the cast turns into -1. Upper
            // and lower case both parse, and a non-hex pair throws NumberFormatException.
            result[i/2] = (byte)Integer.parseInt(new String(buf, i, 2), 16);
        }
        return result;
    }
}
