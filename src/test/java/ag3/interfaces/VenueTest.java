/*
 * Tests each Venue call end to end against an in-memory VenueServer, started on a free localhost
 * port before every test and stopped after it. Ann and Bob enter first, so each test starts with
 * two connection ids and no streams; streams appear only once a test negotiates capabilities.
 * Ann's name holds an ampersand so that escaping is checked on the way out and back.
 */
package ag3.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ag3.interfaces.types.Capability;
import ag3.interfaces.types.ClientProfile;
import ag3.interfaces.types.StreamDescription;
import ag3.interfaces.types.UnicastNetworkLocation;
import ag3.interfaces.types.VenueState;
import ag3.stub.VenueServer;

import java.io.IOException;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each venue call, through Venue, against the stand-in venue server with two clients in the venue.
 */
public class VenueTest {

   private VenueServer server;
   private Venue venue;
   private String ann;
   private String bob;

   @Before
   public void enterTwoClients() throws Exception {
      // Port 0 lets the system pick a free port, and the ampersand in the venue name must also
      // survive the round trip.
      server = new VenueServer(0, "R&D Lab");
      server.start();
      venue = new Venue(server.getUrl());
      ann = venue.enter(profile("Ann & Co", "ann@example.org"));
      bob = venue.enter(profile("Bob", "bob@example.org"));
   }

   @After
   public void stop() {
      server.stop();
   }

   @Test
   public void enterGivesEachClientItsOwnConnectionId() {
      assertNotNull(ann);
      assertNotNull(bob);
      assertFalse(ann.equals(bob));
   }

   @Test
   public void getStateReadsTheVenueItsClientsAndStreams() throws Exception {
      venue.negotiateCapabilities(ann, capabilities("audio"));
      VenueState state = venue.getState();
      assertEquals("R&D Lab", state.getName());
      assertEquals(server.getUrl(), state.getUri());
      assertEquals(2, state.getClients().size());
      // Clients come back in the order they entered, since the server keeps them in a
      // LinkedHashMap.
      assertEquals("Ann & Co", ((ClientProfile) state.getClients().get(0)).getName());
      assertEquals("bob@example.org", ((ClientProfile) state.getClients().get(1)).getEmail());
      assertEquals(1, state.getStreams().size());
      // The server names each new stream after its capability's type.
      assertEquals("audio", ((StreamDescription) state.getStreams().get(0)).getName());
   }

   @Test
   public void getStreamsReadsTheVenueStreams() throws Exception {
      assertEquals(0, venue.getStreams().length);
      venue.negotiateCapabilities(ann, capabilities("audio", "video"));
      StreamDescription[] streams = venue.getStreams();
      assertEquals(2, streams.length);
      assertEquals("video", streams[1].getCapability().getType());
   }

   @Test
   public void negotiateCapabilitiesGivesAStreamPerCapability() throws Exception {
      StreamDescription[] streams = venue.negotiateCapabilities(ann, capabilities("audio", "video"));
      assertEquals(2, streams.length);
      assertEquals("audio", streams[0].getCapability().getType());
      assertEquals("consumer", streams[0].getCapability().getRole());
      assertEquals("video", streams[1].getName());
      // The exact subclass must come back, not NetworkLocation, so the xsi:type written for the
      // location has to name its runtime class.
      assertSame(UnicastNetworkLocation.class, streams[0].getLocation().getClass());
      assertNotNull(streams[0].getLocation().getHost());
      assertTrue(streams[0].getLocation().getPort() > 0);
      // Each new stream type takes the next port after the last one handed out, so audio and video
      // differ.
      assertTrue(streams[0].getLocation().getPort() != streams[1].getLocation().getPort());

      StreamDescription[] bobs = venue.negotiateCapabilities(bob, capabilities("video"));
      assertEquals(1, bobs.length);
      // When Bob asks for video he gets the venue's existing video stream, found by type, rather
      // than a new port.
      assertEquals(streams[1].getLocation().getPort(), bobs[0].getLocation().getPort());
   }

   @Test
   public void updateLifetimeReturnsTheGrantedLifetime() throws Exception {
      // 12.5 is under the server's 60 second maximum, so it is granted unchanged, and the zero
      // delta demands an exact match.
      assertEquals(12.5f, venue.updateLifetime(ann, 12.5f), 0f);
   }

   @Test
   public void exitRemovesTheClient() throws Exception {
      venue.exit(ann);
      Vector clients = venue.getState().getClients();
      assertEquals(1, clients.size());
      assertEquals("Bob", ((ClientProfile) clients.get(0)).getName());
   }

   @Test(expected = IOException.class)
   public void aCallWithAnUnknownConnectionIdThrows() throws Exception {
      // The server answers an unknown id with HTTP 500 and a SOAP Fault, which the call surfaces
      // as IOException.
      venue.updateLifetime("no-such-connection", 30);
   }

   private static ClientProfile profile(String name, String email) {
      ClientProfile profile = new ClientProfile();
      profile.setName(name);
      profile.setEmail(email);
      return profile;
   }

   private static Vector capabilities(String... types) {
      Vector capabilities = new Vector();
      for (int i = 0; i < types.length; i++) {
         Capability capability = new Capability();
         capability.setRole("consumer");
         capability.setType(types[i]);
         capabilities.add(capability);
      }
      return capabilities;
   }
}
