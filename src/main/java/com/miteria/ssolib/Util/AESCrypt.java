/*
 * encrypt and decrypt are inverses: the same password always derives the same key, and the IV is
 * fixed. Text from encrypt therefore decrypts with that password, and the same message always
 * encrypts to the same text.
 */
package com.miteria.ssolib.Util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC/PKCS5 with the SHA-256 of the password as key and a zero IV; Base64 text.
 */
public final class AESCrypt {
    private static final byte[] IV = new byte[16];

    private AESCrypt() {
    }

    private static Cipher cipher(int mode, String password) throws GeneralSecurityException {
        // A SHA-256 digest is 32 bytes, so any password, however long or short, yields a 256-bit
        // AES key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, password).doFinal(message.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output on one line with no newline characters.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String password, String base64Text) throws GeneralSecurityException {
        // The input must be NO_WRAP Base64 text from encrypt. A wrong password usually fails the
        // padding check in doFinal and throws.
        byte[] out = cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(base64Text, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }
}
