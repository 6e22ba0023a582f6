package ag3.interfaces.methods.venue;

import ag3.soap.SoapRequest;
import ag3.soap.SoapSerializable;

/**
 * This returns the current StreamsDescription of the Venue
 */

public class GetStreams extends SoapRequest {

   /**
    * This gets the GetStream action
    * @return the action for the method
    */
   protected String getAction() {
      return "http://www.accessgrid.org/v3.0/venue#GetStreams";
   }

   /**
    * This gets the GetStream request
    * @return the request for the method
    */
   protected SoapSerializable getRequest() {
      // No arguments are sent, and all stream descriptions come back in one GetStreamsResponse.
      return new GetStreamsRequest();
   }
}
