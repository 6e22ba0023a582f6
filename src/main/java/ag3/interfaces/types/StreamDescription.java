package ag3.interfaces.types;

import ag3.soap.SoapSerializable;

/**
 * This describes a stream of the Venue
 */

public class StreamDescription implements SoapSerializable {

   /**
    * Declare the name of the stream
    */
   private String name = null;

   /**
    * Declare the network location of the stream
    */
   private NetworkLocation location = null;

   /**
    * Declare the capability that the stream carries
    */
   private Capability capability = null;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "name", "location", "capability" };

   /**
    * This is the constructor for the StreamDescription
    */
   public StreamDescription() {
   }

   /**
    * This recovers the name of the stream
    * @return the name
    */
   public String getName() {
      return this.name;
   }

   /**
    * This sets the name of the stream
    * @param name the name
    */
   public void setName(String name) {
      this.name = name;
   }

   /**
    * This recovers the network location of the stream
    * @return the location
    */
   public NetworkLocation getLocation() {
      return this.location;
   }

   /**
    * This sets the network location of the stream
    * @param location the location
    */
   public void setLocation(NetworkLocation location) {
      this.location = location;
   }

   /**
    * This recovers the capability of the stream
    * @return the capability
    */
   public Capability getCapability() {
      return this.capability;
   }

   /**
    * This sets the capability of the stream
    * @param capability the capability
    */
   public void setCapability(Capability capability) {
      this.capability = capability;
   }

   /**
    * This recovers the SOAP type of the StreamDescription
    * @return the type for this class
    */
   public String getSoapType() {
      return "StreamDescription";
   }

   /**
    * This recovers the SOAP NameSpace of the StreamDescription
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
