package ag3.interfaces.types;

import ag3.soap.SoapSerializable;

/**
 * This describes a client that enters a Venue
 */

public class ClientProfile implements SoapSerializable {

   /**
    * Declare the name of the client
    */
   private String name = null;

   /**
    * Declare the email address of the client
    */
   private String email = null;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "name", "email" };

   /**
    * This is the constructor for the ClientProfile
    */
   public ClientProfile() {
   }

   /**
    * This recovers the name of the client
    * @return the name
    */
   public String getName() {
      return this.name;
   }

   /**
    * This sets the name of the client
    * @param name the name
    */
   public void setName(String name) {
      this.name = name;
   }

   /**
    * This recovers the email address of the client
    * @return the email address
    */
   public String getEmail() {
      return this.email;
   }

   /**
    * This sets the email address of the client
    * @param email the email address
    */
   public void setEmail(String email) {
      this.email = email;
   }

   /**
    * This recovers the SOAP type of the ClientProfile
    * @return the type for this class
    */
   public String getSoapType() {
      return "ClientProfile";
   }

   /**
    * This recovers the SOAP NameSpace of the ClientProfile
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
