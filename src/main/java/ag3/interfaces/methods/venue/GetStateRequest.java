package ag3.interfaces.methods.venue;

import ag3.soap.SoapSerializable;

/**
 * This returns the current state of a Venue including connections and streams
 * conserving any updates
 */

public class GetStateRequest implements SoapSerializable {

   /**
    * This is the constructor for the GetStateRequest
    */
   public GetStateRequest() {
   }

   /**
    * This recovers the SOAP type of the GetStateRequest
    * @return the type for this class
    */
   public String getSoapType() {
      // The type name matches the class name, as in the other venue requests.
      return "GetStateRequest";
   }

   /**
    * This recovers the SOAP NameSpace of the GetStateRequest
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
      // There are no parameters, so a new zero-length array is made on each call, unlike the
      // shared SOAP_FIELDS arrays of classes that have fields.
      return new String[0];
   }
}
