/*
 * Checks that AcceptAllHostnameVerifier accepts an arbitrary host name when given a null session.
 */
package ag3.soap;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AcceptAllHostnameVerifierTest {

   @Test
   public void acceptsAHostThatNoCertificateCarries() {
      assertTrue(new AcceptAllHostnameVerifier().verify("no-certificate.invalid", null));
   }
}
