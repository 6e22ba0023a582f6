package ag3.interfaces.methods.venue;

import ag3.soap.SoapSerializable;

/**
 * This is the heartbeat that lets a server know that the client still exists
 */

public class UpdateLifetimeRequest implements SoapSerializable {

   /**
    * Declare the connectionId identifier for the entering client
    */
   private String connectionId = null;

   /**
    * Declare the timeout period for the connection
    */
   private float requestedTimeout = 0.0f;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "connectionId", "requestedTimeout" };

   /**
    * This is the constructor for the UpdateLifetimeRequest
    * @param connectionId the connection identifier
    * @param requestedTimeout the timeout period for the connection
    */
   public UpdateLifetimeRequest(String connectionId, float requestedTimeout) {
      this.connectionId = connectionId;
      // Stored as a float, so a value like 30.1 becomes the nearest float, about 30.100000381.
      this.requestedTimeout = requestedTimeout;
   }

   /**
    * This recovers the connectionId attribute
    * @return connectionId the connection identifier
    */
   public String getConnectionId() {
      return this.connectionId;
   }

   /**
    * This recovers the requestedTimeout attribute
    * @return requestedTimeout the timeout period for the connection
    */
   public float getRequestedTimeout() {
      return this.requestedTimeout;
   }

   /**
    * This sets the connectionId for the UpdateLifetimeRequest
    * @param connectionId the connection identifier
    */
   public void setConnectionId(String connectionId) {
      // Replaces the id; neither setter checks its input.
      this.connectionId = connectionId;
   }

   /**
    * This sets the timeout for the UpdateLifetimeRequest
    * @param requestedTimeout the timeout period for the connection
    */
   public void setRequestedTimeout(float requestedTimeout) {
      this.requestedTimeout = requestedTimeout;
   }

   /**
    * This recovers the SOAP type of the UpdateLifetimeRequest
    * @return the type for this class
    */
   public String getSoapType() {
      // The type name equals the class name, in the shared venue namespace.
      return "UpdateLifetimeRequest";
   }

   /**
    * This recovers the SOAP NameSpace of the UpdateLifetimeRequest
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
      // The order is connectionId, then requestedTimeout, each with a getter and setter here. The
      // array is shared and must not be altered.
      return SOAP_FIELDS;
   }
}
