package ag3.interfaces.methods.venue;

import ag3.soap.SoapSerializable;

/**
 * This returns the current StreamsDescription of the Venue
 */

public class GetStreamsRequest implements SoapSerializable {

   /**
    * This is the constructor for the GetStreamRequest
    */
   public GetStreamsRequest() {
   }

   /**
    * This recovers the SOAP type of the GetStreamRequest
    * @return the type for this class
    */
   public String getSoapType() {
      return "GetStreamsRequest";
   }

   /**
    * This recovers the SOAP NameSpace of the GetStreamRequest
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
      // With zero fields the request carries only its type and namespace; a new empty array is
      // made per call.
      return new String[0];
   }
}
