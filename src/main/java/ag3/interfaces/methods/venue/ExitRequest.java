package ag3.interfaces.methods.venue;

import ag3.soap.SoapSerializable;

/**
 * Called to remove the client from the Venue
 */

public class ExitRequest implements SoapSerializable {

   /**
    * Declare the connectionId identifier for the connection
    */
   private String connectionId = null;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "connectionId" };

   /**
    * This is the constructor for the ExitRequest
    * @param connectionId the connection identifier
    */
   public ExitRequest(String connectionId) {
      // This uses the same connectionId field and field list as EnterResponse, but under the type
      // name ExitRequest.
      this.connectionId = connectionId;
   }

   /**
    * This retrieves the connectionId from this request
    * @return the connectionId
    */
   public String getConnectionId() {
      return this.connectionId;
   }

   /**
    * This sets the connectionId for this request
    * @param connectionId the connectionId identifier
    */
   public void setConnectionId(String connectionId) {
      // Replaces the id set in the constructor, with no check for null.
      this.connectionId = connectionId;
   }

   /**
    * This recovers the SOAP type of the ExitRequest
    * @return the type for this class
    */
   public String getSoapType() {
      return "ExitRequest";
   }

   /**
    * This recovers the SOAP NameSpace of the ExitRequest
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
      // Returns the shared static array, not a copy, so changing its contents affects every
      // ExitRequest.
      return SOAP_FIELDS;
   }
}
