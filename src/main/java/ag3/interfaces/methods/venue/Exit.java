package ag3.interfaces.methods.venue;

import ag3.soap.SoapRequest;
import ag3.soap.SoapSerializable;

/**
 * Called to remove the client from the Venue
 */

public class Exit extends SoapRequest {

   /**
    * Declare the connectionId of the calling client
    */
   private String connectionId = null;

   /**
    * This is the constructor for the Exit
    * @param connectionId the calling client
    */
   public Exit (String connectionId) {
      this.connectionId = connectionId;
   }

   /**
    * This gets the Exit action
    * @return the action for the method
    */
   protected String getAction() {
      // The same namespace as ExitRequest, with the method name after '#'.
      return "http://www.accessgrid.org/v3.0/venue#Exit";
   }

   /**
    * This gets the Exit request
    * @return the request for the method
    */
   protected SoapSerializable getRequest() {
      // Only the connection id is sent, and a null id is passed on as is.
      return new ExitRequest(connectionId);
   }
}
