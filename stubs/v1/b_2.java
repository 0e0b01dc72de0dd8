// Stands in for datatransport's Encoding (obfuscated name), named only as a type by BundleDecoder.
package v1;

public final class b_2 {
}
