/*
 * Makes a fresh 2048-bit RSA key pair, signs a sample purchase JSON with SHA1withRSA, and encodes
 * the key and signature as Base64. It then checks that verifyPurchase accepts only that exact
 * data, key and signature. Changed data, an empty signature, a different key string and a
 * non-Base64 signature must all give false rather than throw.
 */
package com.fenrivan.sportscarstf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import quiz.common.app.security.PurchaseVerifier;

@RunWith(RobolectricTestRunner.class)
public class PurchaseVerifierTest {

    @Test
    public void onlyDataSignedByTheKeyVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // NO_WRAP leaves out line breaks, and the Base64.DEFAULT decoding in the verifier accepts
        // that form.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String data = "{\"productId\":\"clear_strikes\",\"purchaseState\":1}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(PurchaseVerifier.verifyPurchase(key, data, signature));
        // Replacing every 1 changes purchaseState from 1 to 0, so the data no longer matches what
        // was signed.
        assertFalse(PurchaseVerifier.verifyPurchase(key, data.replace('1', '0'), signature));
        // An empty signature is rejected by the TextUtils check before any key is built.
        assertFalse(PurchaseVerifier.verifyPurchase(key, data, ""));
        assertFalse(PurchaseVerifier.verifyPurchase("bm90IGEga2V5", data, signature));
        assertFalse(PurchaseVerifier.verifyPurchase(key, data, "not base64 !"));
    }
}
