package fm.qingting.common.digest;

/**
 * Stand-in for the QingTing SDK's common digest helper (its library is not served): hex text of bytes.
 */
public final class Digits {
    private Digits() {
    }

    public static String bytesToHex(byte[] bytes, boolean lowerCase) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format(lowerCase ? "%02x" : "%02X", b & 0xff));
        }
        return hex.toString();
    }
}
