package ag3.interfaces.types;

import ag3.soap.SoapSerializable;

/**
 * This describes a stream capability of a client
 */

public class Capability implements SoapSerializable {

   /**
    * Declare the role of the client, as "producer" or "consumer"
    */
   private String role = null;

   /**
    * Declare the type of the stream, as "audio" or "video"
    */
   private String type = null;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "role", "type" };

   /**
    * This is the constructor for the Capability
    */
   public Capability() {
   }

   /**
    * This recovers the role of the client
    * @return the role, "producer" or "consumer"
    */
   public String getRole() {
      return this.role;
   }

   /**
    * This sets the role of the client
    * @param role the role, "producer" or "consumer"
    */
   public void setRole(String role) {
      this.role = role;
   }

   /**
    * This recovers the type of the stream
    * @return the type, "audio" or "video"
    */
   public String getType() {
      return this.type;
   }

   /**
    * This sets the type of the stream
    * @param type the type, "audio" or "video"
    */
   public void setType(String type) {
      this.type = type;
   }

   /**
    * This recovers the SOAP type of the Capability
    * @return the type for this class
    */
   public String getSoapType() {
      return "Capability";
   }

   /**
    * This recovers the SOAP NameSpace of the Capability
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
