/*
 * Builds time-stamped hashes from a partner secret: the constructor fixes one token at creation,
 * while each getSession call stamps a fresh time, so its result changes between calls. Both keep
 * ten hex characters from a digest of the secret joined with the timestamp.
 */
package com.garnevio.cashtree.sdk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Credential {
	
	String partnerId;
	String partnerSecret;
	
	String token;

	public Credential(String partnerId, String partnerSecret) {
		this.partnerId = partnerId;
		this.partnerSecret = partnerSecret;
		
		// Generate the token
		String ts = String.valueOf(System.currentTimeMillis());
		// For partnerId "p1" at ts 1000 this yields "p1-1000-" plus digest characters 4 through
		// 13.
		this.token = partnerId + "-" + ts + "-" + md5(partnerSecret + "^" + ts).substring(4, 14);
	}

	public String getToken() {
		return this.token;
	}
	
	public String getSession() {
		String ss = String.valueOf(System.currentTimeMillis());
		return ss + "-" + md5(this.partnerSecret + "llatsni_eerthsac" + ss).substring(4, 14);
	}

	private String md5(String input) {
		String md5 = "";

		try {
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(input.getBytes());
			byte[] messageDigest = digest.digest();

			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++)
				hexString.append(Integer.toString((messageDigest[i] & 0xFF) + 0x100, 16).substring(1));

			md5 = hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5;
	}

}
