package ag3.interfaces.methods.venue;

import ag3.soap.SoapRequest;
import ag3.soap.SoapSerializable;

/**
 * This is the heartbeat that lets a server know that the client still exists
 */

public class UpdateLifetime extends SoapRequest {

   /**
    * Declare the connectionId of the calling client
    */
   private String connectionId = null;

   /**
    * Declare the timeout period for the connection
    */
   private float requestedTimeout = 0.0f;

   /**
    * This is the constructor for the UpdateLifetime
    * @param connectionId the calling client
    */
   public UpdateLifetime (String connectionId, float requestedTimeout) {
      this.connectionId = connectionId;
      // requestedTimeout is sent as given, with no range check, so zero or negative values go to
      // the server unchanged.
      this.requestedTimeout = requestedTimeout;
   }

   /**
    * This gets the UpdateLifetime action
    * @return the action for the method
    */
   protected String getAction() {
      return "http://www.accessgrid.org/v3.0/venue#UpdateLifetime";
   }

   /**
    * This gets the UpdateLifetime request
    * @return the request for the method
    */
   protected SoapSerializable getRequest() {
      // A new request carries the id and timeout on each call, so repeated heartbeats share
      // nothing.
      return new UpdateLifetimeRequest(connectionId, requestedTimeout);
   }
}
