/*
 * decrypt only Base64-decodes the value and reads the resulting bytes as UTF-8 text; no key is
 * involved.
 */
package com.synolix.worldwidemediaxc.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Encrypt {
    public static String decrypt(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
