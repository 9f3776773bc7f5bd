/*
 * Static helpers that join byte arrays and convert between bytes and Base64 text using
 * spongycastle's Base64 encoder. convertFromBase64 and convertB64ToByteArray decode in the same
 * way, and convertToBase64 and convertByteArrayToBase64String encode in the same way.
 */
package com.ixrimex;

import java.io.UnsupportedEncodingException;

import org.spongycastle.util.encoders.Base64;

public class StringConverterUtil {

    /**
     * If either array is empty, the other array itself is returned rather than a copy. Otherwise a
     * new array is made; lengths 19 and 32 give 51 bytes.
     */
    public static byte[] concatByteArray(byte[] sis1, byte[] sis2) {
        if (sis1.length == 0) return sis2;
        if (sis2.length == 0) return sis1;
        byte[] targetArray = new byte[sis1.length + sis2.length];
        System.arraycopy(sis1, 0, targetArray, 0, sis1.length);
        System.arraycopy(sis2, 0, targetArray, sis1.length, sis2.length);
        return targetArray;
    }

    public static byte[] convertB64ToByteArray(String content) {
        return Base64.decode(content);
    }

    public static String convertByteArrayToBase64String(byte[] content) {
        return Base64.toBase64String(content);
    }

    public static byte[] convertFromBase64(String value) {
        return Base64.decode(value);
    }

    public static String convertToBase64(byte[] value) {
        return Base64.toBase64String(value);
    }

    /**
     * UTF-16LE takes two bytes per char, so "ab" becomes 4 bytes and then 8 Base64 characters.
     */
    public static String unicodeToBase64(String data) throws UnsupportedEncodingException {
        return Base64.toBase64String(data.getBytes("UTF-16LE"));
    }
}
