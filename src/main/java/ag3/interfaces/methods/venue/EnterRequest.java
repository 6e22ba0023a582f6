package ag3.interfaces.methods.venue;

import ag3.interfaces.types.ClientProfile;
import ag3.soap.SoapSerializable;

/**
 * This sets up a ServerConnection with the Venue
 */

public class EnterRequest implements SoapSerializable {

   /**
    * Declare the clientProfile of the entering client
    */
   private ClientProfile clientProfile = null;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "clientProfile" };

   /**
    * This is the constructor for the EnterRequest
    * @param clientProfile the description of the entering client
    */
   public EnterRequest(ClientProfile clientProfile) {
      // The profile is stored by reference, so later changes to that object show in this request.
      this.clientProfile = clientProfile;
   }

   /**
    * This sets the clientProfile for the EnterRequest
    * @param clientProfile the description of the entering client
    */
   public void setClientProfile(ClientProfile clientProfile) {
      this.clientProfile = clientProfile;
   }

   /**
    * This recovers the clientProfile of the EnterRequest
    * @return clientProfile the description of the entering client
    */
   public ClientProfile getClientProfile() {
      return this.clientProfile;
   }

   /**
    * This recovers the SOAP type of the EnterRequest
    * @return the type for this class
    */
   public String getSoapType() {
      // The type name equals the class name; the reply is typed EnterResponse in the same
      // namespace.
      return "EnterRequest";
   }

   /**
    * This recovers the SOAP NameSpace of the EnterRequest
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
      // The shared static array itself is returned, so altering its contents changes the field
      // list of every EnterRequest.
      return SOAP_FIELDS;
   }
}
