/*
 * Command-line client that enters a venue at the given URL with a ClientProfile built from the
 * name and email arguments, and makes every later call with the connection id that enter returned.
 * It negotiates consumer audio and video capabilities, asks for a 30 second lifetime, and prints
 * the venue's state and its stream list. It then exits and reads the state once more to show how
 * many clients remain. Stream lines come from print, which expects each stream to carry a location
 * and a capability.
 */
import ag3.interfaces.Venue;
import ag3.interfaces.types.Capability;
import ag3.interfaces.types.ClientProfile;
import ag3.interfaces.types.NetworkLocation;
import ag3.interfaces.types.StreamDescription;
import ag3.interfaces.types.VenueState;

import java.util.Vector;

/**
 * Enters a venue, negotiates audio and video, sends a heartbeat, reads the venue and exits.
 */
public class VenueExample {

   public static void main(String[] args) throws Exception {
      // Exactly three arguments are required; any other count prints the usage and ends with
      // status 1.
      if (args.length != 3) {
         System.err.println("usage: VenueExample <venue URL> <name> <email>");
         System.exit(1);
      }
      Venue venue = new Venue(args[0]);
      ClientProfile profile = new ClientProfile();
      profile.setName(args[1]);
      profile.setEmail(args[2]);
      String connectionId = venue.enter(profile);
      System.out.println("Entered as " + connectionId);

      Vector capabilities = new Vector();
      capabilities.add(capability("audio"));
      capabilities.add(capability("video"));
      System.out.println("Negotiated streams:");
      print(venue.negotiateCapabilities(connectionId, capabilities));

      // The reply is the lifetime the venue grants, which may be less than the 30 seconds asked.
      System.out.println("Granted lifetime: " + venue.updateLifetime(connectionId, 30) + " s");

      VenueState state = venue.getState();
      System.out.println("Venue " + state.getName() + " at " + state.getUri());
      for (int i = 0; i < state.getClients().size(); i++) {
         System.out.println("  client " + ((ClientProfile) state.getClients().get(i)).getName());
      }
      print((StreamDescription[]) state.getStreams().toArray(new StreamDescription[0]));

      System.out.println("Venue streams:");
      print(venue.getStreams());

      venue.exit(connectionId);
      System.out.println("Exited; the venue holds " + venue.getState().getClients().size() + " client(s)");
   }

   private static Capability capability(String type) {
      Capability capability = new Capability();
      capability.setRole("consumer");
      capability.setType(type);
      return capability;
   }

   private static void print(StreamDescription[] streams) {
      for (int i = 0; i < streams.length; i++) {
         NetworkLocation location = streams[i].getLocation();
         System.out.println("  stream " + streams[i].getName() + " (" + streams[i].getCapability().getType() + ") at "
               + location.getHost() + ":" + location.getPort());
      }
   }
}
