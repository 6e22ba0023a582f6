package ag3.interfaces.methods.venue;

import ag3.interfaces.types.VenueState;
import ag3.soap.SoapSerializable;

/**
 * This carries the current state of the Venue
 */

public class GetStateResponse implements SoapSerializable {

   /**
    * Declare the VenueState of the current venue
    */
   private VenueState state = null;

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "state" };

   /**
    * This retrieves the state from this response
    * @return the state
    */
   public VenueState getState() {
      // This is null until setState is called, and Venue.getState passes that null straight to its
      // caller.
      return this.state;
   }

   /**
    * This sets the state for this response
    * @param state the new venue state
    */
   public void setState(VenueState state) {
      // Replaces any earlier state rather than merging with it.
      this.state = state;
   }

   /**
    * This recovers the SOAP type of the GetStateResponse
    * @return the type for this class
    */
   public String getSoapType() {
      return "GetStateResponse";
   }

   /**
    * This recovers the SOAP NameSpace of the GetStateResponse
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
      // "state" matches the getter and setter names; the array is shared by all instances.
      return SOAP_FIELDS;
   }
}
