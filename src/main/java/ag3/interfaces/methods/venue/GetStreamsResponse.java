package ag3.interfaces.methods.venue;

import ag3.interfaces.types.StreamDescription;
import ag3.soap.SoapSerializable;

import java.util.Vector;

/**
 * This carries the StreamDescriptions of the Venue
 */

public class GetStreamsResponse implements SoapSerializable {

   /**
    * Declare the StreamDescription collection of the venue
    */
   private Vector streams = new Vector();

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "streams" };

   /**
    * This adds a Stream to the streams Vector
    * @param stream a StreamDescription of the venue
    */
   public void setStreams(StreamDescription stream) {
      // This appends rather than replaces. Each call adds one description, so N calls leave N
      // entries, duplicates included.
      this.streams.add(stream);
   }

   /**
    * This returns all the streams within the Venue
    * @return the current StreamDescriptions
    */
   public Vector getStreams() {
      // The live vector is returned, not a copy; Venue.getStreams copies it into an array.
      return this.streams;
   }

   /**
    * This recovers the SOAP type of the GetStreamResponse
    * @return the type for this class
    */
   public String getSoapType() {
      return "GetStreamsResponse";
   }

   /**
    * This recovers the SOAP NameSpace of the GetStreamResponse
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
      // The one field "streams" pairs with setStreams and getStreams. The array is shared and must
      // not be altered.
      return SOAP_FIELDS;
   }
}
