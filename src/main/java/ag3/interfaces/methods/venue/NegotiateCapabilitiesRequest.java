package ag3.interfaces.methods.venue;

import ag3.interfaces.types.Capability;
import ag3.soap.SoapSerializable;

import java.util.Vector;

/**
 * Does the work of inquiring about Stream capability
 */

public class NegotiateCapabilitiesRequest implements SoapSerializable {

   /**
    * Declare the connectionId of the calling client
    */
   private String connectionId = null;

   /**
    * Declare the collection of clientCapabilities of the calling client
    */
   private Vector capabilities = new Vector();

   /**
    * Declare the collection of fieldnames to be handled
    */
   private final static String[] SOAP_FIELDS = { "connectionId", "capabilities" };

   /**
    * This is the constructor for the NegotiateCapabilitiesRequest
    * @param connectionId the connectionId of the calling client
    * @param capabilities the requested capabilities of the client
    */
   public NegotiateCapabilitiesRequest(String connectionId, Vector capabilities) {
      this.connectionId = connectionId;
      // Holds the caller's vector itself; the empty vector from the field initializer is
      // discarded.
      this.capabilities = capabilities;
   }

   /**
    * This recovers the connectionId attribute
    * @return connectionId the connectionId of the calling client
    */
   public String getConnectionId() {
      return this.connectionId;
   }

   /**
    * This recovers the capabilities of the calling client
    * @return capabilities the collection of negotiated Capability objects
    */
   public Vector getCapabilities() {
      // Returns the live vector, so edits by the caller change what this request holds.
      return this.capabilities;
   }

   /**
    * This sets the connectionId for the NegotiateCapabilitiesRequest
    * @param connectionId the connectionId of the calling client
    */
   public void setConnectionId(String connectionId) {
      this.connectionId = connectionId;
   }

   /**
    * This sets the capabilities for the NegotiateCapabilitiesRequest
    * @param capability a Capability
    */
   public void setCapabilities(Capability capability) {
      // Adds one Capability to the held vector, which is the caller's vector when it came from the
      // constructor. Throws NullPointerException if that vector is null.
      this.capabilities.add(capability);
   }

   /**
    * This recovers the SOAP type of the NegotiateCapabilitiesRequest
    * @return the type for this class
    */
   public String getSoapType() {
      return "NegotiateCapabilitiesRequest";
   }

   /**
    * This recovers the SOAP NameSpace of the NegotiateCapabilitiesRequest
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
      // The order is connectionId, then capabilities. The array is shared by all instances.
      return SOAP_FIELDS;
   }
}
