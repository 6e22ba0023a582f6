package ag3.interfaces.methods.venue;

import ag3.soap.SoapSerializable;

/**
 * This carries the connectionId returned on entering the Venue
 */

public class EnterResponse implements SoapSerializable {

   /**
    * Declare the connectionId identifier for the connection
    */
   private String connectionId = null;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "connectionId" };

   /**
    * This retrieves the connectionId from this response
    * @return the connectionId
    */
   public String getConnectionId() {
      // This is null until setConnectionId is called, so a reply that leaves it unset gives
      // Venue.enter a null id.
      return this.connectionId;
   }

   /**
    * This sets the connectionId for this response
    * @param connectionId the connectionId identifier
    */
   public void setConnectionId(String connectionId) {
      this.connectionId = connectionId;
   }

   /**
    * This recovers the SOAP type of the EnterResponse
    * @return the type for this class
    */
   public String getSoapType() {
      return "EnterResponse";
   }

   /**
    * This recovers the SOAP NameSpace of the EnterResponse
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
      // "connectionId" names the one value carried. The array is shared by all instances and must
      // not be altered.
      return SOAP_FIELDS;
   }
}
