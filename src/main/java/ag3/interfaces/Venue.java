package ag3.interfaces;

import ag3.interfaces.methods.venue.Enter;
import ag3.interfaces.methods.venue.EnterResponse;
import ag3.interfaces.methods.venue.Exit;
import ag3.interfaces.methods.venue.GetState;
import ag3.interfaces.methods.venue.GetStateResponse;
import ag3.interfaces.methods.venue.GetStreams;
import ag3.interfaces.methods.venue.GetStreamsResponse;
import ag3.interfaces.methods.venue.NegotiateCapabilities;
import ag3.interfaces.methods.venue.NegotiateCapabilitiesResponse;
import ag3.interfaces.methods.venue.UpdateLifetime;
import ag3.interfaces.methods.venue.UpdateLifetimeResponse;
import ag3.interfaces.types.Capability;
import ag3.interfaces.types.ClientProfile;
import ag3.interfaces.types.NetworkLocation;
import ag3.interfaces.types.StreamDescription;
import ag3.interfaces.types.UnicastNetworkLocation;
import ag3.interfaces.types.VenueState;
import ag3.soap.SoapDeserializer;
import ag3.soap.SoapSerializable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * Interface to a Venue on a VenueServer
 */

public class Venue {

   /**
    * This registers the response and type classes with SoapDeserializer, under the
    * "namespace/type" key that it builds, once before the first call
    */
   static {
      SoapSerializable[] types = { new EnterResponse(), new GetStateResponse(), new GetStreamsResponse(),
            new NegotiateCapabilitiesResponse(), new UpdateLifetimeResponse(), new ClientProfile(), new Capability(),
            new NetworkLocation(), new UnicastNetworkLocation(), new StreamDescription(), new VenueState() };
      for (int i = 0; i < types.length; i++) {
         SoapDeserializer.mapType(types[i].getNameSpace() + "/" + types[i].getSoapType(), types[i].getClass());
      }
   }

   /**
    * Declare the URL of the connected server
    */
   private String serverUrl = null;

   /**
    * This creates the new interface to the VenueServer
    * @param serverUrl the SOAP server address
    */
   public Venue(String serverUrl) {
      // No check is made here; the address is passed unchanged to every call below.
      this.serverUrl = serverUrl;
   }

   /**
    * This returns the current state of a Venue including connections and streams
    * conserving any updates
    * @return the current state
    */
   public VenueState getState() throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, IOException, SAXException {
      // Each call builds a fresh request object, so this class keeps no state beyond the server
      // address.
      GetState method = new GetState();
      // The result is cast, so a response of any other type would throw ClassCastException.
      GetStateResponse response = (GetStateResponse) method.call(serverUrl);
      return response.getState();
   }

   /**
    * This sets up a ServerConnection with the Venue
    * @param clientProfile the description of the entering client
    * @return the ConnectionId
    */
   public String enter(ClientProfile clientProfile) throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, IOException, SAXException {
      Enter method = new Enter(clientProfile);
      EnterResponse response = (EnterResponse) method.call(serverUrl);
      return response.getConnectionId();
   }

   /**
    * This is the heartbeat that lets a server know that the client still exists
    * @param connectionId the connection identifier
    * @param requestedTimeout the lifetime that the client requests
    * @return the lifetime that the Venue will manage
    */
   public float updateLifetime(String connectionId, float requestedTimeout) throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, IOException, SAXException {
      UpdateLifetime method = new UpdateLifetime(connectionId, requestedTimeout);
      UpdateLifetimeResponse response = (UpdateLifetimeResponse) method.call(serverUrl);
      // The granted lifetime is returned as received. It may differ from requestedTimeout, and it
      // is 0 if the response never set it.
      return response.getTimeout();
   }

   /**
    * Does the work of inquiring about Stream capability
    * @param connectionId the connection identifier
    * @param capabilities the capabilites there are to negotiate
    * @return the StreamDescriptions to use
    */
   public StreamDescription[] negotiateCapabilities(String connectionId, Vector capabilities) throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, IOException, SAXException {
      NegotiateCapabilities method = new NegotiateCapabilities(connectionId, capabilities);
      NegotiateCapabilitiesResponse response = (NegotiateCapabilitiesResponse) method.call(serverUrl);
      // toArray with a typed empty array returns a new StreamDescription[] sized to the vector, so
      // an empty result gives a zero-length array, not null.
      return (StreamDescription[]) response.getStreams().toArray(new StreamDescription[0]);
   }

   /**
    * Called to remove the client from the Venue
    * @param connectionId the connection identifier
    */
   public void exit(String connectionId) throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, IOException, SAXException {
      Exit method = new Exit(connectionId);
      // Exit has no response type, so whatever call returns is ignored.
      method.call(serverUrl);
   }

   /**
    * This returns the current StreamDescription of the Venue
    * @return the current StreamDescriptions
    */
   public StreamDescription[] getStreams() throws SecurityException, IllegalArgumentException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, IOException, SAXException {
      GetStreams method = new GetStreams();
      GetStreamsResponse response = (GetStreamsResponse) method.call(serverUrl);
      // The array is a copy, so changes to it do not touch the response's vector.
      return (StreamDescription[]) response.getStreams().toArray(new StreamDescription[0]);
   }
}
