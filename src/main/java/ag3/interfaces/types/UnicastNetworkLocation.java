/*
 * Declares a NetworkLocation subtype that adds no fields or methods of its own.
 */
package ag3.interfaces.types;

public class UnicastNetworkLocation extends NetworkLocation
{
}
