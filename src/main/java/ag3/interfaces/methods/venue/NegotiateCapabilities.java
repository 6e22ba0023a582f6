package ag3.interfaces.methods.venue;

import ag3.soap.SoapRequest;
import ag3.soap.SoapSerializable;

import java.util.Vector;

/**
 * Does the work of inquiring about Stream capability
 */

public class NegotiateCapabilities  extends SoapRequest {

   /**
    * Declare the connectionId of the calling client
    */
   private String connectionId = null;

   /**
    * Declare the collection of clientCapabilities of the calling client
    */
   private Vector capabilities = new Vector();

   /**
    * This is the constructor for the NegotiateCapabilities
    * @param connectionId the calling client
    * @param capabilities the requested capabilities of the client
    */
   public NegotiateCapabilities (String connectionId, Vector capabilities) {
      this.connectionId = connectionId;
      // Replaces the default vector with the caller's own reference, so later changes by the
      // caller show in the request. A null vector is kept as null.
      this.capabilities = capabilities;
   }

   /**
    * This gets the NegotiateCapabilities action
    * @return the action for the method
    */
   protected String getAction() {
      return "http://www.accessgrid.org/v3.0/venue#NegotiateCapabilities";
   }

   /**
    * This gets the NegotiateCapabilities request
    * @return the request for the method
    */
   protected SoapSerializable getRequest() {
      // Both values are handed to a new request on every call.
      return new NegotiateCapabilitiesRequest(connectionId, capabilities);
   }
}
