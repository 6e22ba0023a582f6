package ag3.interfaces.types;

import ag3.soap.SoapSerializable;

/**
 * This describes the network address of a stream
 */

public class NetworkLocation implements SoapSerializable {

   /**
    * Declare the host of the location
    */
   private String host = null;

   /**
    * Declare the port of the location
    */
   private int port = 0;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "host", "port" };

   /**
    * This is the constructor for the NetworkLocation
    */
   public NetworkLocation() {
   }

   /**
    * This recovers the host of the location
    * @return the host
    */
   public String getHost() {
      return this.host;
   }

   /**
    * This sets the host of the location
    * @param host the host
    */
   public void setHost(String host) {
      this.host = host;
   }

   /**
    * This recovers the port of the location
    * @return the port
    */
   public int getPort() {
      return this.port;
   }

   /**
    * This sets the port of the location
    * @param port the port
    */
   public void setPort(int port) {
      this.port = port;
   }

   /**
    * This recovers the SOAP type of the NetworkLocation
    * @return the simple name of this object's class, so that subclasses keep their own type
    */
   public String getSoapType() {
      return getClass().getSimpleName();
   }

   /**
    * This recovers the SOAP NameSpace of the NetworkLocation
    * @return the namespace for this class
    */
   public String getNameSpace() {
      return "http://www.accessgrid.org/v3.0/venue";
   }

   /**
    * This retrieves the fields for the SOAP message
    * @return the field names
    */
   public String[] getFields() {
      return SOAP_FIELDS;
   }
}
