package ag3.interfaces.types;

import ag3.soap.SoapSerializable;

import java.util.Vector;

/**
 * This carries the state of a Venue: its description, clients and streams
 */

public class VenueState implements SoapSerializable {

   /**
    * Declare the name of the venue
    */
   private String name = null;

   /**
    * Declare the description of the venue
    */
   private String description = null;

   /**
    * Declare the URI of the venue
    */
   private String uri = null;

   /**
    * Declare the ClientProfile collection of the venue
    */
   private Vector clients = new Vector();

   /**
    * Declare the StreamDescription collection of the venue
    */
   private Vector streams = new Vector();

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "name", "description", "uri", "clients", "streams" };

   /**
    * This is the constructor for the VenueState
    */
   public VenueState() {
   }

   /**
    * This recovers the name of the venue
    * @return the name
    */
   public String getName() {
      return this.name;
   }

   /**
    * This sets the name of the venue
    * @param name the name
    */
   public void setName(String name) {
      this.name = name;
   }

   /**
    * This recovers the description of the venue
    * @return the description
    */
   public String getDescription() {
      return this.description;
   }

   /**
    * This sets the description of the venue
    * @param description the description
    */
   public void setDescription(String description) {
      this.description = description;
   }

   /**
    * This recovers the URI of the venue
    * @return the URI
    */
   public String getUri() {
      return this.uri;
   }

   /**
    * This sets the URI of the venue
    * @param uri the URI
    */
   public void setUri(String uri) {
      this.uri = uri;
   }

   /**
    * This returns all the clients within the Venue
    * @return the current ClientProfiles
    */
   public Vector getClients() {
      return this.clients;
   }

   /**
    * This adds a client to the clients Vector
    * @param client a ClientProfile of the venue
    */
   public void setClients(ClientProfile client) {
      this.clients.add(client);
   }

   /**
    * This returns all the streams within the Venue
    * @return the current StreamDescriptions
    */
   public Vector getStreams() {
      return this.streams;
   }

   /**
    * This adds a stream to the streams Vector
    * @param stream a StreamDescription of the venue
    */
   public void setStreams(StreamDescription stream) {
      this.streams.add(stream);
   }

   /**
    * This recovers the SOAP type of the VenueState
    * @return the type for this class
    */
   public String getSoapType() {
      return "VenueState";
   }

   /**
    * This recovers the SOAP NameSpace of the VenueState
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
      return SOAP_FIELDS;
   }
}
