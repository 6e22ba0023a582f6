/*
 * Supplies a TLS host name check that approves every host and session without looking at either.
 */
package ag3.soap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier
{
  public boolean verify(String host, SSLSession session)
  {
    // Accepts every host name.
    return true;
  }
}
