/*
 * Recomputes the hashes in a Credential's token (partner-time-hash) and session (time-hash) from
 * the secret and the time field each one carries.
 */
package com.garnevio.cashtree.sdk;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;

public class CredentialTest {

    private static String md5(String input) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
        // %032x keeps leading zeros, so the ten characters taken from offset 4 line up with the
        // SDK's hash.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void tokenAndSessionCarryTheMd5OfSecretAndTime() throws Exception {
        Credential credential = new Credential("partner", "secret");

        String[] token = credential.getToken().split("-");
        assertEquals("partner", token[0]);
        assertEquals(md5("secret^" + token[1]).substring(4, 14), token[2]);

        String[] session = credential.getSession().split("-");
        assertEquals(md5("secretllatsni_eerthsac" + session[0]).substring(4, 14), session[1]);
    }
}
