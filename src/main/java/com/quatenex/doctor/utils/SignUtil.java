package com.quatenex.doctor.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request: MD5 (hex) of its parameters sorted by name as "k=v&", then "key=" and the
 * app key. Null maps and null values are left out.
 */
public class SignUtil {
    private static final String APP_KEY = "doctor-app";
    private static final SignUtil instance = new SignUtil();

    public static SignUtil getInstance() {
        return instance;
    }

    public String getSign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                if (entry.getValue() != null) {
                    text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
                }
            }
        }
        text.append("key=").append(APP_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
