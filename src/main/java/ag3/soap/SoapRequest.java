package ag3.soap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.xml.sax.SAXException;

/**
 * A SOAP method: its request is written by SoapSerializer, POSTed to the server, and the reply is
 * read back by SoapDeserializer.
 */
public abstract class SoapRequest {

    protected abstract String getAction();

    protected abstract SoapSerializable getRequest();

    /**
     * Sends the request to serverUrl. Returns the message of the reply, or null when its Body is
     * empty; an HTTP error status, such as a SOAP Fault's 500, throws IOException.
     */
    public Object call(String serverUrl) throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, IOException, SAXException {
        byte[] envelope = new SoapSerializer().serialize(getRequest()).getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(new AcceptAllHostnameVerifier());
        }
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", getAction());
        OutputStream output = connection.getOutputStream();
        try {
            output.write(envelope);
        } finally {
            output.close();
        }
        InputStream input = connection.getInputStream();
        try {
            return new SoapDeserializer().deserialize(input);
        } finally {
            input.close();
        }
    }
}
