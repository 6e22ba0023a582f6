/*
 * Turns a SOAP envelope into a Java object while a SAX parse runs. startElement accepts Envelope,
 * then Header or Body, then a message element whose class comes from TYPE_MAP, then nested values
 * typed by xsi:type, pushing each value and its class on parallel stacks. characters fills String
 * and primitive values from their text. endElement pops each finished value and passes it to the
 * parent's setter named after the element, or keeps it as the response when the message element
 * closes. The level counter, the stacks and the prefix table are shared by these callbacks, and
 * startDocument resets them before each parse.
 */
package ag3.soap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class SoapDeserializer extends DefaultHandler {
    /**
     * Nesting states; below the message element level grows by one per element, so a field of the
     * message is at 4 and a field inside that at 5.
     */
    private static final int ROOT_LEVEL = 0;
    private static final int IN_SOAP_ENV = 1;
    private static final int IN_SOAP_HEADER_OR_BODY = 2;
    private static final int IN_MESSAGE = 3;
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String ENVELOPE = "Envelope";
    private static final String HEADER = "Header";
    private static final String BODY = "Body";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";
    /**
     * Keys are a namespace URI, a slash and a local name, e.g. XSD + "/int"; both message element
     * names and resolved xsi:type values are looked up here, and the map is static, so entries are
     * seen by every instance.
     */
    private static final HashMap TYPE_MAP;
    private XMLReader parser = null;
    private Object response = null;
    private int level = 0;
    /**
     * currentElement and currentName get one entry per accepted element, while currentObject and
     * currentType get entries only from the message element down, so their tops are the innermost
     * value and its class.
     */
    private LinkedList currentElement = new LinkedList();
    private LinkedList currentName = new LinkedList();
    private LinkedList currentObject = new LinkedList();
    private LinkedList currentType = new LinkedList();
    /**
     * Maps a prefix to a list of URIs whose last entry is the innermost binding in scope.
     */
    private HashMap namespaces = new HashMap();
    private StringBuffer text = new StringBuffer();

    static {
        TYPE_MAP = new HashMap();
        TYPE_MAP.put(XSD + "/string", String.class);
        TYPE_MAP.put(XSD + "/int", Integer.TYPE);
        TYPE_MAP.put(XSD + "/float", Float.TYPE);
        TYPE_MAP.put(XSD + "/double", Double.TYPE);
        TYPE_MAP.put(XSD + "/boolean", Boolean.TYPE);
    }

    /**
     * Adds or replaces an entry; the key must be built like the lookups, e.g. a message element
     * getReply in namespace urn:x needs "urn:x/getReply".
     */
    public static void mapType(String soapType, Class javaType) {
        TYPE_MAP.put(soapType, javaType);
    }

    public SoapDeserializer() {
        this.parser = new SAXParser();
        // SOAP messages carry no DTD; refuse one to keep external entities out
        try {
            this.parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (SAXException e) {
            // feature not supported by this parser
        }
        // Routes the parser's callbacks to the handler methods below.
        this.parser.setContentHandler(this);
    }

    /**
     * Rewrites a known prefix into its innermost URI plus a slash, e.g. "xsd:int" with xsd bound
     * to XSD becomes XSD + "/int"; a string with no bound prefix comes back unchanged and then
     * only matches a key stored in that exact form.
     */
    private String deprefix(String string) {
        for (Iterator iter = this.namespaces.keySet().iterator(); iter.hasNext();) {
            String prefix = (String) iter.next();
            String uri = (String) ((LinkedList) this.namespaces.get(prefix)).getLast();
            if (string.startsWith(prefix + ":")) {
                return uri + "/" + string.substring(prefix.length() + 1);
            }
        }

        return string;
    }

    /**
     * Returns the object of the last message element closed, or null when none closed during this
     * parse.
     */
    public Object deserialize(String message) throws IOException, SAXException {
        InputSource source = new InputSource(new StringReader(message));
        this.parser.parse(source);
        return this.response;
    }

    public Object deserialize(InputStream message) throws IOException, SAXException {
        String text = "";
        // Reads the message as UTF-8; each line keeps its line break.
        BufferedReader input = new BufferedReader(new InputStreamReader(message, "UTF-8"));
        String line = "";

        while ((line = input.readLine()) != null) {
            // Each line, the last one included, ends with '\n' here, so "\r\n" line ends reach the
            // parser as '\n'.
            text = text + line + '\n';
        }
        InputSource source = new InputSource(new StringReader(text));
        this.parser.parse(source);
        return this.response;
    }

    /**
     * Any element out of place, e.g. Body outside Envelope or an unmapped message, throws before
     * anything is pushed, so the stacks stay in step.
     */
    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {
        try {
            boolean ok = false;
            switch (this.level) {
                case ROOT_LEVEL:
                    if (namespaceURI.equals(SOAP_ENV) && localName.equals(ENVELOPE)) {
                        ok = true;
                        this.level = IN_SOAP_ENV;
                    }
                    break;
                case IN_SOAP_ENV:
                    if (namespaceURI.equals(SOAP_ENV)) {
                        if (localName.equals(HEADER)) {
                            ok = true;
                            this.level = IN_SOAP_HEADER_OR_BODY;
                        } else if (localName.equals(BODY)) {
                            ok = true;
                            this.level = IN_SOAP_HEADER_OR_BODY;
                        }
                    }
                    break;
                case IN_SOAP_HEADER_OR_BODY:
                    // E.g. element getReply in namespace urn:x gives the key "urn:x/getReply".
                    String message = namespaceURI + "/" + localName;
                    Class messageClass = (Class) TYPE_MAP.get(message);
                    if (messageClass != null) {
                        this.currentObject.addLast(messageClass.newInstance());
                        this.currentType.addLast(messageClass);
                        ok = true;
                        this.level = IN_MESSAGE;
                        // This break is inside the if; the else throws, so control never falls
                        // into the default case.
                        break;
                    } else {
                        throw new SAXException("Could not find class for message type" + message);
                    }
                default:
                    // Without xsi:type the value is read as "xsd:string", which resolves only
                    // while the prefix xsd is bound to XSD in scope; otherwise the lookup fails
                    // and the parse throws.
                    String type = atts.getValue(XSI, "type");
                    if (type == null) {
                        type = "xsd:string";
                    }

                    type = this.deprefix(type);
                    Class clazz = (Class) TYPE_MAP.get(type);

                    if (clazz != null) {
                        // String and primitive types get placeholders that characters replaces, so
                        // an empty element keeps them, e.g. an empty xsd:int element sets 0.
                        if (clazz.equals(String.class)) {
                            this.currentObject.addLast(new String());
                        } else if (clazz.equals(Integer.TYPE)) {
                            this.currentObject.addLast(Integer.valueOf(0));
                        } else if (clazz.equals(Float.TYPE)) {
                            this.currentObject.addLast(Float.valueOf(0.0f));
                        } else if (clazz.equals(Double.TYPE)) {
                            this.currentObject.addLast(Double.valueOf(0.0));
                        } else if (clazz.equals(Boolean.TYPE)) {
                            this.currentObject.addLast(Boolean.valueOf(false));
                        } else {
                            this.currentObject.addLast(clazz.newInstance());
                        }

                        this.currentType.addLast(clazz);
                        this.level += 1;
                        ok = true;
                    } else {
                        throw new SAXException("Unknown Type " + type);
                    }
                    break;
            }
            if (!ok) {
                throw new SAXException("Error parsing message at " + qualifiedName);
            }
            this.currentElement.addLast(qualifiedName);
            this.currentName.addLast(localName);
            // Clears text so each element's text starts empty.
            this.text.setLength(0);
        } catch (Exception e) {
            // Every failure, a SAXException included, is wrapped in a new SAXException.
            throw new SAXException(e);
        }
    }

    /**
     * The closing element is checked against the name pushed by startElement, and level steps back
     * one state.
     */
    public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {
        try {
            String last = (String) this.currentElement.removeLast();
            String name = (String) this.currentName.removeLast();
            boolean ok = false;
            if (last.equals(qualifiedName)) {
                ok = true;
            }

            Class origType;
            Object next;
            Class nextType;
            String method;
            Method setter;
            switch (this.level) {
                case IN_SOAP_ENV:
                    this.level = ROOT_LEVEL;
                    break;
                case IN_SOAP_HEADER_OR_BODY:
                    this.level = IN_SOAP_ENV;
                    break;
                default:
                    Object object = this.currentObject.removeLast();
                    Class type = (Class) this.currentType.removeLast();
                    origType = type;
                    --this.level;
                    // Level back at Header or Body means the message element closed; a second
                    // message element in the same parse replaces the earlier response.
                    if (this.level == IN_SOAP_HEADER_OR_BODY) {
                        this.response = object;
                    } else {
                        next = this.currentObject.getLast();
                        nextType = (Class) this.currentType.getLast();
                        // E.g. element name "count" gives "setCount".
                        method = "set" + name.substring(0, 1).toUpperCase() + name.substring(1);

                        // Tries the value's class, then each superclass, as the setter's parameter
                        // type; a primitive has no superclass, so an int value only matches e.g.
                        // setCount(int), and interfaces are never tried.
                        for (setter = null; type != null && setter == null; type = type.getSuperclass()) {
                            try {
                                setter = nextType.getMethod(method, type);
                            } catch (Exception e) {
                                // no setter for this type; try its superclass
                            }
                        }

                        if (setter != null) {
                            // For a primitive parameter, reflection unboxes the stored wrapper,
                            // e.g. an Integer for setCount(int).
                            setter.invoke(next, object);
                        } else {
                            throw new SAXException("Could not find method " + method + " with argument " + origType + " in class " + nextType);
                        }
                    }
            }

            if (!ok) {
                throw new SAXException("Error parsing message at " + qualifiedName);
            }
        } catch (Exception e) {
            // The stack trace is printed before the exception is wrapped and rethrown.
            e.printStackTrace();
            throw new SAXException(e);
        }
    }

    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text is accepted only inside String or primitive typed elements. Whitespace between
        // tags is skipped; any other text makes the parse fail.
        Class cls = this.currentType.isEmpty() ? null : (Class) this.currentType.getLast();
        String value = new String(ch, start, length);
        if (cls == null || !(cls.isPrimitive() || cls.equals(String.class))) {
            if (value.trim().length() == 0) {
                return;
            }
            throw new SAXException();
        }

        // The parser may hand the text over in pieces, so each call adds to the element's text.
        value = this.text.append(value).toString();
        // The top object is replaced by a value parsed from all text so far, e.g. pieces "1" and
        // "2" give "12" and then 12; surrounding blanks such as " 12" make Integer.valueOf throw
        // NumberFormatException, which leaves this method unwrapped.
        Object obj = this.currentObject.removeLast();

        if (cls.equals(String.class)) {
            obj = value;
        } else if (cls.equals(Integer.TYPE)) {
            obj = Integer.valueOf(value);
        } else if (cls.equals(Float.TYPE)) {
            obj = Float.valueOf(value);
        } else if (cls.equals(Double.TYPE)) {
            obj = Double.valueOf(value);
        } else if (cls.equals(Boolean.TYPE)) {
            // Boolean.valueOf yields true only for "true" in any letter case; any other text gives
            // false.
            obj = Boolean.valueOf(value);
        } else {
            throw new SAXException();
        }

        this.currentObject.addLast(obj);
    }

    public void startDocument() {
        // Each parse starts afresh, also after a failed one or one whose Body holds no message.
        this.level = ROOT_LEVEL;
        this.response = null;
        this.currentElement.clear();
        this.currentName.clear();
        this.currentObject.clear();
        this.currentType.clear();
        // text is not cleared here; startElement empties it before any element's text is read.
        this.namespaces.clear();
    }

    public void startPrefixMapping(String prefix, String uri) {
        // Feeds deprefix(), so xsi:type values resolve with the prefixes in scope; an inner
        // binding of a prefix hides the outer one until it ends.
        LinkedList uris = (LinkedList) this.namespaces.get(prefix);
        if (uris == null) {
            uris = new LinkedList();
            this.namespaces.put(prefix, uris);
        }
        // Appended last, so deprefix's getLast sees the newest binding.
        uris.addLast(uri);
    }

    /**
     * Drops the innermost binding and removes the prefix once no binding is left, so deprefix
     * skips prefixes out of scope.
     */
    public void endPrefixMapping(String prefix) {
        LinkedList uris = (LinkedList) this.namespaces.get(prefix);
        uris.removeLast();
        if (uris.isEmpty()) {
            this.namespaces.remove(prefix);
        }
    }
}
