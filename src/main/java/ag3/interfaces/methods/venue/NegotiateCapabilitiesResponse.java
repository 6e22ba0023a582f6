package ag3.interfaces.methods.venue;

import ag3.interfaces.types.StreamDescription;
import ag3.soap.SoapSerializable;

import java.util.Vector;

/**
 * This responds with StreamDescription information
 */

public class NegotiateCapabilitiesResponse implements SoapSerializable {

   /**
    * Declare the streams from the venue
    */
   private Vector streams = new Vector();

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "streams" };

   /**
    * This recovers the streams attribute
    * @return streams the collection of StreamDescription objects
    */
   public Vector getStreams() {
      // The live vector, empty if setStreams was never called; Venue copies it into an array.
      return this.streams;
   }

   /**
    * This sets the streams for the NegotiateCapabilitiesResponse
    * @param streamDescription a StreamDescription
    */
   public void setStreams(StreamDescription streamDescription) {
      // Appends one description per call, so repeated calls build the list, duplicates included.
      this.streams.add(streamDescription);
   }

   /**
    * This recovers the SOAP type of the NegotiateCapabilitiesResponse
    * @return the type for this class
    */
   public String getSoapType() {
      return "NegotiateCapabilitiesResponse";
   }

   /**
    * This recovers the SOAP NameSpace of the NegotiateCapabilitiesResponse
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
      // The SOAP field is "streams", matching the field, getStreams and setStreams.
      return SOAP_FIELDS;
   }
}
