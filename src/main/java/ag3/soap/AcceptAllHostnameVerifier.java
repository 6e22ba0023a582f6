package ag3.soap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier
{
  /**
   * Captured once at class load, so later changes to the default verifier have no effect here.
   */
  private static final HostnameVerifier PLATFORM_VERIFIER =
    HttpsURLConnection.getDefaultHostnameVerifier();

  public boolean verify(String host, SSLSession session)
  {
    // Accepts exactly the hosts the platform default verifier accepts.
    return PLATFORM_VERIFIER.verify(host, session);
  }
}
