package ag3.interfaces.methods.venue;

import ag3.soap.SoapSerializable;

/**
 * This is the heartbeat that lets a server know that the client still exists
 */

public class UpdateLifetimeResponse implements SoapSerializable {

   /**
    * Declare the timeout period for the connection
    */
   private float timeout = 0.0f;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "timeout" };

   /**
    * This recovers the timeout attribute
    * @return the new time
    */
   public float getTimeout() {
      // This is 0 until setTimeout is called, so a reply that never sets it reads as a zero
      // lifetime.
      return this.timeout;
   }

   /**
    * This sets the timeout for the response
    * @param timeout the new timeoutperiod
    */
   public void setTimeout(float timeout) {
      this.timeout = timeout;
   }

   /**
    * This recovers the SOAP type of the UpdateLifetimeResponse
    * @return the type for this class
    */
   public String getSoapType() {
      return "UpdateLifetimeResponse";
   }

   /**
    * This recovers the SOAP NameSpace of the UpdateLifetimeResponse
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
      // "timeout" pairs with getTimeout and setTimeout; the shared array is returned, not a copy.
      return SOAP_FIELDS;
   }
}
