package ag3.interfaces.methods.venue;

import ag3.soap.SoapRequest;
import ag3.soap.SoapSerializable;

/**
 * This returns the current state of a Venue including connections and streams
 * conserving any updates
 */

public class GetState extends SoapRequest {

   /**
    * This gets the GetState action
    * @return the action for the method
    */
   protected String getAction() {
      // The venue namespace plus '#GetState'.
      return "http://www.accessgrid.org/v3.0/venue#GetState";
   }

   /**
    * This gets the GetState request
    * @return the request for the method
    */
   protected SoapSerializable getRequest() {
      // GetState takes no arguments, so an empty request is built for each call.
      return new GetStateRequest();
   }
}
