package ag3.interfaces.methods.venue;

import ag3.interfaces.types.ClientProfile;
import ag3.soap.SoapRequest;
import ag3.soap.SoapSerializable;

/**
 * This sets up a ServerConnection with the Venue
 */

public class Enter extends SoapRequest {

   /**
    * Declare the clientProfile of the calling client
    */
   private ClientProfile clientProfile = null;

   /**
    * This is the constructor for the Enter
    * @param clientProfile the calling client
    */
   public Enter (ClientProfile clientProfile) {
      this.clientProfile = clientProfile;
   }

   /**
    * This gets the Enter action
    * @return the action for the method
    */
   protected String getAction() {
      // The same namespace as EnterRequest, with the method name after '#'.
      return "http://www.accessgrid.org/v3.0/venue#Enter";
   }

   /**
    * This gets the Enter request
    * @return the request for the method
    */
   protected SoapSerializable getRequest() {
      // A new request is built for each call and holds the same clientProfile reference.
      return new EnterRequest(clientProfile);
   }
}
