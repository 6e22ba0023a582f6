/*
 * A stand-in venue server for the example and the tests. No venue server can be had here, so this
 * small one, written from what the client sends and reads, keeps one venue's clients and streams in
 * memory and answers the client's SOAP calls over HTTP on localhost.
 */
package ag3.stub;

import ag3.interfaces.methods.venue.EnterResponse;
import ag3.interfaces.methods.venue.GetStateResponse;
import ag3.interfaces.methods.venue.GetStreamsResponse;
import ag3.interfaces.methods.venue.NegotiateCapabilitiesResponse;
import ag3.interfaces.methods.venue.UpdateLifetimeResponse;
import ag3.interfaces.types.Capability;
import ag3.interfaces.types.ClientProfile;
import ag3.interfaces.types.StreamDescription;
import ag3.interfaces.types.UnicastNetworkLocation;
import ag3.interfaces.types.VenueState;
import ag3.soap.SoapSerializable;
import ag3.soap.SoapSerializer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VenueServer implements HttpHandler {

   /**
    * Declare the longest lifetime, in seconds, that the venue grants
    */
   public static final float MAXIMUM_LIFETIME = 60;

   /**
    * Declare the SOAP envelope namespace
    */
   private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

   /**
    * Declare the HTTP server
    */
   private final HttpServer server;

   /**
    * Declare the name of the venue
    */
   private final String venueName;

   /**
    * Declare the clients in the venue, by connection id
    */
   private final Map clients = new LinkedHashMap();

   /**
    * Declare the streams of the venue
    */
   private final Vector streams = new Vector();

   /**
    * Declare the number of the last connection handed out
    */
   private int lastConnection = 0;

   /**
    * Declare the last port given to a stream
    */
   private int lastPort;

   /**
    * This binds the server to localhost
    * @param port the port, or 0 for any free one
    * @param venueName the name of the venue
    */
   public VenueServer(int port, String venueName) throws IOException {
      this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      this.server.createContext("/", this);
      this.venueName = venueName;
      this.lastPort = getPort();
   }

   /**
    * This starts a venue server: arguments are the port and the venue name
    */
   public static void main(String[] args) throws IOException {
      if (args.length != 2) {
         System.err.println("usage: VenueServer <port> <venue name>");
         System.exit(1);
      }
      VenueServer venue = new VenueServer(Integer.parseInt(args[0]), args[1]);
      venue.start();
      System.out.println("Venue '" + args[1] + "' at " + venue.getUrl());
   }

   /**
    * This starts answering calls
    */
   public void start() {
      this.server.start();
   }

   /**
    * This stops the server
    */
   public void stop() {
      this.server.stop(0);
   }

   /**
    * This recovers the port the server listens on
    * @return the port
    */
   public int getPort() {
      return this.server.getAddress().getPort();
   }

   /**
    * This recovers the URL of the venue
    * @return the URL
    */
   public String getUrl() {
      return "http://localhost:" + getPort() + "/venue";
   }

   /**
    * This answers one SOAP call: a reply, or HTTP 500 with a SOAP Fault
    */
   public void handle(HttpExchange exchange) throws IOException {
      int status = 200;
      String reply;
      try {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         factory.setNamespaceAware(true);
         Element body = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
               .getElementsByTagNameNS(SOAP_ENV, "Body").item(0);
         Node message = body.getFirstChild();
         while (!(message instanceof Element)) {
            message = message.getNextSibling();
         }
         String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI();
         SoapSerializable response = answer((Element) message, url, exchange.getLocalAddress().getAddress().getHostAddress());
         reply = response == null ? envelope("") : new SoapSerializer().serialize(response);
      } catch (Exception e) {
         status = 500;
         String text = String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
         reply = envelope("<soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>" + text + "</faultstring></soapenv:Fault>");
      }
      byte[] bytes = reply.getBytes("UTF-8");
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      exchange.sendResponseHeaders(status, bytes.length);
      OutputStream output = exchange.getResponseBody();
      output.write(bytes);
      output.close();
   }

   /**
    * This wraps the content of a Body in an envelope
    * @return the envelope
    */
   private static String envelope(String body) {
      return "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV + "\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>";
   }

   /**
    * This carries out the call that the message names
    * @return the response, or null for an empty Body
    */
   private synchronized SoapSerializable answer(Element message, String url, String host) {
      String method = message.getLocalName();
      String connectionId = text(message, "connectionId");
      SoapSerializable response;
      if (method.equals("EnterRequest")) {
         ClientProfile profile = new ClientProfile();
         profile.setName(text(message, "name"));
         profile.setEmail(text(message, "email"));
         connectionId = "connection-" + (++this.lastConnection);
         this.clients.put(connectionId, profile);
         EnterResponse enter = new EnterResponse();
         enter.setConnectionId(connectionId);
         response = enter;
      } else if (method.equals("GetStateRequest")) {
         VenueState state = new VenueState();
         state.setName(this.venueName);
         state.setDescription("A venue of the stand-in venue server");
         state.setUri(url);
         for (Iterator iter = this.clients.values().iterator(); iter.hasNext();) {
            state.setClients((ClientProfile) iter.next());
         }
         for (Iterator iter = this.streams.iterator(); iter.hasNext();) {
            state.setStreams((StreamDescription) iter.next());
         }
         GetStateResponse getState = new GetStateResponse();
         getState.setState(state);
         response = getState;
      } else if (method.equals("GetStreamsRequest")) {
         GetStreamsResponse getStreams = new GetStreamsResponse();
         for (Iterator iter = this.streams.iterator(); iter.hasNext();) {
            getStreams.setStreams((StreamDescription) iter.next());
         }
         response = getStreams;
      } else if (!this.clients.containsKey(connectionId)) {
         throw new IllegalArgumentException("Unknown connection id in " + method);
      } else if (method.equals("NegotiateCapabilitiesRequest")) {
         NegotiateCapabilitiesResponse negotiated = new NegotiateCapabilitiesResponse();
         NodeList capabilities = message.getElementsByTagName("capabilities");
         for (int i = 0; i < capabilities.getLength(); i++) {
            Capability capability = new Capability();
            capability.setRole(text((Element) capabilities.item(i), "role"));
            capability.setType(text((Element) capabilities.item(i), "type"));
            negotiated.setStreams(stream(capability, host));
         }
         response = negotiated;
      } else if (method.equals("UpdateLifetimeRequest")) {
         UpdateLifetimeResponse lifetime = new UpdateLifetimeResponse();
         lifetime.setTimeout(Math.min(Float.parseFloat(text(message, "requestedTimeout")), MAXIMUM_LIFETIME));
         response = lifetime;
      } else if (method.equals("ExitRequest")) {
         this.clients.remove(connectionId);
         return null;
      } else {
         throw new IllegalArgumentException("Unknown method " + method);
      }
      return response;
   }

   /**
    * This finds the venue's stream of the capability's type, or adds a new one
    * @return the stream
    */
   private StreamDescription stream(Capability capability, String host) {
      for (Iterator iter = this.streams.iterator(); iter.hasNext();) {
         StreamDescription stream = (StreamDescription) iter.next();
         if (stream.getCapability().getType().equals(capability.getType())) {
            return stream;
         }
      }
      UnicastNetworkLocation location = new UnicastNetworkLocation();
      location.setHost(host);
      location.setPort(++this.lastPort);
      StreamDescription stream = new StreamDescription();
      stream.setName(capability.getType());
      stream.setLocation(location);
      stream.setCapability(capability);
      this.streams.add(stream);
      return stream;
   }

   /**
    * This recovers the text of the first element of that name under the parent
    * @return the text, or null when there is no such element
    */
   private static String text(Element parent, String name) {
      NodeList elements = parent.getElementsByTagName(name);
      return elements.getLength() == 0 ? null : elements.item(0).getTextContent();
   }
}
