/*
 * Encrypts a UTF-8 string with AES under a raw key and returns the ciphertext as Base64 text.
 * encryptWithDefaultKey supplies a built-in key, encryptToBase64 chains encryptAes into toBase64,
 * and encryptAes reads its cipher transformation from a Base64 constant.
 */
package app.obtedor.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    /**
     * Every failure is swallowed after its stack trace is printed, and an empty string is
     * returned, so callers cannot tell an error from empty output.
     */
    public static String encryptWithDefaultKey(String data) {
        try {
            byte[] key = Base64.decode("cGRkYW5kcm9pZC5jYXRvbg==", Base64.DEFAULT);
            return encryptToBase64(data, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encryptToBase64(String data, byte[] key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return toBase64(encryptAes(data, key));
    }

    /**
     * Base64.DEFAULT wraps long output and ends with a newline, so the result is not a single-line
     * token.
     */
    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * keyBytes must be a valid AES key length (16, 24 or 32 bytes) or cipher.init throws
     * InvalidKeyException; a null content throws NullPointerException.
     */
    public static byte[] encryptAes(String content, byte[] keyBytes) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        //128 is key length
        keyGenerator.init(128);
        String transformation = new String(Base64.decode("QUVTL0VDQi9QS0NTNVBhZGRpbmc=", Base64.DEFAULT), Charset.forName("UTF-8"));
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
        return encrypted;
    }
}
